/*
 * Kinds of form field; each constant selects a factory case.
 */
package ua.renlalix.communal.model;

public enum PropertyXSIType {
	TextProperty,
	CountersProperty,
	LogicalProperty,
	PlainTextProperty,
	ListProperty,
	PeriodProperty,
	ReferenceListProperty,
}

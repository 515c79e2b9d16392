/*
 * Declares an empty class with no fields or methods.
 */
package ua.renlalix.ka.ui;

public class KASearchList {
}

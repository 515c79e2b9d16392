/*
 * Empty class with no fields or methods.
 */
package ua.renlalix.kvukrtelecom.model;

public class ModelInfoPayment {
}

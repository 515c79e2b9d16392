/*
 * Stages of the flow: INFO for the lookup, PAY for payment.
 */
package ua.renlalix.kvukrtelecom.state;

public enum  StateProgramm {
    INFO,
    PAY;
}

/*
 * Steps of the payment flow that the main window, the lookup request and the operation getter
 * branch on.
 */
package ua.renlalix.ukrtelecom.state;

public enum StateProgramm {
    ENTER_PLUGIN,
    GET_INFO_FROM_PHONE,
    PAY,
    GET_QITANCE
}

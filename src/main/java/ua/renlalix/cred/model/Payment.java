package ua.renlalix.cred.model;

/**
 * A credit repayment: the amount, the card it is paid from and the credit account it goes to.
 */
public class Payment extends ua.renlalix.transfers.model.Payment {
}

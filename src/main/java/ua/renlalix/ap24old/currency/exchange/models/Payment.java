package ua.renlalix.ap24old.currency.exchange.models;

/**
 * One currency exchange between two cards. Stage 1 is the test pass that returns names,
 * amounts and commissions; stage 2 makes the exchange.
 */
public class Payment extends ua.renlalix.transfers.model.Payment {
}

package ua.renlalix.ap24old.currency.exchange;

public final class BuildConfig {
    public static final boolean DEBUG = false;
}

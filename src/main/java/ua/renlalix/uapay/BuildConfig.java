package ua.renlalix.uapay;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}

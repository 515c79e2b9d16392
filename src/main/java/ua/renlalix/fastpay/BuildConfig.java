package ua.renlalix.fastpay;

public final class BuildConfig {
    public static final boolean DEBUG=false;
}

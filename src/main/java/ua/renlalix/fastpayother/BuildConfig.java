package ua.renlalix.fastpayother;

public final class BuildConfig {
    public static final boolean DEBUG=false;
}

package ua.renlalix.auction;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}

package ua.renlalix.mobpop.ua;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}

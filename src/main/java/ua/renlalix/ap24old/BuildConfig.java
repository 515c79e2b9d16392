package ua.renlalix.ap24old;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}

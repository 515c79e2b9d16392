package ua.renlalix.yndx;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}

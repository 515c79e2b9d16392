package ua.renlalix;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}

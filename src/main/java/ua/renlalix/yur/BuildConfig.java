package ua.renlalix.yur;

public final class BuildConfig {
    public final static boolean DEBUG = Boolean.parseBoolean(null);
}

package ua.renlalix.wu;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}

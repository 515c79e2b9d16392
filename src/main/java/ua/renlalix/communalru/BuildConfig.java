package ua.renlalix.communalru;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}

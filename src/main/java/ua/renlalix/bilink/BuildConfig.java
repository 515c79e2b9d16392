package ua.renlalix.bilink;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}

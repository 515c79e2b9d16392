package ua.renlalix.freenet;

public final class BuildConfig {
    public static final boolean DEBUG = false;
}

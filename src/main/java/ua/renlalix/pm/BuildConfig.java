package ua.renlalix.pm;

public final class BuildConfig {
    public static final boolean DEBUG = false;
}

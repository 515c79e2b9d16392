package ua.renlalix.freshtel;

public final class BuildConfig {
    public static final boolean DEBUG = false;
}

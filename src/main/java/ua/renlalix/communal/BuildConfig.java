package ua.renlalix.communal;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}

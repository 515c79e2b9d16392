package ua.renlalix.requisites;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}

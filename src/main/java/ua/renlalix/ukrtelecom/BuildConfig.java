package ua.renlalix.ukrtelecom;

public final class BuildConfig {
    public static final boolean DEBUG = false;
}

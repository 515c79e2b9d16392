package ua.renlalix.contact;

public final class BuildConfig {
    public static final boolean DEBUG = false;
}

package ua.renlalix.invoice;

public final class BuildConfig {
    public static final boolean DEBUG = false;
}

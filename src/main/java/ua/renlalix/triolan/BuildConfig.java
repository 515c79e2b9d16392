package ua.renlalix.triolan;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}

package ua.renlalix.peoplenet;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}

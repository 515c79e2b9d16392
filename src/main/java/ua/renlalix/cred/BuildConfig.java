package ua.renlalix.cred;

public final class BuildConfig {

    public static final boolean DEBUG = false;

}

package ua.renlalix.football;

public final class BuildConfig {
    public static final boolean DEBUG=false;
}

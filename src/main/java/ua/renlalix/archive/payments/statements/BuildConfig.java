package ua.renlalix.archive.payments.statements;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}

package ua.renlalix.cashing.receipts;

public final class BuildConfig {
	public static final boolean DEBUG = false;
}

package ua.renlalix.kvucrtelekom;

public final class BuildConfig {
	public final static boolean DEBUG = Boolean.parseBoolean(null);
}

package ua.renlalix.mobpop.ru;

public final class BuildConfig {
	public final static boolean DEBUG = false;
}

package ua.renlalix.volya;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean(null);
}

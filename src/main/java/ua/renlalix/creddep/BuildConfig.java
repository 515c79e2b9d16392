package ua.renlalix.creddep;

public final class BuildConfig {
  public static final boolean DEBUG = false;
}

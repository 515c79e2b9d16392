package ua.renlalix.datagroup;

public final class BuildConfig {
  public static final boolean DEBUG = false;
}

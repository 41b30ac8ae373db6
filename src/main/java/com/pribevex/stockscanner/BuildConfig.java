package com.pribevex.stockscanner;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.pribevex.optionsignal";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "app5_option_signal";
  public static final int VERSION_CODE = 19;
  public static final String VERSION_NAME = "2.8";
}

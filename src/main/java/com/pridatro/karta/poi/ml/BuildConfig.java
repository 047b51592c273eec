package com.pridatro.karta.poi.ml;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  @Deprecated
  public static final String APPLICATION_ID = "com.pridatro.karta.poi.ml";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "mlkit";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "0.1.0.testing5";
  public static final String LIBRARY_PACKAGE_NAME = "com.pridatro.karta.poi.ml";
}

package com.taltaro.module_devtool;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  @Deprecated
  public static final String APPLICATION_ID = "com.taltaro.module_devtool";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 1092;
  public static final String VERSION_NAME = "3.2.0";
  public static final String COMPILE_TIME = "2020-04-23 18:22";
  public static final String LIBRARY_PACKAGE_NAME = "com.taltaro.module_devtool";
  public static final String SERVER_ENV = "pro";
}

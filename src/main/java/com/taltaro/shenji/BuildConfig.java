package com.taltaro.shenji;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.taltaro.bm";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "huawei";
  public static final int VERSION_CODE = 1092;
  public static final String VERSION_NAME = "3.2.0";
  public static final String SERVER_ENV = "pro";
  public static final String COMPILE_TIME = "2020-04-23 18:22";
}

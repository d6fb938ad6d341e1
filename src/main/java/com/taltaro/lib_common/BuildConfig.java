package com.taltaro.lib_common;

/**
 * 自动生成的类，包含在编译时确定的构建变量
 */
public final class BuildConfig {
    public static final boolean DEBUG = false;
    /**
     * @deprecated 使用 {@code BuildConfig.LIBRARY_PACKAGE_NAME} 代替。
     */
    @Deprecated
    public static final String APPLICATION_ID = "com.taltaro.lib_common";
    public static final String LIBRARY_PACKAGE_NAME = "com.taltaro.lib_common";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "";
    public static final int VERSION_CODE = 1092;
    public static final String VERSION_NAME = "3.2.0";
    public static final String SERVER_ENV = "pro";
    // 版本编译时间
    public static final String COMPILE_TIME = "2020-04-23 18:22";
}

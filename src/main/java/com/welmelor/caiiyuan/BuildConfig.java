package com.welmelor.caiiyuan;

public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.welmelor.caiiyuan";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "wandoujia";
    public static final int VERSION_CODE = 132;
    public static final String VERSION_NAME = "1.3.2";
    @Deprecated
    public static final String LEGACY_APPLICATION_ID = "com.welmelor.caiiyuan";
}

package com.ixrotia.waterfall;

public final class BuildConfig {
    public static final boolean DEBUG = Boolean.parseBoolean("true");
    public static final String APPLICATION_ID = "com.ixrotia.waterfall";
    public static final String BUILD_TYPE = "debug";
    public static final String FLAVOR = "waterfallbase";
    public static final int VERSION_CODE = 96;
    public static final String VERSION_NAME = "Waterfall 96";
}

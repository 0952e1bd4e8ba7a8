package com.Solvovex;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {

    /**
     * {@value}
     */
    public static final boolean DEBUG = false;

    /**
     * {@value}
     */
    public static final String APPLICATION_ID = "com.Solvovex";

    /**
     * {@value}
     */
    public static final String BUILD_TYPE = "release";

    /**
     * {@value}
     */
    public static final int VERSION_CODE = 17;

    /**
     * {@value}
     */
    public static final String VERSION_NAME = "0.17";
}

package com.milalin.android.steelpad;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.milalin.android.steelpad";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "ExampleCo";
  public static final int VERSION_CODE = 5;
  public static final String VERSION_NAME = "2.1.1";
}

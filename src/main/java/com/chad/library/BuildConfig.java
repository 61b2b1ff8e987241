package com.chad.library;

public final class BuildConfig {

  public static final boolean DEBUG = false;

  public static final String LIBRARY_PACKAGE_NAME = "com.chad.library";

  public static final String BUILD_TYPE = "release";
}

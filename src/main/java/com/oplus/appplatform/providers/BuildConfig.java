package com.oplus.appplatform.providers;

public final class BuildConfig {
  public static final boolean DEBUG = true;
  public static final String LIBRARY_PACKAGE_NAME = "com.oplus.appplatform.providers";
  public static final String BUILD_TYPE = "release";
}

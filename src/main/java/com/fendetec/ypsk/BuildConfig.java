package com.fendetec.ypsk;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.fendetec.ypsk";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "shikek";
  public static final int VERSION_CODE = 79;
  public static final String VERSION_NAME = "1.2.0";
  public static final String BASE_URL = "https://api.service.example";
  public static final String CHAT_URL = "wss://chat.service.example/";
  public static final boolean LOG_DEBUG = false;
}

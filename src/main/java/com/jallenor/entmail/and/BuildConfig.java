package com.jallenor.entmail.and;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.jallenor.mail.and";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "free_production_";
  public static final int VERSION_CODE = 243;
  public static final String VERSION_NAME = "4.1.85";
  public static final int OBDETO_FLAG = 0;
  public static final String OBDETO_BASE_URL = "https://cloud.example/api/";
  public static final String PRO_ACCOUNT_BASE_URL = "https://mail.example/";
  public static final String PRO_ACCOUNT_BASE_URL_PROFESSIONAL = "https://webmail.example/";
}

package com.obroto.bestvpn.bestvpn;

import java.util.concurrent.atomic.AtomicBoolean;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.obroto.bestvpn.bestvpn";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "vpnapp3AllRugoogleplay";
  public static final int VERSION_CODE = 33;
  public static final String VERSION_NAME = "1.32-rugp";
  public static final String FLAVOR_vpnapp = "vpnapp3";
  public static final String APP_METRICA_KEY = "APPMETRICA_API_KEY_PLACEHOLDER";
  public static final String GOOGLE_AUTH_CLIENT_ID = "TODO:change";
  public static final String FLAVOR_appstore = "rugoogleplay";
  public static final String FLAVOR_country = "all";
  public static final String APP_FLAVOR_APPSTORE = "rugoogleplay";
  public static final String APP_FLAVOR_COUNTRY = "all";
  public static final String AD_APP_KEY = "ADMOB_APP_ID_PLACEHOLDER";
  public static final String AD_START_INTERSITIAL_KEY = "ADMOB_INTERSTITIAL_UNIT_ID_PLACEHOLDER";
  public static final String AD_PAGE_INTERSITIAL_KEY = "ADMOB_INTERSTITIAL_UNIT_ID_PLACEHOLDER";
  public static final String AD_CONNECT_INTERSITIAL_KEY = "ADMOB_INTERSTITIAL_UNIT_ID_PLACEHOLDER";
  public static final String AD_DISCONNECT_INTERSITIAL_KEY = "ADMOB_INTERSTITIAL_UNIT_ID_PLACEHOLDER";
  public static final String AD_REWARDED_KEY = "";
  public static final String AD_NATIVE_KEY = "ADMOB_NATIVE_UNIT_ID_PLACEHOLDER";
  public static final String AD_BANNER_KEY = "";
  public static final String AD_YANDEX_APP_ID = "";
  public static final String AD_YANDEX_INTERSTITIAL_KEY = "YANDEX_INTERSTITIAL_UNIT_ID_PLACEHOLDER";
  public static final String AD_YANDEX_NATIVE_KEY = "YANDEX_NATIVE_UNIT_ID_PLACEHOLDER";
  public static final String AD_AUTOSTART_KEY = "ADMOB_APP_OPEN_UNIT_ID_PLACEHOLDER";
  public static final AtomicBoolean IS_TESTING = new AtomicBoolean(false);
  public static final boolean DEBUG_VPN = false;
}

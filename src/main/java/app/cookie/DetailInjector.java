package app.cookie;

import app.calendar.FolderRecordDao;

/**
 * Writes the mLoginCookiesDao field directly, so it must stay visible to this package.
 */
public abstract class DetailInjector {
  public static void injectStore(CookieForwardInterceptor instance, FolderRecordDao store) {
    instance.mLoginCookiesDao = store;
  }
}

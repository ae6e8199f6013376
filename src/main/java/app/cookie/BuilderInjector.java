/*
 * Assigns dependencies straight into SendCookiesInterceptor's store and logger fields, so those
 * fields must stay visible to this package.
 */
package app.cookie;

import app.calendar.FolderRecordDao;
import app.prefs2.SharedPreferenceRepository;

public abstract class BuilderInjector {
  public static void injectPageStore(SendCookiesInterceptor instance, FolderRecordDao store) {
    instance.store = store;
  }

  public static void injectLogger(
      SendCookiesInterceptor instance, SharedPreferenceRepository logger) {
    instance.logger = logger;
  }
}

/*
 * Assigns ResponseParams' store and logger fields directly, so both fields must stay visible to
 * this package.
 */
package app.cookie;

import app.calendar.FolderRecordDao;
import app.prefs2.SharedPreferenceRepository;

public abstract class SharedInjector {
  public static void injectStore(ResponseParams instance, FolderRecordDao store) {
    instance.store = store;
  }

  public static void injectLogger(ResponseParams instance, SharedPreferenceRepository logger) {
    instance.logger = logger;
  }
}

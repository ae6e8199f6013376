/*
 * Provider that builds ResponseParams by plain construction and then, through SharedInjector, sets
 * its store field from a FolderRecordDao provider and its logger field from a
 * SharedPreferenceRepository provider.
 */
package app.cookie;

import javax.inject.Provider;

import app.calendar.FolderRecordDao;
import app.prefs2.SharedPreferenceRepository;

public final class SharedFactory implements Provider<ResponseParams> {
  private final Provider<FolderRecordDao> storeProvider;

  private final Provider<SharedPreferenceRepository> loggerProvider;

  public SharedFactory(
      Provider<FolderRecordDao> storeProvider, Provider<SharedPreferenceRepository> loggerProvider) {
    this.storeProvider = storeProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public ResponseParams get() {
    // Each call returns a new instance and pulls fresh values from both providers; nothing is
    // cached here.
    ResponseParams instance = newBuilder();
    SharedInjector.injectStore(instance, storeProvider.get());
    SharedInjector.injectLogger(instance, loggerProvider.get());
    return instance;
  }

  public static SharedFactory create(
      Provider<FolderRecordDao> storeProvider, Provider<SharedPreferenceRepository> loggerProvider) {
    return new SharedFactory(storeProvider, loggerProvider);
  }

  public static ResponseParams newBuilder() {
    return new ResponseParams();
  }
}

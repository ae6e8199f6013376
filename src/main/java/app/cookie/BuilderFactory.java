/*
 * Provider that creates a SendCookiesInterceptor with its no-argument constructor and then,
 * through BuilderInjector, sets its store and logger fields from a FolderRecordDao and a
 * SharedPreferenceRepository taken from the given providers. Every get call yields a new instance.
 */
package app.cookie;

import javax.inject.Provider;

import app.calendar.FolderRecordDao;
import app.prefs2.SharedPreferenceRepository;

public final class BuilderFactory implements Provider<SendCookiesInterceptor> {
  private final Provider<FolderRecordDao> dataProvider;

  private final Provider<SharedPreferenceRepository> configProvider;

  public BuilderFactory(
      Provider<FolderRecordDao> dataProvider, Provider<SharedPreferenceRepository> configProvider) {
    this.dataProvider = dataProvider;
    this.configProvider = configProvider;
  }

  @Override
  public SendCookiesInterceptor get() {
    SendCookiesInterceptor instance = newBuilder();
    BuilderInjector.injectPageStore(instance, dataProvider.get());
    BuilderInjector.injectLogger(instance, configProvider.get());
    return instance;
  }

  public static BuilderFactory create(
      Provider<FolderRecordDao> dataProvider, Provider<SharedPreferenceRepository> configProvider) {
    return new BuilderFactory(dataProvider, configProvider);
  }

  /**
   * Returns the interceptor with store and logger still unset; callers must run both inject
   * methods before using it.
   */
  public static SendCookiesInterceptor newBuilder() {
    return new SendCookiesInterceptor();
  }
}

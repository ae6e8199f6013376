/*
 * Provider that constructs a CookieForwardInterceptor and then, through DetailInjector, sets its
 * mLoginCookiesDao field to a FolderRecordDao fetched from the given provider.
 */
package app.cookie;

import javax.inject.Provider;

import app.calendar.FolderRecordDao;

public final class DetailFactory implements Provider<CookieForwardInterceptor> {
  private final Provider<FolderRecordDao> provider;

  public DetailFactory(Provider<FolderRecordDao> provider) {
    this.provider = provider;
  }

  @Override
  public CookieForwardInterceptor get() {
    // A new interceptor is built, and the provider is queried again, on every call.
    CookieForwardInterceptor instance = newBuilder();
    DetailInjector.injectStore(instance, provider.get());
    return instance;
  }

  public static DetailFactory create(Provider<FolderRecordDao> provider) {
    return new DetailFactory(provider);
  }

  public static CookieForwardInterceptor newBuilder() {
    return new CookieForwardInterceptor();
  }
}

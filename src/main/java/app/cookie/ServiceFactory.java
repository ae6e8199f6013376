/*
 * Provider that builds an InvalidSessionInterceptor by plain construction and then sets five
 * dependencies: a MailRepository, LoginDataSource, CacheRepository, SharedPreferenceDataSource and
 * Android Context. Each get call makes a new interceptor and asks every provider afresh, so any
 * sharing of those dependencies comes from the providers passed in.
 */
package app.cookie;

import javax.inject.Provider;

import android.content.Context;

import app.mail.repository.MailRepository;

import app.cache.CacheRepository;

import login.LoginDataSource;

import app.prefs2.SharedPreferenceDataSource;

public final class ServiceFactory implements Provider<InvalidSessionInterceptor> {
  private final Provider<MailRepository> serviceProvider;

  private final Provider<LoginDataSource> clientProvider;

  private final Provider<CacheRepository> cacheProvider;

  private final Provider<SharedPreferenceDataSource> configProvider;

  private final Provider<Context> contextProvider;

  public ServiceFactory(
      Provider<MailRepository> serviceProvider,
      Provider<LoginDataSource> clientProvider,
      Provider<CacheRepository> cacheProvider,
      Provider<SharedPreferenceDataSource> configProvider,
      Provider<Context> contextProvider) {
    this.serviceProvider = serviceProvider;
    this.clientProvider = clientProvider;
    this.cacheProvider = cacheProvider;
    this.configProvider = configProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public InvalidSessionInterceptor get() {
    // The interceptor exists before its fields are set, and all five inject calls below must run
    // before it is used. Their order does not matter, since each one writes a separate field.
    InvalidSessionInterceptor instance = newBuilder();
    ServiceInjector.injectService(instance, serviceProvider.get());
    ServiceInjector.injectClient(instance, clientProvider.get());
    ServiceInjector.injectCache(instance, cacheProvider.get());
    ServiceInjector.injectConfig(instance, configProvider.get());
    ServiceInjector.injectContext(instance, contextProvider.get());
    return instance;
  }

  public static ServiceFactory create(
      Provider<MailRepository> serviceProvider,
      Provider<LoginDataSource> clientProvider,
      Provider<CacheRepository> cacheProvider,
      Provider<SharedPreferenceDataSource> configProvider,
      Provider<Context> contextProvider) {
    return new ServiceFactory(
        serviceProvider, clientProvider, cacheProvider, configProvider, contextProvider);
  }

  /**
   * Returns the interceptor with no dependencies set; callers must inject all five fields
   * themselves.
   */
  public static InvalidSessionInterceptor newBuilder() {
    return new InvalidSessionInterceptor();
  }
}

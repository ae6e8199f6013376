/*
 * Supplies the OkHttpClient that the module's provideOAuthHttpClient builds from a signpost
 * SigningInterceptor, an AddCookiesWithOutELSOLSInterceptor and a Dispatcher. It takes no
 * received-cookies, session or host-selection interceptor, unlike the mail clients. get() resolves
 * the three providers in declaration order and calls the static method, which forwards them to the
 * module and rejects a null result.
 */
package com.jallenor.entmail.and.data.network;

import com.jallenor.entmail.and.data.network.api.AddCookiesWithOutELSOLSInterceptor;
import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;
import se.akerfeldt.okhttp.signpost.SigningInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiServiceModule_ProvideOAuthHttpClientFactory implements Factory<OkHttpClient> {
  private final ApiServiceModule module;

  /**
   * Named authInterceptorProvider, but it supplies the okhttp-signpost SigningInterceptor, which
   * signs outgoing requests with OAuth 1.0 credentials from its consumer.
   */
  private final Provider<SigningInterceptor> authInterceptorProvider;

  private final Provider<AddCookiesWithOutELSOLSInterceptor> addCookiesInterceptorProvider;

  private final Provider<Dispatcher> dispatcherProvider;

  public ApiServiceModule_ProvideOAuthHttpClientFactory(ApiServiceModule module, Provider<SigningInterceptor> authInterceptorProvider, Provider<AddCookiesWithOutELSOLSInterceptor> addCookiesInterceptorProvider, Provider<Dispatcher> dispatcherProvider) {
    this.module = module;
    this.authInterceptorProvider = authInterceptorProvider;
    this.addCookiesInterceptorProvider = addCookiesInterceptorProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public OkHttpClient get() {
    // The signing interceptor is resolved first, then the cookie interceptor, then the dispatcher.
    // An exception from one provider leaves the later ones unrequested.
    return provideOAuthHttpClient(module, authInterceptorProvider.get(), addCookiesInterceptorProvider.get(), dispatcherProvider.get());
  }

  public static ApiServiceModule_ProvideOAuthHttpClientFactory create(ApiServiceModule module, Provider<SigningInterceptor> authInterceptorProvider, Provider<AddCookiesWithOutELSOLSInterceptor> addCookiesInterceptorProvider, Provider<Dispatcher> dispatcherProvider) {
    return new ApiServiceModule_ProvideOAuthHttpClientFactory(module, authInterceptorProvider, addCookiesInterceptorProvider, dispatcherProvider);
  }

  public static OkHttpClient provideOAuthHttpClient(ApiServiceModule instance, SigningInterceptor authInterceptor, AddCookiesWithOutELSOLSInterceptor addCookiesInterceptor, Dispatcher dispatcher) {
    return Preconditions.checkNotNullFromProvides(instance.provideOAuthHttpClient(authInterceptor, addCookiesInterceptor, dispatcher));
  }
}

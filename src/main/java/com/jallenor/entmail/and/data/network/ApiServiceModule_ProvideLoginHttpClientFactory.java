/*
 * Supplies the OkHttpClient that the module's provideLoginHttpClient builds from a
 * ReceivedCookiesInterceptor and a Dispatcher. The constructor only stores the module and the two
 * providers. Nothing is resolved until get(), which fetches both and calls the static method. That
 * method forwards them to the module and rejects a null client. Unlike the mail, sync and
 * upload/download client factories here, this one passes no add-cookies, invalid-session or
 * host-selection interceptor.
 */
package com.jallenor.entmail.and.data.network;

import com.jallenor.entmail.and.data.network.api.ReceivedCookiesInterceptor;
import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiServiceModule_ProvideLoginHttpClientFactory implements Factory<OkHttpClient> {
  private final ApiServiceModule module;

  private final Provider<ReceivedCookiesInterceptor> receivedCookiesInterceptorProvider;

  private final Provider<Dispatcher> dispatcherProvider;

  public ApiServiceModule_ProvideLoginHttpClientFactory(ApiServiceModule module, Provider<ReceivedCookiesInterceptor> receivedCookiesInterceptorProvider, Provider<Dispatcher> dispatcherProvider) {
    this.module = module;
    this.receivedCookiesInterceptorProvider = receivedCookiesInterceptorProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public OkHttpClient get() {
    // Java evaluates arguments left to right, so the interceptor is resolved before the
    // dispatcher. If the interceptor's provider throws, the dispatcher is never requested.
    return provideLoginHttpClient(module, receivedCookiesInterceptorProvider.get(), dispatcherProvider.get());
  }

  public static ApiServiceModule_ProvideLoginHttpClientFactory create(ApiServiceModule module, Provider<ReceivedCookiesInterceptor> receivedCookiesInterceptorProvider, Provider<Dispatcher> dispatcherProvider) {
    return new ApiServiceModule_ProvideLoginHttpClientFactory(module, receivedCookiesInterceptorProvider, dispatcherProvider);
  }

  public static OkHttpClient provideLoginHttpClient(ApiServiceModule instance, ReceivedCookiesInterceptor receivedCookiesInterceptor, Dispatcher dispatcher) {
    return Preconditions.checkNotNullFromProvides(instance.provideLoginHttpClient(receivedCookiesInterceptor, dispatcher));
  }
}

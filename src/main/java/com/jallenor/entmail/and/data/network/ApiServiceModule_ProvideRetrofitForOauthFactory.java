/*
 * Yields a Retrofit from the module's provideRetrofitForOauth method, using the same four kinds of
 * input as the mail factory but through Providers of its own. Storing the Providers is all that
 * construction does; they are read only inside get(). Every get() queries all four again and
 * builds through the static helper, so no Retrofit is held by this class between calls.
 */
package com.jallenor.entmail.and.data.network;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.CallAdapter;
import retrofit2.Converter;
import retrofit2.Retrofit;

public final class ApiServiceModule_ProvideRetrofitForOauthFactory implements Factory<Retrofit> {
  private final ApiServiceModule module;

  /**
   * This Provider is read on every get(), so a binding that returns different strings over time
   * produces Retrofits with different base URLs.
   */
  private final Provider<String> baseUrlProvider;

  private final Provider<Converter.Factory> converterFactoryProvider;

  private final Provider<CallAdapter.Factory> callAdapterFactoryProvider;

  private final Provider<OkHttpClient> clientProvider;

  public ApiServiceModule_ProvideRetrofitForOauthFactory(ApiServiceModule module,
      Provider<String> baseUrlProvider, Provider<Converter.Factory> converterFactoryProvider,
      Provider<CallAdapter.Factory> callAdapterFactoryProvider,
      Provider<OkHttpClient> clientProvider) {
    this.module = module;
    this.baseUrlProvider = baseUrlProvider;
    this.converterFactoryProvider = converterFactoryProvider;
    this.callAdapterFactoryProvider = callAdapterFactoryProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public Retrofit get() {
    // The arguments are resolved in order: base URL, converter factory, call adapter factory,
    // client. Any Provider failure aborts the call before provideRetrofitForOauth runs.
    return provideRetrofitForOauth(module, baseUrlProvider.get(), converterFactoryProvider.get(), callAdapterFactoryProvider.get(), clientProvider.get());
  }

  public static ApiServiceModule_ProvideRetrofitForOauthFactory create(ApiServiceModule module,
      Provider<String> baseUrlProvider, Provider<Converter.Factory> converterFactoryProvider,
      Provider<CallAdapter.Factory> callAdapterFactoryProvider,
      Provider<OkHttpClient> clientProvider) {
    return new ApiServiceModule_ProvideRetrofitForOauthFactory(module, baseUrlProvider, converterFactoryProvider, callAdapterFactoryProvider, clientProvider);
  }

  public static Retrofit provideRetrofitForOauth(ApiServiceModule instance, String baseUrl,
      Converter.Factory converterFactory, CallAdapter.Factory callAdapterFactory,
      OkHttpClient client) {
    // A null return from provideRetrofitForOauth is reported here as a NullPointerException and
    // never reaches the caller.
    return Preconditions.checkNotNullFromProvides(instance.provideRetrofitForOauth(baseUrl, converterFactory, callAdapterFactory, client));
  }
}

package com.jallenor.entmail.and.data.network;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.CallAdapter;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Factory for the Retrofit returned by provideRetrofitForRalbeNix. It has the same four inputs as
 * the mail factory, but each can be bound differently. No instance is kept, so each get() call
 * builds a new Retrofit.
 */
public final class ApiServiceModule_ProvideRetrofitForRalbeNixFactory implements Factory<Retrofit> {
  private final ApiServiceModule module;

  private final Provider<String> baseUrlProvider;

  private final Provider<Converter.Factory> converterFactoryProvider;

  private final Provider<CallAdapter.Factory> callAdapterFactoryProvider;

  private final Provider<OkHttpClient> clientProvider;

  public ApiServiceModule_ProvideRetrofitForRalbeNixFactory(ApiServiceModule module,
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
    // Each provider is resolved fresh on this call, in the order base URL, converter, call
    // adapter, client.
    return provideRetrofitForRalbeNix(module, baseUrlProvider.get(), converterFactoryProvider.get(), callAdapterFactoryProvider.get(), clientProvider.get());
  }

  public static ApiServiceModule_ProvideRetrofitForRalbeNixFactory create(ApiServiceModule module,
      Provider<String> baseUrlProvider, Provider<Converter.Factory> converterFactoryProvider,
      Provider<CallAdapter.Factory> callAdapterFactoryProvider,
      Provider<OkHttpClient> clientProvider) {
    return new ApiServiceModule_ProvideRetrofitForRalbeNixFactory(module, baseUrlProvider, converterFactoryProvider, callAdapterFactoryProvider, clientProvider);
  }

  public static Retrofit provideRetrofitForRalbeNix(ApiServiceModule instance, String baseUrl,
      Converter.Factory converterFactory, CallAdapter.Factory callAdapterFactory,
      OkHttpClient client) {
    // A null result from provideRetrofitForRalbeNix is turned into a NullPointerException at this
    // point.
    return Preconditions.checkNotNullFromProvides(instance.provideRetrofitForRalbeNix(baseUrl, converterFactory, callAdapterFactory, client));
  }
}

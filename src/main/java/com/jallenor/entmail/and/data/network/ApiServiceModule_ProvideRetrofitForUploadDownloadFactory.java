/*
 * Wraps the module's provideRetrofitForUploadDownload method as a Factory<Retrofit>, fed by a base
 * URL, converter factory, call adapter factory and OkHttpClient. The constructor and create() keep
 * the module and the Providers without touching them. When get() is called, it pulls one value
 * from each Provider in argument order and forwards them to the static helper, which asks the
 * module to build the Retrofit. No instance is kept here, so each get() calls the module again.
 */
package com.jallenor.entmail.and.data.network;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.CallAdapter;
import retrofit2.Converter;
import retrofit2.Retrofit;

public final class ApiServiceModule_ProvideRetrofitForUploadDownloadFactory implements Factory<Retrofit> {
  private final ApiServiceModule module;

  private final Provider<String> baseUrlProvider;

  private final Provider<Converter.Factory> converterFactoryProvider;

  private final Provider<CallAdapter.Factory> callAdapterFactoryProvider;

  /**
   * The client is read last. A Provider that throws here does so only after the base URL and both
   * factories have already been resolved.
   */
  private final Provider<OkHttpClient> clientProvider;

  public ApiServiceModule_ProvideRetrofitForUploadDownloadFactory(ApiServiceModule module,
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
    // This method keeps no state of its own, so repeated get() calls repeat all four Provider
    // lookups and the module call.
    return provideRetrofitForUploadDownload(module, baseUrlProvider.get(), converterFactoryProvider.get(), callAdapterFactoryProvider.get(), clientProvider.get());
  }

  public static ApiServiceModule_ProvideRetrofitForUploadDownloadFactory create(
      ApiServiceModule module, Provider<String> baseUrlProvider,
      Provider<Converter.Factory> converterFactoryProvider,
      Provider<CallAdapter.Factory> callAdapterFactoryProvider,
      Provider<OkHttpClient> clientProvider) {
    return new ApiServiceModule_ProvideRetrofitForUploadDownloadFactory(module, baseUrlProvider, converterFactoryProvider, callAdapterFactoryProvider, clientProvider);
  }

  public static Retrofit provideRetrofitForUploadDownload(ApiServiceModule instance, String baseUrl,
      Converter.Factory converterFactory, CallAdapter.Factory callAdapterFactory,
      OkHttpClient client) {
    // A null Retrofit from the module is turned into a NullPointerException at this point.
    return Preconditions.checkNotNullFromProvides(instance.provideRetrofitForUploadDownload(baseUrl, converterFactory, callAdapterFactory, client));
  }
}

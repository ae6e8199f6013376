/*
 * Supplies a Retrofit by calling the module's provideRetrofitForMail method with four injected
 * inputs. The constructor and create() only store the module and the four Providers, so nothing is
 * resolved until get() runs. Each get() reads a base URL, a converter factory, a call adapter
 * factory and an OkHttpClient from their Providers. It passes them to the static
 * provideRetrofitForMail helper and returns what the module built, without caching anything here.
 */
package com.jallenor.entmail.and.data.network;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.CallAdapter;
import retrofit2.Converter;
import retrofit2.Retrofit;

public final class ApiServiceModule_ProvideRetrofitForMailFactory implements Factory<Retrofit> {
  private final ApiServiceModule module;

  private final Provider<String> baseUrlProvider;

  private final Provider<Converter.Factory> converterFactoryProvider;

  private final Provider<CallAdapter.Factory> callAdapterFactoryProvider;

  private final Provider<OkHttpClient> clientProvider;

  public ApiServiceModule_ProvideRetrofitForMailFactory(ApiServiceModule module,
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
    // Java evaluates these arguments left to right, so the Providers are asked in order: base URL,
    // converter, call adapter, then client. If one of them throws, the module is never called.
    return provideRetrofitForMail(module, baseUrlProvider.get(), converterFactoryProvider.get(), callAdapterFactoryProvider.get(), clientProvider.get());
  }

  public static ApiServiceModule_ProvideRetrofitForMailFactory create(ApiServiceModule module,
      Provider<String> baseUrlProvider, Provider<Converter.Factory> converterFactoryProvider,
      Provider<CallAdapter.Factory> callAdapterFactoryProvider,
      Provider<OkHttpClient> clientProvider) {
    return new ApiServiceModule_ProvideRetrofitForMailFactory(module, baseUrlProvider, converterFactoryProvider, callAdapterFactoryProvider, clientProvider);
  }

  public static Retrofit provideRetrofitForMail(ApiServiceModule instance, String baseUrl,
      Converter.Factory converterFactory, CallAdapter.Factory callAdapterFactory,
      OkHttpClient client) {
    // Callers that already hold the four values can use this static form without Providers. If the
    // module returns null, this line throws a NullPointerException instead of handing null back.
    return Preconditions.checkNotNullFromProvides(instance.provideRetrofitForMail(baseUrl, converterFactory, callAdapterFactory, client));
  }
}

/*
 * Supplies the ApiService from the module's provideRalbeNixApiService. get() resolves a Retrofit
 * and passes it to the static method, which asks the module for the service and rejects a null
 * result.
 */
package com.jallenor.entmail.and.data.network;

import com.jallenor.entmail.and.data.network.api.ApiService;
import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiServiceModule_ProvideRalbeNixApiServiceFactory implements Factory<ApiService> {
  private final ApiServiceModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiServiceModule_ProvideRalbeNixApiServiceFactory(ApiServiceModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ApiService get() {
    return provideRalbeNixApiService(module, retrofitProvider.get());
  }

  public static ApiServiceModule_ProvideRalbeNixApiServiceFactory create(ApiServiceModule module, Provider<Retrofit> retrofitProvider) {
    return new ApiServiceModule_ProvideRalbeNixApiServiceFactory(module, retrofitProvider);
  }

  public static ApiService provideRalbeNixApiService(ApiServiceModule instance, Retrofit retrofit) {
    // Fails fast with NullPointerException when the module method returns null, so callers never
    // receive a null ApiService.
    return Preconditions.checkNotNullFromProvides(instance.provideRalbeNixApiService(retrofit));
  }
}

/*
 * Supplies an ApiService from ApiServiceModule.provideLoginApiService, built from the Retrofit its
 * provider yields; which Retrofit that is depends on the provider passed to create or the
 * constructor. Each get fetches the Retrofit and calls the module anew.
 */
package com.jallenor.entmail.and.data.network;

import com.jallenor.entmail.and.data.network.api.ApiService;
import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiServiceModule_ProvideLoginApiServiceFactory implements Factory<ApiService> {
  private final ApiServiceModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiServiceModule_ProvideLoginApiServiceFactory(ApiServiceModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ApiService get() {
    return provideLoginApiService(module, retrofitProvider.get());
  }

  public static ApiServiceModule_ProvideLoginApiServiceFactory create(ApiServiceModule module, Provider<Retrofit> retrofitProvider) {
    return new ApiServiceModule_ProvideLoginApiServiceFactory(module, retrofitProvider);
  }

  public static ApiService provideLoginApiService(ApiServiceModule instance, Retrofit retrofit) {
    // A null ApiService from the module throws a NullPointerException here rather than reaching
    // the caller.
    return Preconditions.checkNotNullFromProvides(instance.provideLoginApiService(retrofit));
  }
}

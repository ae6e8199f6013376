/*
 * Supplies the ObdeToApiService from the module's provideObdeToApiService. get() resolves a
 * Retrofit and passes it through the static method, which throws NullPointerException if the
 * module yields null.
 */
package com.jallenor.entmail.and.data.network;

import com.jallenor.entmail.and.data.network.api.ObdeToApiService;
import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiServiceModule_ProvideObdeToApiServiceFactory implements Factory<ObdeToApiService> {
  private final ApiServiceModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiServiceModule_ProvideObdeToApiServiceFactory(ApiServiceModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ObdeToApiService get() {
    // The provider is queried on each get(), so whether one Retrofit is reused depends on its
    // scope.
    return provideObdeToApiService(module, retrofitProvider.get());
  }

  public static ApiServiceModule_ProvideObdeToApiServiceFactory create(ApiServiceModule module, Provider<Retrofit> retrofitProvider) {
    return new ApiServiceModule_ProvideObdeToApiServiceFactory(module, retrofitProvider);
  }

  public static ObdeToApiService provideObdeToApiService(ApiServiceModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideObdeToApiService(retrofit));
  }
}

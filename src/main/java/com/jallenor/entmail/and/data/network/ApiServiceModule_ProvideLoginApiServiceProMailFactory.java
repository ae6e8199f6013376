/*
 * Supplies the ApiService built by the module's provideLoginApiServiceProMail. Each get() takes a
 * Retrofit from its provider and passes it, with the stored module, to the static method. The
 * container can also call that static method directly once it already holds a Retrofit.
 */
package com.jallenor.entmail.and.data.network;

import com.jallenor.entmail.and.data.network.api.ApiService;
import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiServiceModule_ProvideLoginApiServiceProMailFactory implements Factory<ApiService> {
  private final ApiServiceModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiServiceModule_ProvideLoginApiServiceProMailFactory(ApiServiceModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ApiService get() {
    return provideLoginApiServiceProMail(module, retrofitProvider.get());
  }

  public static ApiServiceModule_ProvideLoginApiServiceProMailFactory create(ApiServiceModule module, Provider<Retrofit> retrofitProvider) {
    return new ApiServiceModule_ProvideLoginApiServiceProMailFactory(module, retrofitProvider);
  }

  public static ApiService provideLoginApiServiceProMail(ApiServiceModule instance, Retrofit retrofit) {
    // If the module returns null, checkNotNullFromProvides throws NullPointerException here, so a
    // broken binding fails at injection and not at the first request.
    return Preconditions.checkNotNullFromProvides(instance.provideLoginApiServiceProMail(retrofit));
  }
}

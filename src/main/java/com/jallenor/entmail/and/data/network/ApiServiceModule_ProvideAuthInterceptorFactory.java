package com.jallenor.entmail.and.data.network;

import se.akerfeldt.okhttp.signpost.OkHttpOAuthConsumer;
import se.akerfeldt.okhttp.signpost.SigningInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiServiceModule_ProvideAuthInterceptorFactory implements Factory<SigningInterceptor> {
  private final ApiServiceModule module;

  private final Provider<OkHttpOAuthConsumer> consumerProvider;

  public ApiServiceModule_ProvideAuthInterceptorFactory(ApiServiceModule module, Provider<OkHttpOAuthConsumer> consumerProvider) {
    this.module = module;
    this.consumerProvider = consumerProvider;
  }

  @Override
  public SigningInterceptor get() {
    return provideAuthInterceptor(module, consumerProvider.get());
  }

  public static ApiServiceModule_ProvideAuthInterceptorFactory create(ApiServiceModule module, Provider<OkHttpOAuthConsumer> consumerProvider) {
    return new ApiServiceModule_ProvideAuthInterceptorFactory(module, consumerProvider);
  }

  public static SigningInterceptor provideAuthInterceptor(ApiServiceModule instance, OkHttpOAuthConsumer consumer) {
    return Preconditions.checkNotNullFromProvides(instance.provideAuthInterceptor(consumer));
  }
}

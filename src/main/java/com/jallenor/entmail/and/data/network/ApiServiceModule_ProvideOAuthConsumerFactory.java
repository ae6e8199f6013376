package com.jallenor.entmail.and.data.network;

import se.akerfeldt.okhttp.signpost.OkHttpOAuthConsumer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApiServiceModule_ProvideOAuthConsumerFactory implements Factory<OkHttpOAuthConsumer> {
  private final ApiServiceModule module;

  public ApiServiceModule_ProvideOAuthConsumerFactory(ApiServiceModule module) {
    this.module = module;
  }

  @Override
  public OkHttpOAuthConsumer get() {
    return provideOAuthConsumer(module);
  }

  public static ApiServiceModule_ProvideOAuthConsumerFactory create(ApiServiceModule module) {
    return new ApiServiceModule_ProvideOAuthConsumerFactory(module);
  }

  public static OkHttpOAuthConsumer provideOAuthConsumer(ApiServiceModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideOAuthConsumer());
  }
}

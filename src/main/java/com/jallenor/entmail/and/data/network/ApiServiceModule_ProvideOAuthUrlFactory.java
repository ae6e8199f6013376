package com.jallenor.entmail.and.data.network;


import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApiServiceModule_ProvideOAuthUrlFactory implements Factory<String> {
  private final ApiServiceModule module;

  public ApiServiceModule_ProvideOAuthUrlFactory(ApiServiceModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return provideOAuthUrl(module);
  }

  public static ApiServiceModule_ProvideOAuthUrlFactory create(ApiServiceModule module) {
    return new ApiServiceModule_ProvideOAuthUrlFactory(module);
  }

  public static String provideOAuthUrl(ApiServiceModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideOAuthUrl());
  }
}

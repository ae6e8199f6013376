package com.jallenor.entmail.and.data.network;


import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApiServiceModule_ProvideBaseUrlFactory implements Factory<String> {
  private final ApiServiceModule module;

  public ApiServiceModule_ProvideBaseUrlFactory(ApiServiceModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return provideBaseUrl(module);
  }

  public static ApiServiceModule_ProvideBaseUrlFactory create(ApiServiceModule module) {
    return new ApiServiceModule_ProvideBaseUrlFactory(module);
  }

  public static String provideBaseUrl(ApiServiceModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideBaseUrl());
  }
}

package com.jallenor.entmail.and.data.network;


import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApiServiceModule_ProvideBaseUrlProMailFactory implements Factory<String> {
  private final ApiServiceModule module;

  public ApiServiceModule_ProvideBaseUrlProMailFactory(ApiServiceModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return provideBaseUrlProMail(module);
  }

  public static ApiServiceModule_ProvideBaseUrlProMailFactory create(ApiServiceModule module) {
    return new ApiServiceModule_ProvideBaseUrlProMailFactory(module);
  }

  public static String provideBaseUrlProMail(ApiServiceModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideBaseUrlProMail());
  }
}

package com.jallenor.entmail.and.data.network;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApiServiceModule_ProvideGsonFactory implements Factory<Gson> {
  private final ApiServiceModule module;

  public ApiServiceModule_ProvideGsonFactory(ApiServiceModule module) {
    this.module = module;
  }

  @Override
  public Gson get() {
    return provideGson(module);
  }

  public static ApiServiceModule_ProvideGsonFactory create(ApiServiceModule module) {
    return new ApiServiceModule_ProvideGsonFactory(module);
  }

  public static Gson provideGson(ApiServiceModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideGson());
  }
}

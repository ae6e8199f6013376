package com.jallenor.entmail.and.data.network;

import com.google.gson.Gson;
import retrofit2.Converter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiServiceModule_ProvideGsonConverterFactoryFactory implements Factory<Converter.Factory> {
  private final ApiServiceModule module;

  private final Provider<Gson> gsonProvider;

  public ApiServiceModule_ProvideGsonConverterFactoryFactory(ApiServiceModule module, Provider<Gson> gsonProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public Converter.Factory get() {
    return provideGsonConverterFactory(module, gsonProvider.get());
  }

  public static ApiServiceModule_ProvideGsonConverterFactoryFactory create(ApiServiceModule module, Provider<Gson> gsonProvider) {
    return new ApiServiceModule_ProvideGsonConverterFactoryFactory(module, gsonProvider);
  }

  public static Converter.Factory provideGsonConverterFactory(ApiServiceModule instance, Gson gson) {
    return Preconditions.checkNotNullFromProvides(instance.provideGsonConverterFactory(gson));
  }
}

package com.jallenor.entmail.and.data.network;

import okhttp3.Dispatcher;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApiServiceModule_ProvideDispatcherFactory implements Factory<Dispatcher> {
  private final ApiServiceModule module;

  public ApiServiceModule_ProvideDispatcherFactory(ApiServiceModule module) {
    this.module = module;
  }

  @Override
  public Dispatcher get() {
    return provideDispatcher(module);
  }

  public static ApiServiceModule_ProvideDispatcherFactory create(ApiServiceModule module) {
    return new ApiServiceModule_ProvideDispatcherFactory(module);
  }

  public static Dispatcher provideDispatcher(ApiServiceModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideDispatcher());
  }
}

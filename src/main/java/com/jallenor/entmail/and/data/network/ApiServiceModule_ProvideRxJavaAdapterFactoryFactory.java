/*
 * Exposes the module's provideRxJavaAdapterFactory result as a Factory. It needs only the module
 * instance, no other inputs, and calls the module again on each get().
 */
package com.jallenor.entmail.and.data.network;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.CallAdapter;

public final class ApiServiceModule_ProvideRxJavaAdapterFactoryFactory implements Factory<CallAdapter.Factory> {
  private final ApiServiceModule module;

  public ApiServiceModule_ProvideRxJavaAdapterFactoryFactory(ApiServiceModule module) {
    this.module = module;
  }

  @Override
  public CallAdapter.Factory get() {
    return provideRxJavaAdapterFactory(module);
  }

  public static ApiServiceModule_ProvideRxJavaAdapterFactoryFactory create(ApiServiceModule module) {
    return new ApiServiceModule_ProvideRxJavaAdapterFactoryFactory(module);
  }

  public static CallAdapter.Factory provideRxJavaAdapterFactory(ApiServiceModule instance) {
    // If the module returns a null call adapter factory, this line throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideRxJavaAdapterFactory());
  }
}

/*
 * Supplies the SharedPreferenceDataSource that the module's provideSharePreferenceDataSource
 * builds from a Context. get() resolves the Context and calls the static method, which passes it
 * to the module and rejects a null result. The static form lets the container build the data
 * source directly from a Context it already holds.
 */
package com.jallenor.entmail.and.data.repository.preference;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the SharedPreferenceDataSource the module builds over the application Context.
 */
public final class SharedPreferenceModule_ProvideSharePreferenceDataSourceFactory implements Factory<SharedPreferenceDataSource> {
  private final SharedPreferenceModule module;

  private final Provider<Context> contextProvider;

  public SharedPreferenceModule_ProvideSharePreferenceDataSourceFactory(
      SharedPreferenceModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferenceDataSource get() {
    // The Context is resolved on every call, and a new data source results only if the module
    // builds one each time.
    return provideSharePreferenceDataSource(module, contextProvider.get());
  }

  public static SharedPreferenceModule_ProvideSharePreferenceDataSourceFactory create(
      SharedPreferenceModule module, Provider<Context> contextProvider) {
    return new SharedPreferenceModule_ProvideSharePreferenceDataSourceFactory(module, contextProvider);
  }

  public static SharedPreferenceDataSource provideSharePreferenceDataSource(
      SharedPreferenceModule instance, Context context) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so no
    // caller receives a missing SharedPreferenceDataSource.
    return Preconditions.checkNotNullFromProvides(instance.provideSharePreferenceDataSource(context));
  }
}

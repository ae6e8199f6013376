/*
 * Dagger factory for SharedPreferenceRepository: the component makes it through create() with a
 * provider of SharedPreferenceDataSource, and each get() takes a data source from that provider
 * and hands it to newInstance, the one place that calls the constructor.
 */
package com.jallenor.entmail.and.data.repository.preference;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a SharedPreferenceRepository over the data source its provider gives.
 */
public final class SharedPreferenceRepository_Factory implements Factory<SharedPreferenceRepository> {
  private final Provider<SharedPreferenceDataSource> mSharedPreferenceDataSourceProvider;

  public SharedPreferenceRepository_Factory(
      Provider<SharedPreferenceDataSource> mSharedPreferenceDataSourceProvider) {
    this.mSharedPreferenceDataSourceProvider = mSharedPreferenceDataSourceProvider;
  }

  @Override
  public SharedPreferenceRepository get() {
    // Each call builds a new repository; the data source is shared only if the provider returns
    // the same one.
    return newInstance(mSharedPreferenceDataSourceProvider.get());
  }

  public static SharedPreferenceRepository_Factory create(
      Provider<SharedPreferenceDataSource> mSharedPreferenceDataSourceProvider) {
    return new SharedPreferenceRepository_Factory(mSharedPreferenceDataSourceProvider);
  }

  public static SharedPreferenceRepository newInstance(
      SharedPreferenceDataSource mSharedPreferenceDataSource) {
    return new SharedPreferenceRepository(mSharedPreferenceDataSource);
  }
}

/*
 * Supplies an ObdeToDataSource for the remote binding. It mirrors the local factory with
 * ObdeToRemoteDataSource as its input. get() resolves the remote source, and the static method
 * asks the module to expose it as ObdeToDataSource, throwing NullPointerException on a null
 * result.
 */
package com.jallenor.entmail.and.data.repository.obdeto;

import com.jallenor.entmail.and.data.repository.obdeto.remote.ObdeToRemoteDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies an ObdeToDataSource by handing an ObdeToRemoteDataSource to the module's
 * provideRemoteDataSource.
 */
public final class ObdeToRepositoryModule_ProvideRemoteDataSourceFactory implements Factory<ObdeToDataSource> {
  private final ObdeToRepositoryModule module;

  private final Provider<ObdeToRemoteDataSource> obdeToRemoteDataSourceProvider;

  public ObdeToRepositoryModule_ProvideRemoteDataSourceFactory(ObdeToRepositoryModule module,
      Provider<ObdeToRemoteDataSource> obdeToRemoteDataSourceProvider) {
    this.module = module;
    this.obdeToRemoteDataSourceProvider = obdeToRemoteDataSourceProvider;
  }

  @Override
  public ObdeToDataSource get() {
    // Resolves a remote source on each call. Whether it is the same object each time depends on
    // the provider's scope.
    return provideRemoteDataSource(module, obdeToRemoteDataSourceProvider.get());
  }

  public static ObdeToRepositoryModule_ProvideRemoteDataSourceFactory create(
      ObdeToRepositoryModule module,
      Provider<ObdeToRemoteDataSource> obdeToRemoteDataSourceProvider) {
    return new ObdeToRepositoryModule_ProvideRemoteDataSourceFactory(module, obdeToRemoteDataSourceProvider);
  }

  public static ObdeToDataSource provideRemoteDataSource(ObdeToRepositoryModule instance,
      ObdeToRemoteDataSource obdeToRemoteDataSource) {
    // The null check rejects a null from provideRemoteDataSource before it can reach any consumer
    // of ObdeToDataSource.
    return Preconditions.checkNotNullFromProvides(instance.provideRemoteDataSource(obdeToRemoteDataSource));
  }
}

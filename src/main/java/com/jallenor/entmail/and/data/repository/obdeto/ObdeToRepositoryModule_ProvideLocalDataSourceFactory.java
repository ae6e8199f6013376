/*
 * Supplies an ObdeToDataSource for the local binding. Each get() resolves an ObdeToLocalDataSource
 * and passes it, with the stored module, to the static method. That method calls the module and
 * throws NullPointerException if the module returns null. The static form lets the container call
 * it directly when it already holds the local source.
 */
package com.jallenor.entmail.and.data.repository.obdeto;

import com.jallenor.entmail.and.data.repository.obdeto.local.ObdeToLocalDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies an ObdeToDataSource by handing an ObdeToLocalDataSource to the module's
 * provideLocalDataSource.
 */
public final class ObdeToRepositoryModule_ProvideLocalDataSourceFactory implements Factory<ObdeToDataSource> {
  private final ObdeToRepositoryModule module;

  private final Provider<ObdeToLocalDataSource> obdeToLocalDataSourceProvider;

  public ObdeToRepositoryModule_ProvideLocalDataSourceFactory(ObdeToRepositoryModule module,
      Provider<ObdeToLocalDataSource> obdeToLocalDataSourceProvider) {
    this.module = module;
    this.obdeToLocalDataSourceProvider = obdeToLocalDataSourceProvider;
  }

  @Override
  public ObdeToDataSource get() {
    // The provider is queried on every call, so a shared local source depends on that binding's
    // scope.
    return provideLocalDataSource(module, obdeToLocalDataSourceProvider.get());
  }

  public static ObdeToRepositoryModule_ProvideLocalDataSourceFactory create(
      ObdeToRepositoryModule module,
      Provider<ObdeToLocalDataSource> obdeToLocalDataSourceProvider) {
    return new ObdeToRepositoryModule_ProvideLocalDataSourceFactory(module, obdeToLocalDataSourceProvider);
  }

  public static ObdeToDataSource provideLocalDataSource(ObdeToRepositoryModule instance,
      ObdeToLocalDataSource obdeToLocalDataSource) {
    // A null from provideLocalDataSource becomes an immediate NullPointerException instead of a
    // null ObdeToDataSource.
    return Preconditions.checkNotNullFromProvides(instance.provideLocalDataSource(obdeToLocalDataSource));
  }
}

/*
 * Supplies the remote MailItemDataSource binding in the same way as the local one. get() asks the
 * remote provider for a MailItemRemoteDataSource and passes it, with the held module, to the
 * module's provideRemoteDataSource. The result is checked for null before it is returned.
 */
package com.jallenor.entmail.and.data.repository.mailItem;

import com.jallenor.entmail.and.data.repository.mailItem.remote.MailItemRemoteDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MailItemRepositoryModule_ProvideRemoteDataSourceFactory implements Factory<MailItemDataSource> {
  private final MailItemRepositoryModule module;

  private final Provider<MailItemRemoteDataSource> remoteDataSourceProvider;

  public MailItemRepositoryModule_ProvideRemoteDataSourceFactory(MailItemRepositoryModule module,
      Provider<MailItemRemoteDataSource> remoteDataSourceProvider) {
    this.module = module;
    this.remoteDataSourceProvider = remoteDataSourceProvider;
  }

  @Override
  public MailItemDataSource get() {
    // Each call fetches the dependency from the provider again, so any sharing of instances
    // depends on that provider.
    return provideRemoteDataSource(module, remoteDataSourceProvider.get());
  }

  public static MailItemRepositoryModule_ProvideRemoteDataSourceFactory create(
      MailItemRepositoryModule module,
      Provider<MailItemRemoteDataSource> remoteDataSourceProvider) {
    return new MailItemRepositoryModule_ProvideRemoteDataSourceFactory(module, remoteDataSourceProvider);
  }

  public static MailItemDataSource provideRemoteDataSource(MailItemRepositoryModule instance,
      MailItemRemoteDataSource remoteDataSource) {
    // A null from the module method throws a NullPointerException here instead of reaching the
    // repository.
    return Preconditions.checkNotNullFromProvides(instance.provideRemoteDataSource(remoteDataSource));
  }
}

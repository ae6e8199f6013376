/*
 * Supplies the local MailItemDataSource binding. Each get() call pulls a MailItemLocalDataSource
 * from its provider and hands it, together with the stored module, to the module's
 * provideLocalDataSource, whose result must not be null. The static create and
 * provideLocalDataSource let callers build the factory, or run the same step, without an existing
 * instance.
 */
package com.jallenor.entmail.and.data.repository.mailItem;

import com.jallenor.entmail.and.data.repository.mailItem.local.MailItemLocalDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MailItemRepositoryModule_ProvideLocalDataSourceFactory implements Factory<MailItemDataSource> {
  private final MailItemRepositoryModule module;

  private final Provider<MailItemLocalDataSource> mailItemLocalDataSourceProvider;

  public MailItemRepositoryModule_ProvideLocalDataSourceFactory(MailItemRepositoryModule module,
      Provider<MailItemLocalDataSource> mailItemLocalDataSourceProvider) {
    this.module = module;
    this.mailItemLocalDataSourceProvider = mailItemLocalDataSourceProvider;
  }

  @Override
  public MailItemDataSource get() {
    // A new provider.get() runs on every call, so whether the local source is shared depends on
    // that provider's scoping, not on this class.
    return provideLocalDataSource(module, mailItemLocalDataSourceProvider.get());
  }

  public static MailItemRepositoryModule_ProvideLocalDataSourceFactory create(
      MailItemRepositoryModule module,
      Provider<MailItemLocalDataSource> mailItemLocalDataSourceProvider) {
    return new MailItemRepositoryModule_ProvideLocalDataSourceFactory(module, mailItemLocalDataSourceProvider);
  }

  public static MailItemDataSource provideLocalDataSource(MailItemRepositoryModule instance,
      MailItemLocalDataSource mailItemLocalDataSource) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // a null binding fails here rather than later in a consumer.
    return Preconditions.checkNotNullFromProvides(instance.provideLocalDataSource(mailItemLocalDataSource));
  }
}

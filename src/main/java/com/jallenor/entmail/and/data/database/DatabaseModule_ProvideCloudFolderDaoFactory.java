/*
 * Creates CloudFolderDao objects for injection. On each get the factory takes a MailDatabase from
 * its provider and passes it, together with the stored DatabaseModule, to provideCloudFolderDao.
 * That method calls the module and rejects a null DAO. create is the static way to build the
 * factory.
 */
package com.jallenor.entmail.and.data.database;

import com.jallenor.entmail.and.data.database.dao.obdeto.CloudFolderDao;
import com.jallenor.entmail.and.data.database.helper.MailDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class DatabaseModule_ProvideCloudFolderDaoFactory implements Factory<CloudFolderDao> {
  private final DatabaseModule module;

  private final Provider<MailDatabase> dbProvider;

  public DatabaseModule_ProvideCloudFolderDaoFactory(DatabaseModule module,
      Provider<MailDatabase> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public CloudFolderDao get() {
    // Every call fetches a database first, so provider failures surface here before the module is
    // reached.
    return provideCloudFolderDao(module, dbProvider.get());
  }

  public static DatabaseModule_ProvideCloudFolderDaoFactory create(DatabaseModule module,
      Provider<MailDatabase> dbProvider) {
    return new DatabaseModule_ProvideCloudFolderDaoFactory(module, dbProvider);
  }

  public static CloudFolderDao provideCloudFolderDao(DatabaseModule instance, MailDatabase db) {
    // The module's return value is checked by checkNotNullFromProvides, which throws a
    // NullPointerException when it is null.
    return Preconditions.checkNotNullFromProvides(instance.provideCloudFolderDao(db));
  }
}

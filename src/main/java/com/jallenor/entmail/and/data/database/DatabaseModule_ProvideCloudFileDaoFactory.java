/*
 * Hands out CloudFileDao instances built by DatabaseModule from a MailDatabase. get obtains the
 * database from its provider, then calls the static provideCloudFileDao, which delegates to the
 * module and throws if the module returns null. create wraps a module and database provider into a
 * new factory.
 */
package com.jallenor.entmail.and.data.database;

import com.jallenor.entmail.and.data.database.dao.obdeto.CloudFileDao;
import com.jallenor.entmail.and.data.database.helper.MailDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class DatabaseModule_ProvideCloudFileDaoFactory implements Factory<CloudFileDao> {
  private final DatabaseModule module;

  private final Provider<MailDatabase> dbProvider;

  public DatabaseModule_ProvideCloudFileDaoFactory(DatabaseModule module,
      Provider<MailDatabase> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public CloudFileDao get() {
    // Each get requests a database from the provider before asking the module for the DAO.
    return provideCloudFileDao(module, dbProvider.get());
  }

  public static DatabaseModule_ProvideCloudFileDaoFactory create(DatabaseModule module,
      Provider<MailDatabase> dbProvider) {
    return new DatabaseModule_ProvideCloudFileDaoFactory(module, dbProvider);
  }

  public static CloudFileDao provideCloudFileDao(DatabaseModule instance, MailDatabase db) {
    // Guards against a null from the module: checkNotNullFromProvides throws a
    // NullPointerException, so the returned CloudFileDao is never null.
    return Preconditions.checkNotNullFromProvides(instance.provideCloudFileDao(db));
  }
}

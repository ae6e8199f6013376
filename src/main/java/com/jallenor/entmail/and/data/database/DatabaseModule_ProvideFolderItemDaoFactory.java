/*
 * Hands out the FolderItemDao by resolving the MailDatabase provider and passing the database to
 * DatabaseModule.provideFolderItemDao. Each get() resolves the provider and calls the module
 * again, because this class stores no DAO.
 */
package com.jallenor.entmail.and.data.database;

import com.jallenor.entmail.and.data.database.dao.FolderItemDao;
import com.jallenor.entmail.and.data.database.helper.MailDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class DatabaseModule_ProvideFolderItemDaoFactory implements Factory<FolderItemDao> {
  private final DatabaseModule module;

  private final Provider<MailDatabase> dbProvider;

  public DatabaseModule_ProvideFolderItemDaoFactory(DatabaseModule module, Provider<MailDatabase> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public FolderItemDao get() {
    // If the database provider throws, the exception passes through unchanged and the module is
    // never called.
    return provideFolderItemDao(module, dbProvider.get());
  }

  public static DatabaseModule_ProvideFolderItemDaoFactory create(DatabaseModule module, Provider<MailDatabase> dbProvider) {
    return new DatabaseModule_ProvideFolderItemDaoFactory(module, dbProvider);
  }

  // A null DAO from the module causes a NullPointerException, so callers never receive null.
  public static FolderItemDao provideFolderItemDao(DatabaseModule instance, MailDatabase db) {
    return Preconditions.checkNotNullFromProvides(instance.provideFolderItemDao(db));
  }
}

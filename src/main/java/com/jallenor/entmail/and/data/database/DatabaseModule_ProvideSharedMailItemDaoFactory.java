/*
 * Supplies SharedMailItemDao instances by passing the MailDatabase from its provider to
 * DatabaseModule.provideSharedMailItemDao. The constructor and create only keep references; the
 * database is first requested when get runs, and again on each later get.
 */
package com.jallenor.entmail.and.data.database;

import com.jallenor.entmail.and.data.database.dao.SharedMailItemDao;
import com.jallenor.entmail.and.data.database.helper.MailDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class DatabaseModule_ProvideSharedMailItemDaoFactory implements Factory<SharedMailItemDao> {
  private final DatabaseModule module;

  private final Provider<MailDatabase> dbProvider;

  public DatabaseModule_ProvideSharedMailItemDaoFactory(DatabaseModule module, Provider<MailDatabase> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public SharedMailItemDao get() {
    return provideSharedMailItemDao(module, dbProvider.get());
  }

  public static DatabaseModule_ProvideSharedMailItemDaoFactory create(DatabaseModule module, Provider<MailDatabase> dbProvider) {
    return new DatabaseModule_ProvideSharedMailItemDaoFactory(module, dbProvider);
  }

  public static SharedMailItemDao provideSharedMailItemDao(DatabaseModule instance, MailDatabase db) {
    // The static form lets a caller that already holds a module and a database skip the provider;
    // a null from the module ends in a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideSharedMailItemDao(db));
  }
}

/*
 * Hands out the MailItemDao by resolving the MailDatabase provider and passing the database to
 * DatabaseModule.provideMailItemDao. Each get() repeats both steps, since this class holds no DAO
 * of its own.
 */
package com.jallenor.entmail.and.data.database;

import com.jallenor.entmail.and.data.database.dao.MailItemDao;
import com.jallenor.entmail.and.data.database.helper.MailDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class DatabaseModule_ProvideMailItemDaoFactory implements Factory<MailItemDao> {
  private final DatabaseModule module;

  private final Provider<MailDatabase> dbProvider;

  public DatabaseModule_ProvideMailItemDaoFactory(DatabaseModule module, Provider<MailDatabase> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public MailItemDao get() {
    // The database is taken from its provider only when this method runs, not at construction.
    return provideMailItemDao(module, dbProvider.get());
  }

  public static DatabaseModule_ProvideMailItemDaoFactory create(DatabaseModule module, Provider<MailDatabase> dbProvider) {
    return new DatabaseModule_ProvideMailItemDaoFactory(module, dbProvider);
  }

  // A null DAO from the module causes a NullPointerException, so callers never see null.
  public static MailItemDao provideMailItemDao(DatabaseModule instance, MailDatabase db) {
    return Preconditions.checkNotNullFromProvides(instance.provideMailItemDao(db));
  }
}

/*
 * Produces a ShowButtonDao by calling DatabaseModule.provideShowButtonDao with the database the
 * provider returns at that moment. Nothing is cached, so two get calls mean two module calls.
 */
package com.jallenor.entmail.and.data.database;

import com.jallenor.entmail.and.data.database.dao.ShowButtonDao;
import com.jallenor.entmail.and.data.database.helper.MailDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class DatabaseModule_ProvideShowButtonDaoFactory implements Factory<ShowButtonDao> {
  private final DatabaseModule module;

  // The database provider is held rather than a database, so fetching it waits until a get call.
  private final Provider<MailDatabase> dbProvider;

  public DatabaseModule_ProvideShowButtonDaoFactory(DatabaseModule module, Provider<MailDatabase> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public ShowButtonDao get() {
    return provideShowButtonDao(module, dbProvider.get());
  }

  public static DatabaseModule_ProvideShowButtonDaoFactory create(DatabaseModule module, Provider<MailDatabase> dbProvider) {
    return new DatabaseModule_ProvideShowButtonDaoFactory(module, dbProvider);
  }

  public static ShowButtonDao provideShowButtonDao(DatabaseModule instance, MailDatabase db) {
    // A null from the module throws instead of being returned.
    return Preconditions.checkNotNullFromProvides(instance.provideShowButtonDao(db));
  }
}

/*
 * Hands out the MailDescDao by resolving the MailDatabase provider and passing the database to
 * DatabaseModule.provideMailIDescDao. Both steps run again on every get(), because no DAO is kept
 * between calls.
 */
package com.jallenor.entmail.and.data.database;

import com.jallenor.entmail.and.data.database.dao.MailDescDao;
import com.jallenor.entmail.and.data.database.helper.MailDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class DatabaseModule_ProvideMailIDescDaoFactory implements Factory<MailDescDao> {
  private final DatabaseModule module;

  private final Provider<MailDatabase> dbProvider;

  public DatabaseModule_ProvideMailIDescDaoFactory(DatabaseModule module, Provider<MailDatabase> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public MailDescDao get() {
    // Any exception from the database provider passes through here before the module is called.
    return provideMailIDescDao(module, dbProvider.get());
  }

  public static DatabaseModule_ProvideMailIDescDaoFactory create(DatabaseModule module, Provider<MailDatabase> dbProvider) {
    return new DatabaseModule_ProvideMailIDescDaoFactory(module, dbProvider);
  }

  // Throws a NullPointerException if the module's provideMailIDescDao returns null.
  public static MailDescDao provideMailIDescDao(DatabaseModule instance, MailDatabase db) {
    return Preconditions.checkNotNullFromProvides(instance.provideMailIDescDao(db));
  }
}

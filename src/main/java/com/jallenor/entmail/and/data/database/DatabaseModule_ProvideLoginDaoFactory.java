/*
 * Hands out the LoginCookiesDao by resolving the MailDatabase provider and passing the database to
 * DatabaseModule.provideLoginDao. Each get() repeats both steps, since no DAO is held between
 * calls.
 */
package com.jallenor.entmail.and.data.database;

import com.jallenor.entmail.and.data.database.dao.LoginCookiesDao;
import com.jallenor.entmail.and.data.database.helper.MailDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class DatabaseModule_ProvideLoginDaoFactory implements Factory<LoginCookiesDao> {
  private final DatabaseModule module;

  private final Provider<MailDatabase> dbProvider;

  public DatabaseModule_ProvideLoginDaoFactory(DatabaseModule module, Provider<MailDatabase> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public LoginCookiesDao get() {
    // Reading the provider at this point means a database failure surfaces only when a
    // LoginCookiesDao is requested.
    return provideLoginDao(module, dbProvider.get());
  }

  public static DatabaseModule_ProvideLoginDaoFactory create(DatabaseModule module, Provider<MailDatabase> dbProvider) {
    return new DatabaseModule_ProvideLoginDaoFactory(module, dbProvider);
  }

  // Rejects a null DAO from the module with a NullPointerException, so any result returned is
  // non-null.
  public static LoginCookiesDao provideLoginDao(DatabaseModule instance, MailDatabase db) {
    return Preconditions.checkNotNullFromProvides(instance.provideLoginDao(db));
  }
}

/*
 * Hands out the LoginDetailsDao by resolving the MailDatabase provider and passing the database to
 * DatabaseModule.provideLoginDetailsDao. The provider is read on each get() call and the module is
 * asked again every time, because this class stores no DAO.
 */
package com.jallenor.entmail.and.data.database;

import com.jallenor.entmail.and.data.database.dao.LoginDetailsDao;
import com.jallenor.entmail.and.data.database.helper.MailDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class DatabaseModule_ProvideLoginDetailsDaoFactory implements Factory<LoginDetailsDao> {
  private final DatabaseModule module;

  private final Provider<MailDatabase> dbProvider;

  public DatabaseModule_ProvideLoginDetailsDaoFactory(DatabaseModule module, Provider<MailDatabase> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public LoginDetailsDao get() {
    // The database is obtained here, at request time, and not when the factory is built.
    return provideLoginDetailsDao(module, dbProvider.get());
  }

  public static DatabaseModule_ProvideLoginDetailsDaoFactory create(DatabaseModule module, Provider<MailDatabase> dbProvider) {
    return new DatabaseModule_ProvideLoginDetailsDaoFactory(module, dbProvider);
  }

  // checkNotNullFromProvides throws a NullPointerException if the module returns null, so the
  // result here is never null.
  public static LoginDetailsDao provideLoginDetailsDao(DatabaseModule instance, MailDatabase db) {
    return Preconditions.checkNotNullFromProvides(instance.provideLoginDetailsDao(db));
  }
}

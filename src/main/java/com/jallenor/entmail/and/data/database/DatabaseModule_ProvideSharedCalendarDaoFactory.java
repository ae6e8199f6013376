/*
 * Builds a ShareCalendarDao through DatabaseModule.provideSharedCalendarDao. The provider is asked
 * for the MailDatabase at each get, not at construction, so the constructor and create only store
 * their arguments and touch no database.
 */
package com.jallenor.entmail.and.data.database;

import com.jallenor.entmail.and.data.database.dao.ShareCalendarDao;
import com.jallenor.entmail.and.data.database.helper.MailDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class DatabaseModule_ProvideSharedCalendarDaoFactory implements Factory<ShareCalendarDao> {
  private final DatabaseModule module;

  private final Provider<MailDatabase> dbProvider;

  public DatabaseModule_ProvideSharedCalendarDaoFactory(DatabaseModule module, Provider<MailDatabase> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public ShareCalendarDao get() {
    // Each call goes through the static method, which passes the module and the current database
    // and rejects a null result with a NullPointerException.
    return provideSharedCalendarDao(module, dbProvider.get());
  }

  public static DatabaseModule_ProvideSharedCalendarDaoFactory create(DatabaseModule module, Provider<MailDatabase> dbProvider) {
    return new DatabaseModule_ProvideSharedCalendarDaoFactory(module, dbProvider);
  }

  public static ShareCalendarDao provideSharedCalendarDao(DatabaseModule instance, MailDatabase db) {
    return Preconditions.checkNotNullFromProvides(instance.provideSharedCalendarDao(db));
  }
}

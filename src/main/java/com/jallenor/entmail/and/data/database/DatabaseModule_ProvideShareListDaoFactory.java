/*
 * Hands out a ShareListDao taken from DatabaseModule.provideShareListDao, using whatever
 * MailDatabase the injected provider yields. Each get call fetches the database from the provider
 * and calls the module again, so no DAO instance is kept here.
 */
package com.jallenor.entmail.and.data.database;

import com.jallenor.entmail.and.data.database.dao.obdeto.ShareListDao;
import com.jallenor.entmail.and.data.database.helper.MailDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class DatabaseModule_ProvideShareListDaoFactory implements Factory<ShareListDao> {
  private final DatabaseModule module;

  private final Provider<MailDatabase> dbProvider;

  public DatabaseModule_ProvideShareListDaoFactory(DatabaseModule module, Provider<MailDatabase> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public ShareListDao get() {
    return provideShareListDao(module, dbProvider.get());
  }

  public static DatabaseModule_ProvideShareListDaoFactory create(DatabaseModule module, Provider<MailDatabase> dbProvider) {
    return new DatabaseModule_ProvideShareListDaoFactory(module, dbProvider);
  }

  public static ShareListDao provideShareListDao(DatabaseModule instance, MailDatabase db) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // callers never receive a null DAO.
    return Preconditions.checkNotNullFromProvides(instance.provideShareListDao(db));
  }
}

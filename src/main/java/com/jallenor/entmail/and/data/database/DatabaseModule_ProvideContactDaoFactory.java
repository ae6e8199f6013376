/*
 * Supplies ContactDao objects. get pulls a MailDatabase from the stored provider and passes it
 * with the DatabaseModule to the static provideContactDao, which calls the module and rejects a
 * null result. create builds the factory, and the static method can also be called directly with a
 * module and a database.
 */
package com.jallenor.entmail.and.data.database;

import com.jallenor.entmail.and.data.database.dao.ContactDao;
import com.jallenor.entmail.and.data.database.helper.MailDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class DatabaseModule_ProvideContactDaoFactory implements Factory<ContactDao> {
  private final DatabaseModule module;

  private final Provider<MailDatabase> dbProvider;

  public DatabaseModule_ProvideContactDaoFactory(DatabaseModule module,
      Provider<MailDatabase> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public ContactDao get() {
    // A database is requested on every get call, so each ContactDao is built from the provider's
    // current result.
    return provideContactDao(module, dbProvider.get());
  }

  public static DatabaseModule_ProvideContactDaoFactory create(DatabaseModule module,
      Provider<MailDatabase> dbProvider) {
    return new DatabaseModule_ProvideContactDaoFactory(module, dbProvider);
  }

  public static ContactDao provideContactDao(DatabaseModule instance, MailDatabase db) {
    // A null from the module's provideContactDao is turned into a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideContactDao(db));
  }
}

/*
 * Provides ComposeMailConfigDao instances. get takes a MailDatabase from the stored provider and
 * routes it through the static provideComposeMailConfigDao, which asks DatabaseModule for the DAO
 * and throws when it returns null. create assembles the factory from a module and a database
 * provider, and the static method can be used without a factory.
 */
package com.jallenor.entmail.and.data.database;

import com.jallenor.entmail.and.data.database.dao.ComposeMailConfigDao;
import com.jallenor.entmail.and.data.database.helper.MailDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class DatabaseModule_ProvideComposeMailConfigDaoFactory implements Factory<ComposeMailConfigDao> {
  private final DatabaseModule module;

  private final Provider<MailDatabase> dbProvider;

  public DatabaseModule_ProvideComposeMailConfigDaoFactory(DatabaseModule module,
      Provider<MailDatabase> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public ComposeMailConfigDao get() {
    // The database is drawn from its provider on each request, before the module method is
    // invoked.
    return provideComposeMailConfigDao(module, dbProvider.get());
  }

  public static DatabaseModule_ProvideComposeMailConfigDaoFactory create(DatabaseModule module,
      Provider<MailDatabase> dbProvider) {
    return new DatabaseModule_ProvideComposeMailConfigDaoFactory(module, dbProvider);
  }

  public static ComposeMailConfigDao provideComposeMailConfigDao(DatabaseModule instance,
      MailDatabase db) {
    // checkNotNullFromProvides converts a null from the module into a NullPointerException, so
    // callers always get a DAO or an exception.
    return Preconditions.checkNotNullFromProvides(instance.provideComposeMailConfigDao(db));
  }
}

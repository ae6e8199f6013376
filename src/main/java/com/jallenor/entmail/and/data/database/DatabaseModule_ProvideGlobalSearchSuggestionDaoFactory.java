/*
 * Hands out the GlobalSearchSuggestionDao by taking the MailDatabase from its provider and passing
 * it to DatabaseModule.provideGlobalSearchSuggestionDao. The provider is resolved only when get()
 * runs, not at construction. Each call asks the module again, because this class caches nothing.
 */
package com.jallenor.entmail.and.data.database;

import com.jallenor.entmail.and.data.database.dao.GlobalSearchSuggestionDao;
import com.jallenor.entmail.and.data.database.helper.MailDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class DatabaseModule_ProvideGlobalSearchSuggestionDaoFactory implements Factory<GlobalSearchSuggestionDao> {
  private final DatabaseModule module;

  private final Provider<MailDatabase> dbProvider;

  public DatabaseModule_ProvideGlobalSearchSuggestionDaoFactory(DatabaseModule module, Provider<MailDatabase> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public GlobalSearchSuggestionDao get() {
    // Resolves the database first and then asks the module for the DAO; the module receives the
    // database as its only argument.
    return provideGlobalSearchSuggestionDao(module, dbProvider.get());
  }

  public static DatabaseModule_ProvideGlobalSearchSuggestionDaoFactory create(DatabaseModule module, Provider<MailDatabase> dbProvider) {
    return new DatabaseModule_ProvideGlobalSearchSuggestionDaoFactory(module, dbProvider);
  }

  // A null from the module triggers a NullPointerException through checkNotNullFromProvides.
  public static GlobalSearchSuggestionDao provideGlobalSearchSuggestionDao(DatabaseModule instance, MailDatabase db) {
    return Preconditions.checkNotNullFromProvides(instance.provideGlobalSearchSuggestionDao(db));
  }
}

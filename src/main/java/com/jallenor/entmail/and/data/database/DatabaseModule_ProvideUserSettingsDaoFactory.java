/*
 * Supplies a UserSettingsDao from DatabaseModule.provideUserSettingsDao, fed with the MailDatabase
 * its provider yields. Each get asks the provider for the database and the module for a new
 * result; only the module reference is fixed at construction.
 */
package com.jallenor.entmail.and.data.database;

import com.jallenor.entmail.and.data.database.dao.UserSettingsDao;
import com.jallenor.entmail.and.data.database.helper.MailDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class DatabaseModule_ProvideUserSettingsDaoFactory implements Factory<UserSettingsDao> {
  private final DatabaseModule module;

  private final Provider<MailDatabase> dbProvider;

  public DatabaseModule_ProvideUserSettingsDaoFactory(DatabaseModule module, Provider<MailDatabase> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public UserSettingsDao get() {
    return provideUserSettingsDao(module, dbProvider.get());
  }

  public static DatabaseModule_ProvideUserSettingsDaoFactory create(DatabaseModule module, Provider<MailDatabase> dbProvider) {
    return new DatabaseModule_ProvideUserSettingsDaoFactory(module, dbProvider);
  }

  public static UserSettingsDao provideUserSettingsDao(DatabaseModule instance, MailDatabase db) {
    // checkNotNullFromProvides passes a non-null DAO through unchanged and throws a
    // NullPointerException on null.
    return Preconditions.checkNotNullFromProvides(instance.provideUserSettingsDao(db));
  }
}

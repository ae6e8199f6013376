/*
 * Hands out the CalendarEventNotificationDao by taking a MailDatabase from its provider and
 * passing it to DatabaseModule.provideEventNotificationDao. get() resolves the database provider
 * on every call, and the static method rejects a null DAO. Any reuse of the database or the DAO
 * depends on the provider supplied, since this class stores neither.
 */
package com.jallenor.entmail.and.data.database;

import com.jallenor.entmail.and.data.database.dao.CalendarEventNotificationDao;
import com.jallenor.entmail.and.data.database.helper.MailDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class DatabaseModule_ProvideEventNotificationDaoFactory implements Factory<CalendarEventNotificationDao> {
  private final DatabaseModule module;

  private final Provider<MailDatabase> dbProvider;

  public DatabaseModule_ProvideEventNotificationDaoFactory(DatabaseModule module, Provider<MailDatabase> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public CalendarEventNotificationDao get() {
    // The database provider is read here rather than in the constructor, so the database is
    // obtained only when a DAO is requested.
    return provideEventNotificationDao(module, dbProvider.get());
  }

  public static DatabaseModule_ProvideEventNotificationDaoFactory create(DatabaseModule module, Provider<MailDatabase> dbProvider) {
    return new DatabaseModule_ProvideEventNotificationDaoFactory(module, dbProvider);
  }

  // Throws a NullPointerException if the module returns null for the given database.
  public static CalendarEventNotificationDao provideEventNotificationDao(DatabaseModule instance, MailDatabase db) {
    return Preconditions.checkNotNullFromProvides(instance.provideEventNotificationDao(db));
  }
}

/*
 * Hands out the NotificationDao by resolving the MailDatabase provider and passing the database to
 * DatabaseModule.provideNotificationDao. Each get() repeats both steps, because this class stores
 * neither the database nor the DAO.
 */
package com.jallenor.entmail.and.data.database;

import com.jallenor.entmail.and.data.database.dao.NotificationDao;
import com.jallenor.entmail.and.data.database.helper.MailDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class DatabaseModule_ProvideNotificationDaoFactory implements Factory<NotificationDao> {
  private final DatabaseModule module;

  private final Provider<MailDatabase> dbProvider;

  public DatabaseModule_ProvideNotificationDaoFactory(DatabaseModule module, Provider<MailDatabase> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public NotificationDao get() {
    // The provider is read here, so a database failure surfaces only when a NotificationDao is
    // requested, never at construction.
    return provideNotificationDao(module, dbProvider.get());
  }

  public static DatabaseModule_ProvideNotificationDaoFactory create(DatabaseModule module, Provider<MailDatabase> dbProvider) {
    return new DatabaseModule_ProvideNotificationDaoFactory(module, dbProvider);
  }

  // Throws a NullPointerException if the module returns null for this database.
  public static NotificationDao provideNotificationDao(DatabaseModule instance, MailDatabase db) {
    return Preconditions.checkNotNullFromProvides(instance.provideNotificationDao(db));
  }
}

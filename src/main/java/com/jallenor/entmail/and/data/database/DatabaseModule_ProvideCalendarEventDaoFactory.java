/*
 * Yields CalendarEventDao objects for the dependency graph. Each get call pulls a MailDatabase
 * from the stored provider and passes it with the module to provideCalendarEventDao. That static
 * method invokes the module's method of the same name and refuses a null return. create builds the
 * factory from a module and a database provider.
 */
package com.jallenor.entmail.and.data.database;

import com.jallenor.entmail.and.data.database.dao.CalendarEventDao;
import com.jallenor.entmail.and.data.database.helper.MailDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings(
    value = {
        "unchecked",
        "rawtypes"
    }
)
public final class DatabaseModule_ProvideCalendarEventDaoFactory implements Factory<CalendarEventDao>
{
  private final DatabaseModule module;

  private final Provider<MailDatabase> dbProvider;

  public DatabaseModule_ProvideCalendarEventDaoFactory(DatabaseModule module,
      Provider<MailDatabase> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public CalendarEventDao get() {
    // The database provider is consulted on each call, so the DAO comes from whatever database
    // that binding currently yields.
    return provideCalendarEventDao(module, dbProvider.get());
  }

  public static DatabaseModule_ProvideCalendarEventDaoFactory create(DatabaseModule module,
      Provider<MailDatabase> dbProvider) {
    return new DatabaseModule_ProvideCalendarEventDaoFactory(module, dbProvider);
  }

  public static CalendarEventDao provideCalendarEventDao(DatabaseModule instance, MailDatabase db) {
    // A null from the module method triggers a NullPointerException here instead of a null
    // CalendarEventDao reaching a caller.
    return Preconditions.checkNotNullFromProvides(instance.provideCalendarEventDao(db));
  }
}

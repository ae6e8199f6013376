/*
 * Supplies a Migration from DatabaseModule.provideMigration, the module's migration method that
 * carries no step numbers in its name. Each get() calls the module again, because nothing is
 * cached here.
 */
package com.jallenor.entmail.and.data.database;

import androidx.room.migration.Migration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class DatabaseModule_ProvideMigrationFactory implements Factory<Migration> {
  private final DatabaseModule module;

  public DatabaseModule_ProvideMigrationFactory(DatabaseModule module) {
    this.module = module;
  }

  @Override
  public Migration get() {
    return provideMigration(module);
  }

  public static DatabaseModule_ProvideMigrationFactory create(DatabaseModule module) {
    return new DatabaseModule_ProvideMigrationFactory(module);
  }

  // If the module returns null, checkNotNullFromProvides throws a NullPointerException rather than
  // passing the null on.
  public static Migration provideMigration(DatabaseModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideMigration());
  }
}

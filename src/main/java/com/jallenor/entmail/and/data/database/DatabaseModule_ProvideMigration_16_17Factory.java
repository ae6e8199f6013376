/*
 * Supplies the Migration for the 16_17 step, the last one the database factory takes, by calling
 * DatabaseModule.provideMigration_16_17 on each get(). No value is kept between calls.
 */
package com.jallenor.entmail.and.data.database;

import androidx.room.migration.Migration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class DatabaseModule_ProvideMigration_16_17Factory implements Factory<Migration> {
  private final DatabaseModule module;

  public DatabaseModule_ProvideMigration_16_17Factory(DatabaseModule module) {
    this.module = module;
  }

  @Override
  public Migration get() {
    return provideMigration_16_17(module);
  }

  public static DatabaseModule_ProvideMigration_16_17Factory create(DatabaseModule module) {
    return new DatabaseModule_ProvideMigration_16_17Factory(module);
  }

  // A null from the module causes a NullPointerException through checkNotNullFromProvides, so the
  // Migration returned is never null.
  public static Migration provideMigration_16_17(DatabaseModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideMigration_16_17());
  }
}

/*
 * Supplies the Migration for the 11_12 step by calling DatabaseModule.provideMigration_11_12 on
 * each get(). No value is kept, so every call goes back to the module.
 */
package com.jallenor.entmail.and.data.database;

import androidx.room.migration.Migration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class DatabaseModule_ProvideMigration_11_12Factory implements Factory<Migration> {
  private final DatabaseModule module;

  public DatabaseModule_ProvideMigration_11_12Factory(DatabaseModule module) {
    this.module = module;
  }

  @Override
  public Migration get() {
    return provideMigration_11_12(module);
  }

  public static DatabaseModule_ProvideMigration_11_12Factory create(DatabaseModule module) {
    return new DatabaseModule_ProvideMigration_11_12Factory(module);
  }

  // A null from the module causes a NullPointerException through checkNotNullFromProvides, so the
  // Migration returned is never null.
  public static Migration provideMigration_11_12(DatabaseModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideMigration_11_12());
  }
}

/*
 * Supplies the Migration for the 12_13 step by calling DatabaseModule.provideMigration_12_13 on
 * each get(). No value is kept, so every call goes back to the module.
 */
package com.jallenor.entmail.and.data.database;

import androidx.room.migration.Migration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class DatabaseModule_ProvideMigration_12_13Factory implements Factory<Migration> {
  private final DatabaseModule module;

  public DatabaseModule_ProvideMigration_12_13Factory(DatabaseModule module) {
    this.module = module;
  }

  @Override
  public Migration get() {
    return provideMigration_12_13(module);
  }

  public static DatabaseModule_ProvideMigration_12_13Factory create(DatabaseModule module) {
    return new DatabaseModule_ProvideMigration_12_13Factory(module);
  }

  // A null from the module causes a NullPointerException through checkNotNullFromProvides, so the
  // Migration returned is never null.
  public static Migration provideMigration_12_13(DatabaseModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideMigration_12_13());
  }
}

/*
 * Hands out the RalbeNixDetailDao by resolving the MailDatabase provider and passing the database
 * to DatabaseModule.provideRalbeNixDetailDao. Both steps run on every get(), because nothing is
 * cached in this class.
 */
package com.jallenor.entmail.and.data.database;

import com.jallenor.entmail.and.data.database.dao.RalbeNixDetailDao;
import com.jallenor.entmail.and.data.database.helper.MailDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class DatabaseModule_ProvideRalbeNixDetailDaoFactory implements Factory<RalbeNixDetailDao> {
  private final DatabaseModule module;

  private final Provider<MailDatabase> dbProvider;

  public DatabaseModule_ProvideRalbeNixDetailDaoFactory(DatabaseModule module, Provider<MailDatabase> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public RalbeNixDetailDao get() {
    // The database is resolved first and is the only value handed to the module; an exception from
    // the provider ends the call before the module runs.
    return provideRalbeNixDetailDao(module, dbProvider.get());
  }

  public static DatabaseModule_ProvideRalbeNixDetailDaoFactory create(DatabaseModule module, Provider<MailDatabase> dbProvider) {
    return new DatabaseModule_ProvideRalbeNixDetailDaoFactory(module, dbProvider);
  }

  // checkNotNullFromProvides throws a NullPointerException if the module returns null, so a
  // returned DAO is always non-null.
  public static RalbeNixDetailDao provideRalbeNixDetailDao(DatabaseModule instance, MailDatabase db) {
    return Preconditions.checkNotNullFromProvides(instance.provideRalbeNixDetailDao(db));
  }
}

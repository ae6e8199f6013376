/*
 * Supplies AttachmentDao instances. get fetches a MailDatabase from its provider and asks
 * DatabaseModule.provideAttachmentsDao for the DAO, rejecting a null result. The static create and
 * provideAttachmentsDao methods allow building the factory or obtaining a DAO from a module and
 * database without a factory.
 */
package com.jallenor.entmail.and.data.database;

import com.jallenor.entmail.and.data.database.dao.AttachmentDao;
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
public final class DatabaseModule_ProvideAttachmentsDaoFactory implements Factory<AttachmentDao>
{
  private final DatabaseModule module;

  private final Provider<MailDatabase> dbProvider;

  public DatabaseModule_ProvideAttachmentsDaoFactory(DatabaseModule module,
      Provider<MailDatabase> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public AttachmentDao get() {
    // The database is requested from its provider on every get call, before the module method
    // runs.
    return provideAttachmentsDao(module, dbProvider.get());
  }

  public static DatabaseModule_ProvideAttachmentsDaoFactory create(DatabaseModule module,
      Provider<MailDatabase> dbProvider) {
    return new DatabaseModule_ProvideAttachmentsDaoFactory(module, dbProvider);
  }

  public static AttachmentDao provideAttachmentsDao(DatabaseModule instance, MailDatabase db) {
    // checkNotNullFromProvides throws a NullPointerException when the module returns null, so
    // callers never receive a null DAO.
    return Preconditions.checkNotNullFromProvides(instance.provideAttachmentsDao(db));
  }
}

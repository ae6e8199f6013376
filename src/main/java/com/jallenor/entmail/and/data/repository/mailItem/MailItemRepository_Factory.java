/*
 * Builds a MailItemRepository in two steps. The constructor receives the local and remote data
 * sources and the file uploader. Then MailItemRepository_MembersInjector sets the
 * shared-preference repository field. Both data-source providers have the same type,
 * MailItemDataSource, so only the order of the arguments tells local from remote. newInstance
 * performs the constructor step alone.
 */
package com.jallenor.entmail.and.data.repository.mailItem;

import com.jallenor.entmail.and.data.network.fileUpload.FileUploader;
import com.jallenor.entmail.and.data.repository.preference.SharedPreferenceRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MailItemRepository_Factory implements Factory<MailItemRepository> {
  private final Provider<MailItemDataSource> localDataSourceProvider;

  private final Provider<MailItemDataSource> remoteDataSourceProvider;

  private final Provider<FileUploader> fileUploaderProvider;

  private final Provider<SharedPreferenceRepository> sharedPreferenceRepositoryProvider;

  public MailItemRepository_Factory(Provider<MailItemDataSource> localDataSourceProvider,
      Provider<MailItemDataSource> remoteDataSourceProvider,
      Provider<FileUploader> fileUploaderProvider,
      Provider<SharedPreferenceRepository> sharedPreferenceRepositoryProvider) {
    this.localDataSourceProvider = localDataSourceProvider;
    this.remoteDataSourceProvider = remoteDataSourceProvider;
    this.fileUploaderProvider = fileUploaderProvider;
    this.sharedPreferenceRepositoryProvider = sharedPreferenceRepositoryProvider;
  }

  @Override
  public MailItemRepository get() {
    // The first argument must be the local source and the second the remote one. Swapping the two
    // providers in create would still compile but would wire the repository backwards.
    MailItemRepository instance = newInstance(localDataSourceProvider.get(), remoteDataSourceProvider.get(), fileUploaderProvider.get());
    // The field is set only after the constructor returns, so the constructor cannot use
    // sharedPreferenceRepository. Code that calls newInstance directly must inject this field
    // itself.
    MailItemRepository_MembersInjector.injectSharedPreferenceRepository(instance, sharedPreferenceRepositoryProvider.get());
    return instance;
  }

  public static MailItemRepository_Factory create(
      Provider<MailItemDataSource> localDataSourceProvider,
      Provider<MailItemDataSource> remoteDataSourceProvider,
      Provider<FileUploader> fileUploaderProvider,
      Provider<SharedPreferenceRepository> sharedPreferenceRepositoryProvider) {
    return new MailItemRepository_Factory(localDataSourceProvider, remoteDataSourceProvider, fileUploaderProvider, sharedPreferenceRepositoryProvider);
  }

  /**
   * Does not set sharedPreferenceRepository; only get() adds that step after construction.
   */
  public static MailItemRepository newInstance(MailItemDataSource localDataSource,
      MailItemDataSource remoteDataSource, FileUploader fileUploader) {
    return new MailItemRepository(localDataSource, remoteDataSource, fileUploader);
  }
}

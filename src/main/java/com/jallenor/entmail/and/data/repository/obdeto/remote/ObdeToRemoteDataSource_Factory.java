package com.jallenor.entmail.and.data.repository.obdeto.remote;

import com.jallenor.entmail.and.data.network.api.ObdeToApiService;
import com.jallenor.entmail.and.data.network.fileUpload.FileUploader;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds ObdeToRemoteDataSource from three providers. Each get() asks every provider again, so
 * whether instances are shared depends on the providers.
 */
public final class ObdeToRemoteDataSource_Factory implements Factory<ObdeToRemoteDataSource> {
  private final Provider<ObdeToApiService> obdeToApiServiceProvider;

  /**
   * Has the same type as obdeToApiServiceProvider and is told apart only by its position, so
   * swapping the two arguments still compiles but passes the wrong service.
   */
  private final Provider<ObdeToApiService> obdeToApiServiceUploadDownloadProvider;

  private final Provider<FileUploader> fileUploaderProvider;

  public ObdeToRemoteDataSource_Factory(Provider<ObdeToApiService> obdeToApiServiceProvider,
      Provider<ObdeToApiService> obdeToApiServiceUploadDownloadProvider,
      Provider<FileUploader> fileUploaderProvider) {
    this.obdeToApiServiceProvider = obdeToApiServiceProvider;
    this.obdeToApiServiceUploadDownloadProvider = obdeToApiServiceUploadDownloadProvider;
    this.fileUploaderProvider = fileUploaderProvider;
  }

  @Override
  public ObdeToRemoteDataSource get() {
    // Argument order must match newInstance: the general API service first, then the
    // upload/download service.
    return newInstance(obdeToApiServiceProvider.get(), obdeToApiServiceUploadDownloadProvider.get(), fileUploaderProvider.get());
  }

  public static ObdeToRemoteDataSource_Factory create(
      Provider<ObdeToApiService> obdeToApiServiceProvider,
      Provider<ObdeToApiService> obdeToApiServiceUploadDownloadProvider,
      Provider<FileUploader> fileUploaderProvider) {
    return new ObdeToRemoteDataSource_Factory(obdeToApiServiceProvider, obdeToApiServiceUploadDownloadProvider, fileUploaderProvider);
  }

  public static ObdeToRemoteDataSource newInstance(ObdeToApiService obdeToApiService,
      ObdeToApiService obdeToApiServiceUploadDownload, FileUploader fileUploader) {
    return new ObdeToRemoteDataSource(obdeToApiService, obdeToApiServiceUploadDownload, fileUploader);
  }
}

/*
 * Builds a new MailItemRemoteDataSource on each get() by resolving every provider and passing the
 * values to newInstance, which calls the constructor. Three of the four providers share the type
 * ApiService. Nothing but argument position tells the ralbeNix, mail and upload/download services
 * apart, so the container must hand them to create or the constructor in that order.
 */
package com.jallenor.entmail.and.data.repository.mailItem.remote;

import com.jallenor.entmail.and.data.network.api.ApiService;
import com.jallenor.entmail.and.data.network.fileUpload.FileUploader;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds MailItemRemoteDataSource from the sync, mail and upload/download services and the file
 * uploader, in constructor order.
 */
public final class MailItemRemoteDataSource_Factory implements Factory<MailItemRemoteDataSource> {
  private final Provider<ApiService> ralbeNixServiceProvider;

  private final Provider<ApiService> mailServiceProvider;

  private final Provider<ApiService> mailServiceUploadDownloadProvider;

  private final Provider<FileUploader> fileUploaderProvider;

  public MailItemRemoteDataSource_Factory(Provider<ApiService> ralbeNixServiceProvider,
      Provider<ApiService> mailServiceProvider,
      Provider<ApiService> mailServiceUploadDownloadProvider,
      Provider<FileUploader> fileUploaderProvider) {
    this.ralbeNixServiceProvider = ralbeNixServiceProvider;
    this.mailServiceProvider = mailServiceProvider;
    this.mailServiceUploadDownloadProvider = mailServiceUploadDownloadProvider;
    this.fileUploaderProvider = fileUploaderProvider;
  }

  @Override
  public MailItemRemoteDataSource get() {
    // Fetches ralbeNix, mail and upload/download services and the uploader in that order.
    return newInstance(ralbeNixServiceProvider.get(), mailServiceProvider.get(), mailServiceUploadDownloadProvider.get(), fileUploaderProvider.get());
  }

  public static MailItemRemoteDataSource_Factory create(Provider<ApiService> ralbeNixServiceProvider,
      Provider<ApiService> mailServiceProvider,
      Provider<ApiService> mailServiceUploadDownloadProvider,
      Provider<FileUploader> fileUploaderProvider) {
    return new MailItemRemoteDataSource_Factory(ralbeNixServiceProvider, mailServiceProvider, mailServiceUploadDownloadProvider, fileUploaderProvider);
  }

  public static MailItemRemoteDataSource newInstance(ApiService ralbeNixService,
      ApiService mailService, ApiService mailServiceUploadDownload, FileUploader fileUploader) {
    // Because three parameters are all ApiService, swapping two of them still compiles and would
    // silently put a service in the wrong slot. Keep this order aligned with the constructor.
    return new MailItemRemoteDataSource(ralbeNixService, mailService, mailServiceUploadDownload, fileUploader);
  }
}

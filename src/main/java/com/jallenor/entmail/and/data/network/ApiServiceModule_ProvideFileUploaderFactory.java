/*
 * Supplies a FileUploader by calling ApiServiceModule.provideFileUploader on the stored module,
 * with no other dependencies. Each get calls the module again, and a null result throws a
 * NullPointerException instead of being returned.
 */
package com.jallenor.entmail.and.data.network;

import com.jallenor.entmail.and.data.network.fileUpload.FileUploader;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApiServiceModule_ProvideFileUploaderFactory implements Factory<FileUploader> {
  private final ApiServiceModule module;

  public ApiServiceModule_ProvideFileUploaderFactory(ApiServiceModule module) {
    this.module = module;
  }

  @Override
  public FileUploader get() {
    return provideFileUploader(module);
  }

  public static ApiServiceModule_ProvideFileUploaderFactory create(ApiServiceModule module) {
    return new ApiServiceModule_ProvideFileUploaderFactory(module);
  }

  public static FileUploader provideFileUploader(ApiServiceModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideFileUploader());
  }
}

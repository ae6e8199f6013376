/*
 * Supplies the ObdeToApiService from the module's provideObdeToApiServiceForUploadDownload. It
 * mirrors the plain ObdeTo service factory, with a different module method, so the Retrofit passed
 * here fixes the client behind this variant.
 */
package com.jallenor.entmail.and.data.network;

import com.jallenor.entmail.and.data.network.api.ObdeToApiService;
import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiServiceModule_ProvideObdeToApiServiceForUploadDownloadFactory implements Factory<ObdeToApiService> {
  private final ApiServiceModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiServiceModule_ProvideObdeToApiServiceForUploadDownloadFactory(ApiServiceModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ObdeToApiService get() {
    // Resolves the Retrofit at call time and lets the module build the service. A null service
    // ends in NullPointerException.
    return provideObdeToApiServiceForUploadDownload(module, retrofitProvider.get());
  }

  public static ApiServiceModule_ProvideObdeToApiServiceForUploadDownloadFactory create(ApiServiceModule module, Provider<Retrofit> retrofitProvider) {
    return new ApiServiceModule_ProvideObdeToApiServiceForUploadDownloadFactory(module, retrofitProvider);
  }

  public static ObdeToApiService provideObdeToApiServiceForUploadDownload(ApiServiceModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideObdeToApiServiceForUploadDownload(retrofit));
  }
}

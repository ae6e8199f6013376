/*
 * Supplies the ApiService from the module's provideMailApiServiceForUploadDownload. Its shape
 * matches the plain mail service factory. Only the module method differs, so the Retrofit given
 * here decides which client the service uses.
 */
package com.jallenor.entmail.and.data.network;

import com.jallenor.entmail.and.data.network.api.ApiService;
import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiServiceModule_ProvideMailApiServiceForUploadDownloadFactory implements Factory<ApiService> {
  private final ApiServiceModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiServiceModule_ProvideMailApiServiceForUploadDownloadFactory(ApiServiceModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ApiService get() {
    // Resolves the Retrofit at call time. The module method then turns it into the service, and a
    // null result ends in NullPointerException.
    return provideMailApiServiceForUploadDownload(module, retrofitProvider.get());
  }

  public static ApiServiceModule_ProvideMailApiServiceForUploadDownloadFactory create(ApiServiceModule module, Provider<Retrofit> retrofitProvider) {
    return new ApiServiceModule_ProvideMailApiServiceForUploadDownloadFactory(module, retrofitProvider);
  }

  public static ApiService provideMailApiServiceForUploadDownload(ApiServiceModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideMailApiServiceForUploadDownload(retrofit));
  }
}

/*
 * Supplies the OkHttpClient from the module's provideMailHttpClient_upload_download. It takes
 * AddCookiesWithOutELSOLSInterceptor in place of AddCookiesInterceptor, and it takes no
 * InvalidSessionInterceptor, unlike the mail client factory. get() resolves the four providers in
 * order and calls the static method, which forwards them to the module and throws
 * NullPointerException on a null result.
 */
package com.jallenor.entmail.and.data.network;

import com.jallenor.entmail.and.data.network.api.AddCookiesWithOutELSOLSInterceptor;
import com.jallenor.entmail.and.data.network.api.HostSelectionInterceptor;
import com.jallenor.entmail.and.data.network.api.ReceivedCookiesInterceptor;
import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiServiceModule_ProvideMailHttpClient_upload_downloadFactory implements Factory<OkHttpClient> {
  private final ApiServiceModule module;

  /**
   * The field is named like the mail factory's addCookiesInterceptorProvider, but its type is
   * AddCookiesWithOutELSOLSInterceptor, and the type is what selects the binding.
   */
  private final Provider<AddCookiesWithOutELSOLSInterceptor> addCookiesInterceptorProvider;

  private final Provider<ReceivedCookiesInterceptor> receivedCookiesInterceptorProvider;

  private final Provider<HostSelectionInterceptor> hostSelectionInterceptorProvider;

  private final Provider<Dispatcher> dispatcherProvider;

  public ApiServiceModule_ProvideMailHttpClient_upload_downloadFactory(ApiServiceModule module, Provider<AddCookiesWithOutELSOLSInterceptor> addCookiesInterceptorProvider, Provider<ReceivedCookiesInterceptor> receivedCookiesInterceptorProvider, Provider<HostSelectionInterceptor> hostSelectionInterceptorProvider, Provider<Dispatcher> dispatcherProvider) {
    this.module = module;
    this.addCookiesInterceptorProvider = addCookiesInterceptorProvider;
    this.receivedCookiesInterceptorProvider = receivedCookiesInterceptorProvider;
    this.hostSelectionInterceptorProvider = hostSelectionInterceptorProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public OkHttpClient get() {
    // Fetches add-cookies, received-cookies, host-selection and dispatcher in that order. A new
    // client is built only if the module method builds one on each call.
    return provideMailHttpClient_upload_download(module, addCookiesInterceptorProvider.get(), receivedCookiesInterceptorProvider.get(), hostSelectionInterceptorProvider.get(), dispatcherProvider.get());
  }

  public static ApiServiceModule_ProvideMailHttpClient_upload_downloadFactory create(ApiServiceModule module, Provider<AddCookiesWithOutELSOLSInterceptor> addCookiesInterceptorProvider, Provider<ReceivedCookiesInterceptor> receivedCookiesInterceptorProvider, Provider<HostSelectionInterceptor> hostSelectionInterceptorProvider, Provider<Dispatcher> dispatcherProvider) {
    return new ApiServiceModule_ProvideMailHttpClient_upload_downloadFactory(module, addCookiesInterceptorProvider, receivedCookiesInterceptorProvider, hostSelectionInterceptorProvider, dispatcherProvider);
  }

  public static OkHttpClient provideMailHttpClient_upload_download(ApiServiceModule instance, AddCookiesWithOutELSOLSInterceptor addCookiesInterceptor, ReceivedCookiesInterceptor receivedCookiesInterceptor, HostSelectionInterceptor hostSelectionInterceptor, Dispatcher dispatcher) {
    // The module receives the same four values in the same order, and its result is checked for
    // null before it reaches the caller.
    return Preconditions.checkNotNullFromProvides(instance.provideMailHttpClient_upload_download(addCookiesInterceptor, receivedCookiesInterceptor, hostSelectionInterceptor, dispatcher));
  }
}

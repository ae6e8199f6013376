/*
 * Supplies the mail OkHttpClient that the module's provideMailHttpClient builds from four
 * interceptors and a Dispatcher. The constructor only stores the module and the five providers.
 * Nothing is built until get(), which pulls one value from each provider and passes them to the
 * static method. That method forwards them unchanged to the module and rejects a null client with
 * NullPointerException. Whether repeated get() calls share a client or interceptors depends on how
 * those bindings are scoped, not on this class.
 */
package com.jallenor.entmail.and.data.network;

import com.jallenor.entmail.and.data.network.api.AddCookiesInterceptor;
import com.jallenor.entmail.and.data.network.api.HostSelectionInterceptor;
import com.jallenor.entmail.and.data.network.api.InvalidSessionInterceptor;
import com.jallenor.entmail.and.data.network.api.ReceivedCookiesInterceptor;
import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiServiceModule_ProvideMailHttpClientFactory implements Factory<OkHttpClient> {
  private final ApiServiceModule module;

  /**
   * The type here is AddCookiesInterceptor. The upload/download client factory uses the same field
   * name for AddCookiesWithOutELSOLSInterceptor, so the two clients receive different cookie
   * interceptors.
   */
  private final Provider<AddCookiesInterceptor> addCookiesInterceptorProvider;

  private final Provider<ReceivedCookiesInterceptor> receivedCookiesInterceptorProvider;

  /**
   * Only this client and the RalbeNix client take an InvalidSessionInterceptor. The login,
   * upload/download and OAuth client factories take none.
   */
  private final Provider<InvalidSessionInterceptor> invalidSessionInterceptorProvider;

  private final Provider<HostSelectionInterceptor> hostSelectionInterceptorProvider;

  private final Provider<Dispatcher> dispatcherProvider;

  public ApiServiceModule_ProvideMailHttpClientFactory(ApiServiceModule module, Provider<AddCookiesInterceptor> addCookiesInterceptorProvider, Provider<ReceivedCookiesInterceptor> receivedCookiesInterceptorProvider, Provider<InvalidSessionInterceptor> invalidSessionInterceptorProvider, Provider<HostSelectionInterceptor> hostSelectionInterceptorProvider, Provider<Dispatcher> dispatcherProvider) {
    this.module = module;
    this.addCookiesInterceptorProvider = addCookiesInterceptorProvider;
    this.receivedCookiesInterceptorProvider = receivedCookiesInterceptorProvider;
    this.invalidSessionInterceptorProvider = invalidSessionInterceptorProvider;
    this.hostSelectionInterceptorProvider = hostSelectionInterceptorProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public OkHttpClient get() {
    // Arguments are fetched left to right: add-cookies, received-cookies, invalid-session,
    // host-selection, then dispatcher. A provider that throws stops the ones after it from being
    // asked.
    return provideMailHttpClient(module, addCookiesInterceptorProvider.get(), receivedCookiesInterceptorProvider.get(), invalidSessionInterceptorProvider.get(), hostSelectionInterceptorProvider.get(), dispatcherProvider.get());
  }

  public static ApiServiceModule_ProvideMailHttpClientFactory create(ApiServiceModule module, Provider<AddCookiesInterceptor> addCookiesInterceptorProvider, Provider<ReceivedCookiesInterceptor> receivedCookiesInterceptorProvider, Provider<InvalidSessionInterceptor> invalidSessionInterceptorProvider, Provider<HostSelectionInterceptor> hostSelectionInterceptorProvider, Provider<Dispatcher> dispatcherProvider) {
    return new ApiServiceModule_ProvideMailHttpClientFactory(module, addCookiesInterceptorProvider, receivedCookiesInterceptorProvider, invalidSessionInterceptorProvider, hostSelectionInterceptorProvider, dispatcherProvider);
  }

  public static OkHttpClient provideMailHttpClient(ApiServiceModule instance, AddCookiesInterceptor addCookiesInterceptor, ReceivedCookiesInterceptor receivedCookiesInterceptor, InvalidSessionInterceptor invalidSessionInterceptor, HostSelectionInterceptor hostSelectionInterceptor, Dispatcher dispatcher) {
    // Each parameter has a distinct type, so a misordered argument would not compile. The order of
    // interceptors inside the built client is set by the module method.
    return Preconditions.checkNotNullFromProvides(instance.provideMailHttpClient(addCookiesInterceptor, receivedCookiesInterceptor, invalidSessionInterceptor, hostSelectionInterceptor, dispatcher));
  }
}

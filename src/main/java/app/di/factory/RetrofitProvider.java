package app.di.factory;

import app.cookie.CertificatePinningInterceptor;
import app.cookie.ResponseParams;

import com.jallenor.entmail.and.data.network.ApiServiceModule;
import javax.inject.Provider;
import dagger.internal.Preconditions;
import okhttp3.OkHttpClient;
import okhttp3.CertificatePinner;
import okhttp3.Dispatcher;

/**
 * Builds the client through provideHttpClient from four dependencies. Unlike
 * PayloadBuilderProvider and RequestBuilderProvider, it takes no cookie, session or auth-header
 * interceptor.
 */
public final class RetrofitProvider implements Provider<OkHttpClient> {
  private final ApiServiceModule module;

  private final Provider<ResponseParams> responseParamsProvider;

  private final Provider<Dispatcher> authHeaderProvider;

  private final Provider<CertificatePinningInterceptor> certificatePinningInterceptorProvider;

  private final Provider<CertificatePinner> requestOptionsProvider;

  public RetrofitProvider(ApiServiceModule module,
      Provider<ResponseParams> responseParamsProvider, Provider<Dispatcher> authHeaderProvider,
      Provider<CertificatePinningInterceptor> certificatePinningInterceptorProvider,
      Provider<CertificatePinner> requestOptionsProvider) {
    this.module = module;
    this.responseParamsProvider = responseParamsProvider;
    this.authHeaderProvider = authHeaderProvider;
    this.certificatePinningInterceptorProvider = certificatePinningInterceptorProvider;
    this.requestOptionsProvider = requestOptionsProvider;
  }

  public static RetrofitProvider create(ApiServiceModule module,
      Provider<ResponseParams> responseParamsProvider, Provider<Dispatcher> authHeaderProvider,
      Provider<CertificatePinningInterceptor> certificatePinningInterceptorProvider,
      Provider<CertificatePinner> requestOptionsProvider) {
    return new RetrofitProvider(module, responseParamsProvider, authHeaderProvider, certificatePinningInterceptorProvider, requestOptionsProvider);
  }

  /**
   * Static, so a caller that already holds these four dependencies can build the client without a
   * factory instance.
   */
  public static OkHttpClient provide(ApiServiceModule instance, ResponseParams responseParams,
      Dispatcher authHeader, CertificatePinningInterceptor certificatePinningInterceptor,
      CertificatePinner requestOptions) {
    return Preconditions.checkNotNullFromProvides(instance.provideHttpClient(responseParams, authHeader, certificatePinningInterceptor, requestOptions));
  }

  @Override
  public OkHttpClient get() {
    // Each dependency is fetched in argument order on every get call. Nothing is cached here, so
    // any sharing depends on the providers passed in.
    return provide(module, responseParamsProvider.get(), authHeaderProvider.get(), certificatePinningInterceptorProvider.get(), requestOptionsProvider.get());
  }
}

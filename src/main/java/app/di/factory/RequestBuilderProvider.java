package app.di.factory;

import app.cookie.AuthHeaderInterceptor;
import app.cookie.CertificatePinningInterceptor;
import app.cookie.CookieForwardInterceptor;
import app.cookie.ResponseParams;

import com.jallenor.entmail.and.data.network.ApiServiceModule;
import javax.inject.Provider;
import dagger.internal.Preconditions;
import okhttp3.OkHttpClient;
import okhttp3.CertificatePinner;
import okhttp3.Dispatcher;

/**
 * Builds the client through provideCookielessHttpClient. Compared with PayloadBuilderProvider, it
 * takes CookieForwardInterceptor and has no SendCookiesInterceptor or InvalidSessionInterceptor.
 * The other five dependencies match.
 */
public final class RequestBuilderProvider implements Provider<OkHttpClient> {
  private final ApiServiceModule module;

  private final Provider<CookieForwardInterceptor> cookieForwardInterceptorProvider;

  private final Provider<ResponseParams> responseParamsProvider;

  private final Provider<AuthHeaderInterceptor> authHeaderInterceptorProvider;

  private final Provider<Dispatcher> authHeaderProvider;

  private final Provider<CertificatePinningInterceptor> certificatePinningInterceptorProvider;

  private final Provider<CertificatePinner> requestOptionsProvider;

  public RequestBuilderProvider(ApiServiceModule module,
      Provider<CookieForwardInterceptor> cookieForwardInterceptorProvider,
      Provider<ResponseParams> responseParamsProvider,
      Provider<AuthHeaderInterceptor> authHeaderInterceptorProvider,
      Provider<Dispatcher> authHeaderProvider,
      Provider<CertificatePinningInterceptor> certificatePinningInterceptorProvider,
      Provider<CertificatePinner> requestOptionsProvider) {
    this.module = module;
    this.cookieForwardInterceptorProvider = cookieForwardInterceptorProvider;
    this.responseParamsProvider = responseParamsProvider;
    this.authHeaderInterceptorProvider = authHeaderInterceptorProvider;
    this.authHeaderProvider = authHeaderProvider;
    this.certificatePinningInterceptorProvider = certificatePinningInterceptorProvider;
    this.requestOptionsProvider = requestOptionsProvider;
  }

  public static RequestBuilderProvider create(ApiServiceModule module,
      Provider<CookieForwardInterceptor> cookieForwardInterceptorProvider,
      Provider<ResponseParams> responseParamsProvider,
      Provider<AuthHeaderInterceptor> authHeaderInterceptorProvider,
      Provider<Dispatcher> authHeaderProvider,
      Provider<CertificatePinningInterceptor> certificatePinningInterceptorProvider,
      Provider<CertificatePinner> requestOptionsProvider) {
    return new RequestBuilderProvider(module, cookieForwardInterceptorProvider, responseParamsProvider, authHeaderInterceptorProvider, authHeaderProvider, certificatePinningInterceptorProvider, requestOptionsProvider);
  }

  /**
   * Static, so the client can be built from six dependencies already in hand, without a factory
   * instance.
   */
  public static OkHttpClient provide(ApiServiceModule instance,
      CookieForwardInterceptor cookieForwardInterceptor, ResponseParams responseParams,
      AuthHeaderInterceptor authHeaderInterceptor, Dispatcher authHeader,
      CertificatePinningInterceptor certificatePinningInterceptor, CertificatePinner requestOptions) {
    return Preconditions.checkNotNullFromProvides(instance.provideCookielessHttpClient(cookieForwardInterceptor, responseParams, authHeaderInterceptor, authHeader, certificatePinningInterceptor, requestOptions));
  }

  @Override
  public OkHttpClient get() {
    // Each of the six providers is asked, in argument order, on every get call. This class keeps
    // no result, so any reuse depends on the module and the providers.
    return provide(module, cookieForwardInterceptorProvider.get(), responseParamsProvider.get(), authHeaderInterceptorProvider.get(), authHeaderProvider.get(), certificatePinningInterceptorProvider.get(), requestOptionsProvider.get());
  }
}

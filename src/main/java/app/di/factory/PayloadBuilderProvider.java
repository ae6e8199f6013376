package app.di.factory;

import app.cookie.AuthHeaderInterceptor;
import app.cookie.CertificatePinningInterceptor;
import app.cookie.ResponseParams;
import app.cookie.SendCookiesInterceptor;
import app.cookie.InvalidSessionInterceptor;

import com.jallenor.entmail.and.data.network.ApiServiceModule;
import javax.inject.Provider;
import dagger.internal.Preconditions;
import okhttp3.OkHttpClient;
import okhttp3.CertificatePinner;
import okhttp3.Dispatcher;

/**
 * Builds the client through provideAuthenticatedHttpClient. Of the three client factories here, it
 * is the only one that takes SendCookiesInterceptor and InvalidSessionInterceptor.
 * RequestBuilderProvider takes CookieForwardInterceptor in their place.
 */
public final class PayloadBuilderProvider implements Provider<OkHttpClient> {
  private final ApiServiceModule module;

  private final Provider<SendCookiesInterceptor> sendCookiesInterceptorProvider;

  private final Provider<ResponseParams> responseParamsProvider;

  private final Provider<InvalidSessionInterceptor> invalidSessionInterceptorProvider;

  private final Provider<AuthHeaderInterceptor> authHeaderInterceptorProvider;

  private final Provider<Dispatcher> authHeaderProvider;

  private final Provider<CertificatePinningInterceptor> certificatePinningInterceptorProvider;

  private final Provider<CertificatePinner> requestOptionsProvider;

  public PayloadBuilderProvider(ApiServiceModule module,
      Provider<SendCookiesInterceptor> sendCookiesInterceptorProvider,
      Provider<ResponseParams> responseParamsProvider,
      Provider<InvalidSessionInterceptor> invalidSessionInterceptorProvider,
      Provider<AuthHeaderInterceptor> authHeaderInterceptorProvider,
      Provider<Dispatcher> authHeaderProvider,
      Provider<CertificatePinningInterceptor> certificatePinningInterceptorProvider,
      Provider<CertificatePinner> requestOptionsProvider) {
    this.module = module;
    this.sendCookiesInterceptorProvider = sendCookiesInterceptorProvider;
    this.responseParamsProvider = responseParamsProvider;
    this.invalidSessionInterceptorProvider = invalidSessionInterceptorProvider;
    this.authHeaderInterceptorProvider = authHeaderInterceptorProvider;
    this.authHeaderProvider = authHeaderProvider;
    this.certificatePinningInterceptorProvider = certificatePinningInterceptorProvider;
    this.requestOptionsProvider = requestOptionsProvider;
  }

  public static PayloadBuilderProvider create(ApiServiceModule module,
      Provider<SendCookiesInterceptor> sendCookiesInterceptorProvider,
      Provider<ResponseParams> responseParamsProvider,
      Provider<InvalidSessionInterceptor> invalidSessionInterceptorProvider,
      Provider<AuthHeaderInterceptor> authHeaderInterceptorProvider,
      Provider<Dispatcher> authHeaderProvider,
      Provider<CertificatePinningInterceptor> certificatePinningInterceptorProvider,
      Provider<CertificatePinner> requestOptionsProvider) {
    return new PayloadBuilderProvider(module, sendCookiesInterceptorProvider, responseParamsProvider, invalidSessionInterceptorProvider, authHeaderInterceptorProvider, authHeaderProvider, certificatePinningInterceptorProvider, requestOptionsProvider);
  }

  /**
   * Static, so a caller that already holds all seven dependencies can build the client without
   * creating this factory.
   */
  public static OkHttpClient provide(ApiServiceModule instance,
      SendCookiesInterceptor sendCookiesInterceptor, ResponseParams responseParams,
      InvalidSessionInterceptor sessionInterceptor,
      AuthHeaderInterceptor authHeaderInterceptor, Dispatcher authHeader,
      CertificatePinningInterceptor certificatePinningInterceptor, CertificatePinner requestOptions) {
    // The argument named sessionInterceptor here is the value that get draws from
    // invalidSessionInterceptorProvider, passed third as provideAuthenticatedHttpClient expects.
    return Preconditions.checkNotNullFromProvides(instance.provideAuthenticatedHttpClient(sendCookiesInterceptor, responseParams, sessionInterceptor, authHeaderInterceptor, authHeader, certificatePinningInterceptor, requestOptions));
  }

  @Override
  public OkHttpClient get() {
    // All seven providers are asked, in argument order, on each get call. The factory keeps none
    // of the results, so repeated calls may build separate clients unless the module or providers
    // share them.
    return provide(module, sendCookiesInterceptorProvider.get(), responseParamsProvider.get(), invalidSessionInterceptorProvider.get(), authHeaderInterceptorProvider.get(), authHeaderProvider.get(), certificatePinningInterceptorProvider.get(), requestOptionsProvider.get());
  }
}

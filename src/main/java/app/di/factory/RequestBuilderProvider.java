/*
 * Assembles an eh.z_2 through ApiServiceModule.provideCookielessHttpClient from six inputs: a
 * CookieForwardInterceptor, ResponseParams, an AuthHeaderInterceptor, an eh.p_2, a
 * CertificatePinningInterceptor and an eh.g_2. Each input sits behind its own Wf.a_2 and is
 * resolved when get runs. It mirrors PayloadBuilderProvider, but it has no
 * InvalidSessionInterceptor and uses a CookieForwardInterceptor in place of the
 * SendCookiesInterceptor.
 */
package app.di.factory;

import app.cookie.AuthHeaderInterceptor;
import app.cookie.CertificatePinningInterceptor;
import app.cookie.CookieForwardInterceptor;
import app.cookie.ResponseParams;

import com.jallenor.entmail.and.data.network.ApiServiceModule;

public final class RequestBuilderProvider implements Wf.a_2<eh.z_2> {
  private final ApiServiceModule module;

  private final Wf.a_2<CookieForwardInterceptor> cookieForwardInterceptorProvider;

  private final Wf.a_2<ResponseParams> responseParamsProvider;

  /**
   * PayloadBuilderProvider also takes an AuthHeaderInterceptor, but RetrofitProvider does not.
   */
  private final Wf.a_2<AuthHeaderInterceptor> authHeaderInterceptorProvider;

  private final Wf.a_2<eh.p_2> authHeaderProvider;

  /**
   * This is the same type that ConfigProvider supplies.
   */
  private final Wf.a_2<CertificatePinningInterceptor> certificatePinningInterceptorProvider;

  /**
   * This is the same eh.g_2 type that ContextDependencyProvider supplies.
   */
  private final Wf.a_2<eh.g_2> requestOptionsProvider;

  public RequestBuilderProvider(ApiServiceModule module,
      Wf.a_2<CookieForwardInterceptor> cookieForwardInterceptorProvider,
      Wf.a_2<ResponseParams> responseParamsProvider,
      Wf.a_2<AuthHeaderInterceptor> authHeaderInterceptorProvider,
      Wf.a_2<eh.p_2> authHeaderProvider,
      Wf.a_2<CertificatePinningInterceptor> certificatePinningInterceptorProvider,
      Wf.a_2<eh.g_2> requestOptionsProvider) {
    this.module = module;
    this.cookieForwardInterceptorProvider = cookieForwardInterceptorProvider;
    this.responseParamsProvider = responseParamsProvider;
    this.authHeaderInterceptorProvider = authHeaderInterceptorProvider;
    this.authHeaderProvider = authHeaderProvider;
    this.certificatePinningInterceptorProvider = certificatePinningInterceptorProvider;
    this.requestOptionsProvider = requestOptionsProvider;
  }

  public static RequestBuilderProvider create(ApiServiceModule module,
      Wf.a_2<CookieForwardInterceptor> cookieForwardInterceptorProvider,
      Wf.a_2<ResponseParams> responseParamsProvider,
      Wf.a_2<AuthHeaderInterceptor> authHeaderInterceptorProvider,
      Wf.a_2<eh.p_2> authHeaderProvider,
      Wf.a_2<CertificatePinningInterceptor> certificatePinningInterceptorProvider,
      Wf.a_2<eh.g_2> requestOptionsProvider) {
    return new RequestBuilderProvider(module, cookieForwardInterceptorProvider, responseParamsProvider, authHeaderInterceptorProvider, authHeaderProvider, certificatePinningInterceptorProvider, requestOptionsProvider);
  }

  public static eh.z_2 provide(ApiServiceModule instance,
      CookieForwardInterceptor cookieForwardInterceptor, ResponseParams responseParams,
      AuthHeaderInterceptor authHeaderInterceptor, eh.p_2 authHeader,
      CertificatePinningInterceptor certificatePinningInterceptor, eh.g_2 requestOptions) {
    // The static form builds the same value without a provider instance. The module result passes
    // through Ke.b_2.d before it is returned.
    return Ke.b_2.d(instance.provideCookielessHttpClient(cookieForwardInterceptor, responseParams, authHeaderInterceptor, authHeader, certificatePinningInterceptor, requestOptions));
  }

  @Override
  public eh.z_2 get() {
    // The six inputs are resolved in argument order on each get, the cookie interceptor first and
    // requestOptions last. Nothing is cached, so each call reaches provideCookielessHttpClient
    // again.
    return provide(module, cookieForwardInterceptorProvider.get(), responseParamsProvider.get(), authHeaderInterceptorProvider.get(), authHeaderProvider.get(), certificatePinningInterceptorProvider.get(), requestOptionsProvider.get());
  }
}

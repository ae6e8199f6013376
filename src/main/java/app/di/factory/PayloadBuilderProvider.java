/*
 * Assembles an eh.z_2 through ApiServiceModule.provideAuthenticatedHttpClient from seven inputs: a
 * SendCookiesInterceptor, ResponseParams, an InvalidSessionInterceptor, an AuthHeaderInterceptor,
 * an eh.p_2, a CertificatePinningInterceptor and an eh.g_2. Each input sits behind its own Wf.a_2
 * and is resolved only inside get. This is the widest input set of the three eh.z_2 builders here:
 * RequestBuilderProvider uses a CookieForwardInterceptor in place of the SendCookiesInterceptor
 * and drops the session interceptor, and RetrofitProvider keeps only ResponseParams and the last
 * three inputs.
 */
package app.di.factory;

import app.cookie.AuthHeaderInterceptor;
import app.cookie.CertificatePinningInterceptor;
import app.cookie.ResponseParams;
import app.cookie.SendCookiesInterceptor;
import app.cookie.InvalidSessionInterceptor;

import com.jallenor.entmail.and.data.network.ApiServiceModule;

public final class PayloadBuilderProvider implements Wf.a_2<eh.z_2> {
  private final ApiServiceModule module;

  /**
   * RequestBuilderProvider uses a CookieForwardInterceptor in this slot.
   */
  private final Wf.a_2<SendCookiesInterceptor> sendCookiesInterceptorProvider;

  private final Wf.a_2<ResponseParams> responseParamsProvider;

  /**
   * Only this builder takes an InvalidSessionInterceptor.
   */
  private final Wf.a_2<InvalidSessionInterceptor> invalidSessionInterceptorProvider;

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

  public PayloadBuilderProvider(ApiServiceModule module,
      Wf.a_2<SendCookiesInterceptor> sendCookiesInterceptorProvider,
      Wf.a_2<ResponseParams> responseParamsProvider,
      Wf.a_2<InvalidSessionInterceptor> invalidSessionInterceptorProvider,
      Wf.a_2<AuthHeaderInterceptor> authHeaderInterceptorProvider,
      Wf.a_2<eh.p_2> authHeaderProvider,
      Wf.a_2<CertificatePinningInterceptor> certificatePinningInterceptorProvider,
      Wf.a_2<eh.g_2> requestOptionsProvider) {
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
      Wf.a_2<SendCookiesInterceptor> sendCookiesInterceptorProvider,
      Wf.a_2<ResponseParams> responseParamsProvider,
      Wf.a_2<InvalidSessionInterceptor> invalidSessionInterceptorProvider,
      Wf.a_2<AuthHeaderInterceptor> authHeaderInterceptorProvider,
      Wf.a_2<eh.p_2> authHeaderProvider,
      Wf.a_2<CertificatePinningInterceptor> certificatePinningInterceptorProvider,
      Wf.a_2<eh.g_2> requestOptionsProvider) {
    return new PayloadBuilderProvider(module, sendCookiesInterceptorProvider, responseParamsProvider, invalidSessionInterceptorProvider, authHeaderInterceptorProvider, authHeaderProvider, certificatePinningInterceptorProvider, requestOptionsProvider);
  }

  /**
   * The result of provideAuthenticatedHttpClient passes through Ke.b_2.d before it is returned.
   * The static form lets callers build the same value without a provider instance.
   */
  public static eh.z_2 provide(ApiServiceModule instance,
      SendCookiesInterceptor sendCookiesInterceptor, ResponseParams responseParams,
      InvalidSessionInterceptor sessionInterceptor,
      AuthHeaderInterceptor authHeaderInterceptor, eh.p_2 authHeader,
      CertificatePinningInterceptor certificatePinningInterceptor, eh.g_2 requestOptions) {
    return Ke.b_2.d(instance.provideAuthenticatedHttpClient(sendCookiesInterceptor, responseParams, sessionInterceptor, authHeaderInterceptor, authHeader, certificatePinningInterceptor, requestOptions));
  }

  @Override
  public eh.z_2 get() {
    // All seven inputs are resolved left to right on every get, sendCookies first and
    // requestOptions last. Nothing is cached, so each call goes back into the module.
    return provide(module, sendCookiesInterceptorProvider.get(), responseParamsProvider.get(), invalidSessionInterceptorProvider.get(), authHeaderInterceptorProvider.get(), authHeaderProvider.get(), certificatePinningInterceptorProvider.get(), requestOptionsProvider.get());
  }
}

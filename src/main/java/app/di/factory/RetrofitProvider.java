/*
 * Assembles an eh.z_2 through ApiServiceModule.provideHttpClient from the smallest input set of
 * the three eh.z_2 builders: ResponseParams, an eh.p_2, a CertificatePinningInterceptor and an
 * eh.g_2. Unlike RequestBuilderProvider and PayloadBuilderProvider, it takes no cookie
 * interceptor, no session interceptor and no AuthHeaderInterceptor. Its inputs are held as Wf.a_2
 * and resolved inside get.
 */
package app.di.factory;

import app.cookie.CertificatePinningInterceptor;
import app.cookie.ResponseParams;

import com.jallenor.entmail.and.data.network.ApiServiceModule;

public final class RetrofitProvider implements Wf.a_2<eh.z_2> {
  private final ApiServiceModule module;

  private final Wf.a_2<ResponseParams> responseParamsProvider;

  private final Wf.a_2<eh.p_2> authHeaderProvider;

  /**
   * This is the same type that ConfigProvider supplies.
   */
  private final Wf.a_2<CertificatePinningInterceptor> certificatePinningInterceptorProvider;

  /**
   * This is the same eh.g_2 type that ContextDependencyProvider supplies.
   */
  private final Wf.a_2<eh.g_2> requestOptionsProvider;

  public RetrofitProvider(ApiServiceModule module,
      Wf.a_2<ResponseParams> responseParamsProvider, Wf.a_2<eh.p_2> authHeaderProvider,
      Wf.a_2<CertificatePinningInterceptor> certificatePinningInterceptorProvider,
      Wf.a_2<eh.g_2> requestOptionsProvider) {
    this.module = module;
    this.responseParamsProvider = responseParamsProvider;
    this.authHeaderProvider = authHeaderProvider;
    this.certificatePinningInterceptorProvider = certificatePinningInterceptorProvider;
    this.requestOptionsProvider = requestOptionsProvider;
  }

  public static RetrofitProvider create(ApiServiceModule module,
      Wf.a_2<ResponseParams> responseParamsProvider, Wf.a_2<eh.p_2> authHeaderProvider,
      Wf.a_2<CertificatePinningInterceptor> certificatePinningInterceptorProvider,
      Wf.a_2<eh.g_2> requestOptionsProvider) {
    return new RetrofitProvider(module, responseParamsProvider, authHeaderProvider, certificatePinningInterceptorProvider, requestOptionsProvider);
  }

  public static eh.z_2 provide(ApiServiceModule instance, ResponseParams responseParams,
      eh.p_2 authHeader, CertificatePinningInterceptor certificatePinningInterceptor,
      eh.g_2 requestOptions) {
    // The module result passes through Ke.b_2.d before it is returned.
    return Ke.b_2.d(instance.provideHttpClient(responseParams, authHeader, certificatePinningInterceptor, requestOptions));
  }

  @Override
  public eh.z_2 get() {
    // Inputs are resolved in argument order on every get and no result is kept, so each call goes
    // back into provideHttpClient.
    return provide(module, responseParamsProvider.get(), authHeaderProvider.get(), certificatePinningInterceptorProvider.get(), requestOptionsProvider.get());
  }
}

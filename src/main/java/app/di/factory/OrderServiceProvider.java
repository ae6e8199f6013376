/*
 * Supplies the eh.z_2 built by ApiServiceModule.provideSigningHttpClient from a Wh.c_2, a
 * CookieForwardInterceptor, an eh.p_2, a CertificatePinningInterceptor and an eh.g_2. The five
 * injected providers map to those arguments strictly by position: provider1 feeds the first and
 * provider5 the last. get() resolves all five on every call and delegates to the static
 * provideOrderService, keeping no result.
 */
package app.di.factory;

import com.jallenor.entmail.and.data.network.ApiServiceModule;

import app.cookie.CertificatePinningInterceptor;
import app.cookie.CookieForwardInterceptor;

public final class OrderServiceProvider implements Wf.a_2 {
    private final ApiServiceModule module;
    private final Wf.a_2 provider1;
    private final Wf.a_2 provider2;
    private final Wf.a_2 provider3;
    private final Wf.a_2 provider4;
    private final Wf.a_2 provider5;

    public OrderServiceProvider(final ApiServiceModule module, final Wf.a_2 provider1, final Wf.a_2 provider2, final Wf.a_2 provider3, final Wf.a_2 provider4, final Wf.a_2 provider5) {
        this.module = module;
        this.provider1 = provider1;
        this.provider2 = provider2;
        this.provider3 = provider3;
        this.provider4 = provider4;
        this.provider5 = provider5;
    }

    public static OrderServiceProvider create(final ApiServiceModule apiServiceModule, final Wf.a_2 provider, final Wf.a_2 provider2, final Wf.a_2 provider3, final Wf.a_2 provider4, final Wf.a_2 provider5) {
        return new OrderServiceProvider(apiServiceModule, provider, provider2, provider3, provider4, provider5);
    }

    public static eh.z_2 provideOrderService(final ApiServiceModule apiServiceModule, final Wh.c_2 tokenModel, final CookieForwardInterceptor cookieForwardInterceptor, final eh.p_2 authHeader, final CertificatePinningInterceptor certificatePinningInterceptor, final eh.g_2 requestOptions) {
        return (eh.z_2) Ke.b_2.d(apiServiceModule.provideSigningHttpClient(tokenModel, cookieForwardInterceptor, authHeader, certificatePinningInterceptor, requestOptions));
    }

    @Override
    public eh.z_2 get() {
        // Each provider's value is cast to the parameter type at its position. A provider wired
        // into the wrong slot therefore shows up here as a ClassCastException, not at
        // construction.
        return provideOrderService(this.module, (Wh.c_2) this.provider1.get(), (CookieForwardInterceptor) this.provider2.get(), (eh.p_2) this.provider3.get(), (CertificatePinningInterceptor) this.provider4.get(), (eh.g_2) this.provider5.get());
    }
}

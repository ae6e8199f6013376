/*
 * Supplies the eh.z_2 built by ApiServiceModule.provideHttpClientWithCookieEnabled from seven
 * inputs. These are a SendCookiesInterceptor, ResponseParams, an InvalidSessionInterceptor, an
 * AuthHeaderInterceptor, an eh.p_2, a CertificatePinningInterceptor and an eh.g_2. Construction
 * only stores the module and the seven providers. get() resolves each provider on every call,
 * casts it and passes the set to the static provideResponseService, so no instance is held in this
 * class.
 */
package app.di.factory;

import com.jallenor.entmail.and.data.network.ApiServiceModule;

import app.cookie.AuthHeaderInterceptor;
import app.cookie.CertificatePinningInterceptor;
import app.cookie.InvalidSessionInterceptor;
import app.cookie.ResponseParams;
import app.cookie.SendCookiesInterceptor;

public final class ResponseServiceProvider implements Wf.a_2 {
    private final ApiServiceModule module;
    /**
     * provider1 through provider7 line up one-to-one, in order, with the parameters of
     * provideResponseService that follow the module.
     */
    private final Wf.a_2 provider1;
    private final Wf.a_2 provider2;
    private final Wf.a_2 provider3;
    private final Wf.a_2 provider4;
    private final Wf.a_2 provider5;
    private final Wf.a_2 provider6;
    private final Wf.a_2 provider7;

    public ResponseServiceProvider(final ApiServiceModule module, final Wf.a_2 provider1, final Wf.a_2 provider2, final Wf.a_2 provider3, final Wf.a_2 provider4, final Wf.a_2 provider5, final Wf.a_2 provider6, final Wf.a_2 provider7) {
        this.module = module;
        this.provider1 = provider1;
        this.provider2 = provider2;
        this.provider3 = provider3;
        this.provider4 = provider4;
        this.provider5 = provider5;
        this.provider6 = provider6;
        this.provider7 = provider7;
    }

    public static ResponseServiceProvider create(final ApiServiceModule module, final Wf.a_2 provider1, final Wf.a_2 provider2, final Wf.a_2 provider3, final Wf.a_2 provider4, final Wf.a_2 provider5, final Wf.a_2 provider6, final Wf.a_2 provider7) {
        return new ResponseServiceProvider(module, provider1, provider2, provider3, provider4, provider5, provider6, provider7);
    }

    /**
     * The result of the module call is passed through Ke.b_2.d before the cast to eh.z_2.
     */
    public static eh.z_2 provideResponseService(final ApiServiceModule apiServiceModule, final SendCookiesInterceptor sendCookiesInterceptor, final ResponseParams responseParams, final InvalidSessionInterceptor invalidSessionInterceptor, final AuthHeaderInterceptor authHeaderInterceptor, final eh.p_2 authHeader, final CertificatePinningInterceptor certificatePinningInterceptor, final eh.g_2 requestOptions) {
        return (eh.z_2) Ke.b_2.d(apiServiceModule.provideHttpClientWithCookieEnabled(sendCookiesInterceptor, responseParams, invalidSessionInterceptor, authHeaderInterceptor, authHeader, certificatePinningInterceptor, requestOptions));
    }

    @Override
    public eh.z_2 get() {
        // The casts bind each slot to one type. Swapping two providers of different types still
        // compiles but throws ClassCastException on the first get().
        return provideResponseService(this.module, (SendCookiesInterceptor) this.provider1.get(), (ResponseParams) this.provider2.get(), (InvalidSessionInterceptor) this.provider3.get(), (AuthHeaderInterceptor) this.provider4.get(), (eh.p_2) this.provider5.get(), (CertificatePinningInterceptor) this.provider6.get(), (eh.g_2) this.provider7.get());
    }
}

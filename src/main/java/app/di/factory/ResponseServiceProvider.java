package app.di.factory;

import com.jallenor.entmail.and.data.network.ApiServiceModule;

import app.cookie.AuthHeaderInterceptor;
import app.cookie.CertificatePinningInterceptor;
import app.cookie.InvalidSessionInterceptor;
import app.cookie.ResponseParams;
import app.cookie.SendCookiesInterceptor;
import javax.inject.Provider;
import dagger.internal.Preconditions;
import okhttp3.OkHttpClient;
import okhttp3.CertificatePinner;
import okhttp3.Dispatcher;

/**
 * Builds the cookie-enabled HTTP client from seven dependencies. The module is asked again on
 * every get(), and this class caches nothing.
 */
public final class ResponseServiceProvider implements Provider {
    private final ApiServiceModule module;
    private final Provider provider1;
    private final Provider provider2;
    private final Provider provider3;
    private final Provider provider4;
    private final Provider provider5;
    private final Provider provider6;
    private final Provider provider7;

    /**
     * Providers are only stored here, not resolved, so none of the dependencies is built until the
     * first get().
     */
    public ResponseServiceProvider(final ApiServiceModule module, final Provider provider1, final Provider provider2, final Provider provider3, final Provider provider4, final Provider provider5, final Provider provider6, final Provider provider7) {
        this.module = module;
        this.provider1 = provider1;
        this.provider2 = provider2;
        this.provider3 = provider3;
        this.provider4 = provider4;
        this.provider5 = provider5;
        this.provider6 = provider6;
        this.provider7 = provider7;
    }

    /**
     * Argument order must match the casts in get(). provider1 feeds the SendCookiesInterceptor and
     * provider7 the CertificatePinner. A mismatch surfaces as ClassCastException only when get() runs.
     */
    public static ResponseServiceProvider create(final ApiServiceModule module, final Provider provider1, final Provider provider2, final Provider provider3, final Provider provider4, final Provider provider5, final Provider provider6, final Provider provider7) {
        return new ResponseServiceProvider(module, provider1, provider2, provider3, provider4, provider5, provider6, provider7);
    }

    /**
     * Static, so a caller that already holds resolved instances can build the client without the
     * provider wrapper.
     */
    public static OkHttpClient provideResponseService(final ApiServiceModule apiServiceModule, final SendCookiesInterceptor sendCookiesInterceptor, final ResponseParams responseParams, final InvalidSessionInterceptor invalidSessionInterceptor, final AuthHeaderInterceptor authHeaderInterceptor, final Dispatcher authHeader, final CertificatePinningInterceptor certificatePinningInterceptor, final CertificatePinner requestOptions) {
        return (OkHttpClient) Preconditions.checkNotNullFromProvides(apiServiceModule.provideHttpClientWithCookieEnabled(sendCookiesInterceptor, responseParams, invalidSessionInterceptor, authHeaderInterceptor, authHeader, certificatePinningInterceptor, requestOptions));
    }

    @Override
    public OkHttpClient get() {
        return provideResponseService(this.module, (SendCookiesInterceptor) this.provider1.get(), (ResponseParams) this.provider2.get(), (InvalidSessionInterceptor) this.provider3.get(), (AuthHeaderInterceptor) this.provider4.get(), (Dispatcher) this.provider5.get(), (CertificatePinningInterceptor) this.provider6.get(), (CertificatePinner) this.provider7.get());
    }
}

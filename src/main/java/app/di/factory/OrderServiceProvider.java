package app.di.factory;

import com.jallenor.entmail.and.data.network.ApiServiceModule;

import app.cookie.CertificatePinningInterceptor;
import app.cookie.CookieForwardInterceptor;
import javax.inject.Provider;
import dagger.internal.Preconditions;
import okhttp3.OkHttpClient;
import okhttp3.CertificatePinner;
import okhttp3.Dispatcher;
import se.akerfeldt.okhttp.signpost.SigningInterceptor;

/**
 * Builds the signing HTTP client. It returns the same OkHttpClient type as ResponseServiceProvider, but
 * goes through provideSigningHttpClient with a CookieForwardInterceptor instead of the
 * cookie-sending interceptors.
 */
public final class OrderServiceProvider implements Provider {
    private final ApiServiceModule module;
    private final Provider provider1;
    private final Provider provider2;
    private final Provider provider3;
    private final Provider provider4;
    private final Provider provider5;

    public OrderServiceProvider(final ApiServiceModule module, final Provider provider1, final Provider provider2, final Provider provider3, final Provider provider4, final Provider provider5) {
        this.module = module;
        this.provider1 = provider1;
        this.provider2 = provider2;
        this.provider3 = provider3;
        this.provider4 = provider4;
        this.provider5 = provider5;
    }

    /**
     * Parameter order is the order in which get() casts: SigningInterceptor, CookieForwardInterceptor, Dispatcher,
     * CertificatePinningInterceptor, CertificatePinner. Wiring them out of order fails only at get().
     */
    public static OrderServiceProvider create(final ApiServiceModule apiServiceModule, final Provider provider, final Provider provider2, final Provider provider3, final Provider provider4, final Provider provider5) {
        return new OrderServiceProvider(apiServiceModule, provider, provider2, provider3, provider4, provider5);
    }

    public static OkHttpClient provideOrderService(final ApiServiceModule apiServiceModule, final SigningInterceptor tokenModel, final CookieForwardInterceptor cookieForwardInterceptor, final Dispatcher authHeader, final CertificatePinningInterceptor certificatePinningInterceptor, final CertificatePinner requestOptions) {
        return (OkHttpClient) Preconditions.checkNotNullFromProvides(apiServiceModule.provideSigningHttpClient(tokenModel, cookieForwardInterceptor, authHeader, certificatePinningInterceptor, requestOptions));
    }

    @Override
    public OkHttpClient get() {
        return provideOrderService(this.module, (SigningInterceptor) this.provider1.get(), (CookieForwardInterceptor) this.provider2.get(), (Dispatcher) this.provider3.get(), (CertificatePinningInterceptor) this.provider4.get(), (CertificatePinner) this.provider5.get());
    }
}

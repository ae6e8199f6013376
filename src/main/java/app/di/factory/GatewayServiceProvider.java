package app.di.factory;

import com.jallenor.entmail.and.data.network.ApiServiceModule;

import app.cookie.MailApiService;
import javax.inject.Provider;
import dagger.internal.Preconditions;
import retrofit2.Retrofit;

/**
 * Supplies the MailApiService from provideApiServiceSenary. Its input has the same type that
 * ConnectionServiceProvider and SyncServiceProvider return.
 */
public final class GatewayServiceProvider implements Provider {
    private final ApiServiceModule module;
    private final Provider provider1;

    public GatewayServiceProvider(final ApiServiceModule module, final Provider provider1) {
        this.module = module;
        this.provider1 = provider1;
    }

    public static GatewayServiceProvider create(final ApiServiceModule apiServiceModule, final Provider provider) {
        return new GatewayServiceProvider(apiServiceModule, provider);
    }

    public static MailApiService provideGatewayService(final ApiServiceModule apiServiceModule, final Retrofit connectionModel) {
        return (MailApiService) Preconditions.checkNotNullFromProvides(apiServiceModule.provideApiServiceSenary(connectionModel));
    }

    @Override
    public MailApiService get() {
        // provider1 is resolved on each call. A provider of another type fails here with
        // ClassCastException.
        return provideGatewayService(this.module, (Retrofit) this.provider1.get());
    }
}

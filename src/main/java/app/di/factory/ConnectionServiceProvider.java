package app.di.factory;

import com.jallenor.entmail.and.data.network.ApiServiceModule;
import javax.inject.Provider;
import dagger.internal.Preconditions;
import retrofit2.Retrofit;
import retrofit2.Converter;
import retrofit2.CallAdapter;
import okhttp3.OkHttpClient;

/**
 * Builds an Retrofit through createRetrofitAlternate. SyncServiceProvider takes identical inputs and
 * differs only by calling createRetrofitFallback.
 */
public final class ConnectionServiceProvider implements Provider {
    private final ApiServiceModule module;
    private final Provider provider1;
    private final Provider provider2;
    private final Provider provider3;
    private final Provider provider4;

    public ConnectionServiceProvider(final ApiServiceModule module, final Provider provider1, final Provider provider2, final Provider provider3, final Provider provider4) {
        this.module = module;
        this.provider1 = provider1;
        this.provider2 = provider2;
        this.provider3 = provider3;
        this.provider4 = provider4;
    }

    /**
     * provider1 must yield a String, provider2 an Converter.Factory, provider3 an CallAdapter.Factory, and
     * provider4 an OkHttpClient, the type ResponseServiceProvider and OrderServiceProvider return. A
     * wrong order fails only at get().
     */
    public static ConnectionServiceProvider create(final ApiServiceModule apiServiceModule, final Provider provider, final Provider provider2, final Provider provider3, final Provider provider4) {
        return new ConnectionServiceProvider(apiServiceModule, provider, provider2, provider3, provider4);
    }

    public static Retrofit provideConnectionService(final ApiServiceModule apiServiceModule, final String str, final Converter.Factory contactCallback, final CallAdapter.Factory syncCallback, final OkHttpClient apiResponse) {
        return (Retrofit) Preconditions.checkNotNullFromProvides(apiServiceModule.createRetrofitAlternate(str, contactCallback, syncCallback, apiResponse));
    }

    @Override
    public Retrofit get() {
        return provideConnectionService(this.module, (String) this.provider1.get(), (Converter.Factory) this.provider2.get(), (CallAdapter.Factory) this.provider3.get(), (OkHttpClient) this.provider4.get());
    }
}

package app.di.factory;

import com.jallenor.entmail.and.data.network.ApiServiceModule;
import javax.inject.Provider;
import dagger.internal.Preconditions;
import retrofit2.Retrofit;
import retrofit2.Converter;
import retrofit2.CallAdapter;
import okhttp3.OkHttpClient;

/**
 * Counterpart of ConnectionServiceProvider, with the same four inputs in the same order. Only the
 * module method differs: createRetrofitFallback instead of createRetrofitAlternate.
 */
public final class SyncServiceProvider implements Provider {
    private final ApiServiceModule module;
    private final Provider provider1;
    private final Provider provider2;
    private final Provider provider3;
    private final Provider provider4;

    public SyncServiceProvider(final ApiServiceModule module, final Provider provider1, final Provider provider2, final Provider provider3, final Provider provider4) {
        this.module = module;
        this.provider1 = provider1;
        this.provider2 = provider2;
        this.provider3 = provider3;
        this.provider4 = provider4;
    }

    public static SyncServiceProvider create(final ApiServiceModule apiServiceModule, final Provider provider, final Provider provider2, final Provider provider3, final Provider provider4) {
        return new SyncServiceProvider(apiServiceModule, provider, provider2, provider3, provider4);
    }

    public static Retrofit provideSyncService(final ApiServiceModule apiServiceModule, final String str, final Converter.Factory contactCallback, final CallAdapter.Factory syncCallback, final OkHttpClient apiResponse) {
        return (Retrofit) Preconditions.checkNotNullFromProvides(apiServiceModule.createRetrofitFallback(str, contactCallback, syncCallback, apiResponse));
    }

    @Override
    public Retrofit get() {
        // All four providers are resolved on every call, so each get() sees whatever instances
        // those providers hand out at that moment.
        return provideSyncService(this.module, (String) this.provider1.get(), (Converter.Factory) this.provider2.get(), (CallAdapter.Factory) this.provider3.get(), (OkHttpClient) this.provider4.get());
    }
}

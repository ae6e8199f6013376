/*
 * Supplies a Retrofit built by ApiServiceModule.createRetrofitFallback from a String base URL, a
 * Converter.Factory, a CallAdapter.Factory and an OkHttpClient. The constructor and create only
 * store the module and the providers. get() resolves all four providers on each call and passes
 * them to the static provideSyncService, so no Retrofit is cached here.
 */
package app.di.factory;

import com.jallenor.entmail.and.data.network.ApiServiceModule;
import javax.inject.Provider;
import dagger.internal.Preconditions;
import retrofit2.Retrofit;
import retrofit2.Converter;
import retrofit2.CallAdapter;
import okhttp3.OkHttpClient;

public final class SyncServiceProvider implements Provider {
    private final ApiServiceModule module;
    /**
     * These are raw javax.inject.Provider fields, so the cast in get() is the only check that each
     * yields the type its parameter expects.
     */
    private final Provider baseUrlProvider;
    private final Provider converterFactoryProvider;
    private final Provider callAdapterFactoryProvider;
    private final Provider clientProvider;

    public SyncServiceProvider(final ApiServiceModule module, final Provider baseUrlProvider, final Provider converterFactoryProvider, final Provider callAdapterFactoryProvider, final Provider clientProvider) {
        this.module = module;
        this.baseUrlProvider = baseUrlProvider;
        this.converterFactoryProvider = converterFactoryProvider;
        this.callAdapterFactoryProvider = callAdapterFactoryProvider;
        this.clientProvider = clientProvider;
    }

    public static SyncServiceProvider create(final ApiServiceModule apiServiceModule, final Provider baseUrlProvider, final Provider converterFactoryProvider, final Provider callAdapterFactoryProvider, final Provider clientProvider) {
        return new SyncServiceProvider(apiServiceModule, baseUrlProvider, converterFactoryProvider, callAdapterFactoryProvider, clientProvider);
    }

    public static Retrofit provideSyncService(final ApiServiceModule apiServiceModule, final String baseUrl, final Converter.Factory converterFactory, final CallAdapter.Factory callAdapterFactory, final OkHttpClient client) {
        // A null Retrofit from the module becomes a NullPointerException from
        // checkNotNullFromProvides instead of an injected null.
        return Preconditions.checkNotNullFromProvides(apiServiceModule.createRetrofitFallback(baseUrl, converterFactory, callAdapterFactory, client));
    }

    @Override
    public Retrofit get() {
        // Values are pulled in parameter order. A provider bound to the wrong slot throws
        // ClassCastException here.
        return provideSyncService(this.module, (String) this.baseUrlProvider.get(), (Converter.Factory) this.converterFactoryProvider.get(), (CallAdapter.Factory) this.callAdapterFactoryProvider.get(), (OkHttpClient) this.clientProvider.get());
    }
}

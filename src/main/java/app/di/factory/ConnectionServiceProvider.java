/*
 * Supplies a Retrofit that ApiServiceModule.createRetrofitAlternate builds from a base URL, a
 * converter factory, a call adapter factory and an HTTP client. The constructor and create only
 * store the module and the four providers, and nothing is resolved until get(). get() then pulls a
 * fresh value from each provider in argument order and hands them to the static
 * provideConnectionService. Nothing is cached here, so every get() asks the module again.
 */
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
    /**
     * These are raw javax.inject.Provider fields, so their element types are fixed only by the
     * casts in get().
     */
    private final Provider baseUrlProvider;
    private final Provider converterFactoryProvider;
    private final Provider callAdapterFactoryProvider;
    private final Provider clientProvider;

    public ConnectionServiceProvider(final ApiServiceModule module, final Provider baseUrlProvider, final Provider converterFactoryProvider, final Provider callAdapterFactoryProvider, final Provider clientProvider) {
        this.module = module;
        this.baseUrlProvider = baseUrlProvider;
        this.converterFactoryProvider = converterFactoryProvider;
        this.callAdapterFactoryProvider = callAdapterFactoryProvider;
        this.clientProvider = clientProvider;
    }

    /**
     * baseUrlProvider must yield a String, converterFactoryProvider an Converter.Factory,
     * callAdapterFactoryProvider an CallAdapter.Factory, and clientProvider an OkHttpClient, the type
     * ResponseServiceProvider and OrderServiceProvider return. A wrong order fails only at get().
     */
    public static ConnectionServiceProvider create(final ApiServiceModule apiServiceModule, final Provider baseUrlProvider, final Provider converterFactoryProvider, final Provider callAdapterFactoryProvider, final Provider clientProvider) {
        return new ConnectionServiceProvider(apiServiceModule, baseUrlProvider, converterFactoryProvider, callAdapterFactoryProvider, clientProvider);
    }

    /**
     * The generated component can call this directly with already resolved arguments. If the
     * module returns null, checkNotNullFromProvides raises a NullPointerException rather than
     * letting null be injected.
     */
    public static Retrofit provideConnectionService(final ApiServiceModule apiServiceModule, final String baseUrl, final Converter.Factory converterFactory, final CallAdapter.Factory callAdapterFactory, final OkHttpClient client) {
        return Preconditions.checkNotNullFromProvides(apiServiceModule.createRetrofitAlternate(baseUrl, converterFactory, callAdapterFactory, client));
    }

    @Override
    public Retrofit get() {
        return provideConnectionService(this.module, (String) this.baseUrlProvider.get(), (Converter.Factory) this.converterFactoryProvider.get(), (CallAdapter.Factory) this.callAdapterFactoryProvider.get(), (OkHttpClient) this.clientProvider.get());
    }
}

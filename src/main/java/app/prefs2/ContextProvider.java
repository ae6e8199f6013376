package app.prefs2;

import android.content.Context;
import javax.inject.Provider;
import dagger.internal.Preconditions;

/**
 * Provides the SharedPreferenceDataSource created from a Context.
 */
public final class ContextProvider implements Provider {
    private final SharedPreferenceDataSourceFactory module;
    private final Provider contextProvider;

    public ContextProvider(SharedPreferenceDataSourceFactory module, Provider contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    public static ContextProvider create(SharedPreferenceDataSourceFactory module, Provider contextProvider) {
        return new ContextProvider(module, contextProvider);
    }

    /**
     * Static so it can be called without an instance; the data source from the module is passed
     * through Preconditions.checkNotNullFromProvides and cast.
     */
    public static SharedPreferenceDataSource provideInstance(SharedPreferenceDataSourceFactory module, Context context) {
        return Preconditions.checkNotNullFromProvides(module.createDataSource(context));
    }

    @Override
    public SharedPreferenceDataSource get() {
        // The Context is fetched and createDataSource is called again on every get(); nothing is
        // cached here.
        return provideInstance(this.module, (Context)this.contextProvider.get());
    }
}

package app.prefs2;

import android.content.Context;

/**
 * Provides the SharedPreferenceDataSource created from a Context.
 */
public final class ContextProvider implements Wf.a_2 {
    private final SharedPreferenceDataSourceFactory module;
    private final Wf.a_2 contextProvider;

    public ContextProvider(SharedPreferenceDataSourceFactory module, Wf.a_2 contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    public static ContextProvider create(SharedPreferenceDataSourceFactory module, Wf.a_2 contextProvider) {
        return new ContextProvider(module, contextProvider);
    }

    /**
     * Static so it can be called without an instance; the data source from the module is passed
     * through Ke.b_2.d and cast.
     */
    public static SharedPreferenceDataSource provideInstance(SharedPreferenceDataSourceFactory module, Context context) {
        return (SharedPreferenceDataSource)Ke.b_2.d(module.createDataSource(context));
    }

    @Override
    public SharedPreferenceDataSource get() {
        // The Context is fetched and createDataSource is called again on every get(); nothing is
        // cached here.
        return provideInstance(this.module, (Context)this.contextProvider.get());
    }
}

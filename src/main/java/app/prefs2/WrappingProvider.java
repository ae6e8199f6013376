package app.prefs2;

public final class WrappingProvider implements Wf.a_2 {
    private final Wf.a_2 provider;

    public WrappingProvider(Wf.a_2 provider) {
        this.provider = provider;
    }

    public static WrappingProvider create(Wf.a_2 provider) {
        return new WrappingProvider(provider);
    }

    public static SharedPreferenceRepository wrap(SharedPreferenceDataSource instance) {
        return new SharedPreferenceRepository(instance);
    }

    @Override
    public SharedPreferenceRepository get() {
        // Every get() wraps the current data source in a new SharedPreferenceRepository; no
        // instance is reused.
        return wrap((SharedPreferenceDataSource)this.provider.get());
    }
}

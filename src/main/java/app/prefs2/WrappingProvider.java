/*
 * Provider that takes a SharedPreferenceDataSource from another provider on each get() and wraps
 * it in a new SharedPreferenceRepository, so every call returns a fresh repository.
 */
package app.prefs2;

import javax.inject.Provider;

public final class WrappingProvider implements Provider {
    private final Provider provider;

    public WrappingProvider(Provider provider) {
        this.provider = provider;
    }

    public static WrappingProvider create(Provider provider) {
        return new WrappingProvider(provider);
    }

    public static SharedPreferenceRepository wrap(SharedPreferenceDataSource instance) {
        return new SharedPreferenceRepository(instance);
    }

    @Override
    public SharedPreferenceRepository get() {
        return wrap((SharedPreferenceDataSource)this.provider.get());
    }
}

/*
 * Supplies the API base URL string from ApiServiceModule.getApiBaseUrl on every get() call.
 * provideBaseUrl is the static form of the same call. A null URL makes checkNotNullFromProvides
 * throw instead of being injected.
 */
package app.di.factory;

import com.jallenor.entmail.and.data.network.ApiServiceModule;
import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class BaseUrlProvider implements Provider {
    private final ApiServiceModule module;

    public BaseUrlProvider(final ApiServiceModule module) {
        this.module = module;
    }

    public static BaseUrlProvider create(final ApiServiceModule apiServiceModule) {
        return new BaseUrlProvider(apiServiceModule);
    }

    public static String provideBaseUrl(final ApiServiceModule apiServiceModule) {
        return Preconditions.checkNotNullFromProvides(apiServiceModule.getApiBaseUrl());
    }

    @Override
    public String get() {
        return provideBaseUrl(this.module);
    }
}

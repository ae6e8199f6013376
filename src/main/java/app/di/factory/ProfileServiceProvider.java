package app.di.factory;

import com.jallenor.entmail.and.data.network.ApiServiceModule;

import app.cookie.FileApi;
import javax.inject.Provider;
import dagger.internal.Preconditions;
import retrofit2.Retrofit;

/**
 * Provides a FileApi from provideObdeToApiService. ContactServiceProvider yields the same type
 * from the secondary variant, so which one a consumer gets depends only on which provider it is
 * wired to.
 */
public final class ProfileServiceProvider implements Provider {
    private final ApiServiceModule module;
    private final Provider provider1;

    public ProfileServiceProvider(final ApiServiceModule module, final Provider provider1) {
        this.module = module;
        this.provider1 = provider1;
    }

    public static ProfileServiceProvider create(final ApiServiceModule apiServiceModule, final Provider provider) {
        return new ProfileServiceProvider(apiServiceModule, provider);
    }

    public static FileApi provideProfileService(final ApiServiceModule apiServiceModule, final Retrofit connectionModel) {
        return (FileApi) Preconditions.checkNotNullFromProvides(apiServiceModule.provideObdeToApiService(connectionModel));
    }

    @Override
    public FileApi get() {
        return provideProfileService(this.module, (Retrofit) this.provider1.get());
    }
}

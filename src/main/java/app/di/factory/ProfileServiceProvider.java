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
    private final Provider retrofitProvider;

    public ProfileServiceProvider(final ApiServiceModule module, final Provider retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    public static ProfileServiceProvider create(final ApiServiceModule apiServiceModule, final Provider retrofitProvider) {
        return new ProfileServiceProvider(apiServiceModule, retrofitProvider);
    }

    public static FileApi provideProfileService(final ApiServiceModule apiServiceModule, final Retrofit retrofit) {
        return (FileApi) Preconditions.checkNotNullFromProvides(apiServiceModule.provideObdeToApiService(retrofit));
    }

    @Override
    public FileApi get() {
        return provideProfileService(this.module, (Retrofit) this.retrofitProvider.get());
    }
}

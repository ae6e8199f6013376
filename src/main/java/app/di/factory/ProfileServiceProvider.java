package app.di.factory;

import com.jallenor.entmail.and.data.network.ApiServiceModule;

import app.cookie.FileApi;

/**
 * Provides a FileApi from provideObdeToApiService. ContactServiceProvider yields the same type
 * from the secondary variant, so which one a consumer gets depends only on which provider it is
 * wired to.
 */
public final class ProfileServiceProvider implements Wf.a_2 {
    private final ApiServiceModule module;
    private final Wf.a_2 provider1;

    public ProfileServiceProvider(final ApiServiceModule module, final Wf.a_2 provider1) {
        this.module = module;
        this.provider1 = provider1;
    }

    public static ProfileServiceProvider create(final ApiServiceModule apiServiceModule, final Wf.a_2 provider) {
        return new ProfileServiceProvider(apiServiceModule, provider);
    }

    public static FileApi provideProfileService(final ApiServiceModule apiServiceModule, final Rh.z_2 connectionModel) {
        return (FileApi) Ke.b_2.d(apiServiceModule.provideObdeToApiService(connectionModel));
    }

    @Override
    public FileApi get() {
        return provideProfileService(this.module, (Rh.z_2) this.provider1.get());
    }
}

package app.di.factory;

import com.jallenor.entmail.and.data.network.ApiServiceModule;

import app.cookie.FileApi;

/**
 * Same FileApi type and Rh.z_2 input as ProfileServiceProvider, but built through
 * provideObdeToApiServiceSecondary. Swapping the two providers swaps the underlying service
 * without any type error.
 */
public final class ContactServiceProvider implements Wf.a_2 {
    private final ApiServiceModule module;
    private final Wf.a_2 provider1;

    public ContactServiceProvider(final ApiServiceModule module, final Wf.a_2 provider1) {
        this.module = module;
        this.provider1 = provider1;
    }

    public static ContactServiceProvider create(final ApiServiceModule apiServiceModule, final Wf.a_2 provider) {
        return new ContactServiceProvider(apiServiceModule, provider);
    }

    public static FileApi provideContactService(final ApiServiceModule apiServiceModule, final Rh.z_2 connectionModel) {
        return (FileApi) Ke.b_2.d(apiServiceModule.provideObdeToApiServiceSecondary(connectionModel));
    }

    @Override
    public FileApi get() {
        return provideContactService(this.module, (Rh.z_2) this.provider1.get());
    }
}

package app.di.factory;

import com.jallenor.entmail.and.data.network.ApiServiceModule;

import app.cookie.FileApi;
import javax.inject.Provider;
import dagger.internal.Preconditions;
import retrofit2.Retrofit;

/**
 * Same FileApi type and Retrofit input as ProfileServiceProvider, but built through
 * provideObdeToApiServiceSecondary. Swapping the two providers swaps the underlying service
 * without any type error.
 */
public final class ContactServiceProvider implements Provider {
    private final ApiServiceModule module;
    private final Provider provider1;

    public ContactServiceProvider(final ApiServiceModule module, final Provider provider1) {
        this.module = module;
        this.provider1 = provider1;
    }

    public static ContactServiceProvider create(final ApiServiceModule apiServiceModule, final Provider provider) {
        return new ContactServiceProvider(apiServiceModule, provider);
    }

    public static FileApi provideContactService(final ApiServiceModule apiServiceModule, final Retrofit connectionModel) {
        return (FileApi) Preconditions.checkNotNullFromProvides(apiServiceModule.provideObdeToApiServiceSecondary(connectionModel));
    }

    @Override
    public FileApi get() {
        return provideContactService(this.module, (Retrofit) this.provider1.get());
    }
}

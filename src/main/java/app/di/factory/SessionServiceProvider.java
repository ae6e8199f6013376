/*
 * Supplies the OkHttpOAuthConsumer returned by ApiServiceModule.provideSigningConfig and needs no
 * other inputs. Every get() calls the module again through the static provideSessionService. A
 * null consumer makes checkNotNullFromProvides throw rather than inject null.
 */
package app.di.factory;

import com.jallenor.entmail.and.data.network.ApiServiceModule;
import javax.inject.Provider;
import dagger.internal.Preconditions;
import se.akerfeldt.okhttp.signpost.OkHttpOAuthConsumer;

public final class SessionServiceProvider implements Provider {
    private final ApiServiceModule module;

    public SessionServiceProvider(final ApiServiceModule module) {
        this.module = module;
    }

    public static SessionServiceProvider create(final ApiServiceModule apiServiceModule) {
        return new SessionServiceProvider(apiServiceModule);
    }

    public static OkHttpOAuthConsumer provideSessionService(final ApiServiceModule apiServiceModule) {
        return Preconditions.checkNotNullFromProvides(apiServiceModule.provideSigningConfig());
    }

    @Override
    public OkHttpOAuthConsumer get() {
        return provideSessionService(this.module);
    }
}

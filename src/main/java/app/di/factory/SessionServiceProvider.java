package app.di.factory;

import com.jallenor.entmail.and.data.network.ApiServiceModule;

/**
 * Needs no other dependency. Every get() asks provideSigningConfig again, so any reuse of the
 * result is up to the module.
 */
public final class SessionServiceProvider implements Wf.a_2 {
    private final ApiServiceModule module;

    public SessionServiceProvider(final ApiServiceModule module) {
        this.module = module;
    }

    public static SessionServiceProvider create(final ApiServiceModule apiServiceModule) {
        return new SessionServiceProvider(apiServiceModule);
    }

    public static Wh.a_2 provideSessionService(final ApiServiceModule apiServiceModule) {
        return (Wh.a_2) Ke.b_2.d(apiServiceModule.provideSigningConfig());
    }

    @Override
    public Wh.a_2 get() {
        return provideSessionService(this.module);
    }
}

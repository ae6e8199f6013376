package app.di.factory;

import com.jallenor.entmail.and.data.network.ApiServiceModule;

/**
 * Counterpart of ConnectionServiceProvider, with the same four inputs in the same order. Only the
 * module method differs: createRetrofitFallback instead of createRetrofitAlternate.
 */
public final class SyncServiceProvider implements Wf.a_2 {
    private final ApiServiceModule module;
    private final Wf.a_2 provider1;
    private final Wf.a_2 provider2;
    private final Wf.a_2 provider3;
    private final Wf.a_2 provider4;

    public SyncServiceProvider(final ApiServiceModule module, final Wf.a_2 provider1, final Wf.a_2 provider2, final Wf.a_2 provider3, final Wf.a_2 provider4) {
        this.module = module;
        this.provider1 = provider1;
        this.provider2 = provider2;
        this.provider3 = provider3;
        this.provider4 = provider4;
    }

    public static SyncServiceProvider create(final ApiServiceModule apiServiceModule, final Wf.a_2 provider, final Wf.a_2 provider2, final Wf.a_2 provider3, final Wf.a_2 provider4) {
        return new SyncServiceProvider(apiServiceModule, provider, provider2, provider3, provider4);
    }

    public static Rh.z_2 provideSyncService(final ApiServiceModule apiServiceModule, final String str, final Rh.f_2.a_2 contactCallback, final Rh.c_2.a_2 syncCallback, final eh.z_2 apiResponse) {
        return (Rh.z_2) Ke.b_2.d(apiServiceModule.createRetrofitFallback(str, contactCallback, syncCallback, apiResponse));
    }

    @Override
    public Rh.z_2 get() {
        // All four providers are resolved on every call, so each get() sees whatever instances
        // those providers hand out at that moment.
        return provideSyncService(this.module, (String) this.provider1.get(), (Rh.f_2.a_2) this.provider2.get(), (Rh.c_2.a_2) this.provider3.get(), (eh.z_2) this.provider4.get());
    }
}

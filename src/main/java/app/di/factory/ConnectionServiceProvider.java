package app.di.factory;

import com.jallenor.entmail.and.data.network.ApiServiceModule;

/**
 * Builds an Rh.z_2 through createRetrofitAlternate. SyncServiceProvider takes identical inputs and
 * differs only by calling createRetrofitFallback.
 */
public final class ConnectionServiceProvider implements Wf.a_2 {
    private final ApiServiceModule module;
    private final Wf.a_2 provider1;
    private final Wf.a_2 provider2;
    private final Wf.a_2 provider3;
    private final Wf.a_2 provider4;

    public ConnectionServiceProvider(final ApiServiceModule module, final Wf.a_2 provider1, final Wf.a_2 provider2, final Wf.a_2 provider3, final Wf.a_2 provider4) {
        this.module = module;
        this.provider1 = provider1;
        this.provider2 = provider2;
        this.provider3 = provider3;
        this.provider4 = provider4;
    }

    /**
     * provider1 must yield a String, provider2 an Rh.f_2.a_2, provider3 an Rh.c_2.a_2, and
     * provider4 an eh.z_2, the type ResponseServiceProvider and OrderServiceProvider return. A
     * wrong order fails only at get().
     */
    public static ConnectionServiceProvider create(final ApiServiceModule apiServiceModule, final Wf.a_2 provider, final Wf.a_2 provider2, final Wf.a_2 provider3, final Wf.a_2 provider4) {
        return new ConnectionServiceProvider(apiServiceModule, provider, provider2, provider3, provider4);
    }

    public static Rh.z_2 provideConnectionService(final ApiServiceModule apiServiceModule, final String str, final Rh.f_2.a_2 contactCallback, final Rh.c_2.a_2 syncCallback, final eh.z_2 apiResponse) {
        return (Rh.z_2) Ke.b_2.d(apiServiceModule.createRetrofitAlternate(str, contactCallback, syncCallback, apiResponse));
    }

    @Override
    public Rh.z_2 get() {
        return provideConnectionService(this.module, (String) this.provider1.get(), (Rh.f_2.a_2) this.provider2.get(), (Rh.c_2.a_2) this.provider3.get(), (eh.z_2) this.provider4.get());
    }
}

/*
 * Supplies a MailApiService from ApiServiceModule.provideApiServiceSenary. Each get() pulls an
 * Rh.z_2 from provider1, passes the module's result through Ke.b_2.d and casts it. Nothing is
 * cached in this class.
 */
package app.di.factory;

import com.jallenor.entmail.and.data.network.ApiServiceModule;

import app.cookie.MailApiService;

public final class GatewayServiceProvider implements Wf.a_2 {
    private final ApiServiceModule module;
    private final Wf.a_2 provider1;

    public GatewayServiceProvider(final ApiServiceModule module, final Wf.a_2 provider1) {
        this.module = module;
        this.provider1 = provider1;
    }

    public static GatewayServiceProvider create(final ApiServiceModule apiServiceModule, final Wf.a_2 provider) {
        return new GatewayServiceProvider(apiServiceModule, provider);
    }

    public static MailApiService provideGatewayService(final ApiServiceModule apiServiceModule, final Rh.z_2 connectionModel) {
        return (MailApiService) Ke.b_2.d(apiServiceModule.provideApiServiceSenary(connectionModel));
    }

    @Override
    public MailApiService get() {
        return provideGatewayService(this.module, (Rh.z_2) this.provider1.get());
    }
}

/*
 * Per-context holder that creates three feature gates, each given this container so it reads its
 * preference through the shared lazy partner config. RemoteConfigManagerProvider builds that
 * config on first access, not in the constructor.
 */
package app.sdk.wiring;

import android.content.Context;
import kotlin.Lazy;
import kotlin.LazyKt;

public final class ServiceContainer {
    public final Context context;
    public final Lazy<PartnerConfigStore> lazyConfig;
    public final SentryCrashFeature crashMonitoringFeature;
    public final BiometricFeature biometricFeature;
    public final AmplitudeFeature amplitudeFeature;

    public ServiceContainer(Context context) {
        this.context = context;
        // Assigned before the gates are constructed, so the container is complete by the time any
        // gate can reach it.
        this.lazyConfig = LazyKt.lazy(new RemoteConfigManagerProvider(this));
        this.crashMonitoringFeature = new SentryCrashFeature(this);
        this.biometricFeature = new BiometricFeature(this);
        this.amplitudeFeature = new AmplitudeFeature(this);
    }
}

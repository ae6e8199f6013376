/*
 * Chooses an error reporter at construction: a SentryReporter on the application context when
 * crash monitoring is enabled, otherwise a NoOpReporter.
 */
package app.sdk.wiring;

import android.content.Context;

public final class PrefStoreHolder {

    public static final DefaultConfigStore DEFAULT = new DefaultConfigStore();
    public final ErrorReporter reporter;

    public PrefStoreHolder(Context context) {
        // Sentry is used only when crashMonitoringFeature is enabled.
        this.reporter = new ServiceContainer(context).crashMonitoringFeature.isEnabled()
                ? new SentryReporter(context.getApplicationContext())
                : new NoOpReporter();

    }
}

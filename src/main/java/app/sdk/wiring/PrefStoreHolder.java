package app.sdk.wiring;

import android.content.Context;

/**
 * Chooses the reporter once at construction and keeps it.
 */
public final class PrefStoreHolder {

    public static final DefaultConfigStore DEFAULT = new DefaultConfigStore();
    public final ErrorReporter store;

    public PrefStoreHolder(Context context) {
        // Sentry is used only when generalFeature is enabled.
        this.store = new ServiceContainer(context).coreFeature.isEnabled()
                ? new SentryReporter(context.getApplicationContext())
                : new NoOpReporter();

    }
}

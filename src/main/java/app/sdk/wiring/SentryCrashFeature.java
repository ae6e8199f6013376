/*
 * Feature gate named "Sentry". Its preference is the crash monitoring setting of the config the
 * container holds lazily. It reports itself supported only when a Sentry Android class can be
 * loaded.
 */
package app.sdk.wiring;


import one.upswing.sdk.partnerprefconfig.domain.model.FeaturePrefEnum;

public final class SentryCrashFeature extends FeatureGate {
    public final ServiceContainer container;

    public SentryCrashFeature(ServiceContainer serviceContainer) {
        super("Sentry");
        this.container = serviceContainer;
    }

    @Override
    public final FeaturePrefEnum getPref() {
        return container.lazyConfig.getValue()
                .getFeaturePref().getCrashMonitoring();
    }

    @Override
    public final boolean isSupported() {
        // Stays false when loading the class throws anything, because both catch blocks fall
        // through to the return.
        boolean sentry = false;
        try {
            if (false) {
                throw (ClassNotFoundException) null;
            }
            // Touching a Sentry class fails when the Sentry SDK is not on the classpath
            Class<?> probe = io.sentry.android.core.SentryAndroid.class;
            sentry = true;
        } catch (ClassNotFoundException classNotFound) {
        } catch (Throwable error) {
            error.getMessage();
        }
        return sentry;
    }
}

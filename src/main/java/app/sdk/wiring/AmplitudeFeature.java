/*
 * Gates the analytics feature. The partner's analytics preference comes from the lazily loaded
 * config in the shared container, and support depends on whether the analytics library's classes
 * can be loaded at run time.
 */
package app.sdk.wiring;

import one.upswing.sdk.partnerprefconfig.domain.model.FeaturePrefEnum;

public final class AmplitudeFeature extends FeatureGate {
    public final ServiceContainer container;

    public AmplitudeFeature(ServiceContainer serviceContainer) {
        super("Amplitude");
        this.container = serviceContainer;
    }

    @Override
    public final FeaturePrefEnum getPref() {
        return this.container.lazyConfig.getValue().getFeaturePref().getAnalytics();
    }

    @Override
    public final boolean isSupported() {
        // Touching the analytics class fails when the library is not on the classpath
        try {
            com.amplitude.android.Amplitude.Companion companion = com.amplitude.android.Amplitude.Companion;
            return true;
        } catch (Throwable error) {
            error.getMessage();
            return false;
        }
    }
}

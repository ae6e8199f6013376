/*
 * Gates biometric login on the partner's biometric preference from the container's config. Because
 * support is reported unconditionally, the preference alone decides.
 */
package app.sdk.wiring;

import one.upswing.sdk.partnerprefconfig.domain.model.FeaturePrefEnum;

/**
 * Biometric support is always reported as available.
 */
public final class BiometricFeature extends FeatureGate {
    public final ServiceContainer container;

    public BiometricFeature(ServiceContainer serviceContainer) {
        super("Biometric");
        this.container = serviceContainer;
    }

    @Override
    public final FeaturePrefEnum getPref() {
        return container.lazyConfig.getValue().getFeaturePref().getBiometric();
    }

    @Override
    public final boolean isSupported() {
        return true;
    }
}

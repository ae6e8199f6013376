/*
 * Base for feature switches. Subclasses supply the partner preference and a run-time support
 * check, and isEnabled combines them: MANDATORY and OPTIONAL both defer to support, and DISABLED
 * is always off.
 */
package app.sdk.wiring;

import kotlin.NoWhenBranchMatchedException;

import one.upswing.sdk.partnerprefconfig.domain.model.FeaturePrefEnum;

/**
 * Decides whether a feature is on from the partner preference and runtime support.
 */
public abstract class FeatureGate {

    /**
     * The name is passed up but not stored.
     */
    public FeatureGate(String name) {
    }

    public final boolean isEnabled() {
        getPref().name();
        FeaturePrefEnum pref = getPref();
        switch (pref) {
            case MANDATORY:
                return isSupported();
            case OPTIONAL:
                return isSupported();
            case DISABLED:
                return false;
            default:
                // Reached only for a constant other than the three listed.
                throw new NoWhenBranchMatchedException();
        }
    }

    public abstract FeaturePrefEnum getPref();

    public abstract boolean isSupported();
}

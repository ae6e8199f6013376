/*
 * Static table from FeaturePrefEnum ordinals to the case numbers 1 to 3, so a switch can use fixed
 * case labels whatever order the enum has at run time.
 */
package app.sdk.wiring;

import one.upswing.sdk.partnerprefconfig.domain.model.FeaturePrefEnum;

public abstract class FeaturePrefSwitchMap {
    public static final int[] $SwitchMap$one$upswing$sdk$partnerprefconfig$domain$model$FeaturePrefEnum;

    static {
        int[] mapping = new int[FeaturePrefEnum.values().length];
        // Each assignment is guarded by NoSuchFieldError. A constant missing at run time leaves
        // its slot at 0 and does not stop class initialisation.
        try {
            mapping[FeaturePrefEnum.MANDATORY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[FeaturePrefEnum.OPTIONAL.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[FeaturePrefEnum.DISABLED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$one$upswing$sdk$partnerprefconfig$domain$model$FeaturePrefEnum = mapping;
    }
}

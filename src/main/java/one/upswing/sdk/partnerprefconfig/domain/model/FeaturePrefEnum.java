/*
 * Feature preference levels (mandatory, optional or disabled); getEntries returns them in
 * declaration order.
 */
package one.upswing.sdk.partnerprefconfig.domain.model;

import androidx.annotation.Keep;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

@Keep
public enum FeaturePrefEnum {
    MANDATORY,
    OPTIONAL,
    DISABLED;

    /**
     * Built once from values() when the class loads, so every getEntries call returns the same
     * instance.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}

/*
 * Which services a SIM is the default for (SMS, voice, both or none) plus NOT_APPLICABLE;
 * getEntries lists them in declaration order.
 */
package one.upswing.sdk.util;

import androidx.annotation.Keep;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

@Keep
public enum SimDefaultType {
    SMS,
    VOICE,
    BOTH,
    NONE,
    NOT_APPLICABLE;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}

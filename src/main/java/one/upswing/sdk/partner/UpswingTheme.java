/*
 * Theme choices of dark, light or system; getEntries lists all three in declaration order.
 */
package one.upswing.sdk.partner;

import androidx.annotation.Keep;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

@Keep
public enum UpswingTheme {
    DARK,
    LIGHT,
    SYSTEM,
    ;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}

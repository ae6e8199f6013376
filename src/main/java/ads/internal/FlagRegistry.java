/*
 * Keeps lists of added and pending flags. getActiveExperimentIds reads each added flag's current
 * value through FlagRegistryHolder's reader and returns the non-empty values plus
 * ExperimentIdProvider's names.
 */
package ads.internal;

import ads.remote.FlagRegistryHolder;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class FlagRegistry {
    private final List pendingFlags;
    private final List flags;
    private final List reservedFlags;

    public FlagRegistry() {
        super();
        this.pendingFlags = new ArrayList();
        this.flags = new ArrayList();
        this.reservedFlags = new ArrayList();
    }

    public final List getActiveExperimentIds() {
        List ids = new ArrayList();
        Iterator iterator = this.flags.iterator();
        while(iterator.hasNext()) {
            // Each value is cast to String, so a flag in this list that yields a non-null,
            // non-String value makes the cast throw ClassCastException.
            String value = (String) FlagRegistryHolder.getReader().getFlagValue(((Flag)iterator.next()));
            // Null and empty values are skipped, so such a flag adds no id.
            if(TextUtils.isEmpty(value)) {
                continue;
            }

            ids.add(value);
        }

        // Names from ExperimentIdProvider are appended after the flag values, and duplicates are
        // not removed.
        ids.addAll(ExperimentIdProvider.getFlagNames());
        return ids;
    }

    public final void addFlag(Flag flag) {
        this.flags.add(flag);
    }

    public final void addPendingFlag(Flag flag) {
        this.pendingFlags.add(flag);
    }
}

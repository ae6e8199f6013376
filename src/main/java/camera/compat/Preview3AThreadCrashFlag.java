/*
 * Reads once, at construction, whether the camera quirks contain Preview3AThreadCrashQuirk, and
 * isPreview3AThreadCrash answers with that fixed value.
 */
package camera.compat;

import androidx.camera.core.impl.Quirks;

import androidx.annotation.NonNull;
import androidx.camera.camera2.internal.compat.quirk.Preview3AThreadCrashQuirk;

public class Preview3AThreadCrashFlag {
    private final boolean preview3AThreadCrash;

    public Preview3AThreadCrashFlag(@NonNull Quirks quirks) {
        preview3AThreadCrash = quirks.contains(
                Preview3AThreadCrashQuirk.class);
    }

    public boolean isPreview3AThreadCrash() {
        return preview3AThreadCrash;
    }
}

package camera.compat;

import H.s0_2;

import androidx.annotation.NonNull;
import androidx.camera.camera2.internal.compat.quirk.Preview3AThreadCrashQuirk;

/**
 * Read once from the given quirk list and fixed afterwards.
 */
public class Preview3AThreadCrashFlag {
    private final boolean preview3AThreadCrash;

    public Preview3AThreadCrashFlag(@NonNull s0_2 quirks) {
        preview3AThreadCrash = quirks.a(
                Preview3AThreadCrashQuirk.class);
    }

    public boolean isPreview3AThreadCrash() {
        return preview3AThreadCrash;
    }
}

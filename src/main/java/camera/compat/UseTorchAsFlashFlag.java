package camera.compat;

import H.s0_2;

import androidx.annotation.NonNull;
import androidx.camera.camera2.internal.compat.quirk.UseTorchAsFlashQuirk;

public class UseTorchAsFlashFlag {
    private final boolean useTorchAsFlash;

    public UseTorchAsFlashFlag(@NonNull s0_2 quirks) {
        // Read once from the given quirk list and fixed afterwards.
        useTorchAsFlash = quirks.a(UseTorchAsFlashQuirk.class);
    }
}

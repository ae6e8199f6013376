/*
 * Records once, at construction, whether the given Quirks contain UseTorchAsFlashQuirk, and keeps
 * the answer in a private final field.
 */
package camera.compat;

import androidx.camera.core.impl.Quirks;

import androidx.annotation.NonNull;
import androidx.camera.camera2.internal.compat.quirk.UseTorchAsFlashQuirk;

public class UseTorchAsFlashFlag {
    private final boolean useTorchAsFlash;

    public UseTorchAsFlashFlag(@NonNull Quirks quirks) {
        useTorchAsFlash = quirks.contains(UseTorchAsFlashQuirk.class);
    }
}

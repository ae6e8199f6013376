/*
 * Replaces the auto-flash AE mode with plain AE on in two cases: the camera's quirks report image
 * capture failing with auto flash, or the device quirks report a crash with it.
 */
package camera.compat;

import androidx.camera.core.impl.Quirks;

import android.hardware.camera2.CaptureRequest;

import androidx.annotation.NonNull;
import androidx.camera.camera2.internal.compat.quirk.CrashWhenTakingPhotoWithAutoFlashAEModeQuirk;
import androidx.camera.camera2.internal.compat.quirk.DeviceQuirks;
import androidx.camera.camera2.internal.compat.quirk.ImageCaptureFailWithAutoFlashQuirk;

public class AutoFlashCompat {
    private final boolean imageCaptureFailsWithAutoFlash;
    private final boolean crashesWithAutoFlashAe;

    public AutoFlashCompat(@NonNull Quirks quirks) {
        // One flag comes from the camera quirks passed in and the other from device-wide quirks;
        // both are fixed at construction.
        this.imageCaptureFailsWithAutoFlash = quirks.contains(
                ImageCaptureFailWithAutoFlashQuirk.class);
        this.crashesWithAutoFlashAe = DeviceQuirks.get(
                CrashWhenTakingPhotoWithAutoFlashAEModeQuirk.class) != null;
    }

    public int adjustFlashMode(int flashMode) {
        boolean needsAdjust = imageCaptureFailsWithAutoFlash
                || crashesWithAutoFlashAe;
        // Every other value, and auto flash when neither quirk is present, is returned unchanged.
        if (needsAdjust && flashMode == CaptureRequest.CONTROL_AE_MODE_ON_AUTO_FLASH) {
            return CaptureRequest.CONTROL_AE_MODE_ON;
        }
        return flashMode;
    }
}

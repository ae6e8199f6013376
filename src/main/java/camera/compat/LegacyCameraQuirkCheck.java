/*
 * True when the camera quirks include either the legacy output-config null pointer quirk or the
 * quirk where a capture session gets stuck if created before the camera closes.
 */
package camera.compat;

import androidx.camera.core.impl.Quirks;

import androidx.annotation.NonNull;
import androidx.camera.camera2.internal.compat.quirk.CaptureSessionStuckWhenCreatingBeforeClosingCameraQuirk;
import androidx.camera.camera2.internal.compat.quirk.LegacyCameraOutputConfigNullPointerQuirk;

public abstract class LegacyCameraQuirkCheck {

    public static boolean hasLegacyCaptureIssue(@NonNull Quirks quirks) {
        return quirks.contains(LegacyCameraOutputConfigNullPointerQuirk.class)
                || quirks.contains(
                CaptureSessionStuckWhenCreatingBeforeClosingCameraQuirk.class);
    }
}

/*
 * Chooses a camera's target aspect ratio from quirks. The device-wide Nexus 4 quirk is checked
 * first, then the camera's legacy API 21 quirk, and each returns its corrected ratio. With neither
 * present, the result is RATIO_ORIGINAL.
 */
package camera.compat;

import androidx.camera.core.impl.Quirks;

import androidx.annotation.NonNull;
import androidx.camera.camera2.internal.compat.quirk.AspectRatioLegacyApi21Quirk;
import androidx.camera.camera2.internal.compat.quirk.CameraQuirks;
import androidx.camera.camera2.internal.compat.quirk.DeviceQuirks;
import androidx.camera.camera2.internal.compat.quirk.Nexus4AndroidLTargetAspectRatioQuirk;

import androidx.camera.camera2.internal.compat.CameraCharacteristicsCompat;
import androidx.camera.camera2.internal.compat.workaround.TargetAspectRatio;

public class AspectRatioQuirkResolver {
    public int resolveTargetAspectRatio(
            @NonNull String cameraId,
            @NonNull CameraCharacteristicsCompat cameraInfo) {
        Nexus4AndroidLTargetAspectRatioQuirk nexus4Quirk = DeviceQuirks.get(
                Nexus4AndroidLTargetAspectRatioQuirk.class);
        if (nexus4Quirk != null) {
            return nexus4Quirk.getCorrectedAspectRatio();
        }

        // Per-camera quirks are looked up only when the device quirk is absent, so they never
        // override it.
        Quirks supportedQuirks = CameraQuirks.get(cameraId, cameraInfo);
        AspectRatioLegacyApi21Quirk legacyQuirk =
                supportedQuirks.get(
                        AspectRatioLegacyApi21Quirk.class);
        if (legacyQuirk != null) {
            return legacyQuirk.getCorrectedAspectRatio();
        }

        return TargetAspectRatio.RATIO_ORIGINAL;
    }
}

/*
 * Puts the extra-cropping quirk's verified resolution for a format at the head of a size list.
 */
package camera.compat;

import androidx.camera.core.impl.SurfaceConfig;

import android.util.Size;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;
import androidx.camera.camera2.internal.compat.quirk.DeviceQuirks;
import androidx.camera.camera2.internal.compat.quirk.ExtraCroppingQuirk;

import java.util.ArrayList;
import java.util.List;

public class ExtraCroppingSurfaceList {
    @Nullable
    private final ExtraCroppingQuirk extraCroppingQuirk;

    public ExtraCroppingSurfaceList() {
        this(DeviceQuirks.get(ExtraCroppingQuirk.class));
    }

    public List<Size> prependCroppedSize(
            @NonNull SurfaceConfig.ConfigType format,
            @NonNull List<Size> inputSurfaceList) {
        // With no quirk or no verified size, the caller's own list object is returned, not a copy.
        if (extraCroppingQuirk == null) {
            return inputSurfaceList;
        }
        Size croppedSize = extraCroppingQuirk.getVerifiedResolution(format);
        if (croppedSize == null) {
            return inputSurfaceList;
        }
        List<Size> list = new ArrayList<>();
        list.add(croppedSize);
        // Entries equal to the cropped size are skipped so it appears only once: [A, B, C] with B
        // verified gives [B, A, C]. Other duplicates are kept.
        for (Size size : inputSurfaceList) {
            if (!size.equals(croppedSize)) {
                list.add(size);
            }
        }
        return list;
    }

    @VisibleForTesting
    ExtraCroppingSurfaceList(
            @Nullable ExtraCroppingQuirk quirk) {
        this.extraCroppingQuirk = quirk;
    }
}

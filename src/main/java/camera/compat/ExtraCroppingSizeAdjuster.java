/*
 * Swaps a requested size for the extra-cropping quirk's verified PRIV resolution when that
 * resolution covers a larger area; otherwise the input is returned as is.
 */
package camera.compat;

import androidx.camera.core.impl.SurfaceConfig;

import android.util.Size;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;
import androidx.camera.camera2.internal.compat.quirk.DeviceQuirks;
import androidx.camera.camera2.internal.compat.quirk.ExtraCroppingQuirk;

public class ExtraCroppingSizeAdjuster {
    @Nullable
    private final ExtraCroppingQuirk extraCroppingQuirk;

    public ExtraCroppingSizeAdjuster() {
        this(DeviceQuirks.get(ExtraCroppingQuirk.class));
    }

    public Size adjustSize(@NonNull Size inputSize) {
        if (extraCroppingQuirk == null) {
            return inputSize;
        }
        Size croppedSize = extraCroppingQuirk.getVerifiedResolution(
                SurfaceConfig.ConfigType.PRIV);
        if (croppedSize == null) {
            return inputSize;
        }
        // Areas are compared strictly. Input 1280x720 (921600) against 1920x1080 (2073600) gives
        // 1920x1080, while equal areas keep the input.
        boolean croppedSizeBigger =
                croppedSize.getWidth() * croppedSize.getHeight()
                        > inputSize.getWidth() * inputSize.getHeight();
        return croppedSizeBigger ? croppedSize : inputSize;
    }

    /**
     * Lets a test pass a quirk directly; null turns the adjustment off.
     */
    @VisibleForTesting
    ExtraCroppingSizeAdjuster(
            @Nullable ExtraCroppingQuirk quirk) {
        this.extraCroppingQuirk = quirk;
    }
}

/*
 * Corrects a camera's supported output sizes for one format. It copies the array, appends the
 * extra sizes the device quirk gives for that format, then removes the sizes that the
 * ProblemSizeList built for this camera excludes.
 */
package camera.compat;

import A.b0_2;

import android.util.Size;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.camera2.internal.compat.quirk.DeviceQuirks;
import androidx.camera.camera2.internal.compat.quirk.ExtraSupportedOutputSizeQuirk;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class OutputSizesCorrector {
    private final String cameraId;
    @NonNull
    private final ProblemSizeList problemSizes;
    @Nullable
    private final ExtraSupportedOutputSizeQuirk outputSizeQuirk =
            (ExtraSupportedOutputSizeQuirk)
                    DeviceQuirks.get(ExtraSupportedOutputSizeQuirk.class);

    public OutputSizesCorrector(@NonNull String cameraId) {
        this.cameraId = cameraId;
        problemSizes = new ProblemSizeList(cameraId);
    }

    private void addSupportedSizes(@NonNull List<Size> sizes, int format) {
        if (outputSizeQuirk == null) {
            return;
        }
        Size[] additionalSizes = outputSizeQuirk.d(format);
        if (additionalSizes.length > 0) {
            sizes.addAll(Arrays.asList(additionalSizes));
        }
    }

    private void removeProblemSizes(@NonNull List<Size> sizes, int format) {
        List<Size> wrongSizeList = problemSizes.getExcludedSizes(format);
        if (wrongSizeList.isEmpty()) {
            return;
        }
        // removeAll drops every occurrence of each excluded size, including duplicates.
        sizes.removeAll(wrongSizeList);
    }

    public Size[] correctSizes(@NonNull Size[] originalSizes, int format) {
        List<Size> modifiableSizesList = new ArrayList<>(
                Arrays.asList(originalSizes));
        // Adding before removing means an excluded size is dropped even if the quirk supplied it:
        // [A, B] plus [C] minus [B] gives [A, C].
        addSupportedSizes(modifiableSizesList, format);
        removeProblemSizes(modifiableSizesList, format);
        // An empty result is still returned as a zero-length array, after b0_2.l is called with a
        // message.
        if (modifiableSizesList.isEmpty()) {
            b0_2.l("OutputSizesCorrector",
                    "Sizes array becomes empty after excluding problematic output sizes.");
        }
        return modifiableSizesList.toArray(new Size[0]);
    }
}

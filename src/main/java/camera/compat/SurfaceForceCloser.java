/*
 * Force-closes deferrable surfaces when any of three quirks is present. TextureViewIsClosedQuirk
 * is read from the second Quirks argument, and the preview orientation and secondary session
 * quirks from the first. All three are fixed at construction.
 */
package camera.compat;

import androidx.camera.core.Logger;

import androidx.camera.core.impl.Quirks;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.camera2.internal.compat.quirk.ConfigureSurfaceToSecondarySessionFailQuirk;
import androidx.camera.camera2.internal.compat.quirk.PreviewOrientationIncorrectQuirk;
import androidx.camera.camera2.internal.compat.quirk.TextureViewIsClosedQuirk;
import androidx.camera.core.impl.DeferrableSurface;

import java.util.List;

public class SurfaceForceCloser {
    private final boolean textureViewClosed;
    private final boolean previewOrientationIncorrect;
    private final boolean secondarySessionFails;

    public SurfaceForceCloser(
            @NonNull Quirks quirks,
            @NonNull Quirks textureQuirks
    ) {
        this.textureViewClosed = textureQuirks.contains(
                TextureViewIsClosedQuirk.class);
        this.previewOrientationIncorrect = quirks.contains(
                PreviewOrientationIncorrectQuirk.class);
        this.secondarySessionFails = quirks.contains(
                ConfigureSurfaceToSecondarySessionFailQuirk.class);
    }

    public void forceCloseSurfaces(@Nullable List<DeferrableSurface> surfaces) {
        // A null list does nothing. An empty list closes nothing but still writes the debug line,
        // which is written once per call rather than once per surface.
        if (needsForceClose() && surfaces != null) {
            for (DeferrableSurface surface : surfaces) {
                surface.close();
            }
            Logger.d("ForceCloseDeferrableSurface",
                    "deferrableSurface closed");
        }
    }

    public boolean needsForceClose() {
        return textureViewClosed
                || previewOrientationIncorrect
                || secondarySessionFails;
    }
}

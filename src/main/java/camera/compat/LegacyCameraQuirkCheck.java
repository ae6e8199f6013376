package camera.compat;

import H.s0_2;

import androidx.annotation.NonNull;
import androidx.camera.camera2.internal.compat.quirk.CaptureSessionStuckWhenCreatingBeforeClosingCameraQuirk;
import androidx.camera.camera2.internal.compat.quirk.LegacyCameraOutputConfigNullPointerQuirk;

public abstract class LegacyCameraQuirkCheck {

    public static boolean hasLegacyCaptureIssue(@NonNull s0_2 quirks) {
        // True when either legacy capture-session quirk is present in the given list, in which
        // case the caller must take the legacy capture path.
        return quirks.a(LegacyCameraOutputConfigNullPointerQuirk.class)
                || quirks.a(
                CaptureSessionStuckWhenCreatingBeforeClosingCameraQuirk.class);
    }
}

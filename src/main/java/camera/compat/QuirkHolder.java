package camera.compat;

import H.s0_2;

import androidx.annotation.NonNull;

/**
 * Keeps the quirk list passed in, and the reference never changes.
 */
public class QuirkHolder {
    @NonNull
    private final s0_2 quirks;

    public QuirkHolder(@NonNull s0_2 quirks) {
        this.quirks = quirks;
    }
}

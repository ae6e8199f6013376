/*
 * Stores the given Quirks in a private final field and exposes nothing else.
 */
package camera.compat;

import androidx.camera.core.impl.Quirks;

import androidx.annotation.NonNull;

public class QuirkHolder {
    @NonNull
    private final Quirks quirks;

    public QuirkHolder(@NonNull Quirks quirks) {
        this.quirks = quirks;
    }
}

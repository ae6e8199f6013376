/*
 * Renders one size range string as plain text inside a dropdown menu item. The body is skipped
 * when the change flags and the composer allow it, and it is traced while tracing is on.
 */
package com.jallenor.entmail.and.jetpack_compose.ui.sharedMail

import androidx.compose.material3.TextKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt

internal class SizeRangeItemText(private val range: String) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 0x0B) != 2 || !composer.skipping) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(
                    1350680168,
                    changed,
                    -1,
                    "com.jallenor.entmail.and.jetpack_compose.ui.sharedMail.AttachmentSection.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (FolderTabWithAnimations.kt:423)"
                )
            }
            // The string is the range captured when this object was built, so each menu item shows
            // its own range.
            TextKt.Text__4IGK_g(range, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd()
            }
        } else {
            // When skipping, the text already shown stays in place.
            composer.skipToGroupEnd()
        }
    }
}

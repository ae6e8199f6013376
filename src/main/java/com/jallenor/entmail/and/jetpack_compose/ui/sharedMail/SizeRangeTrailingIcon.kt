/*
 * Draws the dropdown arrow at the end of the size range field and passes it the view model's
 * expanded flag, so the arrow follows whether the menu is open.
 */
package com.jallenor.entmail.and.jetpack_compose.ui.sharedMail

import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt

internal class SizeRangeTrailingIcon(private val viewModel: ShareMailboxViewModel) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // The icon is skipped only when the change bits match and the composer is skipping;
        // otherwise it is drawn again, inside a trace section when tracing is on.
        if ((changed and 0x0B) != 2 || !composer.skipping) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(
                    1495930861,
                    changed,
                    -1,
                    "com.jallenor.entmail.and.jetpack_compose.ui.sharedMail.AttachmentSection.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (FolderTabWithAnimations.kt:410)"
                )
            }
            ExposedDropdownMenuDefaults.INSTANCE.TrailingIcon(
                viewModel.sizeRangeExpanded.value,
                composer,
                ExposedDropdownMenuDefaults.`$stable` shl 3
            )
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}

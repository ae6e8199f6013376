/*
 * Fills the size range menu with one item per entry in the view model's sizeRanges, in iteration
 * order. Each item shows its range through SizeRangeItemText, and a click stores that range and
 * closes the menu through SelectSizeRange.
 */
package com.jallenor.entmail.and.jetpack_compose.ui.sharedMail

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.AndroidMenu_androidKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.internal.ComposableLambdaKt

internal class SizeRangeMenuItems(private val viewModel: ShareMailboxViewModel) : Function3<ColumnScope, Composer, Int, Unit> {
    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) {
        if ((changed and 0x51) != 16 || !composer.skipping) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(
                    -1695886104,
                    changed,
                    -1,
                    "com.jallenor.entmail.and.jetpack_compose.ui.sharedMail.AttachmentSection.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (FolderTabWithAnimations.kt:420)"
                )
            }
            // An empty sizeRanges leaves the menu with no items, and a repeated string gives two
            // items that select the same value.
            val iterator = viewModel.sizeRanges.iterator()
            while (iterator.hasNext()) {
                val range = iterator.next()
                // A new SizeRangeItemText and SelectSizeRange are built on each pass of the loop,
                // so every item carries its own string.
                AndroidMenu_androidKt.DropdownMenuItem(
                    ComposableLambdaKt.composableLambda(composer, 1350680168, true, SizeRangeItemText(range)),
                    SelectSizeRange(viewModel, range),
                    null,
                    null,
                    null,
                    false,
                    null,
                    null,
                    null,
                    composer,
                    6,
                    508
                )
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd()
            }
        } else {
            // When skipping, the items already emitted stay as they are.
            composer.skipToGroupEnd()
        }
    }
}

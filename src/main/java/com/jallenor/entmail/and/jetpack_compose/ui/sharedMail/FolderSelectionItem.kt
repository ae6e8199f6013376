/*
 * Supplies lazy list item content that shows FolderSelection for the held view model. When the
 * change flags and the composer allow skipping, the whole item is skipped. Otherwise the content
 * runs inside the given composer, wrapped in a trace section only while tracing is active.
 */
package com.jallenor.entmail.and.jetpack_compose.ui.sharedMail

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

internal class FolderSelectionItem(private val viewModel: ShareMailboxViewModel) : Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(item: LazyItemScope, composer: Composer, changed: Int) {
        // The item is skipped only when the change bits match and the composer is currently
        // skipping; if either check fails, the content runs again.
        if ((changed and 0x51) != 16 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(
                    -2074236235,
                    changed,
                    -1,
                    "com.jallenor.entmail.and.jetpack_compose.ui.sharedMail.FolderTab.<anonymous>.<anonymous> (FolderTabWithAnimations.kt:72)"
                )
            }
            // A composable lambda compiles to a (Composer, Int) function, so it runs in the composer
            // given here.
            val content: @Composable () -> Unit = { FolderSelection(viewModel) }
            @Suppress("UNCHECKED_CAST")
            (content as (Composer, Int) -> Unit)(composer, 8)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}

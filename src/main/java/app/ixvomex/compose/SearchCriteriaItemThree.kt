/*
 * Lazy list item content that draws AttachmentSection with the captured FolderTabState. When the
 * change flags and composer allow skipping, it keeps its earlier output. While tracing is active,
 * it wraps the call in a trace section.
 */
package app.ixvomex.compose

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import kotlin.jvm.internal.Lambda

internal class SearchCriteriaItemThree(
    private val state: FolderTabState,
) : Lambda<Unit>(3),
    Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(
        item: LazyItemScope,
        composer: Composer,
        changed: Int
    ) {
        // The LazyItemScope argument is unused; only the flags and composer decide whether to
        // skip.
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Start and end sit behind the same isTraceInProgress check, so they always pair up.
            if (isTraceInProgress()) {
                traceEventStart(
                    1576496019,
                    changed,
                    -1,
                    "com.example.mailapp.and.jetpack_compose.ui.sharedMail.SearchCriteriaTab.<anonymous>.<anonymous> (FolderTabWithAnimations.kt:277)"
                )
            }
            // The item shows nothing besides AttachmentSection, which gets the same state instance
            // this item was built with.
            AttachmentSection(state = state, composer, 8)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}

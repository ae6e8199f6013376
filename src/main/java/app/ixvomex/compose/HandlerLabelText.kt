/*
 * Content lambda that shows a fixed label in black. It keeps its earlier output when the change
 * flags and composer allow skipping, and opens a trace section only while tracing is active.
 */
package app.ixvomex.compose

import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.graphics.Color
import kotlin.jvm.internal.Lambda

/**
 * The text is fixed when the instance is built, so showing a different label takes a new instance.
 */
internal class HandlerLabelText(
    private val text: String,
) : Lambda<Unit>(2),
    Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 0xb) == 2 && composer.skipping) {
            // Skipping keeps the earlier output, so the Text call below is not repeated.
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    -1382564509,
                    changed,
                    -1,
                    "com.example.mailapp.and.jetpack_compose.ui.sharedMail.HandlerSelection.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (FolderTabWithAnimations.kt:157)"
                )
            }
            // The color is set to Color.Black explicitly rather than taken from a theme, so the
            // label is black under every theme.
            Text(
                text = this.text,
                color = Color.Black,
                composer,
                384,
                0,
                131066
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}

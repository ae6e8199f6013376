/*
 * Draws the body of an exposed dropdown menu box: a read-only TextField that shows
 * state.selectedText, and an ExposedDropdownMenu with one row per string in state.dropdownItems.
 * Whether the menu is open comes from state.dropdownExpanded. The trailing icon reads that value,
 * a dismiss request sets it to false, and clicking a row writes the row's text into selectedText
 * and then sets it to false. All reads and writes go through the single captured FolderTabState,
 * the same type whose dropdownExpanded ExpandedStateSetter assigns.
 */
package app.ixvomex.compose

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExposedDropdownMenuBoxScope
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import kotlin.jvm.internal.Lambda

/**
 * Takes the box scope, a composer and change flags; the captured state is its only stored value.
 */
internal class DropdownMenuBoxContent(
    private val state: FolderTabState,
) : Lambda<Unit>(3),
    Function3<ExposedDropdownMenuBoxScope, Composer, Int, Unit> {
    override fun invoke(
        scope: ExposedDropdownMenuBoxScope,
        composer: Composer,
        changed: Int
    ) {
        // Each traceEventStart here and in the nested lambdas is paired with a traceEventEnd
        // behind the same isTraceInProgress check, so trace sections open and close only while
        // tracing is active.
        if (isTraceInProgress()) {
            traceEventStart(
                13304950,
                changed,
                -1,
                "com.example.mailapp.and.jetpack_compose.ui.sharedMail.AttachmentSection.<anonymous>.<anonymous>.<anonymous>.<anonymous> (FolderTabWithAnimations.kt:405)"
            )
        }
        // onValueChange ignores input and readOnly is true, so the shown text changes only when a
        // row click writes selectedText. menuAnchor, called inside the box scope, ties the menu's
        // position to this field.
        TextField(
            value = this.state.selectedText.value,
            onValueChange = {},
            modifier = with(scope) { Modifier.menuAnchor() }
                .fillMaxWidth(),
            readOnly = true,
            trailingIcon = composableLambda(composer, 1495930861, true) { composer: Composer, changed: Int ->
                if ((changed and 0xb) == 2 && composer.skipping) {
                    // When the flags and composer allow skipping, the icon keeps its earlier
                    // output and nothing below runs.
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            1495930861,
                            changed,
                            -1,
                            "com.example.mailapp.and.jetpack_compose.ui.sharedMail.AttachmentSection.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (FolderTabWithAnimations.kt:410)"
                        )
                    }
                    // The icon reads the same dropdownExpanded value that the menu's expanded
                    // argument uses, so the two stay in step.
                    ExposedDropdownMenuDefaults.TrailingIcon(
                        expanded = this.state.dropdownExpanded.value,
                        composer,
                        0
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
            },
            colors = TextFieldDefaults.colors(
                focusedIndicatorColor = Color(4293322490),
                unfocusedIndicatorColor = Color(4293322490),
                composer,
                0,
                432,
                0,
                0,
                3072,
                2147477503,
                4095
            ),
            composer,
            805330992,
            0,
            0,
            4193768
        )
        // A dismiss request only closes the menu; selectedText keeps whatever value it had.
        scope.ExposedDropdownMenu(
            expanded = this.state.dropdownExpanded.value,
            onDismissRequest = { this.state.dropdownExpanded.value = false },
            content = composableLambda(composer, -1695886104, true) { columnScope: ColumnScope, composer: Composer, changed: Int ->
                if ((changed and 0x51) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -1695886104,
                            changed,
                            -1,
                            "com.example.mailapp.and.jetpack_compose.ui.sharedMail.AttachmentSection.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (FolderTabWithAnimations.kt:420)"
                        )
                    }
                    // The items are read each time the menu content composes; an empty list gives
                    // a menu with no rows.
                    val items: Iterable<String> =
                        this.state.dropdownItems
                    // Local reference to the shared state, used by each row's click handler.
                    val state = this.state
                    // Rows appear in the list's iteration order. Duplicate strings give duplicate
                    // rows, and clicking either one writes the same text.
                    for (item in items) {
                        // For example, clicking the row "B" sets selectedText to "B" first and
                        // then sets dropdownExpanded to false, so the field shows "B" once the
                        // menu closes.
                        DropdownMenuItem(
                            text = composableLambda(composer, 1350680168, true) { composer: Composer, changed: Int ->
                                if ((changed and 0xb) == 2 && composer.skipping) {
                                    composer.skipToGroupEnd()
                                } else {
                                    if (isTraceInProgress()) {
                                        traceEventStart(
                                            1350680168,
                                            changed,
                                            -1,
                                            "com.example.mailapp.and.jetpack_compose.ui.sharedMail.AttachmentSection.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (FolderTabWithAnimations.kt:423)"
                                        )
                                    }
                                    Text(
                                        text = item,
                                        composer,
                                        0,
                                        0,
                                        131070
                                    )
                                    if (isTraceInProgress()) {
                                        traceEventEnd()
                                    }
                                }
                            },
                            onClick = {
                                state.selectedText.value = item
                                state.dropdownExpanded.value = false
                            },
                            composer,
                            6,
                            508
                        )
                    }
                    // Closes the trace section opened for the menu content.
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
            },
            composer,
            35840,
            4
        )
        // Pairs with the traceEventStart at the top of invoke.
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}

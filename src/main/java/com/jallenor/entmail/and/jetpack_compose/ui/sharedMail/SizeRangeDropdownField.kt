/*
 * Builds the size range picker inside an exposed dropdown box: a full-width outlined field showing
 * the view model's selected range, a trailing arrow and a menu of ranges. Typing cannot edit the
 * field, because its change callback discards input, so the value changes only through menu items.
 * Menu visibility comes from sizeRangeExpanded, and dismissing the menu sets it back to false.
 */
package com.jallenor.entmail.and.jetpack_compose.ui.sharedMail

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.ExposedDropdownMenuBoxScope
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.OutlinedTextFieldKt
import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorKt

internal class SizeRangeDropdownField(private val viewModel: ShareMailboxViewModel) : Function3<ExposedDropdownMenuBoxScope, Composer, Int, Unit> {
    override fun invoke(scope: ExposedDropdownMenuBoxScope, composer: Composer, changed: Int) {
        // Unlike the other content lambdas here, this one has no skip check, so the body runs on
        // every call.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(
                13304950,
                changed,
                -1,
                "com.jallenor.entmail.and.jetpack_compose.ui.sharedMail.AttachmentSection.<anonymous>.<anonymous>.<anonymous>.<anonymous> (FolderTabWithAnimations.kt:405)"
            )
        }
        val value = viewModel.selectedSizeRange.value
        // menuAnchor ties this field to the menu, so the menu opens positioned against the field.
        val modifier = scope.menuAnchor(Modifier.Companion)
            .fillMaxWidth()
        // Same border colour whether the field is focused or not
        val colors: TextFieldColors = OutlinedTextFieldDefaults.INSTANCE.colors_0hiis_0(
            0L,
            0L,
            0L,
            0L,
            0L,
            0L,
            0L,
            0L,
            0L,
            0L,
            null,
            ColorKt.Color(4293322490L),
            ColorKt.Color(4293322490L),
            0L,
            0L,
            0L,
            0L,
            0L,
            0L,
            0L,
            0L,
            0L,
            0L,
            0L,
            0L,
            0L,
            0L,
            0L,
            0L,
            0L,
            0L,
            0L,
            0L,
            0L,
            0L,
            0L,
            0L,
            0L,
            0L,
            0L,
            0L,
            0L,
            0L,
            composer,
            0,
            432,
            0,
            0,
            3072,
            2147477503,
            4095
        )
        // The shown text is selectedSizeRange, read at the top of this call, and IgnoreTextChange
        // keeps typed edits from changing it. The trailing icon lambda is keyed with the same
        // number as SizeRangeTrailingIcon's trace section.
        OutlinedTextFieldKt.OutlinedTextField(
            value,
            IgnoreTextChange,
            modifier,
            false,
            true,
            null,
            null,
            null,
            null,
            ComposableLambdaKt.composableLambda(composer, 1495930861, true, SizeRangeTrailingIcon(viewModel)),
            null,
            null,
            null,
            false,
            null,
            null,
            null,
            false,
            0,
            0,
            null,
            null,
            colors,
            composer,
            805330992,
            0,
            0,
            4193768
        )
        // The open state and the dismiss action both go through the view model. The menu items
        // come from SizeRangeMenuItems, keyed the same as its own trace section.
        scope.ExposedDropdownMenu(
            viewModel.sizeRangeExpanded.value,
            CollapseSizeRange(viewModel),
            null,
            ComposableLambdaKt.composableLambda(composer, -1695886104, true, SizeRangeMenuItems(viewModel)),
            composer,
            35840,
            4
        )
        // Closes the trace section opened at the start, but only while tracing is still active.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd()
        }
    }
}

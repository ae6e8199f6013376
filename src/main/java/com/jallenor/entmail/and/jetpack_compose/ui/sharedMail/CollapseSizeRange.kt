/*
 * Closes the size range menu by setting the view model's expanded flag to false.
 */
package com.jallenor.entmail.and.jetpack_compose.ui.sharedMail

internal class CollapseSizeRange(private val viewModel: ShareMailboxViewModel) : Function0<Unit> {
    override fun invoke() {
        viewModel.sizeRangeExpanded.value = false
    }
}

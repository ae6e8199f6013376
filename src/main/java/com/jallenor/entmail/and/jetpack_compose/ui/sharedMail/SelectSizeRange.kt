/*
 * Stores the clicked size range string in the view model and then closes the menu, both in one
 * call.
 */
package com.jallenor.entmail.and.jetpack_compose.ui.sharedMail

internal class SelectSizeRange(
    private val viewModel: ShareMailboxViewModel,
    private val range: String
) : Function0<Unit> {
    override fun invoke() {
        viewModel.selectedSizeRange.value = range
        viewModel.sizeRangeExpanded.value = false
    }
}

/*
 * Writes the requested expanded value straight into the view model's size range menu flag.
 */
package com.jallenor.entmail.and.jetpack_compose.ui.sharedMail

internal class SetSizeRangeExpanded(private val viewModel: ShareMailboxViewModel) : Function1<Boolean, Unit> {
    override fun invoke(expanded: Boolean) {
        viewModel.sizeRangeExpanded.value = expanded
    }
}

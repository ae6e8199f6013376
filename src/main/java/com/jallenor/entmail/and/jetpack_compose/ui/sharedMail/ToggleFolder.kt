/*
 * Forwards a folder checkbox change as toggleFolder(folder) and does not use the checked value.
 */
package com.jallenor.entmail.and.jetpack_compose.ui.sharedMail

internal class ToggleFolder(private val viewModel: ShareMailboxViewModel, private val folder: String) : Function1<Boolean, Unit> {
    override fun invoke(checked: Boolean) {
        viewModel.toggleFolder(folder)
    }
}

/*
 * Draws a close-icon button for one handler, and tapping the button passes that handler string to
 * viewModel.removeHandler.
 */
package com.jallenor.entmail.and.jetpack_compose.ui.sharedMail

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable

internal class HandlerSelectionRemoveButton(val viewModel: ShareMailboxViewModel, val handler: String) {
    @Composable
    operator fun invoke() {
        // The click lambda reads the handler fixed at construction, so each button instance passes
        // only its own handler to the view model.
        return IconButton(onClick = { viewModel.removeHandler(handler) }, content = { Icon(Icons.Default.Close, contentDescription = null) })
    }
}

/*
 * Renders the handler string given at construction as black Material 3 text when invoked from a
 * composable.
 */
package com.jallenor.entmail.and.jetpack_compose.ui.sharedMail

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

internal class HandlerSelectionHandlerText(val handler: String) {
    @Composable
    operator fun invoke() {
        return Text(text = handler, color = Color.Black)
    }
}

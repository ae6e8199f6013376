/*
 * Takes a text string and drops it, so edits passed here have no effect.
 */
package com.jallenor.entmail.and.jetpack_compose.ui.sharedMail

internal object IgnoreTextChange : Function1<String, Unit> {
    override fun invoke(text: String) {
    }
}

/*
 * Takes a date string and does nothing with it, so the input is discarded.
 */
package com.jallenor.entmail.and.jetpack_compose.ui.sharedMail

internal object IgnoreDateChange : Function1<String, Unit> {
    override fun invoke(date: String) {
    }
}

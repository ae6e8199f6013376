/*
 * Hides the date picker by setting the passed-in flag to false, without touching any picked date.
 */
package com.jallenor.entmail.and.jetpack_compose.ui.sharedMail

import androidx.compose.runtime.MutableState

internal class DismissDatePicker(private val showDatePicker: MutableState<Boolean>) : Function0<Unit> {
    override fun invoke() {
        showDatePicker.value = false
    }
}

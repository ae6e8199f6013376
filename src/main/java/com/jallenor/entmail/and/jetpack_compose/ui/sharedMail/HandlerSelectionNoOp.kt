/*
 * Provides a shared callback object whose invocation does nothing and returns Unit.
 */
package com.jallenor.entmail.and.jetpack_compose.ui.sharedMail

internal object HandlerSelectionNoOp : () -> Unit {
    override fun invoke() {
        return
    }
}

package com.jallenor.entmail.and.ui.navigationDrawer.presenter

/**
 * Deliberately empty, so the error is dropped without logging.
 */
object ComposeMailConfigErrorIgnorer : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
    }
}

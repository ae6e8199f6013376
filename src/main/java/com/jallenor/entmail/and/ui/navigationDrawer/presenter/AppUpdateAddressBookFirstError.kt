/*
 * Error callback with an empty body, so any throwable passed in is dropped.
 */
package com.jallenor.entmail.and.ui.navigationDrawer.presenter

internal object AppUpdateAddressBookFirstError : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {

    }
}

/*
 * Handles an error in the sync subscription only by printing its stack trace.
 */
package com.jallenor.entmail.and.ui.inbox.presenter

object SyncMailSubscribeError : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        throwable.printStackTrace()
    }
}

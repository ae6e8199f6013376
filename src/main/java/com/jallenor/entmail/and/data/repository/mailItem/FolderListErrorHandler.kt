/*
 * Error callback that prints the throwable's stack trace and otherwise swallows it.
 */
package com.jallenor.entmail.and.data.repository.mailItem

internal object FolderListErrorHandler : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        error.printStackTrace()
    }

}

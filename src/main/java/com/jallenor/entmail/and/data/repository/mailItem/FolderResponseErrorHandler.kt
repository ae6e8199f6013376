/*
 * Error callback that prints the stack trace, the same as FolderListErrorHandler.
 */
package com.jallenor.entmail.and.data.repository.mailItem

internal object FolderResponseErrorHandler : (Throwable) -> Unit {
    override fun invoke(error: Throwable) = error.printStackTrace()
}

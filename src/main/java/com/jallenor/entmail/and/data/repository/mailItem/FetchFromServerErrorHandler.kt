/*
 * Error callback that prints the throwable's stack trace and does nothing else.
 */
package com.jallenor.entmail.and.data.repository.mailItem

object FetchFromServerErrorHandler : Function1<Throwable, Unit> {
    override fun invoke(e: Throwable) {
        e.printStackTrace()
    }

}

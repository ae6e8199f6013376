/*
 * Prints the stack trace, then returns a default-constructed WriteMailResponse in place of the
 * error.
 */
package com.jallenor.entmail.and.ui.createMail.presenter

import com.jallenor.entmail.and.data.network.response.writeMail.WriteMailResponse

object SendMailErrorHandler : (Throwable) -> WriteMailResponse {
    override fun invoke(error: Throwable): WriteMailResponse {
        error.printStackTrace()
        return WriteMailResponse()
    }
}

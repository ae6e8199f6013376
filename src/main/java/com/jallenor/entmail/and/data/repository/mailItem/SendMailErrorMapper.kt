/*
 * Turns any throwable into a freshly built response, dropping the error.
 */
package com.jallenor.entmail.and.data.repository.mailItem

import com.jallenor.entmail.and.data.network.response.writeMail.WriteMailResponse

/**
 * Returns a default [WriteMailResponse] when sending fails
 */
internal object SendMailErrorMapper :
        (Throwable) -> WriteMailResponse {

    override fun invoke(
            t: Throwable
    ): WriteMailResponse {

        // A new instance is made on every call; the throwable's type and message are never read.
        return WriteMailResponse()
    }
}

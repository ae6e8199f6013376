/*
 * Checks a write-mail response and, when status is success and action is send mail for a mail that
 * came from the outbox, deletes that outbox entry by compose_key in local storage. The response is
 * always returned unchanged, so this only adds a side effect to the chain.
 */
package com.jallenor.entmail.and.data.repository.mailItem

import com.jallenor.entmail.and.data.network.response.writeMail.WriteMailResponse
import com.jallenor.entmail.and.data.repository.mailItem.local.MailItemLocalDataSource
import io.reactivex.Completable
import java.util.Locale

/**
 * When a mail taken from the outbox has been sent successfully,
 * deletes it from the local outbox.
 */
internal class SendMailResultMapper(
        private val fromOutbox: Boolean,
        private val repository: MailItemRepository,
        private val compose_key: String
) : (WriteMailResponse) -> WriteMailResponse{

    override fun invoke(
        response: WriteMailResponse
    ): WriteMailResponse {

        // Throws if rmail is null. Both fields are lowercased with Locale.ROOT, so "SUCCESS" and
        // "Send Mail" match; a null status or action takes else.
        when (response.rmail!!.status?.lowercase(Locale.ROOT)) {

            "success" -> when (response.rmail!!.action?.lowercase(Locale.ROOT)) {

                "send mail" -> {
                    if (fromOutbox) {
                        // With no scheduler the delete runs on the calling thread before the
                        // response is returned; the cast throws if mLocalDataSource is not a
                        // MailItemLocalDataSource.
                        Completable.fromAction {
                            (repository.mLocalDataSource as MailItemLocalDataSource).deleteOutboxMail(
                                    compose_key
                            )
                        }.subscribe()
                    }
                }

                "save draft", "writemail", "draft" -> Unit
                else -> Unit
            }

            else -> Unit
        }

        return response
    }
}

package com.jallenor.entmail.and.data.repository.mailItem

import com.jallenor.entmail.and.data.database.table.MailDescData
import com.jallenor.entmail.and.data.network.response.readMail.ReadMailResponse

/** Extracts the rmail description block from the read-mail response. */
internal object ReadMailDescExtractor : (ReadMailResponse) -> MailDescData {
    /**
     * Never returns null. A response without rmail throws.
     */
    override fun invoke(response: ReadMailResponse): MailDescData = response.rmail!!
}

package com.jallenor.entmail.and.data.repository.mailItem

import com.jallenor.entmail.and.data.network.response.readMail.ReadMailResponse

/** Checks whether the server returned "success" in the read-mail response status field. */
internal object ReadMailSuccessCheck : (ReadMailResponse) -> Boolean {
    /**
     * Matches "success" in any case. A missing rmail or status throws instead of returning false.
     */
    override fun invoke(response: ReadMailResponse): Boolean =
        response.rmail!!.status!!.lowercase() == "success"
}

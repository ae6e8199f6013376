/*
 * Success check that compares the rmail status case-insensitively with "success"; a null rmail
 * throws, while a null status gives false.
 */
package com.jallenor.entmail.and.data.repository.mailItem

import com.jallenor.entmail.and.data.network.response.allMail.AllMailListResponse
import java.util.Locale

object FetchSMBFromServerIsSuccess : Function1<AllMailListResponse, Boolean> {
    override fun invoke(response: AllMailListResponse): Boolean {
        return response.rmail!!.status?.lowercase(Locale.ROOT) == "success"
    }
}

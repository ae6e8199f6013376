/*
 * Predicate on a compose-config response: true when its config status lowercases to "success"; a
 * null status gives false and null config data throws.
 */
package com.jallenor.entmail.and.data.repository.mailItem

import com.jallenor.entmail.and.data.network.response.composeConfig.ComposeMailConfigResponse
import java.util.Locale

internal object MailItemRepositoryComposeMailConfig1 : Function1<ComposeMailConfigResponse, Boolean> {
    override fun invoke(composeMailConfigResponse: ComposeMailConfigResponse): Boolean {
        return composeMailConfigResponse.composeMailConfigData!!.status?.lowercase(Locale.ROOT) == "success"
    }
}

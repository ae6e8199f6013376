/*
 * Case-insensitive "success" check on a share list status; a null status gives false.
 */
package com.jallenor.entmail.and.data.repository.obdeto

import com.jallenor.entmail.and.data.network.response.shareList.ShareListResponse

internal val ShareListSucceeded: (ShareListResponse) -> Boolean = { it.rmail.status?.lowercase() == "success" }

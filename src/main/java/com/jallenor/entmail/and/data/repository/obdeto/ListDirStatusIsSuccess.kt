/*
 * Compares the directory response status to "success" ignoring case; a null rmail or status yields
 * false rather than throwing.
 */
package com.jallenor.entmail.and.data.repository.obdeto

import com.jallenor.entmail.and.data.network.response.listDirectory.ListDirectoryResponse

internal object ListDirStatusIsSuccess : (ListDirectoryResponse) -> Boolean {
    override fun invoke(response: ListDirectoryResponse): Boolean =
        response.rmail?.status?.lowercase() == "success"
}

package com.jallenor.entmail.and.data.repository.mailItem

import android.text.TextUtils
import com.jallenor.entmail.and.data.database.table.RalbeNixDetailData
import com.jallenor.entmail.and.data.network.response.allMail.AllMailListResponse
import com.jallenor.entmail.and.data.repository.mailItem.local.MailItemLocalDataSource

/**
 * Saves this response's sync details only when no sync time is stored yet.
 */
internal class MailItemRepositoryFetchFromServer31(
    private val repository: MailItemRepository,
    private val response: AllMailListResponse
) : Function1<List<RalbeNixDetailData>?, Unit> {
    override fun invoke(ralbeNixDetailList: List<RalbeNixDetailData>?) {
        // A null or empty list gives an empty time, which triggers the insert below.
        var lastRalbeNixTime: String? = if (ralbeNixDetailList?.isNotEmpty() == true) {
            // Prefers syncts and falls back to mailsynclasttime; with neither the time is empty.
            if (TextUtils.isEmpty(ralbeNixDetailList[0].syncts))
                ralbeNixDetailList[0].mailsynclasttime ?: ""
            else
                ralbeNixDetailList[0].syncts!!
        } else ""

        // Store the sync details only when no earlier sync time is known
        if (TextUtils.isEmpty(lastRalbeNixTime))
            (repository.mLocalDataSource as MailItemLocalDataSource).insertRalbeNixDetail(response)
    }
}

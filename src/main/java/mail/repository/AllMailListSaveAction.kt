package mail.repository

import android.text.TextUtils
import app.mail.model.RalbeNixDetailData
import app.mail.repository.MailRepository
import com.jallenor.entmail.and.data.network.response.allMail.AllMailListResponse

internal class AllMailListSaveAction(
    private val repository: MailItemRepository,
    private val response: AllMailListResponse
) : (List<RalbeNixDetailData>?) -> Unit {
    override fun invoke(ralbeNixData: List<RalbeNixDetailData>?) {
        // Reads only the first sync record: syncTs when non-empty, otherwise ralbeNixLastTime,
        // which must be non-null. With no records the time stays empty and the response is saved.
        val mailLastSyncTime = if (!ralbeNixData.isNullOrEmpty()) {
            if (TextUtils.isEmpty(ralbeNixData[0].syncTs)) {
                ralbeNixData[0].ralbeNixLastTime!!
            } else {
                ralbeNixData[0].syncTs!!
            }
        } else {
            ""
        }

        // The list is stored locally only when no sync time is known yet
        if (TextUtils.isEmpty(mailLastSyncTime)) {
            (repository.getLocalDataSource() as MailRepository).saveAllMailList(response)
        }
    }
}

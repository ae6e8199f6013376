/*
 * flatMap step that deletes locally stored calendar events between fromTs and toTS for one
 * mailbox, then re-emits the received events unchanged. The delete is subscribed but not awaited.
 */
package com.jallenor.entmail.and.data.repository.mailItem

import android.text.TextUtils
import com.jallenor.entmail.and.data.database.table.CalendarEventData
import com.jallenor.entmail.and.data.repository.mailItem.local.MailItemLocalDataSource
import com.jallenor.entmail.and.utils.SystemParamsConfig
import io.reactivex.Flowable
import org.reactivestreams.Publisher

class GetCalendarEventsDeleteAndEmit(
    private val shareCalEmail: String?,
    private val repository: MailItemRepository,
    private val fromTs: Long,
    private val toTS: Long
) : Function1<List<CalendarEventData>, Publisher<out List<CalendarEventData>>> {
    override fun invoke(events: List<CalendarEventData>): Publisher<out List<CalendarEventData>> {
        // A null or empty shared-calendar email falls back to SystemParamsConfig.email; the !!
        // below throws if both are null.
        val email = if (TextUtils.isEmpty(shareCalEmail))
            SystemParamsConfig.email
        else shareCalEmail
        (repository.mLocalDataSource as MailItemLocalDataSource)
            .deleteEventFromRange(fromTs, toTS, email!!)
            .subscribe()


        return Flowable.just(events)
    }
}

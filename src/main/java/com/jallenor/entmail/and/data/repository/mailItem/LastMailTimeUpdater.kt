/*
 * Stores the first row's timestamp as a Long in the shared holder, or 0 when the list is null,
 * empty or that timestamp is empty.
 */
package com.jallenor.entmail.and.data.repository.mailItem

import android.text.TextUtils
import com.jallenor.entmail.and.data.database.table.MailItemData
import kotlin.jvm.internal.Ref

internal class LastMailTimeUpdater(private val lastMailTime: Ref.LongRef) :
    (List<MailItemData>?) -> Unit {
    override fun invoke(list: List<MailItemData>?) {
        // E.g. a first row with timestamp "1700" sets 1700; an empty list sets 0.
        lastMailTime.element = if (!list.isNullOrEmpty() && !TextUtils.isEmpty(list[0].timestamp))
            list[0].timestamp?.toLong()!! else 0
    }
}

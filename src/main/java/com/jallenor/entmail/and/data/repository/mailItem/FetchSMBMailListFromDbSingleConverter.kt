/*
 * Converts shared-mailbox rows read from the database into MailItemData objects, one per row and
 * in the same order, so callers can handle them as ordinary mail items. Each listed field is
 * copied by name, and any MailItemData parameter not passed here takes its default value.
 */
package com.jallenor.entmail.and.data.repository.mailItem

import com.jallenor.entmail.and.data.database.table.MailItemData
import com.jallenor.entmail.and.data.database.table.SharedMailItemData

object FetchSMBMailListFromDbSingleConverter :
    Function1<List<SharedMailItemData>, List<MailItemData>> {
    override fun invoke(sharedMailItems: List<SharedMailItemData>): List<MailItemData> {
        // An empty input list yields an empty list.
        return sharedMailItems.map {
            // id is copied as well, so the converted item keeps the row's key; a field added to
            // both classes must also be added here, or it is left at its default.
            MailItemData(
                id = it.id,
                userid = it.userid,
                folderid = it.folderid,
                date = it.date,
                mailtype = it.mailtype,
                attachments = it.attachments,
                subject = it.subject,
                uidl = it.uidl,
                currindex = it.currindex,
                type = it.type,
                doprefetch = it.doprefetch,
                flagreadstatus = it.flagreadstatus,
                mailflag = it.mailflag,
                pop = it.pop,
                fromemail = it.fromemail,
                flagpop3mail = it.flagpop3mail,
                filename = it.filename,
                autosaveid = it.autosaveid,
                size = it.size,
                sender = it.sender,
                replyto = it.replyto,
                timestamp = it.timestamp,
                htinserttime = it.htinserttime,
                cclist = it.cclist,
                bcclist = it.bcclist,
                tolist = it.tolist,
                recipient = it.recipient,
                desfolder = it.desfolder,
                deleteStatus = it.deleteStatus,
                ckey = it.ckey,
                draftContent = it.draftContent,
                mailsensitivity = it.mailsensitivity,
                chksavesent = it.chksavesent,
                chknotify = it.chknotify,
                prevmode = it.prevmode
            )
        }
    }

}

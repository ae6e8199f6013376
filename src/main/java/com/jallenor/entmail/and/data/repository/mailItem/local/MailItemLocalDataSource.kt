/*
 * Serves as the on-device side of the mail data source, passing each read and write to one of
 * fifteen injected DAOs that cover mail items, shared-mailbox mail, folders, mail bodies,
 * attachments, compose settings, calendar events and their notifications, shared calendars,
 * contacts, search suggestions, user settings and RalbeNixDetail records. Most methods are single
 * calls that hand back the DAO's RxJava type unchanged, or that write at once on the caller's
 * thread. Several writes first set the record's userid from SystemParamsConfig.userId.
 * Shared-mailbox rows are built by copying ordinary mail items and adding the mailbox id and
 * grantor. logout and mailPurge chain deferred table deletes in a fixed order.
 */
package com.jallenor.entmail.and.data.repository.mailItem.local

import android.text.TextUtils
import com.jallenor.entmail.and.data.database.dao.AttachmentDao
import com.jallenor.entmail.and.data.database.dao.CalendarEventDao
import com.jallenor.entmail.and.data.database.dao.CalendarEventNotificationDao
import com.jallenor.entmail.and.data.database.dao.ComposeMailConfigDao
import com.jallenor.entmail.and.data.database.dao.ContactDao
import com.jallenor.entmail.and.data.database.dao.FolderItemDao
import com.jallenor.entmail.and.data.database.dao.GlobalSearchSuggestionDao
import com.jallenor.entmail.and.data.database.dao.MailDescDao
import com.jallenor.entmail.and.data.database.dao.MailItemDao
import com.jallenor.entmail.and.data.database.dao.RalbeNixDetailDao
import com.jallenor.entmail.and.data.database.dao.NotificationDao
import com.jallenor.entmail.and.data.database.dao.ShareCalendarDao
import com.jallenor.entmail.and.data.database.dao.SharedMailItemDao
import com.jallenor.entmail.and.data.database.dao.ShowButtonDao
import com.jallenor.entmail.and.data.database.dao.UserSettingsDao
import com.jallenor.entmail.and.data.database.table.AttachmentsItemData
import com.jallenor.entmail.and.data.database.table.CalendarEventData
import com.jallenor.entmail.and.data.database.table.ComposeMailConfigData
import com.jallenor.entmail.and.data.database.table.ContactData
import com.jallenor.entmail.and.data.database.table.EventNotificationItemData
import com.jallenor.entmail.and.data.database.table.FolderItemData
import com.jallenor.entmail.and.data.database.table.GlobalSearchSuggestionData
import com.jallenor.entmail.and.data.database.table.MailDescData
import com.jallenor.entmail.and.data.database.table.MailItemData
import com.jallenor.entmail.and.data.database.table.RalbeNixDetailData
import com.jallenor.entmail.and.data.database.table.NotificationData
import com.jallenor.entmail.and.data.database.table.SharedCalendarData
import com.jallenor.entmail.and.data.database.table.SharedMailItemData
import com.jallenor.entmail.and.data.database.table.ShowButtonData
import com.jallenor.entmail.and.data.database.table.UserSettingsData
import com.jallenor.entmail.and.data.network.response.allMail.AllMailListResponse
import com.jallenor.entmail.and.data.network.response.composeConfig.ComposeMailConfigResponse
import com.jallenor.entmail.and.data.network.response.upload.UploadAttachmentResponse
import com.jallenor.entmail.and.data.repository.mailItem.MailItemDataSource
import com.jallenor.entmail.and.utils.SystemParamsConfig
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import javax.inject.Inject

class MailItemLocalDataSource @Inject constructor(
    private val mailItemDao: MailItemDao,
    private val sharedMailItemDao: SharedMailItemDao,
    private val showButtonDao: ShowButtonDao,
    private val folderItemDao: FolderItemDao,
    private val editMailItemDao: MailDescDao,
    private val ralbeNixDetailDao: RalbeNixDetailDao,
    private val attachmentDao: AttachmentDao,
    private val composeMailConfigDao: ComposeMailConfigDao,
    private val calendarEventDao: CalendarEventDao,
    private val globalSearchSuggestionDao: GlobalSearchSuggestionDao,
    private val shareCalendarDao: ShareCalendarDao,
    private val notificationDao: NotificationDao,
    private val contactDao: ContactDao,
    private val userSettingsDao: UserSettingsDao,
    private val eventNotificationDao: CalendarEventNotificationDao
) : MailItemDataSource {

    //---------------------------------------------------------------------------------MailList----------------------
    override fun fetchMailList(
        folder: String,
        folderId: Long?,
        msgCount: Int,
        startCount: Int,
        forceRemote: Boolean
    ): Flowable<List<MailItemData>> {
        // Turns the DAO's Single into a Flowable, so a subscriber gets one list and then
        // completion. Only the folder name reaches the query.
        return mailItemDao.getMailByFolderName(folder).toFlowable()


    }

    //---------------------------------------------------------------------------------END OF MailList----------------------

    fun fetchMailListSingle(
        folder: String,
        folderId: Long,
        msgCount: Int,
        startCount: Int,
        forceRemote: Boolean
    ): Single<List<MailItemData>> {
        // The DAO takes startCount before msgCount, the reverse of this method's parameter order.
        // For example, the second page of 20 calls this with msgCount 20 and startCount 20, and
        // the DAO receives (folder, folderId, 20, 20).
        return mailItemDao.getMailByFolderIdSingle(folder, folderId, startCount, msgCount) as Single<List<MailItemData>>


    }

    /**
     * This overload has no folderId, so the page is picked by folder name alone. The DAO again
     * receives startCount ahead of msgCount.
     */
    fun fetchMailListSingle(
        folder: String,
        msgCount: Int,
        startCount: Int,
        forceRemote: Boolean
    ): Single<List<MailItemData>> {
        return mailItemDao.getMailByFolderNameSingle(folder, startCount, msgCount) as Single<List<MailItemData>>

    }

    /**
     * Shared-mailbox version of the paged read. Rows are narrowed by folder name and also by smbId
     * and smbGrantor, so two grantors' mailboxes with the same folder names stay apart.
     */
    fun fetchSMBMailListSingle(
        folder: String,
        msgCount: Int,
        startCount: Int,
        smbId: String,
        smbGrantor: String
    ): Single<List<SharedMailItemData>> {
        return sharedMailItemDao.getMailByFolderNameSingle(folder, startCount, msgCount, smbId, smbGrantor) as Single<List<SharedMailItemData>>

    }

    /**
     * Runs the same DAO query that fetchMailList uses, but returns it as a Single, without the
     * Flowable conversion.
     */
    fun fetchMailByFolderName(folderName: String): Single<List<MailItemData>> {
        return mailItemDao.getMailByFolderName(folderName)
    }


    /**
     * A deleted mail moves to Trash: its folder id and its folder name, by which the lists are read.
     */
    fun updateDeleteStatus(folderId: Long, uidl: String) {
        mailItemDao.updateFolderIdAndDesFolder(uidl, "Trash", folderId)
    }

    /**
     * Same move to Trash, applied to the shared-mailbox table.
     */
    fun updateDeleteStatusSMB(folderId: Long, uidl: String) {
        sharedMailItemDao.updateFolderIdAndDesFolder(uidl, "Trash", folderId)
    }

    fun getFlaggedMail(folderId: Long): Flowable<List<MailItemData>> {
        return mailItemDao.getFlaggedMail(folderId)

    }

    /**
     * Removes the row outright. updateDeleteStatus instead keeps the row and moves it to Trash.
     */
    fun updatePermanentDeleteStatus(uidl: String) {
        mailItemDao.deleteByUidl(uidl)

    }

    /**
     * Outbox mail is matched by its compose key, not by uidl.
     */
    fun deleteOutboxMail(ckey: String) {
        mailItemDao.deleteOutboxByComposeKey(ckey)
    }

    fun deleteMailByFileName(fileName: String) {
        mailItemDao.deleteMailByFileName(fileName)
    }

    /**
     * Deletes by folder id. deleteAllMailByFolderName below does the same job when only the
     * folder's name is known.
     */
    fun deleteAllMailByFolderId(folderId: Long) {
        mailItemDao.deleteMailFromFolderId(folderId)
    }


    fun deleteAllMailByFolderName(folderName: String) {
        mailItemDao.deleteMailFromFolderName(folderName)
    }

    /**
     * The count comes back from the DAO as a Single<Int> and is passed on as is.
     */
    fun getMailItemCountByFolderId(folderId: Long): Single<Int> {
        return mailItemDao.getMailByFolderIdMayBe(folderId)
    }

    fun getMailItemCountByFolderName(folderName: String): Single<Int> {
        return mailItemDao.getMailCountByFolderNameMayBe(folderName)
    }

    /**
     * Counts only rows in the shared-mailbox table that match the folder name, smbId and
     * smbGrantor together.
     */
    fun getSMBMailItemCountByFolderName(folderName: String, smbId: String, smbGrantor: String): Single<Int> {
        return sharedMailItemDao.getMailCountByFolderNameMayBe(folderName, smbId, smbGrantor)
    }


    /**
     * The outbox is read by folder id as a Flowable. The caller supplies the id.
     */
    fun getOutboxMail(id: Long): Flowable<List<MailItemData>> {
        return mailItemDao.getMailByFolderId(id)
    }

    /**
     * Sets the record's userid to the current user before writing. upsert then adds the row, or
     * updates it if the insert is refused.
     */
    fun insertToMailItem(mailItemData: MailItemData) {
        mailItemData.userid = SystemParamsConfig.userId
        upsert(mailItemData)
    }

    /**
     * Returns a plain List, so the query runs on the caller's thread.
     */
    fun searchMailWithUidl(uidl: String): List<MailItemData> {
        return mailItemDao.getMailItemFromUidlMainThread(uidl)
    }


    /**
     * Unlike insertToMailItem, there is no update fallback here. The id from the DAO's insert is
     * returned so the caller can check it.
     */
    fun insertOutboxMail(mailItemData: MailItemData): Long {
        mailItemData.userid = SystemParamsConfig.userId
        return mailItemDao.insert(mailItemData)
    }

    /**
     * An id of -1 from insert is taken to mean the row was not inserted, and the same object is
     * then written with update. For example, storing a mail whose key is already present gives -1,
     * so update replaces the stored fields.
     */
    private fun upsert(mailItemData: MailItemData) {
        val id = mailItemDao.insert(mailItemData)
        if (id == -1L) {
            mailItemDao.update(mailItemData)
        }
    }

    /**
     * Changes only the folder id and leaves desfolder as it was. Use updateFolderIdAndDesfolder
     * when reads by folder name must see the move.
     */
    fun updateFolderId(uidl: String, folderId: Long) {
        mailItemDao.updateFolderId(uidl, folderId)
    }

    fun updateFolderIdAndDesfolder(uidl: String, desfolder: String, folderId: Long) {
        mailItemDao.updateFolderIdAndDesFolder(uidl, desfolder, folderId)
    }

    fun updateFolderIdAndDesfolderSMB(uidl: String, desfolder: String, folderId: Long) {
        sharedMailItemDao.updateFolderIdAndDesFolder(uidl, desfolder, folderId)
    }

    /**
     * The flag value is stored as the given string, with no check.
     */
    fun markFlagStatus(uidl: String, value: String) {
        mailItemDao.updateFlagStatus(uidl, value)
    }

    /**
     * Passes uidl, status and fileName to the DAO together. Which rows change depends on that
     * query.
     */
    fun updateReadStatus(uidl: String, status: String, fileName: String) {
        mailItemDao.updateReadStatus(uidl, status, fileName)
    }


    /**
     * Spreads the list into the DAO's vararg insertAll in one call. Unlike insertToMailItem, no
     * userid is set here.
     */
    fun batchInsertMailItem(list: List<MailItemData>) {
        mailItemDao.insertAll(*list.toTypedArray())

    }

    /**
     * Converts each mail item into a shared-mailbox row carrying the given smbId and smbGrantor,
     * then writes them all in a single insertAll call.
     */
    fun batchSMBInsertMailItem(list: List<MailItemData>, smbId: String, smbGrantor: String) {
        val smbList = list.map {
            convertMailItemToSharedMailItem(it, smbId, smbGrantor)
        }

        sharedMailItemDao.insertAll(*smbList.toTypedArray())

    }

    /**
     * The defaults of null are never used in this class, because batchSMBInsertMailItem always
     * passes both values.
     */
    private fun convertMailItemToSharedMailItem(
        mailItem: MailItemData,
        smbId: String? = null,
        smbGrantor: String? = null
    ): SharedMailItemData {
        // The arguments are positional, so their order must match the SharedMailItemData
        // constructor. The id is copied too, so a shared row keeps the id of the mail item it came
        // from.
        return SharedMailItemData(
            mailItem.id,
            mailItem.userid,
            mailItem.folderid,
            mailItem.date,
            mailItem.mailtype,
            mailItem.attachments,
            mailItem.subject,
            mailItem.uidl,
            mailItem.currindex,
            mailItem.type,
            mailItem.doprefetch,
            mailItem.flagreadstatus,
            mailItem.mailflag,
            mailItem.pop,
            mailItem.fromemail,
            mailItem.flagpop3mail,
            mailItem.filename,
            mailItem.autosaveid,
            mailItem.size,
            mailItem.sender,
            mailItem.replyto,
            mailItem.timestamp,
            mailItem.htinserttime,
            mailItem.cclist,
            mailItem.bcclist,
            mailItem.tolist,
            mailItem.recipient,
            mailItem.desfolder,
            mailItem.deleteStatus,
            mailItem.ckey,
            mailItem.draftContent,
            mailItem.mailsensitivity,
            mailItem.chksavesent,
            mailItem.chknotify,
            mailItem.prevmode,
            smbId,
            smbGrantor

        )
    }

    /**
     * Attachments are written as given, with no userid set.
     */
    fun batchAttachmentInsert(list: List<AttachmentsItemData>) {
        attachmentDao.insertAll(*list.toTypedArray())
    }

    /**
     * Asynchronous lookup by uidl. getMailItemWithUidlMainThread below runs the same kind of
     * lookup synchronously.
     */
    fun getMailItemWithUidl(uidl: String): Maybe<List<MailItemData>> {
        return mailItemDao.getMailItemFromUidl(uidl)

    }

    /**
     * Blocks the calling thread until the query returns.
     */
    fun getMailItemWithUidlMainThread(uidl: String): List<MailItemData> {
        return mailItemDao.getMailItemFromUidlMainThread(uidl)
    }

    fun getLatestMailItem(): Maybe<List<MailItemData>> {
        return mailItemDao.getLatestMailItem() as Maybe<List<MailItemData>>
    }

    /**
     * The timestamp is handed to the DAO unchanged. The meaning of "latest" relative to it is set
     * by that query.
     */
    fun getLatestMailItemFromTimeStamp(timestamp: Long): Maybe<List<MailItemData>> {
        return mailItemDao.getLatestMailItemFromTimeStamp(timestamp) as Maybe<List<MailItemData>>
    }

    fun getMailItemWithFileName(filename: String): Maybe<List<MailItemData>> {
        return mailItemDao.getMailItemFromFileName(filename)

    }

    /**
     * Sets userid before inserting, as the mail item inserts do.
     */
    fun insertToShowButton(showButtonData: ShowButtonData) {
        showButtonData.userid = SystemParamsConfig.userId
        showButtonDao.insert(showButtonData)
    }

    /**
     * Despite its name, this reads from the RalbeNixDetail table, not the mail item table.
     */
    fun getLastMailItem(): Maybe<List<RalbeNixDetailData>> {
        return ralbeNixDetailDao.getLastItem() as Maybe<List<RalbeNixDetailData>>
    }

    fun clearShowButtonTable(): Completable {
        return showButtonDao.deleteAll()
    }

    /**
     * Flowable form of the show-button rows. getShowButtonTableConfigMaybe gives a one-shot Maybe
     * of the same table.
     */
    fun getShowButtonTableConfig(): Flowable<List<ShowButtonData>> {
        return showButtonDao.getAll() as Flowable<List<ShowButtonData>>
    }

    fun getShowButtonTableConfigMaybe(): Maybe<List<ShowButtonData>> {
        return showButtonDao.getAllMaybe() as Maybe<List<ShowButtonData>>

    }

    /**
     * Sets userid on a single folder. insertAllFolder below writes its list without doing this.
     */
    fun insertFolderItem(folderItemData: FolderItemData) {
        folderItemData.userid = SystemParamsConfig.userId
        folderItemDao.insert(folderItemData)
    }

    fun insertAllFolder(folderList: List<FolderItemData>) {
        folderItemDao.insertAll(*folderList.toTypedArray())
    }

    /**
     * Removes folders other than the system ones. getNonSystemFolders reads the set this leaves
     * out.
     */
    fun deleteNonSystemFolders(): Completable {
        return folderItemDao.deleteExceptSystemFolders()
    }

    fun getFolderList(): Flowable<List<FolderItemData>> {
        return folderItemDao.getAll()
    }

    fun getGlobalSearchSuggestionList(): Flowable<List<GlobalSearchSuggestionData>> {
        return globalSearchSuggestionDao.getAll()
    }

    fun insertSearchSuggestionList(searchSuggestionData: GlobalSearchSuggestionData): Completable {
        return globalSearchSuggestionDao.insert(searchSuggestionData)
    }

    /**
     * Returns a Maybe of a list. getFolderIdByNameWithoutRx returns a single nullable row on the
     * caller's thread.
     */
    fun getFolderIdByName(key: String): Maybe<List<FolderItemData>> {
        return folderItemDao.getFolderIdByName(key)

    }

    fun getFolderIdByNameWithoutRx(key: String): FolderItemData? {
        return folderItemDao.getFolderIdByNameWithoutRx(key)

    }

    fun getNonSystemFolders(): Single<List<FolderItemData>> {
        return folderItemDao.getNonSystemFolders()
    }

    fun clearMailItemTable(): Completable {
        return mailItemDao.deleteAll()


    }


    fun clearRalbeNixDetailTable(): Completable {
        return ralbeNixDetailDao.deleteAll()

    }

    /**
     * The DAO result is turned into a Flowable, so subscribers get what it yields and then
     * completion.
     */
    fun getEmailDescription(uidl: String): Flowable<List<MailDescData>> {
        return editMailItemDao.getMailByUidlMaybe(uidl).toFlowable()

    }

    /**
     * Synchronous read of the mail body rows for a uidl, on the caller's thread.
     */
    fun getEmailDescriptionSync(uidl: String): List<MailDescData> {
        return editMailItemDao.getMailByUidlSynchronised(uidl)
    }


    fun clearEmailDescriptionTable(): Completable {
        return editMailItemDao.deleteAll()

    }

    fun getEmailDescriptionFromFileName(fileName: String): Maybe<List<MailDescData>> {
        return editMailItemDao.getMailItemFromFileName(fileName)

    }


    /**
     * Sets userid and writes through the DAO's insertIfExist. updateMailDescription differs only
     * in calling the DAO's insert instead.
     */
    fun insertMailDescription(mailDescData: MailDescData) {
        mailDescData.userid = SystemParamsConfig.userId
        editMailItemDao.insertIfExist(mailDescData)

    }

    fun updateMailDescription(mailDescData: MailDescData) {
        mailDescData.userid = SystemParamsConfig.userId
        editMailItemDao.insert(mailDescData)

    }

    /**
     * rmail!! throws if the response carries no rmail. Because this happens before the insert,
     * nothing is written in that case.
     */
    fun insertRalbeNixDetail(allMailListResponse: AllMailListResponse) {
        allMailListResponse.rmail!!.userid = SystemParamsConfig.userId
        ralbeNixDetailDao.insert(allMailListResponse.rmail)

    }

    /**
     * Overload for a record already in hand. It also sets userid before inserting.
     */
    fun insertRalbeNixDetail(ralbeNixDetailData: RalbeNixDetailData) {
        ralbeNixDetailData.userid = SystemParamsConfig.userId
        ralbeNixDetailDao.insert(ralbeNixDetailData)

    }


    /**
     * As with insertRalbeNixDetail, a missing rmail throws before anything is written. Otherwise
     * the uploaded attachment row is tagged with the current userId.
     */
    fun insertAttachment(uploadAttachmentResponse: UploadAttachmentResponse) {
        uploadAttachmentResponse.rmail!!.userid = SystemParamsConfig.userId
        attachmentDao.insert(uploadAttachmentResponse.rmail)
    }

    /**
     * Attachments of a mail being composed are found by compose key. Upload rows are read this
     * way.
     */
    fun getAttachment(cKey: String): Flowable<List<AttachmentsItemData>> {
        return attachmentDao.getAttachmentByComposeKey(cKey)

    }

    /**
     * One-shot Maybe, used for forwarding, through a separate DAO query on the same compose key.
     */
    fun getAttachmentForForward(ckey: String): Maybe<List<AttachmentsItemData>> {
        return attachmentDao.getAttachmentByComposeKeyForwardMail(ckey)

    }

    fun getAttachmentByUidl(uidl: String): Flowable<List<AttachmentsItemData>> {
        return attachmentDao.getAttachmentByUidl(uidl)
    }

    fun deleteAttachmentByFilename(filename: String): Completable {
        return attachmentDao.deletebyFileName(filename)

    }

    fun getMailByComposeKey(composekey: String): Maybe<List<MailItemData>> {
        return mailItemDao.getMailByComposeKey(composekey)
    }


    /**
     * Sets userid on the config taken from the response, and throws if composeMailConfigData is
     * null. The overload below writes its argument without setting userid.
     */
    fun insertToComposeMailConfig(reponse: ComposeMailConfigResponse) {
        reponse.composeMailConfigData!!.userid = SystemParamsConfig.userId
        composeMailConfigDao.insert(reponse.composeMailConfigData)
    }

    fun insertToComposeMailConfig(composeMailConfigData: ComposeMailConfigData) {
        composeMailConfigDao.insert(composeMailConfigData)
    }

    fun clearComposeMailConfig(): Completable {
        return composeMailConfigDao.deleteAll()

    }

    /**
     * A Maybe of a single config, not a list, so an empty table yields no item.
     */
    fun getComposeMailConfig(): Maybe<ComposeMailConfigData> {
        return composeMailConfigDao.getConfiguration()

    }

    fun insertCalendarEvent(calendarEventData: CalendarEventData) {
        calendarEventDao.insert(calendarEventData)

    }

    /**
     * Calendar events are written on the caller's thread. The notification batch below instead
     * returns a Completable that the caller must subscribe to.
     */
    fun batchInsertCalendarItem(list: List<CalendarEventData>) {
        calendarEventDao.insertAll(*list.toTypedArray())
    }

    fun batchInsertCalendarNotificationItem(list: List<EventNotificationItemData>): Completable {
        return eventNotificationDao.insertAll(*list.toTypedArray())

    }

    fun deleteCalendarNotificationItem(): Completable {
        return eventNotificationDao.deleteAll()
    }

    fun getAllCalendarEventNotification(): Maybe<List<EventNotificationItemData>> {
        return eventNotificationDao.getAll()
    }


    fun getCalendarEventNotificationFromId(id: String): Maybe<List<EventNotificationItemData>> {
        return eventNotificationDao.getEventById(id)
    }

    /**
     * Events are narrowed by shareCalmail as well as date, so one calendar's events do not mix
     * with another's.
     */
    fun getAllCalendarEvent(date: String, shareCalmail: String): Maybe<List<CalendarEventData>> {
        return calendarEventDao.getEventByDate(date, shareCalmail)
    }

    fun getAllCalendarEventFromRange(fromTs: Long, toTs: Long, shareCalmail: String): Maybe<List<CalendarEventData>> {
        return calendarEventDao.getEventFromRange(fromTs, toTs, shareCalmail)
    }

    fun deleteCalendarEventById(id: String): Completable {
        return calendarEventDao.deleteById(id)
    }

    /**
     * Deletes within the timestamp range for the given shared calendar. It takes the same three
     * arguments as getAllCalendarEventFromRange.
     */
    fun deleteEventFromRange(fromTs: Long, toTs: Long, shareCalmail: String): Completable {
        return calendarEventDao.deleteEventFromRange(fromTs, toTs, shareCalmail)
    }

    fun getAllEvent(shareCalmail: String): Flowable<List<CalendarEventData>> {
        return calendarEventDao.getAllEvent(shareCalmail)

    }

    fun getEventById(id: String): Maybe<List<CalendarEventData>> {
        return calendarEventDao.getEventById(id)
    }

    fun getEventSharedWithMe(email: String): Flowable<List<SharedCalendarData>> {
        return shareCalendarDao.getSharedWithMe(email)
    }

    fun getEventSharedByMe(email: String): Flowable<List<SharedCalendarData>> {
        return shareCalendarDao.getSharedByMe(email)

    }

    fun getAllSharedEvent(): Flowable<List<SharedCalendarData>> {
        return shareCalendarDao.getAllSharedEvent()

    }

    fun sharedEventDeleteAll(): Completable {
        return shareCalendarDao.deleteAll()

    }

    fun sharedEventInsertAll(list: List<SharedCalendarData>) {
        return shareCalendarDao.insertAll(*list.toTypedArray())
    }

    /**
     * A non-empty composeKey wins, and uidl is used only otherwise. The choice is made when this
     * method is called, not on subscription. If composeKey is null or empty and uidl is null,
     * uidl!! throws before any Completable is returned.
     */
    fun discardDraft(composeKey: String?, uidl: String?): Completable {
        return if (!TextUtils.isEmpty(composeKey))
            mailItemDao.deleteDraftByComposeKey(composeKey!!)
        else
            mailItemDao.deleteDraftByUidl(uidl!!)
    }

    fun getAllNotification(): Single<List<NotificationData>> {
        return notificationDao.getAllNotification() as Single<List<NotificationData>>

    }

    /**
     * The Single yields the new row id. insertAllNotification yields one id per item, in list
     * order.
     */
    fun insertNotification(notificationData: NotificationData): Single<Long> {
        return notificationDao.insert(notificationData)
    }

    fun insertAllNotification(list: List<NotificationData>): Single<List<Long>> {
        return notificationDao.insertAll(*list.toTypedArray())
    }

    fun updateIsSwipeState(): Completable {
        return notificationDao.updateSwipeState()
    }

    /**
     * Synchronous read on the caller's thread, with the result cast to List<NotificationData>.
     */
    fun getAllNotificationMainThread(): List<NotificationData> {
        return notificationDao.getAllNotificationMainThread() as List<NotificationData>
    }

    fun deleteAllNotification(): Completable {
        return notificationDao.deleteAll()
    }

    fun insertContact(contact: ContactData) {
        contactDao.insert(contact)
    }

    fun deleteContacts(): Completable {
        return contactDao.delete()
    }


    override fun clearData() {

    }


    fun insertToUserSettings(userSettingsData: UserSettingsData) {
        userSettingsDao.insert(userSettingsData)
    }

    /**
     * Returns every stored row for the attribute. The list may be empty.
     */
    fun getUserSettingsByAttribute(attribute: String): List<UserSettingsData> {
        return userSettingsDao.getUserSettingsByAttribute(attribute)
    }

    fun deleteUserSettingsByAttribute(attribute: String) {
        userSettingsDao.deleteByAttribute(attribute)
    }


    /**
     * Builds the domain of the signed-in user from SystemParamsConfig.email and passes it to the
     * DAO with two lowercased query patterns.
     */
    fun searchContact(query: String): Observable<List<ContactData>> {

        var domainName = ""

        // With no email configured, domainName stays the empty string passed below.
        if (!TextUtils.isEmpty(SystemParamsConfig.email)) {
            val emailParts = SystemParamsConfig.email!!.split("@")
            if (emailParts.size == 2) {
                domainName = emailParts[1]
            }
        }
        // The query is lowercased before being put into the patterns. The first pattern matches
        // from the start, and the second matches right after an "@". The query itself puts "%@"
        // before the domain, so the domain goes in bare.
        return contactDao.searchStartsWithFromEmail("${query.lowercase()}%", "%@${query.lowercase()}%", domainName.lowercase())

    }

    /**
     * Wraps the lowercased query in % on both sides, so "Jo" becomes "%jo%" and matches anywhere
     * in the field the DAO searches.
     */
    fun searchContactContains(query: String): Observable<List<ContactData>> {
        return contactDao.search("%${query.lowercase()}%")
    }

    /**
     * Clears fourteen tables one after another. Each delete sits inside Completable.defer, so no
     * DAO call is made until the result is subscribed, and each call starts only after the
     * previous one completes. If one fails, the ones after it do not run. User settings are not
     * cleared. The last two deletes are nested, but they still run in the order written.
     */
    fun logout(): Completable {
        return Completable.defer { attachmentDao.deleteAll() }
            .andThen(Completable.defer { calendarEventDao.deleteAll() })
            .andThen(Completable.defer { notificationDao.deleteAll() })
            .andThen(Completable.defer { composeMailConfigDao.deleteAll() })
            .andThen(Completable.defer { folderItemDao.deleteAll() })
            .andThen(Completable.defer { globalSearchSuggestionDao.deleteAll() })
            .andThen(Completable.defer { editMailItemDao.deleteAll() })
            .andThen(Completable.defer { mailItemDao.deleteAll() })
            .andThen(Completable.defer { ralbeNixDetailDao.deleteAll() })
            .andThen(Completable.defer { showButtonDao.deleteAll() })
            .andThen(Completable.defer { shareCalendarDao.deleteAll()})
            .andThen(Completable.defer{contactDao.deleteAll()})
            .andThen(Completable.defer { eventNotificationDao.deleteAll() }
                .andThen(Completable.defer { sharedMailItemDao.deleteAll() })

            )
    }

    /**
     * Runs the same deferred, in-order chain over only eight tables: attachments, notifications,
     * mail bodies, mail items, RalbeNixDetail, show buttons, event notifications and
     * shared-mailbox mail. Folders, calendar events, compose config, search suggestions, shared
     * calendars, contacts and user settings are kept.
     */
    fun mailPurge(): Completable {
        return Completable.defer { attachmentDao.deleteAll() }
            .andThen(Completable.defer { notificationDao.deleteAll() })
            .andThen(Completable.defer { editMailItemDao.deleteAll() })
            .andThen(Completable.defer { mailItemDao.deleteAll() })
            .andThen(Completable.defer { ralbeNixDetailDao.deleteAll() })
            .andThen(Completable.defer { showButtonDao.deleteAll() })
            .andThen(Completable.defer { eventNotificationDao.deleteAll() }
                .andThen(Completable.defer { sharedMailItemDao.deleteAll() })

            )
    }

}

/*
 * Persists and reads mail, shared-mailbox copies, attachments, compose settings, folders, calendar
 * events, contacts, notifications and user settings. Most methods forward their arguments to one
 * DAO and return that DAO's Single, Completable, Flowable or plain result unchanged. Some first
 * adjust the input: they stamp userId from AppSettings, copy fields into a new type, or build LIKE
 * patterns. The only outside state read is AppSettings (numericUserId and displayName). Two
 * chains, observeAllSources and observeAllSharedSources, run many per-table deletes in a fixed
 * sequence.
 */
package app.mail.repository

import app.calendar.AccountDao
import app.calendar.AddressDao
import app.calendar.AttachmentsDao
import app.calendar.CalendarShareDao
import app.calendar.MailItemStore
import app.calendar.RalbeNixDetailStore
import app.calendar.MessageDao
import app.calendar.NotificationDao
import app.calendar.ReactiveSessionStore
import app.calendar.ReminderDao
import app.calendar.SendAsDao
import app.calendar.SharedCalendarDao
import app.calendar.SuggestionDao
import app.calendar.TokenDao
import app.calendar.UserSettingsDao
import app.mail.model.AttachmentsItemData
import app.mail.model.CalendarEventData
import app.mail.model.ComposeMailConfig
import app.mail.model.ContactData
import app.mail.model.EventNotificationItem
import app.mail.model.FolderItem
import app.mail.model.MailDesc
import app.mail.model.MailItemData
import app.mail.model.RalbeNixDetailData
import app.mail.model.NotificationData
import app.mail.model.SharedCalendarData
import app.mail.model.SharedMailItemData
import app.mail.model.ShowButtonData
import app.mail.model.UserSettingsData
import util.AppSettings
import mail.repository.MailItemDataSource
import android.text.TextUtils
import com.jallenor.entmail.and.data.network.response.allMail.AllMailListResponse
import com.jallenor.entmail.and.data.network.response.composeConfig.ComposeMailConfigResponse
import com.jallenor.entmail.and.data.network.response.upload.UploadAttachmentResponse
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.j_2
import io.reactivex.n_2
import java.util.Locale

/**
 * Implements MailItemDataSource by handing each call to one of the injected DAOs. Several save
 * methods first overwrite the entity's userId with AppSettings.numericUserId, so rows written
 * through them carry whatever value that setting holds at write time.
 */
class MailRepository(
    private val mailItemDao: AccountDao,
    private val sharedMailItemDao: CalendarShareDao,
    private val showButtonDao: MailItemStore,
    private val folderItemDao: SendAsDao,
    private val editMailItemDao: ReactiveSessionStore,
    private val ralbeNixDetailDao: TokenDao,
    private val attachmentDao: AttachmentsDao,
    private val composeMailConfigDao: ReminderDao,
    private val calendarEventDao: MessageDao,
    private val globalSearchSuggestionDao: SuggestionDao,
    private val shareCalendarDao: SharedCalendarDao,
    private val notificationDao: RalbeNixDetailStore,
    private val contactDao: AddressDao,
    private val userSettingsDao: UserSettingsDao,
    private val eventNotificationDao: NotificationDao
) : MailItemDataSource {

    /**
     * Returns the DAO's Single as is, so the query runs when the caller subscribes, not when this
     * method is called.
     */
    override fun getMailItemsByFolder(folderName: String): Single<MutableList<MailItemData>> {
        return mailItemDao.getAccountSingle(folderName)
    }

    override fun saveNotifications(list: MutableList<NotificationData>): Single<Void> {
        // Spreads the list into the DAO's vararg insert; an empty list becomes a call with no
        // arguments.
        return notificationDao.insertAll(*list.toTypedArray())
    }

    override fun getNotifications(): Single<MutableList<NotificationData>> {
        return notificationDao.getLatest()
    }

    override fun getNotificationList(): MutableList<NotificationData> {
        // Reads the DAO's all property directly and returns a plain list, not a stream, so the
        // caller gets the rows synchronously.
        return notificationDao.all
    }

    override fun saveNotification(notificationData: NotificationData): Single<*> {
        return notificationDao.insert(notificationData)
    }

    /**
     * Stamps userId before inserting, then returns the DAO's Long insert result to the caller
     * unchanged.
     */
    override fun saveMailItem(mailItemData: MailItemData): Long {
        mailItemData.userId = AppSettings.numericUserId
        return mailItemDao.insertRecord(mailItemData)
    }

    /**
     * Copies every MailItemData into a SharedMailItemData and tags it with the given smbId and
     * smbGrantor, so shared-mailbox rows are stored apart from the user's own mail. Unlike
     * saveMailItem, userId is copied from each item and not taken from AppSettings.
     */
    override fun ixvoMexItem(list: MutableList<MailItemData>, smbId: String, smbGrantor: String) {
        val sharedMailItems = list.map { item ->
            SharedMailItemData(
                mailId = item.mailId,
                userId = item.userId,
                folderId = item.folderId,
                date = item.date,
                mailType = item.mailType,
                attachments = item.attachments,
                subject = item.subject,
                uidl = item.uidl,
                currIndex = item.currIndex,
                type = item.type,
                doPrefetch = item.doPrefetch,
                flagReadStatus = item.flagReadStatus,
                mailFlag = item.mailFlag,
                pop = item.pop,
                fromEmail = item.fromEmail,
                flagPop3Mail = item.flagPop3Mail,
                fileName = item.fileName,
                autoSaveId = item.autoSaveId,
                size = item.size,
                sender = item.sender,
                replyTo = item.replyTo,
                timestamp = item.timestamp,
                htInsertTime = item.htInsertTime,
                ccList = item.ccList,
                bccList = item.bccList,
                toList = item.toList,
                recipient = item.recipient,
                desFolder = item.desFolder,
                deleteStatus = item.deleteStatus,
                ckey = item.ckey,
                draftContent = item.draftContent,
                mailSensitivity = item.mailSensitivity,
                chkSaveSent = item.chkSaveSent,
                chkNotify = item.chkNotify,
                prevMode = item.prevMode,
                smbId = smbId,
                smbGrantor = smbGrantor
            )
        }
        // Inserts all copies in one vararg call; an empty list yields a call with zero arguments.
        sharedMailItemDao.insert(*sharedMailItems.toTypedArray())
    }

    /**
     * Goes through insertNewOrUpdateExistingRecord, so an existing row is updated instead of the
     * write being lost when the insert reports -1.
     */
    override fun updateMailItem(mailItemData: MailItemData) {
        mailItemData.userId = AppSettings.numericUserId
        insertNewOrUpdateExistingRecord(mailItemData)
    }

    override fun saveUploadAttachmentResponse(uploadAttachmentResponse: UploadAttachmentResponse) {
        // The !! throws NullPointerException when rmail is null, before userId is set or anything
        // is written.
        val item = uploadAttachmentResponse.rmail!!
        item.userId = AppSettings.numericUserId
        attachmentDao.insertAttachment(uploadAttachmentResponse.rmail)
    }

    /**
     * Returns the same clearAccounts Completable that mailItemSource uses in the reset chains, so
     * subscribing deletes rather than observes.
     */
    override fun observeMailItems(): Completable {
        return mailItemDao.clearAccounts()
    }

    override fun saveComposeMailConfig(reponse: ComposeMailConfigResponse) {
        // The !! throws when composeMailConfigData is null, so no config row is written for such a
        // response.
        val composeConfigData = reponse.composeMailConfigData!!
        composeConfigData.userId =  AppSettings.numericUserId
        composeMailConfigDao.insert(reponse.composeMailConfigData)
    }

    /**
     * Unlike saveComposeMailConfig, this leaves userId as the caller set it.
     */
    override fun saveComposeMailConfigData(composeMailConfigData: ComposeMailConfig) {
        composeMailConfigDao.insert(composeMailConfigData)
    }

    /**
     * Subscribing runs folderItemDao.clear; the result reports completion only and emits no folder
     * data.
     */
    override fun observeFolderItems(): Completable {
        return folderItemDao.clear()
    }

    /**
     * Uses insert-or-replace, so saving a draft session whose key already exists overwrites it.
     * updateMailDesc below updates the row instead.
     */
    override fun saveMailDesc(mailDescData: MailDesc) {
        mailDescData.userId =  AppSettings.numericUserId
        editMailItemDao.insertOrReplaceSession(mailDescData)
    }

    override fun updateMailDesc(mailDescData: MailDesc) {
        mailDescData.userId = AppSettings.numericUserId
        editMailItemDao.updateSession(mailDescData)
    }

    /**
     * Returns the tokens-clearing Completable, the same call ralbeNixDetailSource uses.
     */
    override fun observeRalbeNixDetails(): Completable {
        return ralbeNixDetailDao.clearTokens()
    }

    override fun observeComposeMailConfig(): Completable {
        return composeMailConfigDao.clear()
    }

    override fun saveFolderItem(folderItemData: FolderItem) {
        folderItemData.userId =  AppSettings.numericUserId
        folderItemDao.insert(folderItemData)
    }

    /**
     * Hands back the DAO's tokens property as is; the j_2 type comes straight from the DAO.
     */
    override fun observeAllRalbeNixDetails(): j_2<MutableList<RalbeNixDetailData>> {
        return ralbeNixDetailDao.tokens
    }


    override  fun saveRalbeNixDetail(ralbeNixDetailData: RalbeNixDetailData) {
        ralbeNixDetailData.userId =  AppSettings.numericUserId
        ralbeNixDetailDao.saveToken(ralbeNixDetailData)
    }

    /**
     * Converts the DAO's stream with toFlowable so callers get a Flowable, as the interface
     * requires.
     */
    override fun observeEditMailItem(uidl: String): Flowable<List<MailDesc>> {
        return editMailItemDao.observeSession(uidl).toFlowable()
    }

    override fun observeEditMailItemsByFilename(fileName: String): j_2<MutableList<MailDesc>> {
        return editMailItemDao.observeByFilename(fileName)
    }

    override fun observeShareCalendarByEmail(email: String): Flowable<List<SharedCalendarData>> {
        return shareCalendarDao.getSharedByUser(email)
    }

    /**
     * Same DAO call as getMailItemsByUidl; the two differ only in the list type they return.
     */
    override fun getMailItemsForUidl(uidl: String): MutableList<MailItemData> {
        return mailItemDao.listByName(uidl)
    }

    /**
     * Forwards uidl, destination folder and smbId unchanged to saveAccount.
     */
    override fun moveMailItem(uidl: String, desfolder: String, smbId: Long) {
        mailItemDao.saveAccount(uidl, desfolder, smbId)
    }

    /**
     * Filters by folder and by both smbId and smbGrantor, matching the tags ixvoMexItem writes.
     */
    override fun getSharedMailItemsByFolder(folderName: String, smbId : String, smbGrantor: String): Single<MutableList<SharedMailItemData>> {
        return sharedMailItemDao.queryPendingRequests(folderName, smbId, smbGrantor)
    }

    override fun moveSharedMailItem(uidl: String, desfolder: String, smbId: Long) {
        sharedMailItemDao.updateStatus(uidl, desfolder, smbId)
    }

    /**
     * Unlike saveMailItem, the items keep whatever userId they already carry.
     */
    override fun saveMailItems(list: MutableList<MailItemData>) {
        mailItemDao.insertAccounts(*list.toTypedArray())
    }

    /**
     * Subscribing deletes the attachments matching the filename; the Completable emits no
     * attachment data.
     */
    override fun observeAttachment(filename: String): Completable {
        return attachmentDao.deleteByFilename(filename)
    }

    /**
     * Deletes by key when subscribed, despite the observe prefix.
     */
    override fun observeCalendarEvent(id: String): Completable {
        return calendarEventDao.deleteByKey(id)
    }

    override fun observeEventNotifications(): Completable {
        return eventNotificationDao.deleteAll()
    }

    /**
     * The DAO receives uidl first and id second, the reverse of this method's parameter order.
     */
    override fun updateSharedMailItemLocation(id: Long, uidl: String) {
        sharedMailItemDao.updateTimestamp(uidl, id)
    }

    override fun observeAllFolderItems(): Flowable<List<FolderItem>> {
        return folderItemDao.all
    }

    /**
     * Passes limit before offset to the DAO, so the arguments are reordered here; flag is not
     * passed on. For example, offset 40 and limit 20 reach getMailItemsPage as (folder, 20, 40).
     */
    override fun getMailItemPage(folder: String, offset: Int, limit: Int, flag: Boolean): Single<List<MailItemData>> {
        return mailItemDao.getMailItemsPage(folder, limit, offset)
    }

    /**
     * Same reordering as getMailItemPage: limit goes before offset, followed by the two
     * shared-mailbox filters.
     */
    override fun getSharedMailItemPage(folder: String, offset: Int, limit: Int, smbId: String, smbGrantor: String): Single<List<SharedMailItemData>> {
        return sharedMailItemDao.queryRequestsPage(folder, limit, offset, smbId, smbGrantor)
    }

    override fun saveAllMailList(allMailListResponse: AllMailListResponse) {
        // The !! throws when rmail is null; otherwise the entity is stamped with userId and saved
        // through the same saveToken call as saveRalbeNixDetail.
        val ralbeNixDetail = allMailListResponse.rmail!!
        ralbeNixDetail.userId = AppSettings.numericUserId
        ralbeNixDetailDao.saveToken((allMailListResponse.rmail))
    }

    override fun saveUserSetting(userSettingsData: UserSettingsData) {
        userSettingsDao.insertSetting(userSettingsData)
    }

    override fun getUserSettings(attribute: String): MutableList<UserSettingsData> {
        return userSettingsDao.findByAttribute(attribute)
    }

    /**
     * Writes all entries in one vararg insert call.
     */
    override fun updateShareCalendar(list: MutableList<SharedCalendarData>) {
        shareCalendarDao.insert(*list.toTypedArray())
    }

    override fun saveContact(contact: ContactData) {
       contactDao.insert(contact)
    }

    override fun getMailItemsByUidl(uidl: String): List<MailItemData> {
        return mailItemDao.listByName(uidl)
    }

    override fun saveCalendarEvent(list: List<CalendarEventData>) {
        calendarEventDao.insertAll(*list.toTypedArray())
    }

    /**
     * Unlike saveCalendarEvent, this returns the DAO's Completable, so nothing is written until a
     * caller subscribes.
     */
    override fun saveEventNotification(list: List<EventNotificationItem>) : Completable {
        return eventNotificationDao.insertAll(*list.toTypedArray())
    }

    /**
     * Like updateSharedMailItemLocation, this passes uidl before id to the DAO.
     */
    override fun updateMailItemLocation(id: Long, uidl: String) {
        mailItemDao.updateLastLogin(uidl, id)
    }

    /**
     * Inserts one item per DAO call and, unlike saveFolderItem, does not stamp userId.
     */
    override fun saveFolderItems(folderList: MutableList<FolderItem>) {
        folderList.forEach { folderItemDao.insert(it) }
    }

    /**
     * Calls markInactive, not a delete; what that does to the row is up to the DAO.
     */
    override fun deleteMailItemByUidl(uidl: String) {
        mailItemDao.markInactive(uidl)
    }

    override fun deleteMailItemById(id: Long) {
        mailItemDao.deleteById(id)
    }

    override fun insertShowButtonItem(showButtonData: ShowButtonData) {
        showButtonData.userId = AppSettings.numericUserId
        showButtonDao.insertAll( showButtonData)
    }

    /**
     * Returns the DAO result typed as non-null FolderItem; if the DAO gives back null, Kotlin's
     * platform-type check would throw here.
     */
    override fun getFolderItemByKey(key: String): FolderItem {
        return folderItemDao.getByName(key)

    }

    override fun observeFolderItemsByKey(key: String): j_2<FolderItem?> {
        return folderItemDao.observeByName(key)
    }

    override fun getAllEventNotification(): j_2<MutableList<EventNotificationItem>> {
        return eventNotificationDao.all
    }

    /**
     * Returns whatever countAll yields, typed here as a list of strings.
     */
    override fun observeFolderNames(): Single<List<String>> {
        return folderItemDao.countAll()
    }

    override fun observeEventNotificationById(id: String): j_2<MutableList<EventNotificationItem>> {
        return eventNotificationDao.loadById(id)
    }

    override fun observeAttachmentsByCKey(ckey: String): j_2<MutableList<AttachmentsItemData>> {
        return attachmentDao.findByComposeKey(ckey)
    }

    /**
     * The compose key is passed to observeByType.
     */
    override fun observeMailItemByComposeKey(composekey: String): j_2<MutableList<MailItemData>> {
       return mailItemDao.observeByType(composekey)
    }

    override fun observeAttachmentByCKey(cKey: String): Flowable<List<AttachmentsItemData>> {
        return attachmentDao.observeByComposeKey(cKey)
    }

    override fun observeAttachmentByUidl(uidl: String): Flowable<List<AttachmentsItemData>> {
        return  attachmentDao.observeByUidl(uidl)
    }

    /**
     * The filename is the argument to findAccount; the result may hold null, as its type shows.
     */
    override fun observeMailItemsByFilename(filename: String): j_2<MailItemData?> {
        return mailItemDao.findAccount(filename)
    }

    /**
     * Deletes through mailItemDao, not editMailItemDao, using the file name as the key.
     */
    override fun deleteEditMailItemByFilename(fileName: String) {
        mailItemDao.deleteAccount(fileName)
        }

    override fun getAllShowButtonItems(): Flowable<List<ShowButtonData>> {
        return showButtonDao.all
    }


    /**
     * Subscribing clears every notification row through clearAll, which is a separate call from
     * the deleteAll used by notificationSource.
     */
    override fun observeAllNotifications(): Completable {
        return notificationDao.clearAll()
    }

    // Clears every table one after another; each DAO call is deferred until subscription.
    override fun observeAllSources(): Completable {
        // Because andThen starts each step only after the previous one completes, an error in any
        // delete stops the chain and later tables keep their rows. The sequence covers 14 tables;
        // user settings are not part of it and are cleared by observeAllUserSettings.
        return Completable.defer { attachmentSource() }
            .andThen(Completable.defer { calendarEventSource() })
            .andThen(Completable.defer { notificationSource() })
            .andThen(Completable.defer { composeConfigSource() })
            .andThen(Completable.defer { folderItemSource() })
            .andThen(Completable.defer { globalSearchSource() })
            .andThen(Completable.defer { editMailItemSource() })
            .andThen(Completable.defer { mailItemSource() })
            .andThen(Completable.defer { ralbeNixDetailSource() })
            .andThen(Completable.defer { showButtonSource() })
            .andThen(Completable.defer { shareCalendarSource() })
            .andThen(Completable.defer { contactSource() })
            .andThen(Completable.defer { eventNotificationSource() })
            .andThen(Completable.defer { sharedMailItemSource() })

    }

     /**
      * User settings are cleared only here; neither reset chain calls userSettingsDao.
      */
     override fun observeAllUserSettings(): Completable {
        return userSettingsDao.deleteAll()
    }

     /**
      * Uses getSharedToUser, the reverse of observeShareCalendarByEmail, which uses
      * getSharedByUser.
      */
     override fun observeShareCalendarsByEmail(email: String): Flowable<List<SharedCalendarData>> {
        return shareCalendarDao.getSharedToUser(email)
    }

    override fun observeContacts(): Completable {
        return contactDao.truncate()
    }

    override fun getAllMailItems(): j_2<MutableList<MailItemData>> {
        return mailItemDao.observeAllAccounts()
    }

    override fun searchContacts(query: String): n_2<MutableList<ContactData>> {
        var domain = ""
        // TextUtils.isEmpty is true for null or "", so the !! below runs only on a non-empty name.
        if (!TextUtils.isEmpty(AppSettings.displayName)){
            val emailParts = AppSettings.displayName!!.split("@")
            // A displayName with no @ or with more than one @ leaves domain unset, and the third
            // pattern becomes just "%".
            if (emailParts.size == 2) {
                domain = "@" + emailParts[1]
            }
        }
        return contactDao.searchContacts(
            query.lowercase(Locale.ROOT) + "%",
            "%@" + query.lowercase(Locale.ROOT) + "%",
            "%" + domain.lowercase(Locale.ROOT)
        )
    }

    override fun getContactByName(query: String): n_2<MutableList<ContactData>> {
        // Wraps the lowercased query in % on both sides, so the match can fall anywhere in the
        // searched column.
        return contactDao.findContacts("%" + query.lowercase(Locale.ROOT) + "%")
    }

    /**
     * The uidl, status and file name go to renameAccount in the same order as the parameters.
     */
    override fun updateMailItemStatus(uidl: String, status: String, fileName: String) {
        mailItemDao.renameAccount(uidl, status, fileName)
    }

    override fun observeMailItemById(mailId: Long): j_2<MailItemData?> {
        return mailItemDao.observeAccount(mailId)
    }

    override fun observeMailItemByUidl(uidl: String): j_2<MutableList<MailItemData>> {
        return mailItemDao.observeByUidl(uidl)
    }

    override fun observeShowButtons(): Completable {
        return showButtonDao.deleteAll()
    }

    /**
     * Subscribing deletes events for the given calendar between fromTime and tillTime; it shares
     * its arguments with observeShareCalendarEvents.
     */
    override fun observeShareCalendar(fromTime: Long, tillTime: Long, shareCalmail: String): Completable {
        return calendarEventDao.deleteInRange(fromTime, tillTime, shareCalmail)
    }

    override fun observeShareCalendarEvents(fromTime: Long, tillTime: Long, shareCalmail: String): j_2<MutableList<CalendarEventData>> {
        return calendarEventDao.findInRange(fromTime, tillTime, shareCalmail)
    }

    override fun deleteUserSetting(attribute: String) {
        userSettingsDao.deleteByAttribute(attribute)
    }

    override fun saveAttachment(list: MutableList<AttachmentsItemData>) {
        attachmentDao.insertAttachments(*list.toTypedArray())
    }

    override fun getAllComposeMailConfigs(): j_2<MutableList<ComposeMailConfig>> {
        return composeMailConfigDao.loadAll()
    }

    /**
     * Emits the DAO's count of button rows, which may be null, as the j_2<Int?> type allows.
     */
    override fun observeAllShowButtonSources(): j_2<Int?> {
        return showButtonDao.count()
    }

    override fun deleteByCKey(ckey: String) {
        mailItemDao.removeAccount(ckey)
    }


     /**
      * An email that is non-null and non-empty wins, even when type is also given. Otherwise
      * type!! throws when type is null, so a caller passing neither gets a NullPointerException
      * before any DAO call.
      */
     override fun clearAccountOrType(email: String?, type: String?): Completable {
         return if (!TextUtils.isEmpty(email)) {
            mailItemDao.clearAccount(email!!)
        } else {
            mailItemDao.removeByType(type!!)
        }
    }

    override fun deleteFolder(folderName: String) {
        mailItemDao.removeToken(folderName)
    }

    /**
     * The value is passed to updatePassword together with uidl.
     */
    override fun updateMailItemAttribute(uidl: String, value: String) {
        mailItemDao.updatePassword(uidl, value)
    }

    override fun observeFoldersByName(folderName: String): Single<Int?> {
        return mailItemDao.getAccountCount(folderName)
    }

    /**
     * Uses the same deferred sequential pattern as observeAllSources but covers 8 tables. It
     * leaves calendar events, compose config, folders, search suggestions, shared calendars and
     * contacts untouched.
     */
    fun observeAllSharedSources(): Completable {
        return Completable.defer { attachmentSource() }
            .andThen(Completable.defer { notificationSource() })
            .andThen(Completable.defer { editMailItemSource() })
            .andThen(Completable.defer { mailItemSource() })
            .andThen(Completable.defer { ralbeNixDetailSource() })
            .andThen(Completable.defer { showButtonSource() })
            .andThen(Completable.defer { eventNotificationSource() })
            .andThen(Completable.defer { sharedMailItemSource() })
    }

    /**
     * Each private source wraps one DAO delete, so both chains can wrap it in Completable.defer
     * and create it only when that step starts.
     */
    private fun attachmentSource(): Completable {
        return attachmentDao.deleteAll()
    }

    private fun showButtonSource(): Completable {
        return showButtonDao.deleteAll()
    }

    private fun shareCalendarSource(): Completable {
        return shareCalendarDao.deleteAll()
    }

    private fun contactSource(): Completable {
        return contactDao.deleteAll()
    }

    private fun eventNotificationSource(): Completable {
        return eventNotificationDao.deleteAll()
    }

    private fun sharedMailItemSource(): Completable {
        return sharedMailItemDao.deleteAll()
    }

    private fun calendarEventSource(): Completable {
        return calendarEventDao.deleteAll()
    }

    private fun notificationSource(): Completable {
        return notificationDao.deleteAll()
    }

    /**
     * Uses clear instead of deleteAll, the same call observeComposeMailConfig makes.
     */
    private fun composeConfigSource(): Completable {
        return composeMailConfigDao.clear()
    }

    private fun folderItemSource(): Completable {
        return folderItemDao.deleteAll()
    }

    /**
     * Only observeAllSources reaches globalSearchSuggestionDao; no other method in the repository
     * uses it.
     */
    private fun globalSearchSource(): Completable {
        return globalSearchSuggestionDao.clearSuggestions()
    }

    private fun editMailItemSource(): Completable {
        return editMailItemDao.clearSessions()
    }

    private fun mailItemSource(): Completable {
        return mailItemDao.clearAccounts()
    }

    private fun ralbeNixDetailSource(): Completable {
        return ralbeNixDetailDao.clearTokens()
    }

    /**
     * Tries an insert first and treats a -1L return as "not stored", then updates the existing
     * row. Any other return means the insert succeeded and no update is made.
     */
    private fun insertNewOrUpdateExistingRecord(mailItemData: MailItemData) {
        val isItemNotStored = mailItemDao.insertRecord(mailItemData) == -1L
        if (isItemNotStored) {
            mailItemDao.updateAccount(mailItemData)
        }
    }

}

/*
 * Connects the app's mail, folder, calendar, contact, notification and settings features to two
 * data sources: a remote one used as MailItemRemoteDataSource and a local database used as
 * MailItemLocalDataSource, both cast from the injected MailItemDataSource values. Many server
 * calls share one shape: the remote Flowable is filtered for a usable response, then a flatMap or
 * concatMap writes the result into local tables and re-emits it. Several of those local writes are
 * started with a bare subscribe() and are not awaited by the stream that started them. Responses
 * carrying a showButton block also update SystemParamsConfig flags and copy them as booleans into
 * the "type_init_static_variable" preferences. A companion object keeps one shared instance built
 * by getInstance.
 */
package com.jallenor.entmail.and.data.repository.mailItem

import android.content.Context
import android.text.TextUtils
import com.google.gson.Gson
import com.jallenor.entmail.and.data.database.table.AttachmentsItemData
import com.jallenor.entmail.and.data.database.table.CalendarEventData
import com.jallenor.entmail.and.data.database.table.ComposeMailConfigData
import com.jallenor.entmail.and.data.database.table.ContactData
import com.jallenor.entmail.and.data.database.table.EventNotificationItemData
import com.jallenor.entmail.and.data.database.table.FolderItemData
import com.jallenor.entmail.and.data.database.table.GlobalSearchSuggestionData
import com.jallenor.entmail.and.data.database.table.MailDescData
import com.jallenor.entmail.and.data.database.table.MailItemData
import com.jallenor.entmail.and.data.database.table.NotificationData
import com.jallenor.entmail.and.data.database.table.RalbeNixDetailData
import com.jallenor.entmail.and.data.database.table.SharedCalendarData
import com.jallenor.entmail.and.data.database.table.UserSettingsData
import com.jallenor.entmail.and.data.network.fileUpload.FileUploader
import com.jallenor.entmail.and.data.network.response.calendar.Calendar
import com.jallenor.entmail.and.data.network.response.calendar.CalendarEventCreateResponse
import com.jallenor.entmail.and.data.network.response.calendar.event.CalendarEventDescriptionResponse
import com.jallenor.entmail.and.data.network.response.calendar.notification.EventNotificationResponse
import com.jallenor.entmail.and.data.network.response.calendar.readMailAction.CalendarReadMailActionResponse
import com.jallenor.entmail.and.data.network.response.composeConfig.ComposeMailConfigResponse
import com.jallenor.entmail.and.data.network.response.createFile.forward.ForwardMailConfigResponse
import com.jallenor.entmail.and.data.network.response.deleteAttachment.DeleteAttachmentResponse
import com.jallenor.entmail.and.data.network.response.deleteFolder.DeleteFolderResponse
import com.jallenor.entmail.and.data.network.response.discardDraft.DiscardDraftResponse
import com.jallenor.entmail.and.data.network.response.flags.MailFlagResponse
import com.jallenor.entmail.and.data.network.response.folder.childFolder.FolderResponse
import com.jallenor.entmail.and.data.network.response.getRoom.GetRoomResponse
import com.jallenor.entmail.and.data.network.response.globalAddressBook.GabItem
import com.jallenor.entmail.and.data.network.response.globalSearch.keyword.GlobalSearchGetKeywordResponse
import com.jallenor.entmail.and.data.network.response.globalSearch.result.GlobalSearchResultResponse
import com.jallenor.entmail.and.data.network.response.markUnread.MarkReadStatusResponse
import com.jallenor.entmail.and.data.network.response.markspam.MarkSpamResponse
import com.jallenor.entmail.and.data.network.response.move.MoveMailResponse
import com.jallenor.entmail.and.data.network.response.multiAction.MultiActionResponse
import com.jallenor.entmail.and.data.network.response.passwordComplexity.PasswordComplexityResponse
import com.jallenor.entmail.and.data.network.response.profileInfo.ProfileInfoResponse
import com.jallenor.entmail.and.data.network.response.recallmail.RecallMailResponse
import com.jallenor.entmail.and.data.network.response.registerapp.RegisterAppResponse
import com.jallenor.entmail.and.data.network.response.shared_mailbox.SMBListResponse
import com.jallenor.entmail.and.data.network.response.signature.GetSignatureResponse
import com.jallenor.entmail.and.data.network.response.sweepDelete.SweepDeleteResponse
import com.jallenor.entmail.and.data.network.response.syncMail.SyncMailResponse
import com.jallenor.entmail.and.data.network.response.writeMail.WriteMailResponse
import com.jallenor.entmail.and.data.network.response.writeMailDraft.WriteMailDraftResponse
import com.jallenor.entmail.and.data.repository.mailItem.local.MailItemLocalDataSource
import com.jallenor.entmail.and.data.repository.mailItem.remote.MailItemRemoteDataSource
import com.jallenor.entmail.and.data.repository.preference.SharedPreferenceRepository
import com.jallenor.entmail.and.di.scope.Local
import com.jallenor.entmail.and.di.scope.Remote
import com.jallenor.entmail.and.utils.Logger
import com.jallenor.entmail.and.utils.SystemParamsConfig
import com.jallenor.entmail.and.utils.extensions.isHandleWithProMailConfiguration
import io.reactivex.BackpressureStrategy
import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.Flowable
import io.reactivex.FlowableEmitter
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.Function
import java.util.ArrayList
import java.util.Locale
import java.util.UUID
import javax.inject.Inject
import kotlin.jvm.internal.Ref
import okhttp3.ResponseBody
import org.reactivestreams.Publisher
import retrofit2.Response

// Repository that loads mail lists from the server and the local database,
// and stores the results and show-button settings.
class MailItemRepository @Inject constructor(
    @Local localDataSource: MailItemDataSource,
    @Remote remoteDataSource: MailItemDataSource,
    fileUploader: FileUploader) : MailItemDataSource {
    /**
     * Set by field injection rather than by the constructor. The show-button handling,
     * syncMailFromServer's refreshlist step and the delete methods all read it, and reading a
     * lateinit property before it is assigned throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var sharedPreferenceRepository: SharedPreferenceRepository
    private var mRemoteDataSource: MailItemDataSource? = remoteDataSource
    /**
     * Same pattern for the database side: each access casts to MailItemLocalDataSource. It is
     * internal rather than private, so other code in the module can reach the local source through
     * a repository instance.
     */
    internal var mLocalDataSource: MailItemDataSource? = localDataSource
    private var mCache: MutableList<MailItemData> = ArrayList()
    /**
     * Used by the two attachment upload methods, which ask it for a multipart body built from a
     * file path and an emitter of Double values; the !! there requires it to be non-null.
     */
    private var mFileUploader: FileUploader? = fileUploader

    companion object {
        /**
         * Backing field for INSTANCE: written by getInstance and reset to null by
         * destroyRepository.
         */
        private var SINGLETON_MAIL_ITEM_REPOSITORY: MailItemRepository? = null
        /**
         * The shared repository that getInstance built; null before that and again after
         * destroyRepository.
         */
        val INSTANCE: MailItemRepository?
            get() = SINGLETON_MAIL_ITEM_REPOSITORY

        /**
         * Drops only the shared reference; objects that already hold the old repository keep using
         * it, and the next getInstance call builds a fresh one with a new FileUploader.
         */
        fun destroyRepository() {
            SINGLETON_MAIL_ITEM_REPOSITORY = null
        }

        /**
         * The parameters come remote first and local second, while the constructor takes local
         * first, so they are swapped when passed on. Once an instance exists the arguments are
         * ignored and the existing repository is returned, even if different data sources are
         * supplied.
         */
        fun getInstance(remoteData: MailItemDataSource, localData: MailItemDataSource): MailItemRepository {
            if (SINGLETON_MAIL_ITEM_REPOSITORY == null) {
                SINGLETON_MAIL_ITEM_REPOSITORY = MailItemRepository(localData, remoteData, FileUploader())
            }
            return SINGLETON_MAIL_ITEM_REPOSITORY!!
        }
    }

    /**
     * Counts the mails already stored for the folder and hands that count to fetchFromServer as
     * its start offset, so paging continues after the local rows; folderId travels on as pageNo.
     * Example: with 40 stored Inbox rows and msgCount 20, the server is asked for 20 mails
     * starting at 40.
     */
    override fun fetchMailList(folder: String, folderId: Long?, msgCount: Int, startCount: Int, forceRemote: Boolean): Flowable<List<MailItemData>> {
        return (mLocalDataSource as MailItemLocalDataSource).getMailItemCountByFolderName(folder)
                .toFlowable()
                .flatMap { result ->
                    fetchFromServer(folder,folderId,msgCount,result)
                }
    }

    /**
     * Shared-mailbox form of fetchMailList: the stored-row count is taken for the folder within
     * the mailbox named by smbId and smbGrantor, and that count becomes the offset for
     * fetchSMBFromServer.
     */
    fun fetchSMBMailList(folder: String, folderId: Long?, msgCount: Int, startCount: Int,smbId:String,smbGrantor:String): Flowable<List<MailItemData>> {
        return (mLocalDataSource as MailItemLocalDataSource).getSMBMailItemCountByFolderName(folder,smbId,smbGrantor)
                .toFlowable()
                .flatMap { result ->
                    fetchSMBFromServer(folder,folderId,msgCount,result,smbId,smbGrantor)
                }
    }

    /**
     * Requests the first 20 Inbox mails from offset 0 with a null pageNo, without consulting the
     * stored count; the result is still stored through fetchFromServer's batch insert.
     */
    fun  fetchInboxListFromServer(): Flowable<List<MailItemData>>{
        return fetchFromServer("Inbox",null,20,0)
    }

    fun insertMailItem(mailItemData: MailItemData){
        (mLocalDataSource as MailItemLocalDataSource).insertToMailItem(mailItemData)
    }

    /**
     * Synchronous lookup on the calling thread; returns the stored rows whose uidl matches, which
     * may be an empty list.
     */
    fun  getMailWithUidl(uidl :String) : List<MailItemData> {
        return (mLocalDataSource as MailItemLocalDataSource).searchMailWithUidl(uidl)
    }

    /**
     * Stages: the server response is filtered, its showButton block (if any) is stored and applied
     * to SystemParamsConfig and preferences, helper objects turn it into mail items, per-item
     * fields are set, then toList gathers the items into one list that is batch-inserted and
     * emitted. Because of toList nothing reaches the caller until the remote stream completes; an
     * error passes FetchFromServerErrorHandler and ends the stream.
     */
    private fun fetchFromServer(folderName: String, pageNo: Long?, msgCount: Int, startCount: Int): Flowable<List<MailItemData>> {
        // Held in a Ref.ObjectRef so the helper objects given this holder share one mutable value
        // across the concatMap and doOnNext steps instead of each capturing its own copy.
        val folder = Ref.ObjectRef<String>().apply { element = folderName }
        // Starts with a null element; the same holder goes to the flatMapIterable helper and to
        // FetchFromServerSetMailItemFields, so a value stored by one step is visible to the other.
        val hasMoreMail = Ref.ObjectRef<String>()
        return (mRemoteDataSource as MailItemRemoteDataSource).fetchMailListFromServer(folderName,msgCount,startCount)
                .filter(MailItemRepositoryFetchFromServer1)
                .doOnNext{body ->
                    if(body.showButton != null) {
                        (mLocalDataSource as MailItemLocalDataSource).clearShowButtonTable().subscribe()
                        (mLocalDataSource as MailItemLocalDataSource).insertToShowButton(body.showButton!!)
                        // The !! on each field means a showButton block lacking
                        // screenshot_mobileapp, obdeto or rbolchat throws inside doOnNext; RxJava
                        // turns that into onError for the whole fetch, so no mails are stored.
                        SystemParamsConfig.screenShotFlag = body.showButton!!.screenshot_mobileapp!!
                        SystemParamsConfig.obdetoFlag = body.showButton!!.obdeto!!
                        SystemParamsConfig.rBolFlag = body.showButton!!.rbolchat!!

                        // The flags are mirrored into the private preference file named
                        // "type_init_static_variable", under the three keys written below.
                        val typeInit = sharedPreferenceRepository.getSharedPreference(
                            "type_init_static_variable",
                            Context.MODE_PRIVATE
                        )
                        // The stored boolean is true only when the flag equals 1; 0, 2 or any
                        // other number stores false.
                        sharedPreferenceRepository.setBoolean(
                            typeInit,
                            "init_screenshot",
                            SystemParamsConfig.screenShotFlag == 1
                        )
                        sharedPreferenceRepository.setBoolean(
                            typeInit,
                            "init_obdeto",
                            SystemParamsConfig.obdetoFlag == 1
                        )
                        sharedPreferenceRepository.setBoolean(
                            typeInit,
                            "init_obdeto_flag",
                            SystemParamsConfig.rBolFlag == 1
                        )
                    }
                }
                .concatMap { body ->

                    // GET NEXT PAGE
                    MailItemRepositoryFetchFromServer3(folder, this).invoke(body)
                }
                .filter(MailItemRepositoryFetchFromServer4)
                .flatMapIterable(MailItemRepositoryFetchFromServer5(hasMoreMail))
                .doOnNext(FetchFromServerSetMailItemFields(pageNo, hasMoreMail, folder))
                .doOnError(FetchFromServerErrorHandler).toList().toFlowable()

                .flatMap {result ->
                    (mLocalDataSource as MailItemLocalDataSource).batchInsertMailItem(result)
                    // batchInsertMailItem is a direct call, not an Rx source, so the list is
                    // emitted after that call returns, and the emitted list is the same object
                    // that was stored.
                    Flowable.just(result)
                }
    }
    /**
     * Same stages as fetchFromServer with the shared-mailbox helpers: the remote request and the
     * final batch insert carry smbId and smbGrantor, while the show-button handling writes the
     * same global flags and preference keys as the personal mailbox does.
     */
    private fun fetchSMBFromServer(folderName: String, pageNo: Long?, msgCount: Int, startCount: Int,smbId:String,smbGrantor:String): Flowable<List<MailItemData>> {
        val folder = Ref.ObjectRef<String>().apply { element = folderName }
        val hasMoreMail = Ref.ObjectRef<String>()
        return (mRemoteDataSource as MailItemRemoteDataSource).fetchSMBMailListFromServer(folderName,msgCount,startCount,smbId,smbGrantor)
                .filter(FetchSMBFromServerIsSuccess)
                .doOnNext{body ->
                    if(body.showButton != null) {
                        (mLocalDataSource as MailItemLocalDataSource).clearShowButtonTable().subscribe()
                        (mLocalDataSource as MailItemLocalDataSource).insertToShowButton(body.showButton!!)
                        // As in fetchFromServer, a missing field in a present showButton block
                        // throws through !! and ends this fetch with an error before anything is
                        // stored.
                        SystemParamsConfig.screenShotFlag = body.showButton!!.screenshot_mobileapp!!
                        SystemParamsConfig.obdetoFlag = body.showButton!!.obdeto!!
                        SystemParamsConfig.rBolFlag = body.showButton!!.rbolchat!!

                        val typeInit = sharedPreferenceRepository.getSharedPreference(
                            "type_init_static_variable",
                            Context.MODE_PRIVATE
                        )
                        sharedPreferenceRepository.setBoolean(
                            typeInit,
                            "init_screenshot",
                            SystemParamsConfig.screenShotFlag == 1
                        )
                        sharedPreferenceRepository.setBoolean(
                            typeInit,
                            "init_obdeto",
                            SystemParamsConfig.obdetoFlag == 1
                        )
                        sharedPreferenceRepository.setBoolean(
                            typeInit,
                            "init_obdeto_flag",
                            SystemParamsConfig.rBolFlag == 1
                        )
                    }
                }
                .concatMap { body ->

                    // GET NEXT PAGE
                    FetchSMBFromServerFlatMap(folder, this).invoke(body)
                }
                .filter(FetchSMBFromServerHasMailItems)
                .flatMapIterable { FetchSMBFromServerMailItems(hasMoreMail).invoke(it) }
                .doOnNext(FetchSMBFromServerSetMailItemFields(pageNo, hasMoreMail, folder))
                .doOnError(FetchSMBFromServerErrorHandler).toList().toFlowable()

                .flatMap {result ->
                    (mLocalDataSource as MailItemLocalDataSource).batchSMBInsertMailItem(result,smbId,smbGrantor)
                    // The list emitted downstream is the one just passed to batchSMBInsertMailItem
                    // together with the mailbox identifiers.
                    Flowable.just(result)
                }
    }

    /**
     * Database-only page read with no server call; false is passed as the fourth argument to
     * fetchMailListSingle.
     */
    fun fetchMailListFromDbSingle(folder: String, msgCount: Int, startCount: Int): Single<List<MailItemData>> {
        return (mLocalDataSource as MailItemLocalDataSource).fetchMailListSingle(folder,msgCount,startCount,false)
    }

    fun fetchSMBMailListFromDbSingle(folder: String, msgCount: Int, startCount: Int,
                                     smbId: String, smbGrantor: String): Single<List<MailItemData>> {
        return (mLocalDataSource as MailItemLocalDataSource).fetchSMBMailListSingle(folder, msgCount, startCount, smbId, smbGrantor)
            .map {
                // Each stored page goes through FetchSMBMailListFromDbSingleConverter before
                // emission, so callers get its output rather than the raw rows.
                FetchSMBMailListFromDbSingleConverter(it)
            }
    }

    /**
     * Null responses, or ones without rmail or a folder list, are filtered out; then toList emits
     * an empty list once the remote stream completes. Otherwise each folder is flagged and
     * inserted one by one, and the whole list is emitted in one piece at the end.
     */
    fun fetchFolderListFromServer(): Flowable<List<FolderItemData>> {
        return (mRemoteDataSource as MailItemRemoteDataSource).folderListFromServer()
            .filter {
                it != null && it.rmail != null && it.rmail!!.folder != null
            }
            .flatMapIterable {
                it.rmail!!.folder
            }
            .doOnNext { it ->
                // The standard mailbox folders are flagged as system folders
                it.systemFolder = if (it.foldername!!.equals("Inbox", true) ||
                    it.foldername.equals("Outbox", true) ||
                    it.foldername.equals("Drafts", true) ||
                    it.foldername.equals("Sent_messages", true) ||
                    it.foldername.equals("Trash", true) ||
                    it.foldername.equals("Junk", true)) 1 else 0
               (mLocalDataSource as MailItemLocalDataSource).insertFolderItem(it)
            }
            .toList()
            .toFlowable()
    }

    fun addFolder(name: String, parentFolder: String): Flowable<FolderResponse> {
        return (mRemoteDataSource as MailItemRemoteDataSource).addFolder(name, parentFolder)
                .concatMap {
                        if(isHandleWithProMailConfiguration()){
                            this.folderListChange(it)
                        }else{
                            this.folderListChange(it)
                        }
                    // folderListChange is a plain call inside concatMap, so by this line it has
                    // already handed the merged folders to insertAllFolder; the response is then
                    // emitted unchanged.
                    Flowable.just(it)

                }
    }


    /**
     * Merges the server's folder list into the local folder table: stored ids are copied onto
     * folders with matching names so inserts keep the existing folderId, and the six standard
     * folders are left out. The map and list are filled inside doOnSuccess callbacks, so the merge
     * sees complete data only when those local queries emit during their subscribe() calls.
     */
    internal fun folderListChange(response: FolderResponse?) {
        // Keyed by folder name; if two stored folders share a name, the later one overwrites the
        // earlier. LinkedHashMap keeps insertion order.
        val localFoldersByName: MutableMap<String?, FolderItemData> = LinkedHashMap()
        (mLocalDataSource as MailItemLocalDataSource).getNonSystemFolders().doOnSuccess { data ->
            data.forEach {
                localFoldersByName[it.foldername] = it
            }
        }.subscribe()
        Logger.logcatLogger("MailitemRepo", "folderlistChange 3")

        val responseFolders = ArrayList<FolderItemData>()
        // A null response, rmail or folder list skips the loop and leaves responseFolders empty,
        // so insertAllFolder is then called with an empty list.
        response?.rmail?.folder?.forEach { data ->
            if (localFoldersByName.containsKey(data.foldername)) {
                // The lookup after containsKey cannot miss, since the map holds no null values;
                // the stored folderId is copied onto the server's folder object.
                data.folderId = localFoldersByName[data.foldername]!!.folderId
            }
            // Both sides are lowercased, so "SENT_MESSAGES" or "junk" are excluded like their
            // usual spellings. foldername!! throws for an unnamed folder.
            if (data.foldername!!.lowercase() != "Inbox".lowercase()
                && data.foldername.lowercase() != "Outbox".lowercase()
                && data.foldername.lowercase() != "Drafts".lowercase()
                && data.foldername.lowercase() != "Sent_messages".lowercase()
                && data.foldername.lowercase() != "Trash".lowercase()
                && data.foldername.lowercase() != "Junk".lowercase()
            ) {
                responseFolders.add(data)
            }
        }

        val folderDataList = ArrayList<FolderItemData>()
        responseFolders.forEach { data ->
            (mLocalDataSource as MailItemLocalDataSource).getFolderIdByName(data.foldername!!).doOnSuccess {
                if (it.isNotEmpty()) {
                    data.folderId = it[0].folderId
                }
                folderDataList.add(data)
            }.subscribe()
        }
        (mLocalDataSource as MailItemLocalDataSource).insertAllFolder(folderDataList)
    }

    /**
     * Server call only; the local folder table is not changed here.
     */
    fun deleteFolder(name: String): Flowable<DeleteFolderResponse>{
        return (mRemoteDataSource as MailItemRemoteDataSource).deleteFolder(name)
    }

    /**
     * Emits the stored folder list when it is non-empty. Null or empty emissions are dropped, and
     * switchIfEmpty turns to the server only when the filtered local stream completes without
     * having passed any item.
     */
    fun fetchFolderListFromDb(): Flowable<List<FolderItemData>> {
        return (mLocalDataSource as MailItemLocalDataSource).getFolderList()
                .filter {
                    !it.isNullOrEmpty()
                }.switchIfEmpty(Publisher {
                    // The fallback subscribes the server fetch straight to the downstream
                    // subscriber, so the caller receives the list that fetchFolderListFromServer
                    // has just stored.
                    fetchFolderListFromServer().subscribe(it)
                })
    }

    fun insertOutboxFolder() {
        // A local-only folder row named "Outbox", written without a server call; getOutboxMailList
        // reads mails by this same folder name.
        val data = FolderItemData(null, null, "Outbox",1,"","","","","")
        (mLocalDataSource as MailItemLocalDataSource).insertFolderItem(data)
    }

    fun getOutboxMailList(): Single<List<MailItemData>> {
        return (mLocalDataSource as MailItemLocalDataSource).fetchMailByFolderName("Outbox")
    }

    fun getMailItemByComposeKey(ckey : String ): Maybe<List<MailItemData>> {
        return (mLocalDataSource as MailItemLocalDataSource).getMailByComposeKey(ckey)
    }

    fun fetchGlobalSearchSuggestionListDb(): Flowable<List<GlobalSearchSuggestionData>> {
        return (mLocalDataSource as MailItemLocalDataSource).getGlobalSearchSuggestionList()
    }

    fun insertSearchSuggestionList(searchSuggestionData : GlobalSearchSuggestionData) :Completable
    {
        return (mLocalDataSource as MailItemLocalDataSource).insertSearchSuggestionList(searchSuggestionData)
    }

    fun getFolderIdFromName(name: String): Flowable<List<FolderItemData>> {
        return (mLocalDataSource as MailItemLocalDataSource).getFolderIdByName(name)
            .toFlowable()
    }
    /**
     * Synchronous counterpart of getFolderIdFromName; returns null when the local source finds no
     * folder of this name.
     */
    fun getFolderIdFromNameWithoutRx(name: String):FolderItemData?{
        return (mLocalDataSource as MailItemLocalDataSource).getFolderIdByNameWithoutRx(name)
    }

    /**
     * it[0] and folderId!! require at least one stored folder with this name and a non-null id;
     * otherwise the callback throws and the returned stream errors. The folder list itself is what
     * the caller receives.
     */
    fun getFolderIdAndFetchMail(name: String): Flowable<List<FolderItemData>> {
        return (mLocalDataSource as MailItemLocalDataSource).getFolderIdByName(name).doOnSuccess {
            fetchMailList(name, it[0].folderId!!, 20, 0, true)
        }.toFlowable()
    }


    fun getEmailDescription(uidl: String): Flowable<List<MailDescData>> {
        return (mLocalDataSource as MailItemLocalDataSource).getEmailDescription(uidl)
    }

    /**
     * Blocking read on the calling thread, unlike the Flowable form above.
     */
    fun getEmailDescriptionSync(uidl: String): List<MailDescData> {
        return (mLocalDataSource as MailItemLocalDataSource).getEmailDescriptionSync(uidl)
    }

    fun clearEmailDescriptionTable(): Completable {
        return (mLocalDataSource as MailItemLocalDataSource).clearEmailDescriptionTable()
    }

    fun getAttachmentsFromDb(uidl: String): Flowable<List<AttachmentsItemData>> {
        return (mLocalDataSource as MailItemLocalDataSource).getAttachmentByUidl(uidl)
    }


    // TO FETCH MAIl DESCRIPTION
    fun getEmailDescriptionFromServer(blockImages: Int, fileName: String, folder: String, prefetch: Int, threaded: Int, isSearch: Int , smbId:String?, smbGrantor:String?): Flowable<List<MailDescData>> {
        // Responses failing ReadMailSuccessCheck are dropped; for the rest FileNameSync receives
        // the requested fileName and this repository before ReadMailDescExtractor turns the
        // response into one MailDescData. toList gives the caller a single list once the request
        // finishes, empty if no response passed.
        return (mRemoteDataSource as MailItemRemoteDataSource).fetchMailDescriptionFromServer(blockImages,fileName,folder,prefetch,threaded,isSearch,smbId,smbGrantor)
            .filter(ReadMailSuccessCheck)
            .doOnNext { FileNameSync(fileName, this@MailItemRepository).invoke(it) }
            .map(ReadMailDescExtractor)
            .toList()
            .toFlowable()
    }

    fun insertMailDesc(mailDescData: MailDescData){
        (mLocalDataSource as MailItemLocalDataSource).insertMailDescription(mailDescData)
    }

    /**
     * Marks the stored row read by writing "1", keyed by uidl and the description's filename;
     * filename!! throws when the description has none.
     */
    fun markReadMail(mailDescData: MailDescData){
        (mLocalDataSource as MailItemLocalDataSource).updateReadStatus(mailDescData.uidl ,"1",mailDescData.filename!!)
    }

    // UPDATE SPAM/SAFE
    fun markSpam(fileName:String, btn_name:String, action:String, folder:String, msgCount:Int, startCount:Int, nextFn:String): Flowable<MarkSpamResponse> {
        // Both checks must pass. Then the first entry of rmail.mail supplies the old and new file
        // names; an empty mail list throws at index 0.
        return (mRemoteDataSource as MailItemRemoteDataSource).markSpam(fileName,btn_name, action, folder,msgCount,startCount,nextFn)
            .filter(MarkSpamPresenceCheck)
            .filter(MarkSpamStatusCheck)
            .flatMap {
                // replaceFileNameInMailItem finds the stored mail by its old file name and lets
                // ReplaceFileNameInMailItem apply the new name with "Junk" as destination. It
                // subscribes on its own and returns nothing, so the response is emitted without
                // waiting for the row to change.
                replaceFileNameInMailItem(it.rmail!!.mail!![0]!!.oldfilename!!, it.rmail!!.mail!![0]!!.changedfilename!!,"Junk")
                Flowable.just(it)
            }
    }
    /**
     * Mirrors markSpam, then switches streams: after the rename the caller does not get the
     * mark-safe response but the result of a fresh mail sync started from the last stored sync
     * detail.
     */
    fun markSafe(fileName:String, fromEmail:String, action:String, folder:String, msgCount:Int, startCount:Int, nextFn:String): Flowable<SyncMailResponse> {
        return (mRemoteDataSource as MailItemRemoteDataSource).markSafe(fileName,fromEmail, action, folder,msgCount,startCount,nextFn)
            .filter(MarkSafePresenceCheck)
            .filter(MarkSafeStatusCheck)
            .flatMap {
                // The mail goes back to the Inbox, as marking it spam moved it to Junk.
                replaceFileNameInMailItem(it.rmail!!.mail!![0]!!.oldfilename!!, it.rmail!!.mail!![0]!!.changedfilename!!, "Inbox")
                Flowable.just(it)
            }
            .flatMapMaybe { getLastMailItem() }
            .flatMap {
                // getLastMailItem is a Maybe; if no sync detail is stored it completes empty, no
                // sync starts and the caller sees completion with no item. Otherwise syncts of the
                // first row is used, falling back to mailsynclasttime when syncts is null or
                // empty: syncts "" and mailsynclasttime "12345" sync from "12345". it[0] throws on
                // an empty list.
                var lastMailItem = it[0].syncts
                if(TextUtils.isEmpty(lastMailItem))
                    lastMailItem = it[0].mailsynclasttime

                // SystemParamsConfig.email and the chosen time must be non-null, or !! throws; 0
                // is passed as isSyncManual.
                syncMailFromServer(SystemParamsConfig.email!!, lastMailItem!!, 0)
            }
    }

    // REPLACE A MAIL ITEM WITH NEW FILENAME IN DB WHEN SPAM/SAFE API IS EXECUTED
    internal fun replaceFileNameInMailItem(fileName: String, updateFileName:String, desfolder:String = "") {
        (mLocalDataSource as MailItemLocalDataSource).getMailItemWithFileName(fileName)
            .doOnSuccess(ReplaceFileNameInMailItem(desfolder,updateFileName,this))
            .subscribe()
    }

    /**
     * Same lookup-and-rename as replaceFileNameInMailItem but keyed by uidl and without a
     * destination folder; mailRecall uses it after the server assigns a new file name. The
     * subscription is started here and not returned.
     */
    private fun replaceFileNameInMailItemWitUidl(uidl: String, updateFileName:String){
        (mLocalDataSource as MailItemLocalDataSource).getMailItemWithUidl(uidl)
            .doOnSuccess(ReplaceFileNameInMailItemWithUidl(updateFileName,this))
            .subscribe()
    }
    
    // UPDATE FILENAME IN MAIL DESCRIPTION
    private fun updateFileNameInMailDescription(fileName: String, updateFileName: String){
        (mLocalDataSource as MailItemLocalDataSource).getEmailDescriptionFromFileName(fileName)
            .doOnSuccess(MailDescFileNameUpdater(updateFileName,this))
            .subscribe()
    }

    /**
     * getAttachmentByUidl is a Flowable, so AttachmentBatchInserter runs with the new list on each
     * emission of the stored attachments while the subscription lasts, not only once.
     */
    fun insertAttachment(uidl: String, attachments: List<AttachmentsItemData>){
        (mLocalDataSource as MailItemLocalDataSource).getAttachmentByUidl(uidl)
            .doOnNext(AttachmentBatchInserter(attachments,this))
            .subscribe()
    }

    /**
     * Returns the sync detail rows that syncMailFromServer writes through insertRalbeNixDetail;
     * markSafe reads syncts from the first of them.
     */
    fun getLastMailItem(): Maybe<List<RalbeNixDetailData>> {
        return (mLocalDataSource as MailItemLocalDataSource).getLastMailItem()
    }

    fun getLatestMail(): Maybe<List<MailItemData>> {
        return (mLocalDataSource as MailItemLocalDataSource).getLatestMailItem()
    }

    fun getLatestMailItemFromTimeStamp(timeStamp: Long): Maybe<List<MailItemData>> {
        return (mLocalDataSource as MailItemLocalDataSource).getLatestMailItemFromTimeStamp(timeStamp)
    }

    /**
     * Syncs from the given time and updates local state in order: refresh flag, mail and folder
     * storage, the latest-time tracker, recall handling, show-button settings and the stored sync
     * detail. Several local writes are started with subscribe() inside flatMap and are not
     * awaited, so the response can reach the caller before they finish.
     */
    fun syncMailFromServer(
        email: String,
        lastSyncTime: String,
        isSyncManual: Int
    ): Flowable<SyncMailResponse> {
        // Time of the latest stored mail, shared by the steps below
        val lastMailTime = Ref.LongRef()

        return (mRemoteDataSource as MailItemRemoteDataSource).syncMailFromServer(email, lastSyncTime, isSyncManual).flatMap {
            // Only the exact string "1" sets key_refresh_list to true; this method does not set it
            // back to false.
            if (it.rmail?.refreshlist != null && it.rmail?.refreshlist == "1") {
                val typeInit = sharedPreferenceRepository.getSharedPreference(
                    "type_init_static_variable",
                    Context.MODE_PRIVATE
                );

                sharedPreferenceRepository.setBoolean(
                    typeInit,
                    "key_refresh_list",
                    true
                )
            }

            // Pass-through: the response goes on unchanged after the preference write.
            Flowable.just(it)
        }.filter { mailResponse -> mailResponse != null }
            .filter { mailResponse -> mailResponse.rmail != null }
            .filter { mailResponse -> mailResponse.rmail?.mail != null }
            .flatMap {
                // With the Pro configuration, mails are grouped by destination folder and inserted
                // locally; otherwise the folder list is only fetched and logged, and no mail is
                // inserted in this step.
                if (isHandleWithProMailConfiguration()) {
                    if (it.rmail!!.mail!!.isNotEmpty()) {
                        // Maps destination folder name to its mails. mutableMapOf returns a
                        // LinkedHashMap, so folders keep the order in which they first appear.
                        val folders = mutableMapOf<String, List<MailItemData>>()

                        (mLocalDataSource as MailItemLocalDataSource).getNonSystemFolders().doOnSuccess { nonSystemFolders ->
                            it.rmail!!.mail!!.forEach { mailData ->
                                val folderName = mailData.desfolder ?: return@forEach

                                Logger.writeLogcat("syncTask mails before: ${mailData.subject}")

                                // Mails without desfolder were skipped by return@forEach above.
                                // Example: A(Inbox), B(Work), C(Inbox) give {Inbox=[A, C],
                                // Work=[B]}, and flatten below yields A, C, B.
                                folders[folderName] = folders[folderName].orEmpty() + mailData
                            }

                            // SyncFolderListHandler runs on the non-system folders before any mail
                            // of this response is inserted, receiving a fresh empty map, this
                            // repository and the response.
                            SyncFolderListHandler(mutableMapOf(), this, it).invoke(nonSystemFolders)
                            // Each mail looks up its folder's id by name and MailItemInsertHandler
                            // stores it; the handler shares the lastMailTime holder with the later
                            // steps.
                            folders.values.flatten().forEach { mail -> (mLocalDataSource as MailItemLocalDataSource).getFolderIdByName(mail.desfolder!!)
                                .doOnSuccess(MailItemInsertHandler(mail, this, lastMailTime)).subscribe() }
                        }.subscribe()
                    }
                } else {
                    (mRemoteDataSource as MailItemRemoteDataSource).folderListFromServer()
                        .filter { folderResponse -> folderResponse?.rmail?.folder != null }
                        .concatMap { folderResponse ->
                            val folderNames =
                                folderResponse.rmail!!.folder.mapNotNull { it.foldername }.toMutableList()

                            // The names are the only emission, and the subscriber below just logs;
                            // a failure goes to its error callback rather than to this sync's
                            // stream.
                            return@concatMap Flowable.just(folderNames)
                        }
                        .doOnError { error -> Logger.exception(Exception("Error during first sync for folders.")) }
                        .subscribe({ successResponse -> Logger.writeLogcat("Folder successfully synced, area: syncMail") },
                            { databaseError -> Logger.exception(databaseError) })
                }

                // Emitted at once; the subscriptions started above are not waited for.
                Flowable.just(it)
            }.flatMap {
                (mLocalDataSource as MailItemLocalDataSource).getLatestMailItem().doOnSuccess { latestMailItem ->
                    Logger.writeLogcat(" Mail_missing_debug latestMailItem  ${latestMailItem.firstOrNull()?.timestamp}")
                    // Keeps the previous value when timestamp is null or not a number.
                    lastMailTime.element = latestMailItem.firstOrNull()?.timestamp?.toLongOrNull() ?: lastMailTime.element
                }.subscribe()

                // lastMailTime starts at 0, the Ref.LongRef default; the lookup above replaces it
                // with the newest stored timestamp when that parses, before the next step can
                // raise it further.
                Flowable.just(it)
            }
            .flatMap {
                // Second pass over the same mails: recalled entries are logged when a stored copy
                // exists, and mails with a destination folder can raise lastMailTime to their own
                // timestamp.
                if (it.rmail!!.mail!!.isNotEmpty()) {
                    it.rmail!!.mail!!.forEach { mailData ->
                        if (isRecalledMail(mailData)) {
                            (mLocalDataSource as MailItemLocalDataSource).getMailItemWithUidl(mailData.uidl).doOnSuccess { storedMails ->
                                if (storedMails.isNotEmpty()) {
                                    Logger.fileLogger(
                                        Logger.DEBUG_FILE_NAME,
                                        "Mail_missing_debug RecalledMail  --> ${mailData.uidl}"
                                    )
                                }
                            }.subscribe()
                        } else if (mailData.desfolder != null) {
                            Logger.fileLogger(
                                Logger.DEBUG_FILE_NAME,
                                "Mail_missing_debug MailInsert  --> ${mailData.desfolder} 5"
                            )
                            (mLocalDataSource as MailItemLocalDataSource).getFolderIdByName(mailData.desfolder!!).doOnSuccess { folderList ->
                                val folderId = folderList.firstOrNull()?.folderId

                                Logger.fileLogger(
                                    Logger.DEBUG_FILE_NAME,
                                    "Mail_missing_debug MailInsert  --> $folderId"
                                )

                                // Keeps the newest time seen; an unparsable timestamp counts as
                                // 0, so it never lowers the value.
                                lastMailTime.element = maxOf(lastMailTime.element, mailData.timestamp?.toLongOrNull() ?: 0L)
                            }.subscribe()
                        }
                    }

                    // Set whenever the response's mail list is non-empty, recalled entries
                    // included.
                    it.isMailListChange = true
                }

                Flowable.just(it)
            }
            .flatMap {
                // Clear show button from database
                (mLocalDataSource as MailItemLocalDataSource).clearShowButtonTable().subscribe()

                // The table was cleared above in both configurations but is refilled only here, so
                // outside the Pro configuration, or when showButton is absent, the show-button
                // table is left empty after a sync.
                if (isHandleWithProMailConfiguration() && it.rmail?.showButton != null) {
                    (mLocalDataSource as MailItemLocalDataSource).insertToShowButton(it.rmail!!.showButton)
                    // The flags go through setter methods here; the !! on each field throws for a
                    // partial showButton block, ending the sync with an error before the sync
                    // detail below is stored.
                    SystemParamsConfig.setScreenShotFlag(it.rmail!!.showButton!!.screenshot_mobileapp!!)
                    SystemParamsConfig.setScreenShotFlag(it.rmail!!.showButton!!.screenshot_mobileapp!!)
                    SystemParamsConfig.setObdetoFlag(it.rmail!!.showButton!!.obdeto!!)
                    SystemParamsConfig.setRBolFlag(it.rmail!!.showButton!!.rbolchat!!)

                    val typeInit = sharedPreferenceRepository.getSharedPreference(
                        "type_init_static_variable",
                        Context.MODE_PRIVATE
                    )

                    sharedPreferenceRepository.setBoolean(
                        typeInit,
                        "init_screenshot",
                        SystemParamsConfig.getScreenShotFlag() == 1
                    )
                    sharedPreferenceRepository.setBoolean(
                        typeInit,
                        "init_obdeto",
                        SystemParamsConfig.getObdetoFlag() == 1
                    )
                    sharedPreferenceRepository.setBoolean(
                        typeInit,
                        "init_obdeto_flag",
                        SystemParamsConfig.getRBolFlag() == 1
                    )
                }

                //update mail sync detail data in table
                val ralbeNixDetailData = RalbeNixDetailData().apply {
                    // syncts is read through rmail!!, the other fields through ?.; the stored
                    // syncts is what markSafe later uses as the start time of its follow-up sync.
                    userHomeNumberFallback = it.rmail?.userHomeNumberFallback
                    syncts = it.rmail!!.syncts
                    cloud2html = it.rmail?.cloud2html
                    cloud2htmlweb = it.rmail?.cloud2htmlweb
                    gabSnsCall = it.rmail?.gabSnsCall
                    chatEnabled = it.rmail?.chatEnabled
                    versionupdate = it.rmail?.versionupdate
                    mobilejsVersion = it.rmail?.mobilejsVersion
                    gabApi = it.rmail?.gabApi
                    nodeservercount = it.rmail?.nodeservercount
                    refreshlist = it.rmail?.refreshlist
                    jsVersion = it.rmail?.jsVersion

                    nextpollsecond = it.rmail?.nextpollsecond
                    currtime = it.rmail?.currtime
                    caluser = it.rmail?.caluser

                    mailcount = it.rmail?.mailcount
                    userHomeNumber = it.rmail?.userHomeNumber

                    domChangeRedUrl = it.rmail?.domChangeRedUrl
                    profileUpdateURL = it.rmail?.profileUpdateURL
                    changePasswordURL = it.rmail?.changePasswordURL
                }
                (mLocalDataSource as MailItemLocalDataSource).insertRalbeNixDetail(ralbeNixDetailData)
                // The sync detail was inserted by a direct call, so it is written before the
                // response moves on.
                Flowable.just(it)
            }.filter {
                // In the Pro configuration a response with an empty folder list is dropped and the
                // caller sees completion without an item; folder!! throws if the list is null.
                // Other configurations pass the response.
                if (isHandleWithProMailConfiguration()) {
                    it.rmail!!.folder!!.isNotEmpty()
                } else {
                    true
                }
            }
    }


    fun getMailByUidl(uidl: String): Maybe<List<MailItemData>> {
        return (mLocalDataSource as MailItemLocalDataSource).getMailItemWithUidl(uidl)
    }

    /**
     * Resolves the folder by name and deletes its stored mails using the first match; folders[0]
     * and folderId!! throw when no row or no id exists. The folder list is what gets emitted.
     */
    fun deleteMailByFolderId(folderName: String): Maybe<List<FolderItemData>> {
        return (mLocalDataSource as MailItemLocalDataSource).getFolderIdByName(folderName)
            .doOnSuccess { folders ->
                (mLocalDataSource as MailItemLocalDataSource).deleteAllMailByFolderId(folders[0].folderId!!)
            }
    }

    /**
     * True only when size, desfolder, sender and filename are all null or empty. Example: an entry
     * carrying just a uidl counts as recalled, while one with a filename does not.
     */
    internal fun isRecalledMail(mailData: MailItemData): Boolean {
        return TextUtils.isEmpty(mailData.size) && TextUtils.isEmpty(mailData.desfolder)
                && TextUtils.isEmpty(mailData.sender) && TextUtils.isEmpty(mailData.filename)
    }


    /**
     * Queries shorter than three characters return an empty list at once with no network call:
     * "ab" gives [], "abc" goes to the server. Items from responses passing the status check are
     * changed one by one by GabRankNormalizer and gathered by toList.
     */
    fun globalAddressBookQuery(gabUrl: String, query: String): Observable<List<GabItem>> {
        if (query.length<3) return Observable.just(emptyList())
        return (mRemoteDataSource as MailItemRemoteDataSource).gabQuery(gabUrl, query)
            .filter(GlobalAddressBookStatusCheck)
            .flatMapIterable(GabItemsExtractor)
            .map(GabRankNormalizer).toList().toObservable()
    }

    fun searchContactForPro(query: String): Observable<List<GabItem>> {
        // Searches stored contacts and lets SearchContactForProMapper turn each emitted result
        // into the returned stream; no length check is applied here, unlike searchContactContains.
        return (mLocalDataSource as MailItemLocalDataSource).searchContact(query).flatMap(SearchContactForProMapper)
    }

    /**
     * Deletes on the server; when the status lowercases to "success", any returned mail data is
     * stored, a show-button block is applied and the local mail is updated. The caller receives
     * only the status string, and a different status changes nothing locally. rmail!! throws if
     * the response lacks rmail.
     */
    fun deleteMail(
        uidl: String,
        selMsg: String,
        folder: String,
        msgCount: Int,
        startCount: Int,
        nextFn: String,
         trashFolderId: Long, smbId: String? = null, smbGrantor: String? = null
    )            : Flowable<String> {
        return (mRemoteDataSource as MailItemRemoteDataSource)
            .deleteMail(selMsg, folder, msgCount, startCount, nextFn, smbId, smbGrantor)
            .flatMap { response ->
                if (response.rmail!!.status?.lowercase() == "success") {
                    //retrieve mail data to maintain latest and updated mail list
                    if(null!=response.mailItem)
                        (mLocalDataSource as MailItemLocalDataSource).batchInsertMailItem(response.rmail!!.mailData!!)
                    // Same show-button handling as fetchFromServer, through SystemParamsConfig
                    // setters; the !! on each field throws for a partial block.
                    if(null!=response.showButton) {
                        (mLocalDataSource as MailItemLocalDataSource).clearShowButtonTable().subscribe()
                        (mLocalDataSource as MailItemLocalDataSource).insertToShowButton(response.showButton!!)

                        SystemParamsConfig.setScreenShotFlag(response.showButton!!.screenshot_mobileapp!!)
                        SystemParamsConfig.setObdetoFlag(response.showButton!!.obdeto!!)
                        SystemParamsConfig.setRBolFlag(response.showButton!!.rbolchat!!)

                        val sharedPreferencesInitStaticVar =
                            sharedPreferenceRepository.getSharedPreference(
                                "type_init_static_variable",
                                Context.MODE_PRIVATE
                            )
                        sharedPreferenceRepository.setBoolean(
                            sharedPreferencesInitStaticVar,
                            "init_screenshot",
                            (SystemParamsConfig.getScreenShotFlag() == 1)
                        )
                        sharedPreferenceRepository.setBoolean(
                            sharedPreferencesInitStaticVar,
                            "init_obdeto",
                            (SystemParamsConfig.getObdetoFlag() == 1)
                        )
                        // The rbolchat flag is saved under the key init_obdeto_flag.
                        sharedPreferenceRepository.setBoolean(
                            sharedPreferencesInitStaticVar,
                            "init_obdeto_flag",
                            (SystemParamsConfig.getRBolFlag() == 1)
                        )
                    }
                    // Case-sensitive: "Trash" deletes permanently, "trash" falls through. With
                    // both smbId and smbGrantor set the shared-mailbox update is used; if either
                    // is null, the personal update moves the row to trashFolderId.
                    if(folder == "Trash")
                        (mLocalDataSource as MailItemLocalDataSource).updatePermanentDeleteStatus(uidl)
                    else if (smbGrantor != null && smbId != null)
                        (mLocalDataSource as MailItemLocalDataSource).updateDeleteStatusSMB(trashFolderId, uidl)
                    else
                        (mLocalDataSource as MailItemLocalDataSource).updateDeleteStatus(trashFolderId, uidl)
                }
                Flowable.just(response)
            }.flatMap {
                Flowable.just(it.rmail!!.status)
            }

    }

    /**
     * Builds the request keys from file names, then applies the same success handling as
     * deleteMail to the mails in mailList.
     */
    fun multiDeleteMail(
        mailList: List<MailItemData>,
        folder: String,
        msgCount: Int,
        startCount: Int,
        nextFn: String,
        trashFolderId: Long,smbId: String? = null, smbGrantor: String? = null
    )            : Flowable<String> {
        // Keys run SelMsg1, SelMsg2, ... without gaps, because counter advances only for kept
        // mails. Example: file names [a, "", c] give {SelMsg1=a, SelMsg2=c}.
        var uids = HashMap<String,String>()
        var data: MailItemData
        var counter=1
        for (i in mailList.indices) {
            data = mailList[i]
            if(TextUtils.isEmpty(data.filename))
                continue
            uids["SelMsg$counter"] = data.filename!!
            counter++
        }
        return (mRemoteDataSource as MailItemRemoteDataSource)
            .multiDeleteMail(uids, folder, msgCount, startCount, nextFn,  smbId, smbGrantor)
            .flatMap { response ->
                if (response.rmail!!.status?.lowercase() == "success") {
                    if(null!=response.mailItem)
                        (mLocalDataSource as MailItemLocalDataSource).batchInsertMailItem(response.rmail!!.mailData!!)
                    if(null!=response.showButton) {
                        (mLocalDataSource as MailItemLocalDataSource).clearShowButtonTable().subscribe()
                        (mLocalDataSource as MailItemLocalDataSource).insertToShowButton(response.showButton!!)

                        SystemParamsConfig.setScreenShotFlag(response.showButton!!.screenshot_mobileapp!!)
                        SystemParamsConfig.setObdetoFlag(response.showButton!!.obdeto!!)
                        SystemParamsConfig.setRBolFlag(response.showButton!!.rbolchat!!)

                        val sharedPreferencesInitStaticVar =
                            sharedPreferenceRepository.getSharedPreference(
                                "type_init_static_variable",
                                Context.MODE_PRIVATE
                            )
                        sharedPreferenceRepository.setBoolean(
                            sharedPreferencesInitStaticVar,
                            "init_screenshot",
                            (SystemParamsConfig.getScreenShotFlag() == 1)
                        )
                        sharedPreferenceRepository.setBoolean(
                            sharedPreferencesInitStaticVar,
                            "init_obdeto",
                            (SystemParamsConfig.getObdetoFlag() == 1)
                        )
                        sharedPreferenceRepository.setBoolean(
                            sharedPreferencesInitStaticVar,
                            "init_obdeto_flag",
                            (SystemParamsConfig.getRBolFlag() == 1)
                        )
                    }
                    // Loops over the whole of mailList, including mails left out of the request
                    // for lacking a file name, so their local status is updated too.
                    for (i in mailList.indices) {
                        data = mailList[i]
                        if(folder == "Trash")
                            (mLocalDataSource as MailItemLocalDataSource).updatePermanentDeleteStatus(data.uidl)
                        else if (smbGrantor != null && smbId != null)
                            (mLocalDataSource as MailItemLocalDataSource).updateDeleteStatusSMB(trashFolderId, data.uidl)
                        else
                            (mLocalDataSource as MailItemLocalDataSource).updateDeleteStatus(trashFolderId, data.uidl)
                    }
                } //end status success
                Flowable.just(response)
            }.flatMap {
                Flowable.just(it.rmail!!.status)
            }

    }


    /**
     * Sweeps the folder on the server; SweepDeleteLocalCleaner gets folderId, this repository and
     * the folder name for the local side, and SweepDeletePassThrough produces what the caller
     * receives. Nothing is emitted when SweepDeleteSuccessCheck rejects the response.
     */
    fun sweepDelete(folderId: Long?,folderName: String, timestamp: String)         :Flowable<SweepDeleteResponse>{
        return (mRemoteDataSource as MailItemRemoteDataSource).sweepDelete(folderName, timestamp)
            .filter(SweepDeleteSuccessCheck)
            .flatMap(SweepDeleteLocalCleaner(folderId, this, folderName))
            .flatMap(SweepDeletePassThrough)
    }



    /**
     * Passes on any response carrying rmail, with no status check, and for each such response
     * starts a delete of the folder's stored mails by folderId.
     */
    fun sweepDeleteFreemail(folderId: Long, action: String, folder: String, msgCount: Int, startCount: Int) =
        (mRemoteDataSource as MailItemRemoteDataSource).sweepDeleteFreemail(action, folder, msgCount, startCount)
            .filter { it.rmail != null }
            .flatMap { sweepDeleteFreemailResult ->
                // Drop the locally cached mails of the swept folder without waiting for it
                Completable.fromAction { (mLocalDataSource as MailItemLocalDataSource).deleteAllMailByFolderId(folderId) }
                    .subscribe()
                Flowable.just(sweepDeleteFreemailResult)
            }!!

    /**
     * The !! throws if the local source returns null; the config object is returned as is.
     */
    fun getShowButtonConfig() = (mLocalDataSource as MailItemLocalDataSource).getShowButtonTableConfig()!!

    fun getShowButtonConfigMaybe() = (mLocalDataSource as MailItemLocalDataSource).getShowButtonTableConfigMaybe()!!

    /**
     * Also called by sendMail after a successful send from the outbox, keyed by the compose key.
     */
    fun deleteOutboxMail(ckey:String) = (mLocalDataSource as MailItemLocalDataSource).deleteOutboxMail(ckey)

    /**
     * Returns a Flowable of the Double values that the FileUploader pushes through flowableEmitter
     * while the multipart body is written. The remote call is awaited with blockingGet inside
     * create, so the subscribing thread is held until the upload and
     * UploadAttachmentResponseHandler finish. BackpressureStrategy.LATEST keeps only the newest
     * value when the consumer lags.
     */
    fun uploadImageAttachment(
        attachmentId: String,
        fileName: String,
        sessionid: String,
        valid: String,
        sid: Int,
        attachCount: Int,
        login: String,
        rm: String,
        ckey: String,
        filePath: String
    ) =
        Flowable.create<Double>({ flowableEmitter ->
            try {
                (mRemoteDataSource as MailItemRemoteDataSource).uploadImageAttachment(
                    fileName, sessionid, valid, sid, attachCount, login, rm, ckey,
                    mFileUploader!!.createMultipartBody(filePath, flowableEmitter)
                ).flatMap(UploadAttachmentResponseHandler(attachmentId, ckey, this)).blockingGet()
                // Reached only after blockingGet returns, so completion follows the handler's
                // work.
                flowableEmitter.onComplete()
            } catch (e: Exception) {
                // tryOnError drops the error if the subscriber has already cancelled, instead of
                // passing it to RxJava's global error handler.
                flowableEmitter.tryOnError(e)
            }
        }, BackpressureStrategy.LATEST)!!

    /**
     * The caller supplies the emitter, so the uploader's values go to a stream the caller owns;
     * the remote result is returned without the response handler that uploadImageAttachment
     * applies.
     */
    fun uploadImageAttachmentFromCalendar(
        attachmentId: String,
        fileName: String,
        sessionid: String,
        valid: String,
        sid: Int,
        attachCount: Int,
        login: String,
        rm: String,
        ckey: String,
        filePath: String,
        emitter: FlowableEmitter<Double>
    ) =
        (mRemoteDataSource as MailItemRemoteDataSource).uploadCalendarAttachment(
            fileName, sessionid, valid, sid, attachCount, login, rm, ckey,
            mFileUploader!!.createMultipartBody(filePath, emitter)
        )!!

    fun getAttachmentList(ckey: String) = (mLocalDataSource as MailItemLocalDataSource).getAttachment(ckey)!!

    fun getAttachmentListForward(ckey: String) = (mLocalDataSource as MailItemLocalDataSource).getAttachmentForForward(ckey)!!

    /**
     * Forwards to the remote send. Compared with sendMailReturnReceipt, the slot after
     * bcc_full_email gets "" and the slot after imagetext gets attachments, where that method
     * passes attachments and originallist. Errors do not reach the caller: onErrorReturn
     * substitutes an empty WriteMailResponse.
     */
    fun sendMail(
        fromOutbox: Boolean,
        autosave_id: String,
        to: String,
        cc: String,
        bcc: String,
        chknotify: Int,
        chksavesent: Int,
        chksig: Int,
        mailsensitivity: String,
        compose_key: String,
        decide: String,
        filename: String,
        folder: String,
        index: Int,
        inreplyto: String,
        mailcount: Int,
        mailmime: String,
        mode: String,
        formdatapost: String,
        msgbody: String,
        msgcount: Int,
        prevmode: String,
        sendas: String,
        sigarray: String,
        SrtFld: String,
        startcount: Int,
        subject: String,
        to_full_email: String,
        cc_full_email: String,
        bcc_full_email: String,
        attachments: String,
        SelMsg1: String,
        autosave: Int,
        imagetext: String,
        originallist: String,
        lmail: String,
        pob: Int,
        timestamp: String,
        logaction: String,
        return_receipt: String
    ) =
        (mRemoteDataSource as MailItemRemoteDataSource).sendMail(
            autosave_id,
            to,
            cc,
            bcc,
            chknotify,
            chksavesent,
            chksig,
            mailsensitivity,
            compose_key,
            decide,
            filename,
            folder,
            index,
            inreplyto,
            mailcount,
            mailmime,
            mode,
            formdatapost,
            msgbody,
            msgcount,
            prevmode,
            sendas,
            sigarray,
            SrtFld,
            startcount,
            subject,
            to_full_email,
            cc_full_email,
            bcc_full_email,
            "",
            SelMsg1,
            autosave,
            imagetext,
            attachments,
            lmail,
            pob,
            timestamp,
            logaction,
            return_receipt
        )
            .map {
                // Runs only on a successful emission, so the outbox row is removed after the
                // server answers; on failure the row stays and the caller gets the empty response.
                if (fromOutbox) deleteOutboxMail(compose_key)
                it
            }
            .onErrorReturn { WriteMailResponse() }!!

    /**
     * Emits only responses carrying updatedMailInfo, and for those renames the stored mail and its
     * description from oldMailID to newMailID. Both renames subscribe on their own, so the
     * response may arrive before the rows change.
     */
    fun sendMailReturnReceipt(
        autosave_id: String,
        to: String,
        cc: String,
        bcc: String,
        chknotify: Int,
        chksavesent: Int,
        chksig: Int,
        mailsensitivity: String,
        compose_key: String,
        decide: String,
        filename: String,
        folder: String,
        index: Int,
        inreplyto: String,
        mailcount: Int,
        mailmime: String,
        mode: String,
        formdatapost: String,
        msgbody: String,
        msgcount: Int,
        prevmode: String,
        sendas: String,
        sigarray: String,
        SrtFld: String,
        startcount: Int,
        subject: String,
        to_full_email: String,
        cc_full_email: String,
        bcc_full_email: String,
        attachments: String,
        SelMsg1: String,
        autosave: Int,
        imagetext: String,
        originallist: String,
        lmail: String,
        pob: Int,
        timestamp: String,
        logaction: String,
        return_receipt: String
    ) =
        (mRemoteDataSource as MailItemRemoteDataSource).sendMail(
            autosave_id,
            to,
            cc,
            bcc,
            chknotify,
            chksavesent,
            chksig,
            mailsensitivity,
            compose_key,
            decide,
            filename,
            folder,
            index,
            inreplyto,
            mailcount,
            mailmime,
            mode,
            formdatapost,
            msgbody,
            msgcount,
            prevmode,
            sendas,
            sigarray,
            SrtFld,
            startcount,
            subject,
            to_full_email,
            cc_full_email,
            bcc_full_email,
            attachments,
            SelMsg1,
            autosave,
            imagetext,
            originallist,
            lmail,
            pob,
            timestamp,
            logaction,
            return_receipt
        )
            .filter { it.rmail?.updatedMailInfo != null }
            .flatMap {
                // No destination folder is given, so ReplaceFileNameInMailItem receives the
                // default empty string.
                replaceFileNameInMailItem(it.rmail!!.updatedMailInfo!!.oldMailID!!, it.rmail.updatedMailInfo!!.newMailID!!)
                Flowable.just(it)
            }
            .flatMap {
                // updateFileNameInMailDescription finds stored descriptions by the old name and
                // lets MailDescFileNameUpdater set the new one; it starts its own subscription and
                // returns nothing.
                updateFileNameInMailDescription(it.rmail!!.updatedMailInfo!!.oldMailID!!, it.rmail.updatedMailInfo!!.newMailID!!)
                Flowable.just(it)
            }
            .map { it }!!

    fun getDraftDetails(
        fileName: String,
        folder: String,
        logaction: String,
        mode: String
    ): Flowable<WriteMailDraftResponse> {
        // Draft details come straight from the server; nothing is stored here.
        return (mRemoteDataSource as MailItemRemoteDataSource).writeMailDraft(
           fileName, folder, logaction, mode
        )
    }

    /**
     * Only a success status (any case) with a non-empty deletedMailID reaches the local delete,
     * which removes the stored mail by that file name; other responses emit nothing.
     */
    fun discardDraft(
        autosave_id: String,
        folder: String,
        mode: String
    ): Flowable<DiscardDraftResponse?> {
        return (mRemoteDataSource as MailItemRemoteDataSource).discardDraft(
            autosave_id, folder, mode
        )
            .filter { response ->
                response.rmail != null && "success".equals(response.rmail!!.status, ignoreCase = true) && !response.rmail!!.deletedMailID.isNullOrEmpty()
            }
            .flatMap { discardDraftResponse ->
                (mLocalDataSource as MailItemLocalDataSource).deleteMailByFileName(discardDraftResponse.rmail!!.deletedMailID!!)
                Flowable.just(discardDraftResponse)
            }
    }

    /**
     * Returns the Long produced by the local insert, unchanged.
     */
    fun saveToOutBox(mailItemData: MailItemData): Long {
        return (mLocalDataSource as MailItemLocalDataSource).insertOutboxMail(mailItemData)
    }

    /**
     * Clears the stored compose config, then in the completion callback fills sendAsList from the
     * pop3 ids, saves the response and applies two limits to SystemParamsConfig. The response is
     * emitted right away; the clear-then-save chain runs in its own subscription.
     */
    fun composeMailConfig(): Flowable<ComposeMailConfigResponse?> {
        return (mRemoteDataSource as MailItemRemoteDataSource).writeMailConfig().filter { response ->
            response.composeMailConfigData != null
        }.concatMap { composeMailConfigResponse ->
            //Clear the compose table and old values first
            (mLocalDataSource as MailItemLocalDataSource).clearComposeMailConfig().doOnComplete {
                //To handle pop3 connection details, checking only for ID
                val builder = StringBuilder()
                // Builds a comma-separated list of non-empty pop3 ids. Example: ids "a", null, "",
                // "b" give "a,b,".
                if (composeMailConfigResponse.composeMailConfigData?.pop3idDetails != null) {
                    for (pop3IdDomain in composeMailConfigResponse.composeMailConfigData.pop3idDetails!!) {
                        if (!pop3IdDomain?.id.isNullOrEmpty()) {
                            builder.append(pop3IdDomain!!.id!!)
                            builder.append(",")
                        }
                    }
                }
                // Drops the trailing comma, so "a,b," becomes "a,b". With no usable ids the
                // builder stays empty and the response's sendAsList is not replaced.
                if (builder.isNotEmpty()) {
                    builder.setLength(builder.length - 1)
                }
                if (builder.toString().isNotEmpty()) {
                    composeMailConfigResponse.composeMailConfigData!!.sendAsList =
                        builder.toString()
                }
                //Save to DB
                (mLocalDataSource as MailItemLocalDataSource).insertToComposeMailConfig(
                    composeMailConfigResponse
                )

                //modify default SystemParamsConfig values with values from the response
                SystemParamsConfig.setAutoDraftPollTime(
                    composeMailConfigResponse.composeMailConfigData!!.autosavedraftpolltime!!
                    .toInt()
                )
                // Both values arrive as strings and go through toInt, so a non-numeric value
                // throws inside the callback after the config was already saved.
                SystemParamsConfig.setMaximumAttachmentLimit(
                    composeMailConfigResponse.composeMailConfigData!!.maxattachlimit!!
                    .toInt()
                )
            }.subscribe()
            Flowable.just(composeMailConfigResponse)
        }
    }

    /**
     * When the status lowercases to "success" and attachments exist, one local attachment row per
     * server attachment is stored, tied to the response's session id and compose key. The response
     * is emitted in either case; rmail!! throws if it is missing.
     */
    fun forwardMailConfig(
        fileName: String,
        folder: String,
        uidl: String
    ): Flowable<ForwardMailConfigResponse?> {
        val forwardFlowable =
            (mRemoteDataSource as MailItemRemoteDataSource).forwardMailConfig(fileName, folder)
        return forwardFlowable.flatMap(Function { forwardMailConfigResponse: ForwardMailConfigResponse ->
            val rmail = forwardMailConfigResponse.rmail!!
            if (rmail.status?.lowercase() == "success" && rmail.attachments != null && rmail.attachments
                .isNotEmpty()) {
                val attachmentsItemDataList: MutableList<AttachmentsItemData> = ArrayList()
                for (attachmentsItem in rmail.attachments) {
                    // The id is the UUID's most significant 64 bits printed as a decimal Long, so
                    // it may carry a leading minus sign. The original file name fills both its own
                    // slot and the last one.
                    val attachmentsItemData = AttachmentsItemData(
                        UUID.randomUUID().mostSignificantBits.toString(),
                        "",
                        SystemParamsConfig.getUserId(),
                        attachmentsItem!!.attachsizeinbyte,
                        attachmentsItem.isinlineimage,
                        null,
                        attachmentsItem.displayname,
                        attachmentsItem.originalfilename,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        rmail.sessionId,
                        null,
                        null,
                        "",
                        rmail.composeKey,
                        attachmentsItem.originalfilename
                    )
                    attachmentsItemDataList.add(attachmentsItemData)
                }
                (mLocalDataSource as MailItemLocalDataSource).batchAttachmentInsert(attachmentsItemDataList)
            }
            Flowable.just(forwardMailConfigResponse)
        })
    }

    /**
     * Writes the given config straight to the local table without clearing it first, unlike
     * getSignature.
     */
    fun saveSignature(
        composeMailConfigData: ComposeMailConfigData
    ) {
        (mLocalDataSource as MailItemLocalDataSource).insertToComposeMailConfig(
            composeMailConfigData
        )
    }

    fun getComposeMailConfig(): Maybe<ComposeMailConfigData> {
        return (mLocalDataSource as MailItemLocalDataSource).getComposeMailConfig()
    }

    /**
     * Only responses naming a file reach the local delete, which removes the stored attachment by
     * that name; if none pass, the Completable completes without deleting anything.
     */
    fun deleteAttachment(
        urlParam: String,
        ckey: String,
        formName: String,
        fileName: String,
        login: String,
        sessionid: String,
        sid: String
    ): Completable {
        return (mRemoteDataSource as MailItemRemoteDataSource).deleteAttachment(
            urlParam,
            ckey,
            formName,
            fileName,
            login,
            sessionid,
            sid
        ).filter { response ->
            !response.rmail?.name.isNullOrEmpty()
        }.flatMapCompletable(
            Function { deleteAttachmentResponse: DeleteAttachmentResponse ->
                (mLocalDataSource as MailItemLocalDataSource).deleteAttachmentByFilename(
                    deleteAttachmentResponse.rmail!!.name!!
                )
            })
    }

    /**
     * Local-only overload, separate from the server discardDraft above; either key may be null.
     */
    fun discardDraft(composeKey: String?, uidl: String?): Completable {
        return (mLocalDataSource as MailItemLocalDataSource).discardDraft(composeKey, uidl)
    }

    fun downloadAttachment(
        url: String,
        login: String,
        session_id: String,
        formname: String,
        file_name: String,
        filetype: String,
        folder: String
    ): Flowable<Response<ResponseBody>> {
        // The raw Retrofit Response is returned, so status checks and reading the body are left to
        // the caller.
        return (mRemoteDataSource as MailItemRemoteDataSource).downloadAttachment(
            url,
            login,
            session_id,
            formname,
            file_name,
            filetype,
            folder
        )
    }

    fun downloadCalendarAttachment(
        url: String,
        login: String,
        session_id: String,
        formname: String,
        file_name: String,
        event_id: String
    ): Flowable<Response<ResponseBody>> {
        return (mRemoteDataSource as MailItemRemoteDataSource).downloadCalendarAttachment(
            url,
            login,
            session_id,
            formname,
            file_name,
            event_id
        )
    }

    fun sendCalendarAction(
        url: String
    ): Flowable<CalendarReadMailActionResponse> {
        return (mRemoteDataSource as MailItemRemoteDataSource).sendCalendarAction(
            url
        )
    }

    fun downloadThumbnailAttachment(
        url: String,
        login: String,
        session_id: String,
        formname: String,
        file_name: String,
        filetype: String,
        folder: String
    ): Flowable<Response<ResponseBody>> {
        return (mRemoteDataSource as MailItemRemoteDataSource).downloadAttachmentThumbnail(
            url,
            login,
            session_id,
            formname,
            file_name,
            filetype,
            folder
        )
    }

    fun downloadProfileThumbnail(userMail: String): Flowable<Response<ResponseBody>> {
        return (mRemoteDataSource as MailItemRemoteDataSource).downloadProfileThumbnail(userMail)
    }


    /**
     * The stored row gets makeRead as text, so 1 becomes "1", and takes changedfilename from the
     * first entry of the response's mail list; an empty list throws at index 0.
     */
    fun changeReadStatus(uidl: String, fileName: String, btn_name: String, action: String, folder: String, makeRead: Int): Flowable<MarkReadStatusResponse> {
        return (mRemoteDataSource as MailItemRemoteDataSource).markReadStatus(fileName, btn_name, action, folder, makeRead)
                .filter { it.rmail != null }
                .concatMap { response ->
                    (mLocalDataSource as MailItemLocalDataSource).updateReadStatus(uidl, makeRead.toString(), response.rmail!!.mail!![0].changedfilename!!)
                    Flowable.just(response)
                }
    }

    fun multiChangeReadStatus(mailList: List<MailItemData>, btn_name: String, action: String, folder: String, makeRead: Int): Flowable<MarkReadStatusResponse> {
        // Selected mails are sent as SelMsg1, SelMsg2, ... skipping entries without a file name
        val map = HashMap<String, String>()
        var k = 1
        for (mail in mailList) {
            if (!TextUtils.isEmpty(mail.filename)) {
                map["SelMsg$k"] = mail.filename!!
                k++
            }
        }
        // After the server answers, each mail keeps its current file name locally, unlike
        // changeReadStatus; uidl!! and filename!! throw for a mail lacking either, including one
        // left out of the request.
        return (mRemoteDataSource as MailItemRemoteDataSource).multiMarkReadStatus(map, btn_name, action, folder, makeRead)
                .filter { it.rmail != null }
                .concatMap { response ->
                    for (mail in mailList) {
                        (mLocalDataSource as MailItemLocalDataSource).updateReadStatus(mail.uidl!!, makeRead.toString(), mail.filename!!)
                    }
                    Flowable.just(response)
                }
    }

    /**
     * The selected mails go to the server through the caller's map, not built from mailList;
     * mailList and destinationFolderId go to MoveMultiMailPublisher for the local side.
     */
    fun moveMultiMail(destinationFolderId: Long, mailList: ArrayList<MailItemData>, map: Map<String, String>, btn_name: String, action: String, folder: String, moveToFolder: String, msgCount: Int, startCount: Int, nextFn: String, smbId: String? = null, smbGrantor: String? = null): Flowable<MultiActionResponse> {
        return (mRemoteDataSource as MailItemRemoteDataSource)
                .multiMoveMail(btn_name, action, folder, moveToFolder, msgCount, startCount, nextFn, map, smbId, smbGrantor)
                .filter { it.rmail != null }
                .concatMap(MoveMultiMailPublisher(mailList, smbGrantor, smbId, this, moveToFolder, destinationFolderId))

    }

    /**
     * MoveMailPublisher receives destinationFolderId, uidl and moveToFolder to apply the move
     * locally once a response with rmail arrives.
     */
    fun moveMail(destinationFolderId: Long, uidl: String, fileName: String, btn_name: String, action: String, folder: String, moveToFolder: String, msgCount: Int, startCount: Int, nextFn: String, smbId: String? = null, smbGrantor: String? = null): Flowable<MoveMailResponse> {
        return (mRemoteDataSource as MailItemRemoteDataSource)
                .moveMail(fileName, btn_name, action, folder, moveToFolder, msgCount, startCount, nextFn, smbId, smbGrantor)
                .filter { it.rmail != null }
                .concatMap(MoveMailPublisher(destinationFolderId, this, uidl, moveToFolder))
    }

    /**
     * The local flag becomes "flagged" once the server answers; removeFlag writes an empty string
     * instead.
     */
    fun setFlag(uidl: String, folder: String): Flowable<MailFlagResponse> {
        return (mRemoteDataSource as MailItemRemoteDataSource).setFlag(uidl, folder)
                .filter { it.rmail != null }
                .concatMap { response ->
                    (mLocalDataSource as MailItemLocalDataSource).markFlagStatus(uidl, "flagged")
                    Flowable.just(response)
                }
    }

    fun removeFlag(uidl: String, folder: String): Flowable<MailFlagResponse> {
        return (mRemoteDataSource as MailItemRemoteDataSource).removeFlag(uidl, folder)
                .filter { it.rmail != null }
                .concatMap { response ->
                    (mLocalDataSource as MailItemLocalDataSource).markFlagStatus(uidl, "")
                    Flowable.just(response)
                }
    }

    /**
     * Server-only: the created event is not stored locally by this method.
     */
    fun addCalendarEvent(
        sharecalEmail: String,
        shareCalName: String,
        hideTitle: String,
        hideDesc: String,
        event_date_new: String,
        event_date_end_new: String,
        selectFrom: String,
        selectTo: String,
        composeKey: String,
        event_title: String,
        event_location: String,
        allDay: String,
        chkAllDay: String,
        invitee_email: String,
        eventUID: String,
        mode: String,
        has_rem: String,
        reminder_select: String,
        event_desc: String,
        event_time_hrs: String,
        event_time_mns: String,
        time_mns_end: String,
        time_hrs_end: String,
        event_date_end: String,
        event_date: String,
        accept_date_new: String,
        event_recurrence_until: String,
        event_type_id: Int,
        event_recurrence_flag: Int,
        event_recurrence_type: String,
        event_recurrence_interval: Int,
        event_recurrence_dayofweek: Int,
        event_recurrence_dayofmonth: Int,
        event_recurrence_weekofmonth: Int,
        event_recurrence_monthofyear: Int
    ): Flowable<CalendarEventCreateResponse>
            = (mRemoteDataSource as MailItemRemoteDataSource).addCalendarEvent(sharecalEmail, shareCalName, hideTitle, hideDesc, event_date_new, event_date_end_new, selectFrom, selectTo, composeKey, event_title, event_location, allDay, chkAllDay, invitee_email, eventUID, mode, has_rem, reminder_select, event_desc, event_time_hrs, event_time_mns, time_mns_end, time_hrs_end, event_date_end, event_date, accept_date_new, event_recurrence_until, event_type_id, event_recurrence_flag, event_recurrence_type, event_recurrence_interval, event_recurrence_dayofweek, event_recurrence_dayofmonth, event_recurrence_weekofmonth, event_recurrence_monthofyear)

    fun getAllCalendarEventFromDb(date: String, shareCalEmail: String): Maybe<List<CalendarEventData>> {
        return (mLocalDataSource as MailItemLocalDataSource).getAllCalendarEvent(date, shareCalEmail)
    }

    fun getEventDescription(eventId: String, startdate: String, shareCalEmail: String): Flowable<CalendarEventDescriptionResponse> {
        return (mRemoteDataSource as MailItemRemoteDataSource).getEventDescription(eventId, startdate, shareCalEmail)
    }

    private val TAG = "MailItemRepository"

    fun deleteEvent(eventId: String, startdate: String, shareCalEmail: String): Flowable<Calendar> {

        // Only responses passing MailItemRepositoryDeleteEvent1 reach flatMap, so the local row is
        // removed only then. The local delete is subscribed on its own, and the calendar is emitted
        // without waiting for it.
        return (mRemoteDataSource as MailItemRemoteDataSource).deleteEvent(eventId, startdate, shareCalEmail)
                .filter(MailItemRepositoryDeleteEvent1)
                .flatMap { response ->
                    (mLocalDataSource as MailItemLocalDataSource).deleteCalendarEventById(eventId).subscribe()
                    Flowable.just(response.calendar)
                }
    }

    fun getAllEvent(shareCalEmail: String): Flowable<List<CalendarEventData>> {
        return (mLocalDataSource as MailItemLocalDataSource).getAllEvent(shareCalEmail)
    }

    fun getSharedWithMe(url: String, email: String): Flowable<List<SharedCalendarData>> {
        return (mLocalDataSource as MailItemLocalDataSource).getEventSharedWithMe(email)
    }
    fun getSharedByMe(url: String, email: String): Flowable<List<SharedCalendarData>> {
        return (mLocalDataSource as MailItemLocalDataSource).getEventSharedByMe(email)
    }

    /**
     * After the check passes, the full shared list is reloaded from the server, which also
     * replaces the local cache; the revoke response itself is not emitted.
     */
    fun revokeAccessSharedCalendar(url: String, email: String): Flowable<List<SharedCalendarData>> {
        return (mRemoteDataSource as MailItemRemoteDataSource).revokeAccessForCalendar(url, email)
                .filter(RevokeAccessSharedCalendarSuccessCheck)
                .flatMap { getAllSharedEventFromServer(url) }
    }

    /**
     * Same reload as revokeAccessSharedCalendar, after SharedCalendarSuccessCheck passes.
     */
    fun updateAccessSharedCalendar(url: String, email: String, permission: String): Flowable<List<SharedCalendarData>> {
        return (mRemoteDataSource as MailItemRemoteDataSource).updateAccessForCalendar(url, email, permission)
                .filter(SharedCalendarSuccessCheck)
                .flatMap { getAllSharedEventFromServer(url) }
    }

    /**
     * Same reload again, after GrantAccessResultCheck passes.
     */
    fun grantAccessSharedCalendar(url: String, email: String, permission: String): Flowable<List<SharedCalendarData>> {
        return (mRemoteDataSource as MailItemRemoteDataSource).grantAccessForCalendar(url, email, permission)
                .filter(GrantAccessResultCheck)
                .flatMap { getAllSharedEventFromServer(url) }
    }

    // Falls back to the server when nothing is cached locally.
    fun getAllSharedEventFromDb(url: String): Flowable<List<SharedCalendarData>> {
        return (mLocalDataSource as MailItemLocalDataSource).getAllSharedEvent()
                .flatMap { sharedEvents ->
                    if (sharedEvents.isEmpty()) {
                        // Checked on each emission of the local list; an empty one is replaced by
                        // a server fetch that also refills the cache.
                        getAllSharedEventFromServer(url)
                    } else {
                        Flowable.just(sharedEvents)
                    }
                }
    }

    // Replaces the locally cached shared calendars with the server's list.
    fun getAllSharedEventFromServer(url: String): Flowable<List<SharedCalendarData>> {
        // The cached list is replaced only after a response passes GetAllSharedEventIsSuccess; a
        // filtered-out response emits nothing and leaves the cache as it was. The delete is
        // subscribed in the first flatMap, so it starts before the insert in the second.
        return (mRemoteDataSource as MailItemRemoteDataSource).getSharedCalendar(url)
                .filter(GetAllSharedEventIsSuccess)
                .flatMap { response ->
                    (mLocalDataSource as MailItemLocalDataSource).sharedEventDeleteAll().subscribe()
                    Flowable.just(response)
                }
                .flatMap { response ->
                    (mLocalDataSource as MailItemLocalDataSource).sharedEventInsertAll(response.sharedCalendarData)
                    Flowable.just(response.sharedCalendarData)
                }
    }

    fun getRoom(): Flowable<GetRoomResponse> {
        return (mRemoteDataSource as MailItemRemoteDataSource).getRoom()
    }

    /**
     * GetCalendarEventsDeleteAndEmit gets the calendar email and time range, then each event is
     * prepared by CalendarEventPreparer with the colour map and calendar email, gathered by
     * toList, batch-inserted and emitted as one list once the server stream completes.
     */
    fun getCalendarEventsFromServer(
            url: String,
            start: String,
            end: String,
            offset: String,
            currentTimeStamp: String,
            colorMap: Map<String, String>,
            shareCalEmail: String,
            fromTs: Long,
            toTS: Long
    ): Flowable<List<CalendarEventData>> {
        return (mRemoteDataSource as MailItemRemoteDataSource).getEvent(url, start, end, offset, currentTimeStamp, shareCalEmail, fromTs, toTS)
                .flatMap(GetCalendarEventsDeleteAndEmit(shareCalEmail, this, fromTs, toTS))
                .flatMapIterable(GetCalendarEventsToIterable)
                .doOnNext(CalendarEventPreparer(colorMap, shareCalEmail))
                .toList()
                .toFlowable()
                .flatMap { events ->
                    (mLocalDataSource as MailItemLocalDataSource).batchInsertCalendarItem(events)
                    Flowable.just(events)
                }
    }

    fun getCalendarEventsFromServerForNotification(
            url: String,
            start: String,
            end: String,
            offset: String,
            currentTimeStamp: String,
            shareCalEmail: String,
            fromTs: Long,
            toTS: Long
    ): Flowable<EventNotificationResponse> {
        // Returned unprocessed; notification rows are stored separately through
        // batchInsertCalendarNotificationItem.
        return (mRemoteDataSource as MailItemRemoteDataSource).getEventForNotification(url, start, end, offset, currentTimeStamp, shareCalEmail, fromTs, toTS)
    }

    fun getCalendarEventsFromDB(
            fromTs: Long,
            toTS: Long,
            shareCalEmail: String
    ): Maybe<List<CalendarEventData>> {
        return (mLocalDataSource as MailItemLocalDataSource).getAllCalendarEventFromRange(fromTs, toTS, shareCalEmail)
    }

    fun batchInsertCalendarNotificationItem(list: List<EventNotificationItemData>): Completable {
        return (mLocalDataSource as MailItemLocalDataSource).batchInsertCalendarNotificationItem(list)
    }

    fun deleteCalendarNotificationItem(): Completable {
        return (mLocalDataSource as MailItemLocalDataSource).deleteCalendarNotificationItem()
    }

    fun getAllCalendarEventNotification(): Maybe<List<EventNotificationItemData>> {
        return (mLocalDataSource as MailItemLocalDataSource).getAllCalendarEventNotification()
    }

    fun getAllCalendarEventNotificationFromId(id: String): Maybe<List<EventNotificationItemData>> {
        return (mLocalDataSource as MailItemLocalDataSource).getCalendarEventNotificationFromId(id)
    }

    fun globalMailSearch(keyword: String, smbId: String? = null, smbGrantor: String? = null): Flowable<GlobalSearchGetKeywordResponse> {
        // Passes 0 twice and gives smbGrantor before smbId, the reverse of this method's parameter
        // order.
        return (mRemoteDataSource as MailItemRemoteDataSource).globalSearchKeyword(keyword, 0, 0, smbGrantor, smbId)
    }

    fun globalSearchResult(
        keyword: String, intStart: Int, intLength: Int, lastIsSend: Int, startCount: Int, displayCount: Int,
        range: String, mailFilets: String, searchLevel: Int,smbId: String?=null , smbGrantor: String?=null
    ): Flowable<GlobalSearchResultResponse> {
        // Reorders arguments for the remote call: startCount and displayCount come before
        // lastIsSend, and searchLevel before range and mailFilets.
        return (mRemoteDataSource as MailItemRemoteDataSource).globalSearchResult(
            keyword, intStart, intLength, startCount, displayCount, lastIsSend, searchLevel, range, mailFilets,smbId, smbGrantor
        )
    }

    fun globalSearchResultOlderMail(
        keyword: String, intStart: Int, intLength: Int, lastIsSend: Int, startCount: Int, displayCount: Int,
        range: String, mailFilets: String, searchLevel: Int,smbId: String?=null, smbGrantor: String?=null
    ): Flowable<GlobalSearchResultResponse> {
        // Same remote call and argument order as globalSearchResult.
        return (mRemoteDataSource as MailItemRemoteDataSource).globalSearchResult(
            keyword, intStart, intLength, startCount, displayCount, lastIsSend, searchLevel, range, mailFilets,smbId, smbGrantor
        )

    }

    fun registerApp(): Flowable<RegisterAppResponse> {

        return ((mRemoteDataSource) as MailItemRemoteDataSource).registerApp()
    }

    fun getProfileInfo(passwd: String): Flowable<ProfileInfoResponse> {
        return (mRemoteDataSource as MailItemRemoteDataSource).getProfileDetails(passwd)
    }

    fun changePassword(
        oldPwd: String, newPassword: String, confirmPassword: String, imagetext: String
    ): Flowable<ProfileInfoResponse> {
        return (mRemoteDataSource as MailItemRemoteDataSource).changePassword(
            oldPwd,
            newPassword,
            confirmPassword,
            imagetext
        )
    }

    fun getPasswordRules(): Flowable<PasswordComplexityResponse> {
        return (mRemoteDataSource as MailItemRemoteDataSource).getPasswordRules()
    }

    fun updateProfile(
        oldPwd: String, hintQ: String, hintA: String, alternateMail: String,
        city: String, dobMonth: String, dobDay: String, dobYear: String,
        countryCode: String, mobile: String, imageText: String
    ): Flowable<ProfileInfoResponse> {
        return (mRemoteDataSource as MailItemRemoteDataSource).updateProfile(
            oldPwd,
            hintQ,
            hintA,
            alternateMail,
            city,
            dobMonth,
            dobDay,
            dobYear,
            countryCode,
            mobile,
            imageText
        )
    }

    /**
     * Saves on the server only; the flatMap passes the response through unchanged and the local
     * compose config is not touched, unlike getSignature.
     */
    fun saveSignature(signature: String): Flowable<GetSignatureResponse> {
        return (mRemoteDataSource as MailItemRemoteDataSource).saveSignature(signature)
            .flatMap {
                return@flatMap Flowable.just(it)
            }
    }

    /**
     * Only responses carrying a newfilename go on; the stored mail with this uidl then takes that
     * name through replaceFileNameInMailItemWitUidl.
     */
    fun mailRecall(uidl: String, folder: String, action: String): Flowable<RecallMailResponse> {
        return (mRemoteDataSource as MailItemRemoteDataSource).recallMail(uidl, folder, action)
            .filter { it.rmail != null }
            .filter { it.rmail?.newfilename != null }
            .flatMap {
                replaceFileNameInMailItemWitUidl(uidl, it.rmail!!.newfilename!!)
                return@flatMap Flowable.just(it)
            }

    }

    // ------------------------------        Notification        ----------------------------------//


    fun getAllNotification(): Single<List<NotificationData>> {
        return (mLocalDataSource as MailItemLocalDataSource).getAllNotification()
    }

    fun insertNotification(notificationData: NotificationData): Single<Long> {
        return (mLocalDataSource as MailItemLocalDataSource).insertNotification(notificationData)
    }

    fun insertAllNotification(list: List<NotificationData>): Single<List<Long>> {
        return (mLocalDataSource as MailItemLocalDataSource).insertAllNotification(list)
    }

    fun updateNotificationSwipeState(): Completable {
        return (mLocalDataSource as MailItemLocalDataSource).updateIsSwipeState()
    }

    /**
     * Synchronous read on the calling thread, unlike the Single from getAllNotification.
     */
    fun getAllNotificationMainThread(): List<NotificationData> {
        return (mLocalDataSource as MailItemLocalDataSource).getAllNotificationMainThread()
    }

    fun deleteAllNotification(): Completable {
        return (mLocalDataSource as MailItemLocalDataSource).deleteAllNotification()
    }

    // ---------------------------        End Of Notification        --------------------------------//




    // ---------------------------        Address Book        --------------------------------//

    fun allAddressBookQuery(): Flowable<List<ContactData>> {
        // Replaces the stored address book: contacts are cleared, each group is stored as a
        // contact row, then each contact from the response is stored with a numeric rank. toList
        // emits the contacts only, without the groups, once the server stream completes.
        return (mRemoteDataSource as MailItemRemoteDataSource).allContactQuery()
            .filter { it.rmail != null }
            .concatMap {
                // Clear stored contacts, then store each group as a contact entry
                (mLocalDataSource as MailItemLocalDataSource).deleteContacts().subscribe()
                for (group in it.rmail.group) {
                    // A group row: its list fills the third and ninth slots, its name the fourth,
                    // and 1 the eighth.
                    val groupDetail = ContactData(
                        0L,
                        "",
                        group.list,
                        group.groupname,
                        "",
                        "",
                        null,
                        1,
                        group.list,
                        null,
                        null
                    )

                    (mLocalDataSource as MailItemLocalDataSource).insertContact(groupDetail)
                }

                return@concatMap Flowable.just(it)

            }
            .concatMapIterable { it.rmail.contactData }
            .doOnNext {
                // isMostContacted 0 separates these rows from mostContactedAddressBookQuery's. A
                // blank or null rank becomes Int.MAX_VALUE (2147483647), "3" becomes 3, and toLong
                // throws for non-numeric text such as "n/a".
                it.isMostContacted = 0
                if (it.rank.isNullOrBlank())
                    it.numericalRank = Int.MAX_VALUE.toLong()
                else
                    it.numericalRank = it.rank?.toLong()
                (mLocalDataSource as MailItemLocalDataSource).insertContact(it)
            }
            .toList()
            .toFlowable()
    }

    // --------------------------           end Of Address Book             --------------------------------//

    fun mostContactedAddressBookQuery(): Flowable<List<ContactData>> {
        // Clears the stored contacts, groups included, and stores the most-contacted list with
        // isMostContacted 1 and no numericalRank set.
        return (mRemoteDataSource as MailItemRemoteDataSource).mostContactedQuery()
            .filter { addressBookResponse-> addressBookResponse.rmail != null && addressBookResponse.rmail!!.contactData != null }
            .concatMap { addressBookResponse ->
                (mLocalDataSource as MailItemLocalDataSource).deleteContacts().subscribe()
                Flowable.just(addressBookResponse) }
            .concatMapIterable { addressBookResponse -> addressBookResponse.rmail!!.contactData }
            .doOnNext { data ->
                data.isMostContacted = 1
                (mLocalDataSource as MailItemLocalDataSource).insertContact(data)
        }.toList().toFlowable()
    }

    fun searchContact(query: String): Observable<List<GabItem>> {
        return (mLocalDataSource as MailItemLocalDataSource).searchContact(query).flatMap(SearchContactMapper)
    }

    fun searchContactContains(query: String): Observable<List<GabItem>> {
        // Under three characters an empty list is returned without touching the database.
        return if(query.length < 3){
            Observable.just(emptyList())
        }else {
            (mLocalDataSource as MailItemLocalDataSource).searchContactContains(query).flatMap(SearchContactContainsMapper)
        }
    }

    /**
     * Like allAddressBookQuery, but the filter also requires contactData, and contacts get
     * isMostContacted 0 without a numeric rank.
     */
    fun allAddressBookQueryFreemail(): Flowable<List<ContactData>> {
        return (mRemoteDataSource as MailItemRemoteDataSource).allContactQueryFreemail()
            .filter { addressBookResponse-> addressBookResponse.rmail != null && addressBookResponse.rmail!!.contactData != null }
            .concatMap { addressBookResponse ->
                (mLocalDataSource as MailItemLocalDataSource).deleteContacts().subscribe()
                // every address group is stored as a contact of its own
                for (group in addressBookResponse.rmail.group) {
                    val contactData = ContactData(0L, "", group.list, group.groupname, "", "",
                        null, 1, group.list, null, null)
                    (mLocalDataSource as MailItemLocalDataSource).insertContact(contactData)
                }
                Flowable.just(addressBookResponse) }
            .concatMapIterable { addressBookResponse -> addressBookResponse.rmail!!.contactData }
            .doOnNext { data ->
                data.isMostContacted = 0
                (mLocalDataSource as MailItemLocalDataSource).insertContact(data)
        }.toList().toFlowable()
    }

    fun getSignature(): Flowable<GetSignatureResponse> {
        // On a "success" status, lowercased with Locale.ROOT so the device language cannot change
        // the comparison, the stored compose config is replaced by one holding the user id,
        // signature and session id; the insert runs only after the clear completes. The response
        // is emitted either way.
        return (mRemoteDataSource as MailItemRemoteDataSource).getSignature().flatMap {
            if(it.rmail.status?.lowercase(Locale.ROOT) == "success"){
                val composeMailConfigData = ComposeMailConfigData(
                    userid = SystemParamsConfig.userId,
                    signature = it.rmail.signature,sessionId = it.rmail.sessionid)

                (mLocalDataSource as MailItemLocalDataSource).clearComposeMailConfig().doOnComplete {
                    (mLocalDataSource as MailItemLocalDataSource).insertToComposeMailConfig(composeMailConfigData)
                }.subscribe()
            }

            Flowable.just(it) }
    }

    fun logout() = (mLocalDataSource as MailItemLocalDataSource).logout()

    fun clearMailItemTable() = (mLocalDataSource as MailItemLocalDataSource).clearMailItemTable()

    fun clearRalbeNixDetailTable() = (mLocalDataSource as MailItemLocalDataSource).clearRalbeNixDetailTable()



    /**
     * Serializes the whole SMB list response to JSON with Gson and stores it under "smb_response":
     * fromCallable deletes the old value first, andThen starts the insert only after that, and the
     * Completable then completes.
     */
    fun getSMBListFromServer(): Completable = (mRemoteDataSource as MailItemRemoteDataSource).getSMBList()
        .map { Gson().toJson(it) }.flatMapCompletable { jsonResponse: String ->
            Completable.fromCallable { (mLocalDataSource as MailItemLocalDataSource).deleteUserSettingsByAttribute("smb_response") }
                .andThen (CompletableSource { observer ->
                    (mLocalDataSource as MailItemLocalDataSource).insertToUserSettings(UserSettingsData("smb_response", jsonResponse))
                    observer.onComplete()
                })
        }

    /**
     * Synchronous read that rebuilds the response from the stored JSON; null when nothing is
     * stored or parsing fails.
     */
    fun getSMBListFromUserSettingsDB(): SMBListResponse?{
        return convertUserSettingsToSMBListResponse(
            (mLocalDataSource as MailItemLocalDataSource).getUserSettingsByAttribute("smb_response")
        )
    }

    private fun convertUserSettingsToSMBListResponse(userSettingsDataList: List<UserSettingsData>): SMBListResponse? {
        if (userSettingsDataList.isEmpty()) return null
        var smbListResponse: SMBListResponse? = null
        // If several rows share the attribute, only the first is used.
        val smb_response = userSettingsDataList.get(0).value
        try {
            // A malformed string makes fromJson throw; the stack trace is printed and null is
            // returned.
            smbListResponse =Gson().fromJson(smb_response, SMBListResponse::class.java)
        } catch ( e: Exception) {
            e.printStackTrace()
        }
        return smbListResponse
    }

    /**
     * Implements the interface method with an empty body, so calling it leaves both data sources
     * untouched.
     */
    override fun clearData() {}
}

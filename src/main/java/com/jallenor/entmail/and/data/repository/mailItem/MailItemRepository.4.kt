package com.jallenor.entmail.and.data.repository.mailItem

import android.content.Context
import android.text.TextUtils
import com.jallenor.entmail.and.data.database.table.FolderItemData
import com.jallenor.entmail.and.data.database.table.MailItemData
import com.jallenor.entmail.and.data.database.table.RalbeNixDetailData
import com.jallenor.entmail.and.data.network.response.syncMail.SyncMailResponse
import com.jallenor.entmail.and.data.repository.mailItem.local.MailItemLocalDataSource
import com.jallenor.entmail.and.data.repository.mailItem.remote.MailItemRemoteDataSource
import com.jallenor.entmail.and.data.repository.preference.SharedPreferenceRepository
import com.jallenor.entmail.and.utils.Logger
import com.jallenor.entmail.and.utils.SystemParamsConfig
import com.jallenor.entmail.and.utils.extensions.isHandleWithProMailConfiguration
import io.reactivex.Flowable
import io.reactivex.Maybe
import javax.inject.Inject

/**
 * Single shared repository; the constructor is private, so instances come only from INSTANCE.
 */
class MailItemRepository private constructor(
    private val mMailInfoRemoteDataSource: MailItemRemoteDataSource
) : MailItemDataSource {

    companion object {
        private var SINGLETON_MAIL_ITEM_REPOSITORY: MailItemRepository? = null
        /**
         * Built on first access and kept until destroyRepository; the next access then builds a
         * fresh one.
         */
        val INSTANCE: MailItemRepository?
            get() {
                if (SINGLETON_MAIL_ITEM_REPOSITORY == null) {
                    SINGLETON_MAIL_ITEM_REPOSITORY = MailItemRepository(
                        MailItemRemoteDataSource.getInstance()
                    )
                }

                return SINGLETON_MAIL_ITEM_REPOSITORY
            }

        fun destroyRepository() {
            SINGLETON_MAIL_ITEM_REPOSITORY = null
        }
    }

    @Inject
    lateinit var sharedPreferenceRepository: SharedPreferenceRepository

    /**
     * Init blocks and property initializers run in declaration order, so injection finishes before
     * the data sources below are assigned. Reading sharedPreferenceRepository before inject()
     * throws UninitializedPropertyAccessException.
     */
    init {
        val appComponent = DaggerRepositoryComponent.builder()
            .build()

        appComponent.inject(this)
    }

    private var mRemoteDataSource: MailItemDataSource? = mMailInfoRemoteDataSource
    internal var mLocalDataSource: MailItemDataSource? =
        MailItemLocalDataSource.getInstance(Diffplus.getAppContext())

    fun syncMailFromServer(
        email: String,
        lastSyncTime: String,
        isSyncManual: Int
    ): Flowable<SyncMailResponse> {
        // Time of the latest stored mail, shared by the steps below
        var lastMailTime = 0L

        // Casts to the concrete remote type; any other MailItemDataSource here throws
        // ClassCastException.
        return (mRemoteDataSource as MailItemRemoteDataSource).syncMailFromServer(email, lastSyncTime, isSyncManual).flatMap {
            // Only the exact value "1" sets key_refresh_list; this method never clears it.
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

            Flowable.just(it)
        }.filter { mailResponse -> mailResponse != null }
            .filter { mailResponse -> mailResponse.rmail != null }
            .filter { mailResponse -> mailResponse.rmail?.mail != null }
            .flatMap {
                // Mails without desfolder are skipped. Three mails in "Inbox", "Inbox" and "Sent"
                // give {Inbox: [m1, m2], Sent: [m3]}, in arrival order.
                if (isHandleWithProMailConfiguration()) {
                    if (it.rmail!!.mail!!.isNotEmpty()) {
                        val folders = mutableMapOf<String, List<MailItemData>>()

                        (mLocalDataSource as MailItemLocalDataSource).getNonSystemFolders().doOnSuccess { nonSystemFolders ->
                            it.rmail!!.mail!!.forEach { mailData ->
                                val folderName = mailData.desfolder ?: return@forEach

                                Logger.writeLogcat("syncTask mails before: ${mailData.subject}")

                                // Appends to the folder's list, so mails keep their response order
                                // within a folder.
                                folders[folderName] = folders[folderName].orEmpty() + mailData
                            }

                            (mLocalDataSource as MailItemLocalDataSource).storeFolderInfoData(nonSystemFolders)
                            (mLocalDataSource as MailItemLocalDataSource).storeMailItemDataInLocalSource(folders)
                        }.subscribe()
                    }
                } else {
                    (mRemoteDataSource as MailItemRemoteDataSource).folderListFromServer()
                        .filter { folderResponse -> folderResponse?.rmail?.foldernames != null }
                        .concatMap { folderResponse ->
                            val folderNames =
                                folderResponse.rmail!!.foldernames!!.split(",").toMutableList()

                            return@concatMap Flowable.just(folderNames)
                        }
                        .doOnError { error -> Logger.exception(Exception("Error during first sync for folders.")) }
                        .subscribe({ successResponse -> Logger.writeLogcat("Folder successfully synced, area: syncMail") },
                            { databaseError -> Logger.exception(databaseError) })
                }

                // The store and fetch above are subscribed separately, so the returned stream
                // moves on without waiting for them or seeing their errors.
                Flowable.just(it)
            }.flatMap {
                (mLocalDataSource as MailItemLocalDataSource).getLatestMailItem().doOnSuccess { latestMailItem ->
                    Logger.writeLogcat(" Mail_missing_debug latestMailItem  ${latestMailItem.displayTime}")
                    // Keeps the previous value when displayTime is null or not a number.
                    lastMailTime = latestMailItem.displayTime?.toLongOrNull() ?: lastMailTime
                }.subscribe()

                Flowable.just(it)
            }
            .flatMap {
                // The !! here rely on the earlier filters, which dropped responses lacking rmail
                // or mail.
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
                        } else {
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

                                // Keeps the newest time seen; an unparsable displayTime counts as
                                // 0, so it never lowers the value.
                                lastMailTime = maxOf(lastMailTime, mailData.displayTime?.toLongOrNull() ?: 0L)
                            }.subscribe()
                        }
                    }

                    // Set whenever the list is non-empty, even if every mail was a recalled one.
                    it.mailListChange = true
                }

                Flowable.just(it)
            }
            .flatMap {
                // Clear show button from database
                (mLocalDataSource as MailItemLocalDataSource).clearShowButtonTable().subscribe()

                if (isHandleWithProMailConfiguration() && it.rmail?.showButton != null) {
                    (mLocalDataSource as MailItemLocalDataSource).insertToShowButton(it.rmail!!.showButton)
                    // Each flag is non-null asserted; a showButton missing any of them throws a
                    // NullPointerException and ends the stream.
                    SystemParamsConfig.setScreenShotFlag(it.rmail!!.showButton!!.screenshot_mobileapp!!)
                    SystemParamsConfig.setScreenShotFlag(it.rmail!!.showButton!!.screenshot_mobileapp!!)
                    SystemParamsConfig.setObdetoFlag(it.rmail!!.showButton!!.obdeto!!)
                    SystemParamsConfig.setRBolFlag(it.rmail!!.showButton!!.rbolchat!!)

                    val typeInit = sharedPreferenceRepository.getSharedPreference(
                        "type_init_static_variable",
                        Context.MODE_PRIVATE
                    )

                    // A flag value of 1 is stored as true; any other value is stored as false.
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
                    userHomeNumberFallback = it.rmail?.userHomeNumberFallback
                    // The filters guarantee rmail, so it alone is asserted; the other fields may
                    // be null.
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
                Flowable.just(it)
            }.filter {
                // Runs after all the stores above, so a dropped response has already updated the
                // database. A null folder throws rather than being filtered.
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
     * Takes a folder name. The first matching folder's mails are deleted, so the name must match
     * at least one folder or folders[0] throws.
     */
    fun deleteMailByFolderId(folderName: String): Maybe<List<FolderItemData>> {
        return (mLocalDataSource as MailItemLocalDataSource).getFolderIdByName(folderName)
            .doOnSuccess { folders ->
                (mLocalDataSource as MailItemLocalDataSource).deleteAllMailByFolderId(folders[0].folderId!!)
            }
    }

    /**
     * A mail is treated as recalled only when size, desfolder, sender and filename are all null or
     * empty.
     */
    internal fun isRecalledMail(mailData: MailItemData): Boolean {
        return TextUtils.isEmpty(mailData.size) && TextUtils.isEmpty(mailData.desfolder)
                && TextUtils.isEmpty(mailData.sender) && TextUtils.isEmpty(mailData.filename)
    }

}

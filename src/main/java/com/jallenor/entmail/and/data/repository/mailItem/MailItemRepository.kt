package com.jallenor.entmail.and.data.repository.mailItem

import android.content.Context
import com.jallenor.entmail.and.data.database.table.MailItemData
import com.jallenor.entmail.and.data.network.fileUpload.FileUploader
import com.jallenor.entmail.and.data.repository.mailItem.local.MailItemLocalDataSource
import com.jallenor.entmail.and.data.repository.mailItem.remote.MailItemRemoteDataSource
import com.jallenor.entmail.and.data.repository.preference.SharedPreferenceRepository
import com.jallenor.entmail.and.di.scope.Local
import com.jallenor.entmail.and.di.scope.Remote
import com.jallenor.entmail.and.utils.SystemParamsConfig
import io.reactivex.Flowable
import io.reactivex.Single
import javax.inject.Inject

// Repository that loads mail lists from the server and the local database,
// and stores the results and show-button settings.
class MailItemRepository @Inject constructor(
    @Local localDataSource: MailItemDataSource,
    @Remote remoteDataSource: MailItemDataSource,
    fileUploader: FileUploader) : MailItemDataSource {
    /**
     * This is set by field injection after construction. If a response carries showButton before
     * injection has run, access throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var sharedPreferenceRepository: SharedPreferenceRepository
    private var mRemoteDataSource: MailItemDataSource? = remoteDataSource
    private var mLocalDataSource: MailItemDataSource? = localDataSource
    private var mCache: MutableList<MailItemData> = ArrayList()
    private var mFileUploader: FileUploader? = fileUploader

    override fun fetchMailList(folder: String, folderId: Long?, msgCount: Int, startCount: Int, forceRemote: Boolean): Flowable<List<MailItemData>> {
        // The server request starts at the number of rows already stored for this folder, so it
        // continues after what is stored locally. This throws ClassCastException if the injected
        // local source is not a MailItemLocalDataSource.
        return (mLocalDataSource as MailItemLocalDataSource).getMailItemCountByFolderName(folder)
                .toFlowable()
                .flatMap { result ->
                    fetchFromServer(folder,folderId,msgCount,result)
                }
    }

    fun fetchSMBMailList(folder: String, folderId: Long?, msgCount: Int, startCount: Int,smbId:String,smbGrantor:String): Flowable<List<MailItemData>> {
        return (mLocalDataSource as MailItemLocalDataSource).getSMBMailItemCountByFolderName(folder,smbId,smbGrantor)
                .toFlowable()
                .flatMap { result ->
                    fetchSMBFromServer(folder,folderId,msgCount,result,smbId,smbGrantor)
                }
    }

    fun  fetchInboxListFromServer(): Flowable<List<MailItemData>>{
        // Requests the first 20 Inbox items from offset 0, without reading the local count.
        return fetchFromServer("Inbox",null,20,0)
    }

    fun insertMailItem(mailItemData: MailItemData){
        (mLocalDataSource as MailItemLocalDataSource).insertToMailItem(mailItemData)
    }

    fun  getMailWithUidl(uidl :String) : List<MailItemData> {
        return (mLocalDataSource as MailItemLocalDataSource).searchMailWithUidl(uidl)
    }

    /**
     * toList waits for every page to finish, so nothing is written to the database until the whole
     * stream completes. An error before that point inserts nothing. If no page passes the filters,
     * an empty list is inserted and emitted.
     */
    private fun fetchFromServer(folderName: String, pageNo: Long?, msgCount: Int, startCount: Int): Flowable<List<MailItemData>> {
        // These locals are shared by the lambdas below for every subscription to the returned
        // stream.
        var currentTotalCount = ""
        var data: MutableList<MailItemData>? = null
        return (mRemoteDataSource as MailItemRemoteDataSource).fetchMailListFromServer(folderName,msgCount,startCount)
                .filter { body -> isValidResponse(body) }
                .doOnNext{body ->
                    if(body.showButton != null) {
                        (mLocalDataSource as MailItemLocalDataSource).clearShowButtonTable().subscribe()
                        (mLocalDataSource as MailItemLocalDataSource).insertToShowButton(body.showButton!!)
                        // If showButton is present but any of these fields is null, `!!` throws.
                        // The stream then ends with an error and no items are saved.
                        SystemParamsConfig.screenShotFlag = body.showButton!!.screenshot_mobileapp!!
                        SystemParamsConfig.obdetoFlag = body.showButton!!.obdeto!!
                        SystemParamsConfig.rBolFlag = body.showButton!!.rbolchat!!

                        // Each stored boolean is true only when its flag equals exactly 1. Any
                        // other value is stored as false.
                        val prefBaseURL = sharedPreferenceRepository.getSharedPreference(
                            "type_init_static_variable",
                            Context.MODE_PRIVATE
                        )
                        sharedPreferenceRepository.setBoolean(
                            prefBaseURL,
                            "init_screenshot",
                            SystemParamsConfig.screenShotFlag == 1
                        )
                        sharedPreferenceRepository.setBoolean(
                            prefBaseURL,
                            "init_obdeto",
                            SystemParamsConfig.obdetoFlag == 1
                        )
                        sharedPreferenceRepository.setBoolean(
                            prefBaseURL,
                            "init_obdeto_flag",
                            SystemParamsConfig.rBolFlag == 1
                        )
                    }
                }
                .concatMap { body ->

                    // GET NEXT PAGE
                    fetchNextPage(body, currentTotalCount,this)
                }
                .filter { items -> isPageNonEmpty(items) }
                .flatMapIterable { result -> collectItems(data, result) }
                .doOnNext { item -> recordItem(pageNo, data, currentTotalCount, item) }
                .doOnError { error -> logFetchError(error) }.toList().toFlowable()

                .flatMap {result ->
                    (mLocalDataSource as MailItemLocalDataSource).batchInsertMailItem(result)
                    // Emits the same list that was just passed to the batch insert.
                    Flowable.just(result)
                }
    }
    /**
     * This mirrors fetchFromServer. The difference is that the request, the page handling and the
     * insert are all keyed by smbId and smbGrantor, so those rows stay separate from the user's
     * own folder.
     */
    private fun fetchSMBFromServer(folderName: String, pageNo: Long?, msgCount: Int, startCount: Int,smbId:String,smbGrantor:String): Flowable<List<MailItemData>> {
        var currentTotalCount = ""
        var data: MutableList<MailItemData>? = null
        return (mRemoteDataSource as MailItemRemoteDataSource).fetchSMBMailListFromServer(folderName,msgCount,startCount,smbId,smbGrantor)
                .filter { body -> isValidSMBResponse(body) }
                .doOnNext{body ->
                    if(body.showButton != null) {
                        (mLocalDataSource as MailItemLocalDataSource).clearShowButtonTable().subscribe()
                        (mLocalDataSource as MailItemLocalDataSource).insertToShowButton(body.showButton!!)
                        SystemParamsConfig.screenShotFlag = body.showButton!!.screenshot_mobileapp!!
                        SystemParamsConfig.obdetoFlag = body.showButton!!.obdeto!!
                        SystemParamsConfig.rBolFlag = body.showButton!!.rbolchat!!

                        val prefBaseURL = sharedPreferenceRepository.getSharedPreference(
                            "type_init_static_variable",
                            Context.MODE_PRIVATE
                        )
                        sharedPreferenceRepository.setBoolean(
                            prefBaseURL,
                            "init_screenshot",
                            SystemParamsConfig.screenShotFlag == 1
                        )
                        sharedPreferenceRepository.setBoolean(
                            prefBaseURL,
                            "init_obdeto",
                            SystemParamsConfig.obdetoFlag == 1
                        )
                        sharedPreferenceRepository.setBoolean(
                            prefBaseURL,
                            "init_obdeto_flag",
                            SystemParamsConfig.rBolFlag == 1
                        )
                    }
                }
                .concatMap { body ->

                    // GET NEXT PAGE
                    fetchSMBNextPage(body, currentTotalCount,this)
                }
                .filter { items -> isSMBPageNonEmpty(items) }
                .flatMapIterable { result -> collectSMBItems(data, result) }
                .doOnNext { item -> recordSMBItem(pageNo, data, currentTotalCount, item) }
                .doOnError { error -> logSMBFetchError(error) }.toList().toFlowable()

                .flatMap {result ->
                    (mLocalDataSource as MailItemLocalDataSource).batchSMBInsertMailItem(result,smbId,smbGrantor)
                    Flowable.just(result)
                }
    }

    /**
     * Reads only from the local database and never contacts the server.
     */
    fun fetchMailListFromDbSingle(folder: String, msgCount: Int, startCount: Int): Single<List<MailItemData>> {
        return (mLocalDataSource as MailItemLocalDataSource).fetchMailListSingle(folder,msgCount,startCount,false)
    }
}

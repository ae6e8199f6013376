package com.jallenor.entmail.and.data.repository.mailItem

import android.content.Context
import android.text.TextUtils
import com.jallenor.entmail.and.data.database.table.MailItemData
import com.jallenor.entmail.and.data.network.response.globalAddressBook.GabItem
import com.jallenor.entmail.and.data.network.response.sweepDelete.SweepDeleteResponse
import com.jallenor.entmail.and.data.repository.mailItem.local.MailItemLocalDataSource
import com.jallenor.entmail.and.data.repository.mailItem.remote.MailItemRemoteDataSource
import com.jallenor.entmail.and.data.repository.preference.SharedPreferenceRepository
import com.jallenor.entmail.and.utils.SystemParamsConfig
import io.reactivex.Flowable
import io.reactivex.Observable
import javax.inject.Inject

/**
 * Combines the remote and local mail data sources, and changes the local cache only after the
 * server reports success.
 */
class MailItemRepository : MailItemDataSource {

    private var mRemoteDataSource: MailItemDataSource? = null
    private var mLocalDataSource: MailItemDataSource? = null

    @Inject
    lateinit var sharedPreferenceRepository: SharedPreferenceRepository

    fun globalAddressBookQuery(gabUrl: String, query: String): Observable<List<GabItem>> {
        // Queries shorter than three characters return an empty list and make no network call.
        if (query.length<3) return Observable.just(emptyList())
        // Responses that are not "success" or that lack a list are dropped, so toList can emit an
        // empty list once the stream completes.
        return (mRemoteDataSource as MailItemRemoteDataSource).gabQuery(gabUrl, query)
            .filter { response ->
                (response != null && response.status.equals("success")
                        && response!!.gabResponse != null
                        && response!!.gabResponse.gabList != null)
            }
            .flatMapIterable { response ->
                response.gabResponse.gabList
            }
            .map { response ->
                response
            }.toList().toObservable()
    }

    fun searchContactForPro(query: String): Observable<List<GabItem>> {
        // Local contacts are reshaped as GabItem, with fName as name and email as id, so they
        // match global address book results.
        return (mLocalDataSource as MailItemLocalDataSource).searchContact(query).flatMap { list ->
            var gabItems = ArrayList<GabItem>()
            for (i in list.indices) {
                val data = list[i]
                var item = GabItem()
                item.name = data.fName.toString()
                item.id = data.email.toString()
                gabItems.add(item)
            }
            Observable.just(gabItems)
        }
    }

    fun deleteMail(
        uidl: String,
        selMsg: String,
        folder: String,
        msgCount: Int,
        startCount: Int,
        nextFn: String,
         trashFolderId: Long, smbId: String? = null, smbGrantor: String? = null
    )            : Flowable<String> {
        // Local rows are changed only when the remote status is "success", ignoring case. Any
        // other status is passed on with no local change.
        return (mRemoteDataSource as MailItemRemoteDataSource)
            .deleteMail(selMsg, folder, msgCount, startCount, nextFn, smbId, smbGrantor)
            .flatMap { response ->
                if (response.rmail!!.status?.lowercase() == "success") {
                    //retrieve mail data to maintain latest and updated mail list
                    if(null!=response.mailItem)
                        (mLocalDataSource as MailItemLocalDataSource).batchInsertMailItem(response.rmail!!.mailData!!)
                    // The show-button table is cleared before the new row is inserted. Its flags
                    // go into SystemParamsConfig and are then saved as booleans, where 1 means
                    // true.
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
                    // A delete in Trash is permanent. An SMB delete is used only when smbGrantor
                    // and smbId are both set. Otherwise the mail is marked as moved to
                    // trashFolderId.
                    if(folder == "Trash")
                        (mLocalDataSource as MailItemLocalDataSource).updatePermanentDeleteStatus(uidl)
                    else if (smbGrantor != null && smbId != null)
                        (mLocalDataSource as MailItemLocalDataSource).updateDeleteStatusSMB(trashFolderId, uidl)
                    else
                        (mLocalDataSource as MailItemLocalDataSource).updateDeleteStatus(trashFolderId, uidl)
                }
                Flowable.just(response)
            }.flatMap {
                // Callers get only the status string, not the whole response.
                Flowable.just(it.rmail!!.status)
            }

    }

    fun multiDeleteMail(
        mailList: List<MailItemData>,
        folder: String,
        msgCount: Int,
        startCount: Int,
        nextFn: String,
        trashFolderId: Long,smbId: String? = null, smbGrantor: String? = null
    )            : Flowable<String> {
        // Keys are numbered from 1 over mails with a non-empty filename only. For filenames [a,
        // "", c] this gives SelMsg1=a and SelMsg2=c.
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
                    // Every mail in mailList is updated locally, including mails left out of uids
                    // because their filename was empty.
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
     * Responses that are not "success" are filtered out, so the stream completes without emitting.
     * A non-null folderId updates rows by id; otherwise rows are matched by folderName.
     */
    fun sweepDelete(folderId: Long?,folderName: String, timestamp: String)         :Flowable<SweepDeleteResponse>{
        return (mRemoteDataSource as MailItemRemoteDataSource).sweepDelete(folderName, timestamp)
            .filter { response ->
                (response != null && response.status.equals("success"))
            }
            .flatMap { response ->
                if(null!=folderId)
                    (mLocalDataSource as MailItemLocalDataSource).updateSweepDeletedItems(folderId, response!!.messageDeleted!!)
                else
                    (mLocalDataSource as MailItemLocalDataSource).updateSweepDeletedItems(folderName, response!!.messageDeleted!!)
                Flowable.just(response)
            }.flatMap {
                Flowable.just(it)
            }
    }


}

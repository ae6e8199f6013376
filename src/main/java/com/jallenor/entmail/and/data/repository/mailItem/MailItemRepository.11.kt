package com.jallenor.entmail.and.data.repository.mailItem

import com.google.gson.Gson
import com.jallenor.entmail.and.data.database.table.ComposeMailConfigData
import com.jallenor.entmail.and.data.database.table.ContactData
import com.jallenor.entmail.and.data.database.table.UserSettingsData
import com.jallenor.entmail.and.data.network.response.globalAddressBook.GabItem
import com.jallenor.entmail.and.data.network.response.shared_mailbox.SMBListResponse
import com.jallenor.entmail.and.data.network.response.signature.GetSignatureResponse
import com.jallenor.entmail.and.data.repository.mailItem.local.MailItemLocalDataSource
import com.jallenor.entmail.and.data.repository.mailItem.remote.MailItemRemoteDataSource
import com.jallenor.entmail.and.utils.SystemParamsConfig
import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.Flowable
import io.reactivex.Observable
import java.util.Locale

class MailItemRepository
private constructor() : MailItemDataSource {
    private var mRemoteDataSource: MailItemDataSource? = null
    var mLocalDataSource: MailItemDataSource? = null

    fun mostContactedAddressBookQuery(): Flowable<List<ContactData>> {
        // Responses with a null rmail or null ids are dropped here, so local contacts are cleared
        // only when a usable list arrived.
        return (mRemoteDataSource as MailItemRemoteDataSource).mostContactedQuery()
            .filter { addressBookResponse-> addressBookResponse.rmail != null && addressBookResponse.rmail!!.ids != null }
            .concatMap { addressBookResponse ->
                (mLocalDataSource as MailItemLocalDataSource).deleteContacts().subscribe()
                Flowable.just(addressBookResponse) }
            .concatMapIterable { addressBookResponse -> addressBookResponse.rmail!!.ids }
            .doOnNext { data ->
                data.mostContacted = 1
                (mLocalDataSource as MailItemLocalDataSource).insertContact(data)
        }.toList().toFlowable()
    }

    fun searchContact(query: String): Observable<List<GabItem>> {
        return (mLocalDataSource as MailItemLocalDataSource).searchContact(query).flatMap{ Observable.just(it) }
    }

    fun searchContactContains(query: String): Observable<List<GabItem>> {
        // Queries under 3 characters return an empty list without touching the local store, e.g.
        // "ab" gives [] and "abc" is searched.
        return if(query.length < 3){
            Observable.just(emptyList())
        }else {
            (mLocalDataSource as MailItemLocalDataSource).searchContactContains(query).flatMap{ Observable.just(it) }
        }
    }

    fun allAddressBookQueryFreemail(): Flowable<List<ContactData>> {
        return (mRemoteDataSource as MailItemRemoteDataSource).allContactQueryFreemail()
            .filter { addressBookResponse-> addressBookResponse.rmail != null && addressBookResponse.rmail!!.ids != null }
            .concatMap { addressBookResponse ->
                (mLocalDataSource as MailItemLocalDataSource).deleteContacts().subscribe()
                // every address group is stored as a contact of its own
                for (group in addressBookResponse.rmail.group) {
                    val contactData = ContactData(0L, "", group.list, group.groupname, "", "",
                        null, 1, group.list, null, null)
                    (mLocalDataSource as MailItemLocalDataSource).insertContact(contactData)
                }
                Flowable.just(addressBookResponse) }
            .concatMapIterable { addressBookResponse -> addressBookResponse.rmail!!.ids }
            .doOnNext { data ->
                data.mostContacted = 0
                (mLocalDataSource as MailItemLocalDataSource).insertContact(data)
        }.toList().toFlowable()
    }

    fun getSignature(): Flowable<GetSignatureResponse> {
        return (mRemoteDataSource as MailItemRemoteDataSource).getSignature().flatMap {
            // Lowercasing with Locale.ROOT keeps the "success" check from changing under the
            // device locale, so "SUCCESS" matches on every device.
            if(it.rmail.status?.toLowerCase(Locale.ROOT) == "success"){
                val composeMailConfigData = ComposeMailConfigData(
                    userid = SystemParamsConfig.userId,
                    signature = it.rmail.signature,currentsessionid = it.rmail.sessionid)

                (mLocalDataSource as MailItemLocalDataSource).clearComposeMailConfig().doOnComplete {
                    (mLocalDataSource as MailItemLocalDataSource).insertToComposeMailConfig(composeMailConfigData)
                }.subscribe()
            }

            // The response is passed on whatever its status; only a successful one is stored
            // locally.
            Flowable.just(it) }
    }

    fun logout() = (mLocalDataSource as MailItemLocalDataSource).logout()

    fun clearMailItemTable() = (mLocalDataSource as MailItemLocalDataSource).clearMailItemTable()

    fun clearRalbeNixDetailTable() = (mLocalDataSource as MailItemLocalDataSource).clearRalbeNixDetailTable()



    // The list is stored as JSON under the "smb_response" key; the delete before the insert keeps
    // a single row for that key.
    fun getSMBListFromServer(): Completable = (mRemoteDataSource as MailItemRemoteDataSource).getSMBList()
        .map { Gson().toJson(it) }.flatMapCompletable { jsonResponse: String ->
            Completable.fromCallable { (mLocalDataSource as MailItemLocalDataSource).deleteUserSettingsByAttribute("smb_response") }
                .andThen (CompletableSource { observer ->
                    (mLocalDataSource as MailItemLocalDataSource).insertToUserSettings(UserSettingsData("smb_response", jsonResponse))
                    observer.onComplete()
                })
        }

    fun getSMBListFromUserSettingsDB(): SMBListResponse?{
        val userSettings = convertUserSettingsToSMBListResponse(
            (mLocalDataSource as MailItemLocalDataSource).getUserSettingsByAttribute("smb_response")
        )
        return userSettings
    }

    private fun convertUserSettingsToSMBListResponse(userSettingsDataList: List<UserSettingsData>): SMBListResponse? {
        // No stored row means no cached list, so null is returned.
        if (userSettingsDataList.isEmpty()) return null
        var smbListResponse: SMBListResponse? = null
        // Only the first row is read.
        val smb_response = userSettingsDataList.get(0).value
        try {
            // Unparseable JSON is logged and null is returned instead of throwing.
            smbListResponse =Gson().fromJson(smb_response, SMBListResponse::class.java)
        } catch ( e: Exception) {
            e.printStackTrace()
        }
        return smbListResponse
    }

    override fun clearData() {}
}

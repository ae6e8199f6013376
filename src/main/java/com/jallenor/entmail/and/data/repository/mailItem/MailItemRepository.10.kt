package com.jallenor.entmail.and.data.repository.mailItem

import com.jallenor.entmail.and.data.database.table.ContactData
import com.jallenor.entmail.and.data.database.table.EventNotificationItemData
import com.jallenor.entmail.and.data.database.table.NotificationData
import com.jallenor.entmail.and.data.network.response.globalSearch.keyword.GlobalSearchGetKeywordResponse
import com.jallenor.entmail.and.data.network.response.globalSearch.result.GlobalSearchResultResponse
import com.jallenor.entmail.and.data.network.response.passwordComplexity.PasswordComplexityResponse
import com.jallenor.entmail.and.data.network.response.profileInfo.ProfileInfoResponse
import com.jallenor.entmail.and.data.network.response.recallmail.RecallMailResponse
import com.jallenor.entmail.and.data.network.response.registerapp.RegisterAppResponse
import com.jallenor.entmail.and.data.network.response.signature.GetSignatureResponse
import com.jallenor.entmail.and.data.repository.mailItem.local.MailItemLocalDataSource
import com.jallenor.entmail.and.data.repository.mailItem.remote.MailItemRemoteDataSource
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Single

/**
 * Each method casts a data source to its concrete class, so assigning null or another
 * implementation makes that method throw.
 */
class MailItemRepository : MailItemDataSource {

    private var mRemoteDataSource: MailItemDataSource? = MailItemRemoteDataSource()
    private var mLocalDataSource: MailItemDataSource? = MailItemLocalDataSource()

    fun getAllCalendarEventNotification(): Maybe<List<EventNotificationItemData>> {
        return (mLocalDataSource as MailItemLocalDataSource).getAllCalendarEventNotification()
    }

    fun getAllCalendarEventNotificationFromId(id: String): Maybe<List<EventNotificationItemData>> {
        return (mLocalDataSource as MailItemLocalDataSource).getCalendarEventNotificationFromId(id)
    }

    fun globalMailSearch(keyword: String, smbId: String? = null, smbGrantor: String? = null): Flowable<GlobalSearchGetKeywordResponse> {
        // Both numeric arguments are fixed at 0, and smbGrantor is passed before smbId, the
        // reverse of this method's parameter order.
        return (mRemoteDataSource as MailItemRemoteDataSource).globalSearchKeyword(keyword, 0, 0, smbGrantor, smbId)
    }

    fun globalSearchResult(
        keyword: String, intStart: Int, intLength: Int, lastIsSend: Int, startCount: Int, displayCount: Int,
        range: String, mailFilets: String, searchLevel: Int,smbId: String?=null , smbGrantor: String?=null
    ): Flowable<GlobalSearchResultResponse> {
        // Arguments are positional and reordered. startCount and displayCount come before
        // lastIsSend, and searchLevel comes before range.
        return (mRemoteDataSource as MailItemRemoteDataSource).globalSearchResult(
            keyword, intStart, intLength, startCount, displayCount, lastIsSend, searchLevel, range, mailFilets,smbId, smbGrantor
        )
    }

    fun globalSearchResultOlderMail(
        keyword: String, intStart: Int, intLength: Int, lastIsSend: Int, startCount: Int, displayCount: Int,
        range: String, mailFilets: String, searchLevel: Int,smbId: String?=null, smbGrantor: String?=null
    ): Flowable<GlobalSearchResultResponse> {
        // This makes the same remote call, with the same arguments, as globalSearchResult.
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

    fun saveSignature(signature: String): Flowable<GetSignatureResponse> {
        return (mRemoteDataSource as MailItemRemoteDataSource).saveSignature(signature)
            .flatMap {
                // The response is re-emitted unchanged.
                return@flatMap Flowable.just(it)
            }
    }

    fun mailRecall(uidl: String, folder: String, action: String): Flowable<RecallMailResponse> {
        return (mRemoteDataSource as MailItemRemoteDataSource).recallMail(uidl, folder, action)
            .filter { it.rmail != null }
            .filter { it.rmail?.newfilename != null }
            .flatMap {
                // Only responses with both rmail and newfilename reach here, so the !! cannot
                // throw. Otherwise the Flowable completes without emitting.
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
     * The result is returned directly rather than through a reactive type, so the query runs on
     * the calling thread.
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
        // Responses without rmail are dropped, so toList then emits an empty list.
        return (mRemoteDataSource as MailItemRemoteDataSource).allContactQuery()
            .filter { it.rmail != null }
            .concatMap {
                // Clear stored contacts, then store each group as a contact entry
                (mLocalDataSource as MailItemLocalDataSource).deleteContacts().subscribe()
                // Deletion of stored contacts is subscribed here, and the groups and contacts
                // below are inserted by separate calls. Each group is stored as a contact row with
                // id 0L, a type value of 1 and its list in two fields.
                for (group in it.rmail.group) {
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

                // The response is passed on unchanged so concatMapIterable can flatten its
                // contacts.
                return@concatMap Flowable.just(it)

            }
            .concatMapIterable { it.rmail.contacts }
            .doOnNext {
                it.mostContacted = 0
                if (it.rank.isNullOrBlank())
                    // Blank or null ranks get Int.MAX_VALUE (2147483647), so they order after
                    // every ranked contact. A non-numeric rank throws from toLong and ends the
                    // stream with an error.
                    it.numericalRank = Int.MAX_VALUE.toLong()
                else
                    it.numericalRank = it.rank?.toLong()
                (mLocalDataSource as MailItemLocalDataSource).insertContact(it)
            }
            .toList()
            .toFlowable()
    }

    // --------------------------           end Of Address Book             --------------------------------//
}

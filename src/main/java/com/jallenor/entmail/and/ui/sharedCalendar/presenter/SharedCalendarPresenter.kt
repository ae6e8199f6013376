/*
 * Presents the shared calendar screen. It sends list, grant, revoke and update requests to
 * MailItemRepository on the IO scheduler and delivers the results to the attached view on the UI
 * scheduler. It also runs a debounced address-book autocomplete fed by gabQuery. That autocomplete
 * uses an endpoint that getLastRalbeNixDetails loads from the last stored mail item. Every
 * subscription goes into one CompositeDisposable, and view callbacks are skipped whenever no view
 * is attached.
 */
package com.jallenor.entmail.and.ui.sharedCalendar.presenter

import android.content.Context
import android.text.TextUtils
import com.jallenor.entmail.and.data.database.table.RalbeNixDetailData
import com.jallenor.entmail.and.data.database.table.SharedCalendarData
import com.jallenor.entmail.and.data.network.response.globalAddressBook.GabItem
import com.jallenor.entmail.and.data.repository.mailItem.MailItemRepository
import com.jallenor.entmail.and.ui.sharedCalendar.SharedCalendarContract
import com.jakewharton.rxrelay2.PublishRelay
import com.jallenor.entmail.and.utils.schedulers.RunOn
import com.jallenor.entmail.and.utils.schedulers.SchedulerType
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * Repository work runs on mIoScheduler and view callbacks on mUiScheduler. This split applies to
 * every call this presenter makes.
 */
class SharedCalendarPresenter @Inject constructor(
    private val mMailItemRepository: MailItemRepository,
    @param:RunOn(SchedulerType.IO) private val mIoScheduler: Scheduler,
    @param:RunOn(SchedulerType.UI) private val mUiScheduler: Scheduler,
    private var mContext: Context
) :
    SharedCalendarContract.Presenter {

    /**
     * Callbacks use a null-safe call, so results that arrive after onDetach are discarded.
     */
    private var mView: SharedCalendarContract.View? = null
    private val mDisposable = CompositeDisposable()
    /**
     * A relay does not terminate on errors, so gabQuery can keep pushing into it even after the
     * downstream chain fails.
     */
    private val mAutoCompletePublishSubject: PublishRelay<String> =
        PublishRelay.create()
    private val mSharedCalendarUrl ="https://mail.example/calendar/sharedcalendar"
    /**
     * Starts empty and is replaced by getLastRalbeNixDetails. The switchMap reads it per query, so
     * lookups made after that update use the loaded endpoint.
     */
    private var mGabUrl ="";

    init {
        // The pipeline is built in the constructor because PublishRelay drops values that arrive
        // with no subscriber.
        configureAutoComplete()
    }

    override fun onAttach(view: SharedCalendarContract.View) {
        mView = view
    }

    override fun onDetach() {
        mView = null
    }

    override fun getAllSharedEvent() {
        // This method and the five that follow share one pattern: they pass the success result
        // with true, or on error pass false (with an empty list where a list is expected).
        val flowable = mMailItemRepository.getAllSharedEventFromServer(mSharedCalendarUrl)
                .subscribeOn(mIoScheduler)
                .observeOn(mUiScheduler)
                .subscribe({
                    mView?.onGetAllSharedEvent(it, true)
                }, {
                    mView?.onGetAllSharedEvent(emptyList(), false)
                    it.printStackTrace()
                })
        mDisposable.add(flowable)
    }

    override fun getSharedByMe(email: String) {
        val flowable = mMailItemRepository.getSharedByMe(mSharedCalendarUrl, email)
                .subscribeOn(mIoScheduler)
                .observeOn(mUiScheduler)
                .subscribe({
                    // The requested email is echoed back so the view can match the response to the
                    // request.
                    mView?.onGetSharedByMe(email, it, true)
                }, {
                    mView?.onGetSharedByMe(email, emptyList(), false)
                    it.printStackTrace()
                })
        mDisposable.add(flowable)
    }

    override fun getSharedWithMe(email: String) {
        val flowable = mMailItemRepository.getSharedWithMe(mSharedCalendarUrl, email)
                .subscribeOn(mIoScheduler)
                .observeOn(mUiScheduler)
                .subscribe({
                    mView?.onGetSharedWithMe(email, it, true)
                }, {
                    mView?.onGetSharedWithMe(email, emptyList(), false)
                    it.printStackTrace()
                })
        mDisposable.add(flowable)
    }

    override fun addUserAccess(email: String, permission: String) {
        val flowable = mMailItemRepository.grantAccessSharedCalendar(mSharedCalendarUrl, email, permission)
                .subscribeOn(mIoScheduler)
                .observeOn(mUiScheduler)
                .subscribe({
                    mView?.onAddUserAccess(email, true)
                }, {
                    mView?.onAddUserAccess(email, false)
                    it.printStackTrace()
                })
        mDisposable.add(flowable)
    }

    override fun revokeAccess(email: String) {
        val flowable = mMailItemRepository.revokeAccessSharedCalendar(mSharedCalendarUrl, email)
                .subscribeOn(mIoScheduler)
                .observeOn(mUiScheduler)
                .subscribe({
                    mView?.onRevokeAccess(email, true)
                }, {
                    mView?.onRevokeAccess(email, false)
                    it.printStackTrace()
                })
        mDisposable.add(flowable)
    }

    override fun updateAccess(email: String, permission: String) {
        val flowable = mMailItemRepository.updateAccessSharedCalendar(mSharedCalendarUrl, email, permission)
                .subscribeOn(mIoScheduler)
                .observeOn(mUiScheduler)
                .subscribe({
                    mView?.onUpdateAccess(email, true)
                }, {
                    mView?.onUpdateAccess(email, false)
                    it.printStackTrace()
                })
        mDisposable.add(flowable)
    }

    /**
     * Gab query when user type to AutoComplete textView
     */
    fun gabQuery(query: String) {
        var query = query
        if (query.contains(",")) {
            val list = query.split(",")
            query = list[list.size - 1].trim()
        }
        mAutoCompletePublishSubject.accept(query)
    }

    /**
     * Configure the auto complete and query the api using rxJava
     */
    private fun configureAutoComplete() {
        // Debounce waits 300 ms of quiet before a query is emitted. switchMap then drops the
        // result of any earlier lookup once a newer query arrives.
        val observable = mAutoCompletePublishSubject
                .debounce(300, TimeUnit.MILLISECONDS)
                .switchMap { s -> mMailItemRepository.globalAddressBookQuery(mGabUrl, s) }
                .subscribeOn(mIoScheduler)
                .observeOn(mUiScheduler)
                .filter { gabItems -> gabItems.isNotEmpty() }

        // An error terminates this chain, so the error handler calls configureAutoComplete again
        // to build and subscribe a fresh pipeline on the same relay.
        mDisposable.add(

                observable.subscribe({ gabItems -> mView?.onMailSuggestionList(gabItems) },
                        { throwable -> configureAutoComplete() })

        )
    }

    /**
     * Reads the last stored mail item and takes the first element. It updates mGabUrl only when
     * gabApi is non-empty, so autocomplete queries sent before this completes use the current
     * value.
     */
    fun getLastRalbeNixDetails() {
        val maybe = mMailItemRepository.getLastMailItem()
                .subscribeOn(mIoScheduler)
                .observeOn(mUiScheduler)
                .subscribe({ ralbeNixDetailDatas ->
                    if(!ralbeNixDetailDatas.isNullOrEmpty()){
                        val ralbeNixDetailData = ralbeNixDetailDatas[0]
                        if(!TextUtils.isEmpty(ralbeNixDetailData.gabApi)){
                            // TextUtils.isEmpty returns true for null, so gabApi is non-null when
                            // this line is reached.
                            mGabUrl=ralbeNixDetailData.gabApi!!
                        }

                    }
                },{
                   it.printStackTrace()
                })
        mDisposable.add(maybe)
    }


}

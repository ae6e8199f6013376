/*
 * Drives a share screen for a node. It suggests recipients as the user types, sends share requests
 * to the repository, and lists, edits and deletes existing shares. Every request runs on the IO
 * scheduler, and its result reaches the attached view on the UI scheduler. All subscriptions sit
 * in one CompositeDisposable, which onDetach clears. onAttach must come before gabQuery, since a
 * PublishRelay drops any value that has no subscriber. getLastRalbeNixDetails should run first so
 * that address-book lookups get a URL.
 */
package com.jallenor.entmail.and.ui.obdeto.presenter

import android.text.TextUtils
import com.jallenor.entmail.and.data.database.table.obdeto.ShareResultData
import com.jallenor.entmail.and.data.network.response.globalAddressBook.GabItem
import com.jallenor.entmail.and.data.network.response.obdeto_share.ShareResponse
import com.jallenor.entmail.and.data.repository.mailItem.MailItemRepository
import com.jallenor.entmail.and.data.repository.obdeto.ObdeToRepository
import com.jallenor.entmail.and.ui.obdeto.ObdeToShareContract
import com.jakewharton.rxrelay2.PublishRelay
import com.jallenor.entmail.and.utils.schedulers.RunOn
import com.jallenor.entmail.and.utils.schedulers.SchedulerType
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Function3
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class ObdeToSharePresenter @Inject constructor(private val mMailItemRepository: MailItemRepository,
                                               private val mRepository: ObdeToRepository,
                                               @RunOn(SchedulerType.IO)  private val mIoScheduler : Scheduler,
                                               @RunOn(SchedulerType.UI)  private val mUiScheduler : Scheduler) : ObdeToShareContract.Presenter {

    /**
     * Set only between onAttach and onDetach, so late callbacks reach no view through the safe
     * calls.
     */
    internal var mView: ObdeToShareContract.View? = null
    /**
     * gabQuery pushes queries into this relay, and configureAutoComplete consumes them.
     */
    private val mAutoCompletePublishSubject = PublishRelay.create<String>()
    private val mPublishSubject =  PublishSubject.create<String>()
    /**
     * clear() disposes the held subscriptions but leaves the container usable, so a later onAttach
     * can add to it again.
     */
    private val mDisposable = CompositeDisposable()
    /**
     * Stays empty until getLastRalbeNixDetails sets it. Each lookup uses the value held at that
     * moment.
     */
    private var mGabUrl = ""

    /**
     * Each attach builds a new autocomplete subscription, and the previous one was disposed by
     * onDetach.
     */
    override fun onAttach(view: ObdeToShareContract.View) {
        mView = view
        configureAutoComplete()
    }

    override fun onDetach() {
        mView = null
        mDisposable.clear()
    }

    /**
     * The debounce passes on a query only after 300 ms with no newer one. flatMap lets earlier
     * lookups keep running, so their lists can still arrive after a later query's. Each of the
     * three searches turns its own error into an empty list, so one failing source doesn't empty
     * the whole result.
     */
    private fun configureAutoComplete() {
        mDisposable.add(mAutoCompletePublishSubject
                .debounce(300, TimeUnit.MILLISECONDS)
                .flatMap { query ->
                    return@flatMap Observable.zip(mMailItemRepository
                            .globalAddressBookQuery(mGabUrl, query).onErrorReturn { emptyList() },
                            mMailItemRepository.searchContact(query).onErrorReturn { emptyList() },
                            mMailItemRepository.searchContactContains(query).onErrorReturn { emptyList() },
                            Function3<List<GabItem>, List<GabItem>, List<GabItem>, List<GabItem>> { gabResult, localResult, containsResult ->
                                val sortedGab = gabResult.sortedWith(Comparator { lhs, rhs ->
                                    if (lhs?.numericalRank != null && rhs?.numericalRank != null) {
                                        (lhs.numericalRank!! - rhs.numericalRank!!).toInt()
                                    } else {
                                        // If either rank is null the pair counts as equal, and the
                                        // stable sortedWith keeps their input order. Otherwise
                                        // ranks 1 and 3 give -2, so rank 1 sorts first
                                        // (ascending).
                                        0
                                    }
                                })
                                val sortedLocal = localResult.sortedWith(Comparator { lhs, rhs ->
                                    if (lhs?.numericalRank != null && rhs?.numericalRank != null) {
                                        (lhs.numericalRank!! - rhs.numericalRank!!).toInt()
                                    } else {
                                        0
                                    }
                                })
                                val sortedContains = containsResult.sortedWith(Comparator { lhs, rhs ->
                                    if (lhs?.numericalRank != null && rhs?.numericalRank != null) {
                                        (lhs.numericalRank!! - rhs.numericalRank!!).toInt()
                                    } else {
                                        0
                                    }
                                })
                                // The merged list takes local matches first, then address-book
                                // matches, then contains-matches. Entries found by more than one
                                // search appear more than once.
                                val result = ArrayList<GabItem>()
                                result.addAll(sortedLocal)
                                result.addAll(sortedGab)
                                result.addAll(sortedContains)
                                result
                            })
                }
                .subscribeOn(mIoScheduler)
                .observeOn(mUiScheduler)
                .subscribe({ result ->

                    if (result != null && result.isNotEmpty()) {
                        mView?.onSuggestionList(result)
                    } else {
                        // A null or empty result still clears the suggestions in the view.
                        mView?.onSuggestionList(listOf())
                    }
                },
                        // an error terminates the stream, so subscribe again
                        { configureAutoComplete() }))
    }

    /**
     * Reads the last mail item and takes the first entry's gabApi. Only a non-empty value replaces
     * mGabUrl, so an empty result or empty gabApi keeps the previous URL. Errors are only printed.
     */
    fun getLastRalbeNixDetails() {
        mDisposable.add(mMailItemRepository.getLastMailItem()
            .subscribeOn(mIoScheduler)
            .observeOn(mUiScheduler)
            .subscribe(
                { result ->
                    if (result != null && result.isNotEmpty()) {
                        val ralbeNixDetailData = result[0]
                        if (!TextUtils.isEmpty(ralbeNixDetailData.gabApi)) {
                            mGabUrl = ralbeNixDetailData.gabApi!!
                        }
                    }
                },
                {
                    it.printStackTrace()
                }))
    }

    fun gabQuery(query: String) {
        var result = query
        // only the last comma-separated entry is looked up
        if (query.contains(",")) {
            val list = query.split(",")

            result = list[list.size - 1].trim()
        }
        mAutoCompletePublishSubject.accept(result)
    }

    /**
     * Sends one share request per address and reports success only when all of them respond.
     */
    fun share(nodeId: String, emailId: List<String>, mobile: String,
              intCode: String, validity: String, sendMail: Int, permission: Int,
              flagCopyLink: Boolean) {
        val shareRequests = emailId.map {
            mRepository.share(nodeId, it, mobile, intCode, validity, permission, sendMail)
        }

        // Created per call and filled inside the zip function, before onNext reads it on the UI
        // scheduler.
        val result = ArrayList<ShareResponse>()

        // Zip waits for every request. A refused request ends without a response, so zip ends
        // without emitting, as it does for an empty address list. That end is turned into an error,
        // and any error reports the share as failed.
        mDisposable.add(Flowable.zip(shareRequests) {
            // The zip function receives the responses as Object values in the order of
            // shareRequests, which matches emailId.
            it.forEach {
                result.add(it as ShareResponse)
            }
        }
            .switchIfEmpty(Flowable.error(NoSuchElementException()))
            .subscribeOn(mIoScheduler)
            .observeOn(mUiScheduler)
            .subscribe({
                val shareResultDataList = ArrayList<ShareResultData>()
                result.forEach {
                    // A null rmail throws here, and RxJava's lambda subscriber routes that throw
                    // to the error handler, which reports a failed share.
                    shareResultDataList.add(it.rmail!!.shareResultData)
                }
                if (flagCopyLink) {
                    // Copy-link mode uses only the first address's result.
                    mView?.onCopyShareLink(shareResultDataList[0])
                } else {
                    mView?.onShareSuccess(shareResultDataList)
                }

            },{ error -> error.printStackTrace(); mView?.onShareFailed() })
        )
    }

    /**
     * Shares with a single address. position is passed back so the view can update that row.
     */
    fun share(position: Int, nodeId: String, mail: String, mobile: String,
              intCode: String, validity: String, sendMail: Int, permission: Int) {
        // A refused share ends without a response, which is reported as an error.
        mDisposable.add(mRepository.share(nodeId, mail, mobile, intCode, validity, permission, sendMail)
                .switchIfEmpty(Flowable.error(NoSuchElementException()))
                .subscribeOn(mIoScheduler)
                .observeOn(mUiScheduler)
                .subscribe({
                    val shareResultData = ArrayList<ShareResultData>()
                    shareResultData.add(it.rmail!!.shareResultData)
                    mView?.onShareSuccess(position, shareResultData)
                },{ error -> error.printStackTrace(); mView?.onShareFailed() }))
    }

    /**
     * On success the view gets a mutable copy of the list. Errors are only printed, and the view
     * is not told.
     */
    fun shareList(nodeId: String) {
        mDisposable.add(mRepository.shareList(nodeId).subscribeOn(mIoScheduler)
                .observeOn(mUiScheduler)
                .subscribe({
                    mView?.onShareList(it.toMutableList())
                },{ error -> error.printStackTrace() }))
    }

    /**
     * Errors are only printed, so the view hears nothing when an edit fails.
     */
    fun shareEdit(position: Int, nodeId: String, emailId: String, mobile: String,
             intCode: String, validity: String, permission: Int) {
        mDisposable.add(mRepository.shareEdit(nodeId, emailId, mobile, intCode, validity, permission).subscribeOn(mIoScheduler)
                .observeOn(mUiScheduler)
                .subscribe({
                    mView?.onShareEditSuccess(position)
                },{ error -> error.printStackTrace() }))
    }

    fun shareDelete(position: Int, nodeId: String, emailId: String) {
        mDisposable.add(mRepository.shareDelete(nodeId, emailId).subscribeOn(mIoScheduler)
                .observeOn(mUiScheduler)
                .subscribe({
                    // emailId and position go back together so the view can remove the matching
                    // row. A failed delete is only printed.
                    mView?.onDeleteSuccess(emailId, position)
                },{ error -> error.printStackTrace() }))
    }
}

/*
 * Drives sharing of stored files for two views: the fragment view gets file listings and the
 * attached view gets bulk share results. Both requests run on the IO scheduler and deliver on the
 * UI scheduler, and every subscription sits in one CompositeDisposable that only onDetach clears.
 * onFragmentDetach just drops the fragment reference, so a listing still running afterwards is
 * delivered to no one through the null-safe call.
 */
package com.jallenor.entmail.and.ui.obdeto.presenter

import android.content.Context
import com.jallenor.entmail.and.data.database.table.obdeto.CloudFileData
import com.jallenor.entmail.and.data.repository.obdeto.ObdeToRepository
import com.jallenor.entmail.and.ui.obdeto.ObdeToShareAttachmentContract
import com.jallenor.entmail.and.utils.schedulers.RunOn
import com.jallenor.entmail.and.utils.schedulers.SchedulerType
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

class ObdeToShareAttachmentPresenter @Inject constructor(
    obdeToRepository: ObdeToRepository,
    @RunOn(SchedulerType.IO) ioScheduler: Scheduler,
    @RunOn(SchedulerType.UI) uiScheduler: Scheduler,
    context: Context
) : ObdeToShareAttachmentContract.Presenter {
    private val mObdeToRepository = obdeToRepository
    private val mUiScheduler = uiScheduler
    private val mIoScheduler = ioScheduler
    private var mView: ObdeToShareAttachmentContract.View? = null
    private var mFragmentView: ObdeToShareAttachmentContract.View? = null
    private val mDisposable = CompositeDisposable()


    override fun onAttach(view: ObdeToShareAttachmentContract.View) {
        mView = view
    }

    /**
     * Clearing disposes every pending listing and share request, including those started for the
     * fragment.
     */
    override fun onDetach() {
        mView = null
        mDisposable.clear()
    }

    fun onFragmentAttach(view: ObdeToShareAttachmentContract.View) {
        mFragmentView = view
    }

    fun onFragmentDetach() {
        mFragmentView = null
    }

    fun getFileList(parentId: String) {
        mDisposable.add(
            mObdeToRepository.getFileList(parentId)
                .subscribeOn(mIoScheduler)
                .observeOn(mUiScheduler)
                .subscribe({
                    mFragmentView?.onGetFileList(it, true)
                }, {
                    // On failure the fragment still gets a callback, with a null list and false.
                    mFragmentView?.onGetFileList(null, false)
                    it.printStackTrace()
                })
        )

    }


    fun shareBulk(list: List<CloudFileData>) {
        // Comma-separated ids of the selected files
        val recIds = StringBuilder()
        list.forEach {
            recIds.append(it.id + ",")
        }
        // Drops the trailing comma, so ids "a" and "b" give "a,b". Callers must pass at least one
        // file: an empty list gives substring(0, -1), which throws.
        var idList = recIds.substring(0, recIds.length - 1)

        mDisposable.add(
            mObdeToRepository.shareAttachmentFromObdeTo(idList)
                .subscribeOn(mIoScheduler)
                .observeOn(mUiScheduler)
                .subscribe({

                    // Both outcomes pass the original selection back; success is true only on this
                    // path.
                    mView?.onShareSuccess(
                        it,
                        list,
                        true
                    )

                }, {
                    mView?.onShareSuccess(
                        null
                        , list,
                        false
                    )
                    it.printStackTrace()
                })
        )
    }
}

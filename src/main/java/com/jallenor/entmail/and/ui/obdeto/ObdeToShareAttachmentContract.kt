/*
 * Declares how a share-attachment screen receives a folder's file list and the outcome of sharing
 * several selected files at once.
 */
package com.jallenor.entmail.and.ui.obdeto

import com.jallenor.entmail.and.data.database.table.obdeto.CloudFileData
import com.jallenor.entmail.and.data.network.response.obdeto_share.bulk_share.ShareResult
import com.jallenor.entmail.and.ui.base.BasePresenter
import com.jallenor.entmail.and.ui.base.BaseView

interface ObdeToShareAttachmentContract {

    interface Presenter : BasePresenter<View>

    interface View : BaseView<Presenter> {
        fun onGetFileList(list: List<CloudFileData>?, status: Boolean)
        /**
         * The presenter here passes the selection back on failure too, with a null list and
         * success false.
         */
        fun onShareSuccess(
            list: List<ShareResult>?,
            selectedList: List<CloudFileData>,
            success: Boolean
        )
    }
}

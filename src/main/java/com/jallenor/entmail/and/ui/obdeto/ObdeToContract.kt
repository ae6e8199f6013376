/*
 * Declares the callbacks through which the cloud file screen gets its results: loader and progress
 * changes, a Boolean outcome for each download, rename, delete, move, upload and create action,
 * file and folder listings, storage usage, and a local File to open for editing.
 */
package com.jallenor.entmail.and.ui.obdeto

import com.jallenor.entmail.and.data.database.table.obdeto.CloudFileData
import com.jallenor.entmail.and.data.database.table.obdeto.CloudFolderData
import com.jallenor.entmail.and.data.network.response.fileList.FileListResponse
import com.jallenor.entmail.and.data.network.response.usage.UsageDetails
import com.jallenor.entmail.and.ui.base.BasePresenter
import com.jallenor.entmail.and.ui.base.BaseView
import java.io.File

/**
 * Pairs the obdeto screen's view callbacks with a presenter that adds nothing beyond
 * BasePresenter.
 */
interface ObdeToContract {

    interface Presenter : BasePresenter<View> {
    }

    interface View : BaseView<Presenter> {
        fun onShowLoader()

        fun onHideLoader()

        fun onUpdateProgress(progress: Int)

        fun onFileDownloadSuccess(status: Boolean)

        fun onFileRenameSuccess(status: Boolean)

        fun onFileDeleteSuccess(status: Boolean)

        fun onMultipleFileDeleteSuccess(status: Boolean)

        /**
         * Unlike the other outcome callbacks, an upload also reports which file finished and an
         * optional message alongside its status.
         */
        fun onUploadComplete(fileName: String, msg: String?, status: Boolean)


        fun onAddFolderSuccess(status: Boolean)

        fun onGetFileListWithFilter(list: List<CloudFileData>)

        fun onGetListDir(list: List<CloudFolderData>)

        /**
         * usageDetails is nullable, so implementations must handle a missing usage result.
         */
        fun onGetUsage(usageDetails: UsageDetails?)

        fun onGetFileList(fileListResponse: FileListResponse)

        fun onGetFileListWithSearch(fileListResponse: FileListResponse)

        fun onFolderDeleteSuccess(status: Boolean)

        fun onFileMoveSuccess(status: Boolean)

        fun onFolderRenameSuccess(status: Boolean)

        fun onCreateFileSuccess(status: Boolean, parentId: String, fileName: String)

        fun openInEditMode(file: File)

        fun onShowLoaderOnly()

        fun onHideLoaderOnly()

        fun onShowSnackbar(stringid: Int)
    }
}

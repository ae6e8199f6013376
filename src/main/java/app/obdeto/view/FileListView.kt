/*
 * Turns the cloud presenter's callbacks into the drive screens' callbacks. Every screen-side
 * method has an empty default body, so a screen that does not override an event does nothing with
 * it. The ObdeToContract.View overrides below either forward to one of those methods or do
 * nothing. Several presenter callbacks share one target, so a screen cannot tell a file rename
 * from a folder rename by the callback alone.
 */
package app.obdeto.view

import com.jallenor.entmail.and.data.database.table.obdeto.CloudFileData
import com.jallenor.entmail.and.data.database.table.obdeto.CloudFolderData
import com.jallenor.entmail.and.data.network.response.fileList.FileListResponse
import com.jallenor.entmail.and.data.network.response.usage.UsageDetails
import com.jallenor.entmail.and.ui.obdeto.ObdeToContract
import model.FileItem
import model.FileNode
import java.io.File

/**
 * The drive screens' view of the cloud presenter (ObdeToPresenter). Each presenter callback is
 * handed on under the name the screens use; a screen overrides only the ones it shows.
 */
interface FileListView : ObdeToContract.View {
    fun showLoading() {}
    fun showContent() {}
    fun onFileListLoaded(response: FileListResponse?) {}
    fun onFileListRefreshed(response: FileListResponse?) {}
    fun onRecentResult(response: FileListResponse?) {}
    fun onSearchResultsUpdated(list: List<FileItem>?) {}
    fun onNodesLoaded(nodes: List<FileNode>?) {}
    fun onSelectionChanged(selected: List<*>?) {}
    fun onUsageLoaded(usageDetails: UsageDetails) {}
    fun onRenameResult(success: Boolean) {}
    fun onDeleteResult(success: Boolean) {}
    fun onRemoveResult(success: Boolean) {}
    fun onMoveResult(success: Boolean) {}
    fun onCopyResult(success: Boolean) {}
    fun onFolderCreateResult(success: Boolean) {}
    fun onCreateFolderResult(success: Boolean) {}
    fun onFileMoved(success: Boolean, parentId: String, fileName: String) {}
    fun onUploadResult(fileName: String, msg: String, success: Boolean) {}
    fun onActionCompleted() {}
    fun showMessage(messageResId: Int) {}

    override fun onShowLoader() = showLoading()
    override fun onHideLoader() = showContent()
    /**
     * These five presenter callbacks have no screen-side counterpart, so they do nothing unless a
     * screen overrides them itself.
     */
    override fun onShowLoaderOnly() {}
    override fun onHideLoaderOnly() {}
    override fun onUpdateProgress(progress: Int) {}
    override fun onFileDownloadSuccess(status: Boolean) {}
    override fun openInEditMode(file: File) {}
    override fun onFileRenameSuccess(status: Boolean) = onRenameResult(status)
    override fun onFolderRenameSuccess(status: Boolean) = onRenameResult(status)
    override fun onFileDeleteSuccess(status: Boolean) = onDeleteResult(status)
    override fun onFolderDeleteSuccess(status: Boolean) = onDeleteResult(status)
    override fun onMultipleFileDeleteSuccess(status: Boolean) = onDeleteResult(status)
    override fun onFileMoveSuccess(status: Boolean) = onMoveResult(status)
    override fun onAddFolderSuccess(status: Boolean) = onCreateFolderResult(status)
    override fun onCreateFileSuccess(status: Boolean, parentId: String, fileName: String) = onFileMoved(status, parentId, fileName)
    /**
     * A null message becomes an empty string because onUploadResult takes a non-null msg; a failed
     * upload with no message arrives as (name, "", false).
     */
    override fun onUploadComplete(fileName: String, msg: String?, status: Boolean) = onUploadResult(fileName, msg ?: "", status)
    override fun onGetFileList(fileListResponse: FileListResponse) = onFileListLoaded(fileListResponse)
    override fun onGetFileListWithSearch(fileListResponse: FileListResponse) = onRecentResult(fileListResponse)
    /**
     * Passing List<CloudFileData> where List<FileItem>? is expected compiles because Kotlin's List
     * is covariant and each CloudFileData is a FileItem; in the same way, folders reach
     * onNodesLoaded as FileNode items.
     */
    override fun onGetFileListWithFilter(list: List<CloudFileData>) = onSearchResultsUpdated(list)
    override fun onGetListDir(list: List<CloudFolderData>) = onNodesLoaded(list)
    /**
     * A null usage never reaches the screen, since onUsageLoaded takes a non-null UsageDetails.
     */
    override fun onGetUsage(usageDetails: UsageDetails?) {
        if (usageDetails != null) onUsageLoaded(usageDetails)
    }
    override fun onShowSnackbar(stringid: Int) = showMessage(stringid)
}

/*
 * Serves cloud-drive operations by calling the remote source and, for list queries, copying
 * successful results into the local source so that it can answer when the remote stream errors.
 * Most queries follow one shape: keep only responses whose status is "success" in any letter case,
 * write their items to the local source, then use onErrorResumeNext to switch to a matching local
 * query. A non-success response is dropped rather than raised, so such a stream completes, or
 * emits an empty list, without reaching the local fallback. Each fallback Flowable is created as
 * soon as its method is called. Create, rename, share and download calls pass straight through to
 * the remote source.
 */
package app.obdeto.repository

import Sc.FileItem
import Sc.ShareResult2
import Sc.TreeItem
import Wc.MultipartBuilder
import com.jallenor.entmail.and.data.network.response.fileList.FileListResponse
import com.jallenor.entmail.and.data.network.response.fileList.Rmail
import com.jallenor.entmail.and.data.network.response.obdeto_share.ShareResponse
import com.jallenor.entmail.and.data.network.response.obdeto_upload.ObdeToUploadResponse
import dd.ObdeToLocalDataSource
import cloud.ObdeToRemoteDataSource
import io.reactivex.BackpressureStrategy
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single
import java.io.File

/**
 * Both sources are typed as CloudRepository, but every method casts them to ObdeToRemoteDataSource
 * or ObdeToLocalDataSource, so any other implementation fails with ClassCastException when a
 * method is called.
 */
class ObdeToRepositoryImpl(
    localDataSource: CloudRepository,
    remoteDataSource: CloudRepository,
    fileUploader: MultipartBuilder
) : CloudRepository {

    /**
     * Both sources and the uploader are vars but are never reassigned in this class, so each call
     * uses the objects given to the constructor.
     */
    private var mRemoteDataSource: CloudRepository = remoteDataSource
    private var mLocalDataSource: CloudRepository = localDataSource
    private var mFileUploader: MultipartBuilder = fileUploader

    /**
     * Errors, not filtered-out responses, trigger the fallback, and the local shared-with-me query
     * takes neither parentId nor page, so offline results are never paged or scoped to a folder.
     */
    fun getFileListSharedWithMe(parentId: String, page: Int): Flowable<FileListResponse> {
        return (mRemoteDataSource as ObdeToRemoteDataSource).getFileListSharedWithMe(
            parentId,
            page
        ).filter { it.rmail?.status?.lowercase() == "success" }
            .filter { !it.rmail?.recentfiles.isNullOrEmpty() }
            .flatMap {
                // The preceding filters ensure the list exists and is non-empty; each file is
                // flagged 2L before it is stored one at a time.
                it.rmail?.recentfiles!!.forEach { file ->
                    file.updateFlag(2L)
                    (mLocalDataSource as ObdeToLocalDataSource).insertFileItem(file)
                }
                Flowable.just(it)
            }
            .onErrorResumeNext(
                (mLocalDataSource as ObdeToLocalDataSource).getFileListSharedWithMe().concatMap { items ->
                    val response = FileListResponse()
                    // The fallback response carries only recentfiles; this code sets no status on
                    // the new Rmail.
                    response.rmail = Rmail()
                    response.rmail!!.recentfiles = items
                    Flowable.just(response)
                })
    }

    /**
     * Reads only the local cache, so it returns nothing for folders that no remote listing has
     * stored yet.
     */
    fun getFilteredFiles(filterid: String, filter: String, parentId: String): Flowable<List<FileItem>> {
        return (mLocalDataSource as ObdeToLocalDataSource).getFilteredFiles(filterid, parentId)
    }

    fun searchFiles(
        searchString: String,
        parentId: String,
        page: Int
    ): Flowable<FileListResponse> {
        // No status filter or caching here: the raw remote response, including failures, reaches
        // the caller.
        return (mRemoteDataSource as ObdeToRemoteDataSource).searchFiles(searchString, parentId, page)
    }

    fun getListDir(): Flowable<List<TreeItem>> {
        // Each tree item is inserted as it passes and then collected, so a non-success or empty
        // response ends as one emitted empty list; the local directory list is used only on error.
        return (mRemoteDataSource as ObdeToRemoteDataSource).getDirectoryList()
            .filter { it.rmail?.status?.lowercase() == "success" }
            .filter { !it.rmail?.treeData.isNullOrEmpty() }
            .map { it.rmail?.treeData!! }
            .flatMapIterable { it }
            .doOnNext { (mLocalDataSource as ObdeToLocalDataSource).insertTreeItem(it) }
            .toList()
            .toFlowable()
            .onErrorResumeNext((mLocalDataSource as ObdeToLocalDataSource).getDirectoryList())
    }

    /**
     * Passed through from the remote source unchanged.
     */
    fun getRemoteRootInfo() = (mRemoteDataSource as ObdeToRemoteDataSource).getRemoteRootInfo()

    fun clearLocalData(): Completable {
        // Completes when the local source has cleared its data; the remote side is not touched.
        return (mLocalDataSource as ObdeToLocalDataSource).clearAll()
    }

    fun moveFile(fromNodeId: String, toNodeId: String): Flowable<FileListResponse> {
        // The !! operators turn a missing rmail or status into an error, which is passed on
        // because this method has no fallback; non-success responses are dropped.
        return (mRemoteDataSource as ObdeToRemoteDataSource).moveFile(fromNodeId, toNodeId)
            .filter { it.rmail!!.status!!.lowercase() == "success" }
    }
    fun renameFile(nodeId: String, parentId: String, fileName: String): Flowable<FileListResponse> {
        return (mRemoteDataSource as ObdeToRemoteDataSource).renameFile(nodeId, parentId, fileName)
    }


    fun createFolder(parentId: String, folderName: String): Flowable<FileListResponse> {
        return (mRemoteDataSource as ObdeToRemoteDataSource).createFolder(parentId, folderName)
    }

    fun renameFolder(nodeId: String, parentId: String, folderName: String): Flowable<FileListResponse> {
        return (mRemoteDataSource as ObdeToRemoteDataSource).renameFolder(nodeId, parentId, folderName)
    }

    fun createFile(parentId: String, fileName: String, fileType: String): Flowable<FileListResponse> {
        return (mRemoteDataSource as ObdeToRemoteDataSource).createFile(parentId, fileName, fileType)
    }

    fun saveFileFromMail(
        file_name: String,
        attach_fileName: String,
        fileType: String,
        folder: String,
        parentid: String
    ): Flowable<FileListResponse> {
        return (mRemoteDataSource as ObdeToRemoteDataSource).saveFileFromMail(file_name, attach_fileName, fileType, folder, parentid)
    }

    fun deleteFile(nodeId: String): Flowable<String> {
        // The local record is removed only after the server reports success, and execute() runs
        // that removal before the server message is emitted. Any error, including a null message,
        // becomes the fixed failure text.
        return (mRemoteDataSource as ObdeToRemoteDataSource).deleteFile2(nodeId)
            .filter { it.rmail?.status?.lowercase() == "success" }
            .concatMap {
                (mLocalDataSource as ObdeToLocalDataSource).deleteFileRecord(nodeId).execute()
                Flowable.just(it.rmail?.message!!)
            }
            .onErrorResumeNext(Flowable.just("Delete failed, Please try again."))
    }

    fun shareFileExternally(
        nodeId: String, mailId: String, mobileNo: String,
        intCode: String, validity: String, accessType: Int, shareType: Int
    ): Flowable<ShareResponse> {
        return (mRemoteDataSource as ObdeToRemoteDataSource).shareFileExternally(
            nodeId, mailId, mobileNo, intCode,
            validity, accessType, shareType
        ).filter { it.rmail!!.status!!.lowercase() == "success" }
    }

    /**
     * The result is the shareResult field of a successful response; a non-success one completes
     * the stream without a value.
     */
    fun getShareStatus(nodeid: String) =
        (mRemoteDataSource as ObdeToRemoteDataSource).getShareStatus(nodeid)
            .filter { it.rmail!!.status!!.lowercase() == "success" }
            .map { it.rmail.shareResult }

    fun deleteFolder(nodeId: String): Flowable<String> {
        // Only the record with the folder's own nodeId is removed locally; cached children under
        // it are not touched here.
        return (mRemoteDataSource as ObdeToRemoteDataSource).deleteFolder2(nodeId)
            .filter { it.rmail?.status?.lowercase() == "success" }
            .concatMap {
                (mLocalDataSource as ObdeToLocalDataSource).deleteFileRecord(nodeId).execute()
                Flowable.just(it.rmail?.message!!)
            }
            .onErrorResumeNext(Flowable.just("Delete failed, Please try again."))
    }

    /**
     * Returned as the remote source gives it, with no status check.
     */
    fun removeShare(nodeId: String, mailId: String) =
        (mRemoteDataSource as ObdeToRemoteDataSource).removeShare(nodeId, mailId)

    fun deleteMultipleFile(nodeId: String, idList: List<String>): Flowable<String> {
        // The server call receives only nodeId, while the local cleanup walks idList; nothing here
        // checks that the two describe the same files.
        return (mRemoteDataSource as ObdeToRemoteDataSource).deleteMultipleFiles(nodeId)
            .filter { it.rmail?.status?.lowercase() == "success" }
            .concatMap {
                idList.forEach { item ->
                    (mLocalDataSource as ObdeToLocalDataSource).deleteFileRecord(item).execute()
                }
                Flowable.just(it.rmail?.message!!)
            }
            .onErrorResumeNext(Flowable.just("Delete failed, Please try again."))
    }

    fun shareFolderExternally(
        nodeId: String, mailId: String, mobileNo: String,
        intCode: String, validity: String, accessType: Int
    ): Flowable<ShareResponse> {
        // Unlike shareFileExternally, the response is not filtered by status.
        return (mRemoteDataSource as ObdeToRemoteDataSource).shareFolderExternally(
            nodeId, mailId, mobileNo,
            intCode, validity, accessType
        )
    }


    fun shareList(nodeId: String): Flowable<List<ShareResult2>> {
        // After a successful response, execute() clears the node's cached share list before the
        // new entries are inserted, so the cache holds only the latest server list. An empty
        // result leaves an empty cache for that node.
        return (mRemoteDataSource as ObdeToRemoteDataSource).shareList2(nodeId)
            .filter { it.rmail.status?.lowercase() == "success" }
            .map { it.rmail.shareResultData }
            .flatMap {
                (mLocalDataSource as ObdeToLocalDataSource).deleteShareList(nodeId).execute()
                Flowable.just(it)
            }
            .flatMapIterable { it }
            .doOnNext { (mLocalDataSource as ObdeToLocalDataSource).insertShareResult(it) }
            .toList()
            .toFlowable()
            .onErrorResumeNext((mLocalDataSource as ObdeToLocalDataSource).getShareList(nodeId))
    }

    fun downloadFile(url: String) = (mRemoteDataSource as ObdeToRemoteDataSource).downloadFile(url)

    /**
     * For a successful non-empty response the parent's cached list is cleared and then refilled
     * item by item. For example, three items for parent "p1" leave exactly those three cached,
     * each with parentId "p1". A non-success or empty response emits an empty list and leaves the
     * cache as it was.
     */
    fun getFileList(parentId: String): Flowable<List<FileItem>> {
        return (mRemoteDataSource as ObdeToRemoteDataSource).getFileList2(parentId)
            .filter { it.rmail?.status?.lowercase() == "success" }
            .filter { !it.rmail?.recentfiles.isNullOrEmpty() }
            .map { it.rmail?.recentfiles!! }
            .flatMap {
                (mLocalDataSource as ObdeToLocalDataSource).clearFileList(parentId).execute()
                Flowable.just(it)
            }
            .flatMapIterable { it }
            .doOnNext {
                it.setParentId(parentId)
                (mLocalDataSource as ObdeToLocalDataSource).insertFileItem(it)
            }
            .toList()
            .toFlowable()
            .onErrorResumeNext((mLocalDataSource as ObdeToLocalDataSource).getFileList(parentId))
    }

    fun getFileList(parentId: String, page: Int): Flowable<FileListResponse> {
        // Paged variant that emits whole responses rather than item lists.
        return (mRemoteDataSource as ObdeToRemoteDataSource).getFolderFiles(parentId, page)
            .filter { it.rmail?.status?.lowercase() == "success" }
            .flatMap {
                // Only page 1 clears the cache, so later pages add to it: page 1 clears and stores
                // 20 items, then page 2 adds its items to those 20.
                if (page == 1 && it.rmail?.recentfiles != null) (mLocalDataSource as ObdeToLocalDataSource).clearFileList(parentId).execute()
                Flowable.just(it)
            }
            .flatMap {
                // No emptiness filter precedes this, so a null list raises an error and the stream
                // falls back to the local cache, which is cleared only for a list that arrived.
                it.rmail?.recentfiles!!.forEach { item -> item.setParentId(parentId) }
                (mLocalDataSource as ObdeToLocalDataSource).insertFiles(it.rmail?.recentfiles!!)
                Flowable.just(it)
            }
            .onErrorResumeNext(
                (mLocalDataSource as ObdeToLocalDataSource).getFileList(parentId).concatMap { items ->
                    val response = FileListResponse()
                    response.rmail = Rmail()
                    response.rmail!!.recentfiles = items
                    Flowable.just(response)
                })
    }

    fun uploadFile(
        parentId: String,
        filename: String,
        chunkFile: File,
        fileId: String,
        filetype: String,
        fileSize: String,
        filePath: String,
        chunkIndex: Int,
        totalChunks: Int,
        isLastChunk: Boolean
    ): Flowable<ObdeToUploadResponse> {
        // Uploads one chunk per call. The emitter is handed to createChunkedPart, which is the
        // only place that can emit items; this method itself signals only completion or error.
        return Flowable.create<ObdeToUploadResponse>({ emitter ->
            try {
                val singleUpload = (mRemoteDataSource as ObdeToRemoteDataSource).uploadFilePart(
                    parentId,
                    filename,
                    fileId,
                    filetype,
                    chunkIndex,
                    totalChunks,
                    fileSize,
                    isLastChunk,
                    mFileUploader.createChunkedPart(filename, chunkFile, emitter)
                )
                // blockingGet waits for the server's answer on the subscribing thread, and any
                // exception from the call or the !! is caught below and sent as onError.
                singleUpload.flatMap {
                    // the status is compared but the response is passed on either way
                    it.rmail!!.status?.lowercase() == "success"
                    Single.just(it)
                }.blockingGet()
                emitter.onComplete()
            } catch (e: Exception) {
                emitter.onError(e)
            }
        }, BackpressureStrategy.LATEST)
    }

    /**
     * Same flow as the shared-with-me list: successful non-empty pages are flagged 2L and cached,
     * and only errors fall back to the local shared-by-me list.
     */
    fun getFileListSharedByMe(page: Int): Flowable<FileListResponse> {
        return (mRemoteDataSource as ObdeToRemoteDataSource).getFileListSharedByMe(
            page
        ).filter { it.rmail?.status?.lowercase() == "success" }
            .filter { !it.rmail?.recentfiles.isNullOrEmpty() }
            .flatMap {
                it.rmail?.recentfiles!!.forEach { file ->
                    file.updateFlag(2L)
                    (mLocalDataSource as ObdeToLocalDataSource).insertFileItem(file)
                }
                Flowable.just(it)
            }
            .onErrorResumeNext(
                (mLocalDataSource as ObdeToLocalDataSource).getFileListSharedByMe().concatMap { items ->
                    val response = FileListResponse()
                    response.rmail = Rmail()
                    response.rmail!!.recentfiles = items
                    Flowable.just(response)
                })
    }


    /**
     * Same as the parentId overload except that the remote call receives only the page.
     */
    fun getFileListSharedWithMe(page: Int): Flowable<FileListResponse> {
        return (mRemoteDataSource as ObdeToRemoteDataSource).getFileListSharedWithMe(
            page
        ).filter { it.rmail?.status?.lowercase() == "success" }
            .filter { !it.rmail?.recentfiles.isNullOrEmpty() }
            .flatMap {
                it.rmail?.recentfiles!!.forEach { file ->
                    file.updateFlag(2L)
                    (mLocalDataSource as ObdeToLocalDataSource).insertFileItem(file)
                }
                Flowable.just(it)
            }
            .onErrorResumeNext(
                (mLocalDataSource as ObdeToLocalDataSource).getFileListSharedWithMe().concatMap { items ->
                    val response = FileListResponse()
                    response.rmail = Rmail()
                    response.rmail!!.recentfiles = items
                    Flowable.just(response)
                })
    }
}

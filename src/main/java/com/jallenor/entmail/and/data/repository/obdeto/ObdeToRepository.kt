/*
 * Fronts the cloud-drive API for the mail app: each call goes to the remote source, and list
 * results are copied into the local cache as they pass. Folder, file, shared-file and share-list
 * reads are flattened to single rows, inserted one by one, and regrouped or re-wrapped for the
 * caller. On any error they fall back to the matching cached query instead. Uploads, previews,
 * renames, creates and share edits go to the server only and leave the cache alone. Deletes remove
 * rows locally only after the server reports the expected status.
 */
package com.jallenor.entmail.and.data.repository.obdeto

import com.jallenor.entmail.and.data.database.table.obdeto.CloudFileData
import com.jallenor.entmail.and.data.database.table.obdeto.CloudFolderData
import com.jallenor.entmail.and.data.database.table.obdeto.ShareResultData
import com.jallenor.entmail.and.data.network.fileUpload.FileUploader
import com.jallenor.entmail.and.data.network.response.attachment_preview.AttachmentPreviewResponse
import com.jallenor.entmail.and.data.network.response.createFile.CreateFileResponse
import com.jallenor.entmail.and.data.network.response.fileList.FileListResponse
import com.jallenor.entmail.and.data.network.response.fileList.RecentContainer
import com.jallenor.entmail.and.data.network.response.fileList.Rmail
import com.jallenor.entmail.and.data.network.response.listDirectory.ListDirectoryResponse
import com.jallenor.entmail.and.data.network.response.obdeto_preview_edit.ObdetoPreviewEditResponse
import com.jallenor.entmail.and.data.network.response.obdeto_save_attachment.SaveToObdeToResponse
import com.jallenor.entmail.and.data.network.response.obdeto_share.ShareResponse
import com.jallenor.entmail.and.data.network.response.obdeto_share.bulk_share.ShareResult
import com.jallenor.entmail.and.data.network.response.obdeto_upload.ObdeToUploadResponse
import com.jallenor.entmail.and.data.network.response.usage.GetUsageResponse
import com.jallenor.entmail.and.data.repository.obdeto.local.ObdeToLocalDataSource
import com.jallenor.entmail.and.data.repository.obdeto.remote.ObdeToRemoteDataSource
import com.jallenor.entmail.and.di.scope.Local
import com.jallenor.entmail.and.di.scope.Remote

import io.reactivex.BackpressureStrategy
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single

import java.io.File

import javax.inject.Inject

import okhttp3.ResponseBody

import retrofit2.Response

/**
 * Remote responses are written to the local cache, and most list calls fall back to cached rows on
 * any error. Each call casts the injected sources to ObdeToRemoteDataSource or
 * ObdeToLocalDataSource, so other implementations fail with ClassCastException.
 */
class ObdeToRepository @Inject constructor(
    @Local localDataSource: ObdeToDataSource,
    @Remote remoteDataSource: ObdeToDataSource,
    fileUploader: FileUploader
) : ObdeToDataSource {

    /**
     * Typed as the interface but cast to ObdeToRemoteDataSource at every use, since every method
     * here needs remote-only calls.
     */
    private var mRemoteDataSource : ObdeToDataSource = remoteDataSource
    /**
     * Unlike the other two fields this one is internal and so can be read or replaced from
     * elsewhere in the module; every cache write and fallback below goes through it.
     */
    internal var mLocalDataSource : ObdeToDataSource = localDataSource
    /**
     * Used only by uploadFile to build the multipart body that reports progress into the upload's
     * emitter.
     */
    private var mFileUploader : FileUploader = fileUploader

    /**
     * A response whose rmail is null throws at `rmail!!`, which triggers the cached fallback. A
     * response with a null uid or null recentfolders is only filtered out, so toList emits an
     * empty list rather than the cache. Example: a reply with uid null gives [], not the stored
     * folders.
     */
    fun getListDir(): Flowable<List<CloudFolderData>> =
        (mRemoteDataSource as ObdeToRemoteDataSource).getListDir()
            .filter { it.rmail!!.uid != null }
            .filter { it.recentfolders != null }
            .map { it.recentfolders!!.folders!! }
            .concatMapIterable { it }
            .doOnNext { (mLocalDataSource as ObdeToLocalDataSource).insertCloudFolder(it) }
            .toList()
            .toFlowable()
            .onErrorResumeNext((mLocalDataSource as ObdeToLocalDataSource).getAllCloudFolder())

    /**
     * The first page (pages start at 1) clears the cache for parentId; the delete is started with
     * subscribe() and not awaited. Each file of the page is inserted into the cache.
     */
    fun getFileList(parentId: String, pager: Int): Flowable<FileListResponse> =
        (mRemoteDataSource as ObdeToRemoteDataSource).getFileList(parentId, pager)
            .filter { it.rmail!!.uid != null }
            .concatMap {
                // Only page 1 clears the parent's rows, so later pages add to what page 1 wrote
                // instead of replacing it.
                if (pager == 1) (mLocalDataSource as ObdeToLocalDataSource).deleteAllFilesWithParentId(parentId).subscribe()
                Flowable.just(it)
            }
            .concatMap {
                // Each file is inserted before the response is passed on, so the cache already
                // holds this page when the subscriber sees it; a null recentfiles or files throws
                // here and switches to the cached fallback.
                it.recentfiles!!.files!!.forEach { file -> (mLocalDataSource as ObdeToLocalDataSource).insertCloudFile(file) }

                // Insert getListDir value
                if(parentId != "-1") {
                    // For any parent other than "-1" a folder row is written from the response's
                    // folder_name and recentfolders.parentid, so the folder itself is cached
                    // alongside its files.
                    val folderObj = CloudFolderData(
                        nodeid = parentId,
                        nodename = it.recentfiles!!.folder_name,
                        parentid = it.recentfolders?.parentid
                    )
                    (mLocalDataSource as ObdeToLocalDataSource).insertCloudFolder(folderObj)
                }
                // The full response, not just the file list, is emitted so callers still get the
                // folder fields.
                Flowable.just(it)
            }
            .onErrorResumeNext(
                (mLocalDataSource as ObdeToLocalDataSource).getAllCloudFilesWithoutSharedFolder(parentId).flatMap {
                    // Cached files go into rmail.recentfiles and recentfiles.files, so callers
                    // reading either field get the cached list.
                    val responseData : Rmail = Rmail(recentfiles = it)
                    // The third FileListResponse argument is null in the cached form, so callers
                    // must not expect it after a fallback.
                    val parentData : RecentContainer = RecentContainer(files = it)
                    Flowable.just(FileListResponse(responseData, parentData,null))
                }
            )

    /**
     * Unlike the paged overload, this clears the parent's cached files on every successful
     * response, then inserts the new list row by row and regroups it with toList.
     */
    fun getFileList(parentId: String): Flowable<List<CloudFileData>> =
        (mRemoteDataSource as ObdeToRemoteDataSource).getFileList(parentId)
            .filter { it.rmail!!.uid != null }
            .filter { it.recentfiles != null }
            .map { it.recentfiles!!.files!! }
            .concatMap {
                (mLocalDataSource as ObdeToLocalDataSource).deleteAllFilesWithParentId(parentId).subscribe()
                // Passes the list on unchanged; the concatMap exists only to fire the delete
                // before the rows are inserted.
                Flowable.just(it)
            }
            .concatMapIterable { it }
            .doOnNext { (mLocalDataSource as ObdeToLocalDataSource).insertCloudFile(it) }
            .toList()
            .toFlowable()
            .onErrorResumeNext((mLocalDataSource as ObdeToLocalDataSource).getAllCloudFilesWithoutSharedFolder(parentId))

    /**
     * Same as the unpaged getFileList, but it never clears the cache, so rows for files no longer
     * on the server stay in place.
     */
    fun getFileListAfterCloudFileChange(parentId: String, pager: Int): Flowable<List<CloudFileData>> =
        (mRemoteDataSource as ObdeToRemoteDataSource).getFileList(parentId, pager)
            .filter { it.rmail!!.uid != null }
            .filter { it.recentfiles != null }
            .map { it.recentfiles!!.files!! }
            .concatMapIterable { it }
            .doOnNext { (mLocalDataSource as ObdeToLocalDataSource).insertCloudFile(it) }
            .toList()
            .toFlowable()
            .onErrorResumeNext((mLocalDataSource as ObdeToLocalDataSource).getAllCloudFilesWithoutSharedFolder(parentId))

    /**
     * Passed straight through: no caching and no fallback, so network errors reach the caller.
     */
    fun getUsage() : Flowable<GetUsageResponse> = (mRemoteDataSource as ObdeToRemoteDataSource).getUsage()

    /**
     * Passed straight through with no cache or fallback.
     */
    fun previewAttachment(mailfilename: String, attach_filename: String, attach_displayname: String, folder: String, contenttype: String) : Flowable<AttachmentPreviewResponse> = (mRemoteDataSource as ObdeToRemoteDataSource).previewAttachment(mailfilename, attach_filename, attach_displayname, folder, contenttype)

    /**
     * Passed straight through; the eleven arguments are forwarded in the same order.
     */
    fun obdetoDocPreviewEdit(mailfilename: String, mailUidl: String, attach_filename: String, attach_displayname: String, folder: String, contenttype: String, mailsubject: String, mailFromName: String, mailfromemail: String, mailDate: String, mailReturnPath: String)  : Flowable<ObdetoPreviewEditResponse> = (mRemoteDataSource as ObdeToRemoteDataSource).obdetoDocPreviewEdit(mailfilename, mailUidl, attach_filename, attach_displayname, folder, contenttype, mailsubject, mailFromName, mailfromemail, mailDate, mailReturnPath)

    /**
     * Passed straight through; the saved file is not added to the local cache here.
     */
    fun saveToObdetoAttachment(file_name: String, attach_fileName: String, fileType: String, folder: String, parentid: String)  : Flowable<SaveToObdeToResponse> = (mRemoteDataSource as ObdeToRemoteDataSource).saveToObdetoAttachment(file_name, attach_fileName, fileType, folder, parentid)

    /**
     * Only filter, parentId and pager go to the server; filterid is used only by the cached
     * fallback query.
     */
    fun getFileListWithFilter(filterid: String, filter: String, parentId: String, pager: Int) :  Flowable<List<CloudFileData>> = (mRemoteDataSource as ObdeToRemoteDataSource).getFileListWithFilter(filter, parentId, pager)
        .filter { it.rmail!!.uid != null }
        .filter { it.recentfiles != null }
        .map { it.recentfiles!!.files!! }
        .concatMapIterable { it }
        .doOnNext {
            (mLocalDataSource as ObdeToLocalDataSource).insertCloudFile(it)
        }
        .toList()
        .toFlowable()
        .onErrorResumeNext((mLocalDataSource as ObdeToLocalDataSource).getFileWithFilter(filterid, parentId))


    /**
     * Reads the cache only; the filter argument is not used.
     */
    fun getFileListWithFilterFromDb(filterid: String, filter: String, parentId: String) :  Flowable<List<CloudFileData>> = (mLocalDataSource as ObdeToLocalDataSource).getFileWithFilter(filterid, parentId)

    /**
     * Search results are neither cached nor backed by a fallback.
     */
    fun getFileListWithSearch(searchString: String, parentId: String, pager: Int) : Flowable<FileListResponse> = (mRemoteDataSource as ObdeToRemoteDataSource).getFileListWithSearch(searchString, parentId, pager)

    /**
     * The filter checks it.recentfiles, but the loop reads it.rmail.recentfiles. If that list is
     * null, `!!` throws and the cached shared-with-me rows are emitted instead.
     */
    fun getFileListSharedWithMe(pager: Int): Flowable<FileListResponse> =
        (mRemoteDataSource as ObdeToRemoteDataSource).sharedWithMe(pager)
            .filter { it.rmail!!.uid != null }
            .filter { it.recentfiles != null }
            .concatMap {
                for (file in it.rmail?.recentfiles!!) {
                    // Every row from this call is written with folder_id 2 before insertion.
                    file.folder_id = 2
                    (mLocalDataSource as ObdeToLocalDataSource).insertCloudFile(file)
                }
                // Emits the original response after all rows are stored.
                Flowable.just(it)
            }
            .onErrorResumeNext(
                (mLocalDataSource as ObdeToLocalDataSource).getSharedWithMeFiles().flatMap {
                    // Wraps cached rows the same way as the paged getFileList fallback, with both
                    // file fields set and the third argument null.
                    val responseData : Rmail = Rmail(recentfiles = it)
                    val parentData = RecentContainer(files = it)
                    Flowable.just(FileListResponse(responseData, parentData,null))
                }
            )

    /**
     * Same flow as getFileListSharedWithMe but for one folder. The fallback still uses
     * getSharedWithMeFiles, which takes no parentId, so offline callers get the whole cached
     * shared list rather than this folder's rows.
     */
    fun getFileListSharedWithMeFolder(parentId: String, pager: Int): Flowable<FileListResponse> =
        (mRemoteDataSource as ObdeToRemoteDataSource).sharedWithMeFolder(parentId, pager)
            .filter { it.rmail!!.uid != null }
            .filter { it.recentfiles != null }
            .concatMap {
                // Rows are read from rmail.recentfiles, as in the unfoldered call.
                for (file in it.rmail?.recentfiles!!) {
                    // Tagged with folder_id 2, the same value the other shared lists use.
                    file.folder_id = 2
                    (mLocalDataSource as ObdeToLocalDataSource).insertCloudFile(file)
                }
                // The unmodified response is emitted once its rows are stored.
                Flowable.just(it)
            }
            .onErrorResumeNext(
                (mLocalDataSource as ObdeToLocalDataSource).getSharedWithMeFiles().flatMap {
                    // The fallback result has the same shape as the online one, except the third
                    // field is null.
                    val responseData : Rmail = Rmail(recentfiles = it)
                    val parentData = RecentContainer(files = it)
                    Flowable.just(FileListResponse(responseData, parentData,null))
                }
            )

    /**
     * Same flow as the shared-with-me lists, but the fallback reads getSharedByMeFiles.
     */
    fun getFileListSharedByMe(pager: Int): Flowable<FileListResponse> =
        (mRemoteDataSource as ObdeToRemoteDataSource).sharedByMe(pager)
            .filter { it.rmail!!.uid != null }
            .filter { it.recentfiles != null }
            .concatMap {
                // Rows again come from rmail.recentfiles.
                for (file in it.rmail?.recentfiles!!) {
                    // Shared-by-me rows also get folder_id 2, the same value as shared-with-me
                    // rows.
                    file.folder_id = 2
                    (mLocalDataSource as ObdeToLocalDataSource).insertCloudFile(file)
                }
                // The unmodified response is emitted after the inserts.
                Flowable.just(it)
            }
            .onErrorResumeNext(
                (mLocalDataSource as ObdeToLocalDataSource).getSharedByMeFiles().flatMap {
                    // Builds the cached response with the third field null, as in the other
                    // fallbacks.
                    val responseData : Rmail = Rmail(recentfiles = it)
                    val parentData = RecentContainer(files = it)
                    Flowable.just(FileListResponse(responseData, parentData,null))
                }
            )

    /**
     * Returns the raw HTTP response so the caller can stream the body and check status; nothing is
     * cached.
     */
    fun downloadFile(url: String): Flowable<Response<ResponseBody>> =
        (mRemoteDataSource as ObdeToRemoteDataSource).downloadFile(url)

    /**
     * The upload response is never emitted; blockingGet only waits for it and blocks the
     * subscribing thread. Any items come from the emitter handed to createMultipartBodyObdeto, and
     * LATEST keeps only the newest one when the consumer lags.
     */
    fun uploadFile(
        parentId : String,
        filename: String,
        chunkFile: File,
        fileId: String,
        filetype: String,
        fileSize: String,
        filePath: String,
        chunk: Int,
        chunks: Int,
        isOverWrite: Boolean
    ): Flowable<ObdeToUploadResponse> = Flowable.create<ObdeToUploadResponse>({ emitter ->
        try {
            (mRemoteDataSource as ObdeToRemoteDataSource).uploadFile(
                parentId,
                filename,
                fileId,
                filetype,
                chunk,
                chunks,
                fileSize,
                isOverWrite,
                mFileUploader.createMultipartBodyObdeto(filename, chunkFile, emitter)
            ).flatMap(UploadResponseSingle).blockingGet()
            // Reached only after blockingGet returns, so completion signals the end of this
            // chunk's request.
            emitter.onComplete()
        } catch (exception: Exception) {
            // tryOnError is used so an error after the subscriber has cancelled is dropped quietly
            // rather than sent to the global error handler.
            emitter.tryOnError(exception)
        }
    }, BackpressureStrategy.LATEST)

    /**
     * Only the status "Deletedsuccessfully" passes. Any other status completes with no item, and
     * any error, including a null message at `!!`, becomes the fixed failure text.
     */
    fun deleteFile(nodeId: String): Flowable<String> = (mRemoteDataSource as ObdeToRemoteDataSource).deleteFile(nodeId)
        .filter { it.rmail!!.status == "Deletedsuccessfully" }
        .flatMap {
            (mLocalDataSource as ObdeToLocalDataSource).deleteCloudFile(nodeId).subscribe()
            // The local row is removed fire-and-forget, so the server's message may reach the
            // caller before the cache changes.
            Flowable.just(it.rmail?.message!!)
        }
        .onErrorResumeNext(Flowable.just("Delete failed, Please try again."))

    /**
     * Needs the status "NodeDeleted". Only the row with nodeId is removed from the cache; rows of
     * files inside the folder are not touched here.
     */
    fun deleteFolder(nodeId: String): Flowable<String> = (mRemoteDataSource as ObdeToRemoteDataSource).deleteFolder(nodeId)
        .filter { it.rmail!!.status == "NodeDeleted" }
        .flatMap {
            (mLocalDataSource as ObdeToLocalDataSource).deleteCloudFile(nodeId).subscribe()
            // Returns the server's message once the local delete has started.
            Flowable.just(it.rmail?.message!!)
        }
        .onErrorResumeNext(Flowable.just("Delete failed, Please try again."))

    /**
     * nodeId is sent to the server as given, while idList alone drives the local deletes.
     */
    fun deleteMultipleFile(nodeId: String, idList: List<String>): Flowable<String> = (mRemoteDataSource as ObdeToRemoteDataSource).deleteMultipleFile(nodeId)
        .filter { it.rmail!!.status == "Deletedsuccessfully" }
        .flatMap {
            // Each id is deleted separately and none of the deletes is awaited.
            for (id in idList) {
                (mLocalDataSource as ObdeToLocalDataSource).deleteCloudFile(id).subscribe()
            }
            // Both rmail and message are asserted non-null; a null becomes the failure text via
            // onErrorResumeNext.
            Flowable.just(it.rmail!!.message!!)
        }
        .onErrorResumeNext(Flowable.just("Delete failed, Please try again."))

    /**
     * Passed straight through; the cached row keeps its old name until a list call refreshes it.
     */
    fun renameFile(nodeId: String, parentId: String, fileName: String): Flowable<FileListResponse> = (mRemoteDataSource as ObdeToRemoteDataSource).renameFile(nodeId, parentId, fileName)

    /**
     * Passed straight through with no cache update.
     */
    fun renameFolder(nodeId: String, parentId: String, folderName: String): Flowable<ListDirectoryResponse> = (mRemoteDataSource as ObdeToRemoteDataSource).renameFolder(nodeId, parentId, folderName)

    /**
     * Passed straight through; the new folder is cached only when a later list call returns it.
     */
    fun addFolder(parentId: String, folderName: String): Flowable<FileListResponse> = (mRemoteDataSource as ObdeToRemoteDataSource).addFolder(parentId, folderName)

    /**
     * Passed straight through with no cache update.
     */
    fun createFile(parentId: String, fileName: String, fileType: String): Flowable<CreateFileResponse> = (mRemoteDataSource as ObdeToRemoteDataSource).createFile(parentId, fileName, fileType)

    /**
     * Any status other than "Gotsuccessfully" completes empty; errors are not caught and the cache
     * is not updated.
     */
    fun moveFile(fromNodeId: String, toNodeId: String): Flowable<FileListResponse> = (mRemoteDataSource as ObdeToRemoteDataSource).moveFile(fromNodeId, toNodeId)
        .filter { it.rmail!!.status == "Gotsuccessfully" }

    /**
     * Responses that fail ShareSucceeded complete with no item; errors reach the caller.
     */
    fun share(nodeId: String, mailId: String, mobileNo: String, intCode: String, validity: String, permission: Int, sendmail: Int): Flowable<ShareResponse> = (mRemoteDataSource as ObdeToRemoteDataSource).share(nodeId, mailId, mobileNo, intCode, validity, permission, sendmail)
        .filter(ShareSucceeded)

    /**
     * Filters with BulkShareSucceeded and then maps with BulkShareResults; nothing is cached and
     * errors are not caught.
     */
    fun shareAttachmentFromObdeTo(nodeid: String): Flowable<List<ShareResult>> =
        (mRemoteDataSource as ObdeToRemoteDataSource).shareAttachmentFromObdeTo(nodeid)
            .filter(BulkShareSucceeded)
            .map(BulkShareResults)

    /**
     * Follows the unpaged getFileList pattern: clear the nodeId's cached shares without awaiting,
     * insert each result, then regroup with toList. Any error returns getAllShareList(nodeId).
     */
    fun shareList(nodeId: String): Flowable<List<ShareResultData>> =
        (mRemoteDataSource as ObdeToRemoteDataSource).shareList(nodeId)
            .filter(ShareListSucceeded)
            .map(ShareListData)
            .concatMap {
                (mLocalDataSource as ObdeToLocalDataSource).deleteShareById(nodeId).subscribe()
                // Passes the list on; this step only starts the delete.
                Flowable.just(it)
            }
            .concatMapIterable { it }
            .doOnNext { (mLocalDataSource as ObdeToLocalDataSource).insertShare(it) }
            .toList()
            .toFlowable()
            .onErrorResumeNext((mLocalDataSource as ObdeToLocalDataSource).getAllShareList(nodeId))

    /**
     * Passed straight through; the cached share list is not changed until shareList runs again.
     */
    fun shareEdit(nodeId: String, mailId: String, mobileNo: String, intCode: String, validity: String, permission: Int): Flowable<ShareResponse> = (mRemoteDataSource as ObdeToRemoteDataSource).shareEdit(nodeId, mailId, mobileNo, intCode, validity, permission)

    /**
     * Passed straight through; the removed share stays cached until shareList refreshes it.
     */
    fun shareDelete(nodeId: String, mailId: String): Flowable<ShareResponse> = (mRemoteDataSource as ObdeToRemoteDataSource).shareDelete(nodeId, mailId)

    /**
     * Clears only local state; the server is not contacted.
     */
    fun logout(): Completable = (mLocalDataSource as ObdeToLocalDataSource).logout()
}

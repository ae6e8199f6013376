/*
 * Wraps a remote file-storage HTTP API as reactive streams. Each method forwards its arguments to
 * an injected ObdeToApiService and returns the result unchanged, so nothing is cached or kept
 * between calls. Most calls go through the general service instance. Preview, upload and download
 * calls go through a second instance injected under the "obdetoService_upload_download" name.
 * Almost every request also adds the literal "json", the number 1, and SystemParamsConfig.els and
 * ols, read fresh on each call. Those two values must therefore be set before any such method
 * runs.
 */
package com.jallenor.entmail.and.data.repository.obdeto.remote

import com.jallenor.entmail.and.data.network.api.ObdeToApiService
import com.jallenor.entmail.and.data.network.fileUpload.FileUploader
import com.jallenor.entmail.and.data.network.response.attachment_preview.AttachmentPreviewResponse
import com.jallenor.entmail.and.data.network.response.createFile.CreateFileResponse
import com.jallenor.entmail.and.data.network.response.fileList.FileListResponse
import com.jallenor.entmail.and.data.network.response.listDirectory.ListDirectoryResponse
import com.jallenor.entmail.and.data.network.response.obdeto_preview_edit.ObdetoPreviewEditResponse
import com.jallenor.entmail.and.data.network.response.obdeto_save_attachment.SaveToObdeToResponse
import com.jallenor.entmail.and.data.network.response.obdeto_share.ShareResponse
import com.jallenor.entmail.and.data.network.response.obdeto_share.bulk_share.ObdeToBulkShareResponse
import com.jallenor.entmail.and.data.network.response.obdeto_upload.ObdeToUploadResponse
import com.jallenor.entmail.and.data.network.response.shareList.ShareListResponse
import com.jallenor.entmail.and.data.network.response.usage.GetUsageResponse
import com.jallenor.entmail.and.data.repository.obdeto.ObdeToDataSource
import com.jallenor.entmail.and.utils.SystemParamsConfig

import io.reactivex.Flowable
import io.reactivex.Single

import javax.inject.Inject
import javax.inject.Named

import okhttp3.MultipartBody
import okhttp3.ResponseBody

import retrofit2.Response

/**
 * Holds no mutable state. Its three constructor dependencies are fixed, so one instance can serve
 * any number of concurrent callers as far as this class is concerned.
 */
class ObdeToRemoteDataSource
@Inject
constructor(
    @Named("obdetoService")
    private val mObdeToApiService: ObdeToApiService,
    @Named("obdetoService_upload_download")
    private val mObdeToApiServiceForUploadDownload: ObdeToApiService,
    private val mFileUploader: FileUploader
) : ObdeToDataSource {

    // The `!!` on els and ols throws NullPointerException when the method is called, before any
    // request exists, if either value is still null. The same holds for every method that reads
    // them.
    fun getUsage(): Flowable<GetUsageResponse> {
        return mObdeToApiService.getUsage("json", 1, SystemParamsConfig.els!!, SystemParamsConfig.ols!!)
    }

    // Uses the upload/download service rather than the general one. The five attachment fields are
    // passed through in their declared order, followed by the shared format and session values.
    fun previewAttachment(
        mailfilename: String,
        attach_filename: String,
        attach_displayname: String,
        folder: String,
        contenttype: String
    ): Flowable<AttachmentPreviewResponse> {
        return mObdeToApiServiceForUploadDownload.obdetoDocPreview(
            mailfilename,
            attach_filename,attach_displayname, folder, contenttype,"json", 1, SystemParamsConfig.els!!, SystemParamsConfig.ols!!

        )
    }

    // Despite the name, this goes through the general service's saveToCloud. parentid selects the
    // destination, and the caller supplies every field.
    fun saveToObdetoAttachment(
        file_name: String,
        attach_fileName: String,
        fileType: String,
        folder: String,
        parentid: String
    ): Flowable<SaveToObdeToResponse> {
        return mObdeToApiService.saveToCloud(
            file_name, attach_fileName, fileType, folder, parentid,"json", 1, SystemParamsConfig.els!!, SystemParamsConfig.ols!!
        )
    }

    // All eleven caller values are forwarded positionally, followed by the shared values.
    // Reordering these parameters silently sends values to the wrong slots, since all of them are
    // Strings.
    fun obdetoDocPreviewEdit(
        mailfilename: String,
        mailUidl: String,
        attach_filename: String,
        attach_displayname: String,
        folder: String,
        contenttype: String
        ,mailsubject:String,mailFromName:String,mailfromemail:String,mailDate:String,mailReturnPath:String

        ): Flowable<ObdetoPreviewEditResponse> {
        return mObdeToApiServiceForUploadDownload.obdetoDocPreviewEdit(
            mailfilename,mailUidl, attach_filename,attach_displayname,folder, contenttype,
            mailsubject,
            mailFromName,
            mailfromemail,
            mailDate,
            mailReturnPath,"json", 1, SystemParamsConfig.els!!, SystemParamsConfig.ols!!

        )
    }
    // nodeids is a single String that is passed through as-is. Any joining of several ids into it
    // is the caller's job. The reply type is the bulk-share response.
    fun shareAttachmentFromObdeTo(

        nodeids: String
    ): Flowable<ObdeToBulkShareResponse> {
        return mObdeToApiService.shareAttachmentFromObdeTo(nodeids,

            "json", 1, SystemParamsConfig.els!!, SystemParamsConfig.ols!!
        )
    }

    // Takes no arguments beyond the shared values. The listing returned depends only on the
    // session that els and ols identify.
    fun getListDir(): Flowable<ListDirectoryResponse> {
        return mObdeToApiService.listDirectory("json", 1, SystemParamsConfig.els!!, SystemParamsConfig.ols!!)
    }

    // Overload that sends a page number after the shared values.
    fun getFileList(parentId: String, pager: Int): Flowable<FileListResponse> {
        return mObdeToApiService.fileList(parentId, "json", 1, SystemParamsConfig.els!!, SystemParamsConfig.ols!!, pager)
    }

    // Overload without the pager argument, so the request carries whatever the service method uses
    // when no page is given.
    fun getFileList(parentId: String): Flowable<FileListResponse> {
        return mObdeToApiService.fileList(parentId, "json", 1, SystemParamsConfig.els!!, SystemParamsConfig.ols!!)
    }

    // Same shape as the paged getFileList, with filter placed first.
    fun getFileListWithFilter(
        filter: String,
        parentId: String,
        pager: Int
    ): Flowable<FileListResponse> {
        return mObdeToApiService.fileListFilter(filter, parentId, "json", 1, SystemParamsConfig.els!!, SystemParamsConfig.ols!!, pager)
    }

    // searchString is forwarded unchanged. No trimming or empty check happens here.
    fun getFileListWithSearch(
        searchString: String,
        parentId: String,
        pager: Int
    ): Flowable<FileListResponse> {
        return mObdeToApiService.fileListSearch(searchString, parentId, "json", 1, SystemParamsConfig.els!!, SystemParamsConfig.ols!!, pager)
    }

    fun sharedWithMe(pager: Int): Flowable<FileListResponse> {
        return mObdeToApiService.shareWithMe("json", 1, SystemParamsConfig.els!!, SystemParamsConfig.ols!!, pager)
    }

    // Unlike the other listing calls, parentId and pager come after the shared values here.
    fun sharedWithMeFolder(parentId: String, pager: Int): Flowable<FileListResponse> {
        return mObdeToApiService.shareWithMeFolder("json", 1, SystemParamsConfig.els!!, SystemParamsConfig.ols!!, parentId, pager)
    }

    fun sharedByMe(pager: Int): Flowable<FileListResponse> {
        return mObdeToApiService.shareByMe("json", 1, SystemParamsConfig.els!!, SystemParamsConfig.ols!!, pager)
    }

    // Goes through the upload/download service with only the url and 1. It returns the raw
    // Retrofit Response so the caller can read status and body bytes, and it does not use els or
    // ols.
    fun downloadFile(url: String): Flowable<Response<ResponseBody>> {
        return mObdeToApiServiceForUploadDownload.downloadAttachment(url, 1)
    }

    fun deleteFile(nodeId: String): Flowable<FileListResponse> {
        return mObdeToApiService.deleteFile(nodeId, "json", 1, SystemParamsConfig.els!!, SystemParamsConfig.ols!!)
    }

    // Takes one nodeId String just like deleteFile. Several ids have to be combined by the caller.
    fun deleteMultipleFile(nodeId: String): Flowable<FileListResponse> {
        return mObdeToApiService.deleteMultipleFile(nodeId, "json", 1, SystemParamsConfig.els!!, SystemParamsConfig.ols!!)
    }

    // Sends one chunk of a file as a multipart request and returns Single, not Flowable. Every
    // scalar becomes a text part through FileUploader. For example, chunk = 2 and chunks = 5 are
    // sent as the texts "2" and "5". This request carries "1" as text but no els or ols values.
    fun uploadFile(
        parentId: String,
        filename: String,
        fileId: String,
        filetype: String,
        chunk: Int,
        chunks: Int,
        fileSize: String,
        isOverWrite: Boolean,
        part: MultipartBody.Part
    ): Single<ObdeToUploadResponse> {
        // The argument order must match the service method's multipart parameters. isOverWrite is
        // sent last, as "1" for true and "0" for false.
        return mObdeToApiServiceForUploadDownload.uploadFile(
            mFileUploader.createTextRequestBody(parentId),
            mFileUploader.createTextRequestBody(filename),
            mFileUploader.createTextRequestBody(chunk.toString()),
            mFileUploader.createTextRequestBody(chunks.toString()),
            mFileUploader.createTextRequestBody("json"),
            mFileUploader.createTextRequestBody("1"),
            mFileUploader.createTextRequestBody(fileId),
            mFileUploader.createTextRequestBody(filetype),
            mFileUploader.createTextRequestBody(fileSize),
            part,
            if (isOverWrite) mFileUploader.createTextRequestBody("1") else mFileUploader.createTextRequestBody(
                "0"
            )
        )
    }

    // Renames by nodeId within parentId and returns a file-list response.
    fun renameFile(
        nodeId: String,
        parentId: String,
        fileName: String
    ): Flowable<FileListResponse> {
        return mObdeToApiService.renamefile(nodeId, parentId, fileName, "json", 1, SystemParamsConfig.els!!, SystemParamsConfig.ols!!)
    }

    // Mirrors renameFile, but the reply is parsed as ListDirectoryResponse.
    fun renameFolder(nodeId: String, parentId: String, folderName: String): Flowable<ListDirectoryResponse> {
        return mObdeToApiService.renamefolder(nodeId, parentId, folderName, "json", 1, SystemParamsConfig.els!!, SystemParamsConfig.ols!!)
    }

    fun addFolder(parentId: String, folderName: String): Flowable<FileListResponse> {
        return mObdeToApiService.addFolder(parentId, folderName, "json", 1, SystemParamsConfig.els!!, SystemParamsConfig.ols!!)
    }

    // fileType is forwarded unchanged beside the parent and name. The reply is a
    // CreateFileResponse rather than a listing.
    fun createFile(
        parentId: String,
        fileName: String,
        fileType: String
    ): Flowable<CreateFileResponse> {
        return mObdeToApiService.createFile(parentId, fileName, fileType, "json", 1, SystemParamsConfig.els!!, SystemParamsConfig.ols!!)
    }

    fun deleteFolder(nodeId: String): Flowable<FileListResponse> {
        return mObdeToApiService.deleteFolder(nodeId, "json", 1, SystemParamsConfig.els!!, SystemParamsConfig.ols!!)
    }


    // The source node comes before the target node, and swapping the two reverses the move.
    fun moveFile(fromNodeId: String, toNodeId: String): Flowable<FileListResponse> {
        return mObdeToApiService.moveFile(fromNodeId, toNodeId, "json", 1, SystemParamsConfig.els!!, SystemParamsConfig.ols!!)
    }

    // Lists the existing shares of one node.
    fun shareList(
        nodeId: String

    ): Flowable<ShareListResponse> {
        return mObdeToApiService.shareList(nodeId,
            "json", 1, SystemParamsConfig.els!!, SystemParamsConfig.ols!!
        )
    }


    // In the call, sendmail is placed before permission, the reverse of this method's parameter
    // order. Because both are Int, a mix-up would still compile.
    fun share(
        nodeId: String,
        mailId: String,
        mobileNo: String,
        intCode: String,
        validity: String,
        permission: Int,
        sendmail: Int
    ): Flowable<ShareResponse> {
        return mObdeToApiService.share(nodeId,
            mailId,
            mobileNo,
            intCode,
            validity, sendmail,permission,
            "json", 1, SystemParamsConfig.els!!, SystemParamsConfig.ols!!
        )
    }

    // Removes the share identified by nodeId and mailId.
    fun shareDelete(nodeId: String, mailId: String): Flowable<ShareResponse> {
        return mObdeToApiService.shareDelete(nodeId, mailId, "json", 1, SystemParamsConfig.els!!, SystemParamsConfig.ols!!)
    }

    // Takes the same fields as share without sendmail. Here permission keeps its position,
    // directly after validity.
    fun shareEdit(
        nodeId: String,
        mailId: String,
        mobileNo: String,
        intCode: String,
        validity: String,
        permission: Int
    ): Flowable<ShareResponse> {
        return mObdeToApiService.shareEdit(nodeId, mailId, mobileNo, intCode, validity, permission, "json", 1, SystemParamsConfig.els!!, SystemParamsConfig.ols!!)
    }


}

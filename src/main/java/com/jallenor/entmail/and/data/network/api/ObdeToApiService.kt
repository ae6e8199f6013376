/*
 * Declares the Retrofit HTTP contract for the cloud-drive backend. It covers listing, searching
 * and paging files; creating, renaming, moving and deleting nodes; sharing; usage; previews;
 * downloads; and chunked uploads. Every method except the download and the upload is a
 * form-encoded POST to a path under obdeto/, resolved against the Retrofit base URL. Each of those
 * repeats the output, angular, els and ols fields, so callers must supply them on every request.
 * Responses are parsed into typed response classes and returned as RxJava streams: Flowable for
 * the form calls, Single for the upload, and a raw streamed body for the download.
 */
package com.jallenor.entmail.and.data.network.api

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
import io.reactivex.Flowable
import io.reactivex.Single
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query
import retrofit2.http.Streaming
import retrofit2.http.Url

/**
 * Retrofit generates the implementation from these annotations, and nothing is sent until a
 * returned stream is subscribed. Each subscription issues a fresh request, and with a plain
 * response type an HTTP status outside 2xx reaches the subscriber as an HttpException error rather
 * than as an item.
 */
interface ObdeToApiService {

    /**
     * Sends only the four common fields and is parsed as ListDirectoryResponse, whereas the
     * folder-content calls below all share the fileslist endpoint and FileListResponse.
     */
    @FormUrlEncoded
    @POST("obdeto/listdir")
    fun listDirectory(@Field("output") output: String, @Field("angular") angular: Int,
                      @Field("els") els: String, @Field("ols") ols: String): Flowable<ListDirectoryResponse>

    /**
     * This overload sends no pager field at all, so the request differs from the paged overload
     * only by that missing key.
     */
    @FormUrlEncoded
    @POST("obdeto/fileslist")
    fun fileList(@Field("parentid") parentid: String,
                 @Field("output") output: String, @Field("angular") angular: Int,
                 @Field("els") els: String, @Field("ols") ols: String): Flowable<FileListResponse>

    /**
     * Adds pager as an Int, which form encoding writes as its decimal text, so pager = 2 is sent
     * as pager=2.
     */
    @FormUrlEncoded
    @POST("obdeto/fileslist")
    fun fileList(@Field("parentid") parentid: String,
                 @Field("output") output: String, @Field("angular") angular: Int,
                 @Field("els") els: String,
                 @Field("ols") ols: String,
                 @Field("pager") pager: Int): Flowable<FileListResponse>

    /**
     * Same fileslist endpoint with searchbyname added; the search text is URL-encoded into the
     * form body by Retrofit, so callers pass it raw.
     */
    @FormUrlEncoded
    @POST("obdeto/fileslist")
    fun fileListSearch(@Field("searchbyname") searchbyname: String,
                       @Field("parentid") parentid: String,
                       @Field("output") output: String,
                       @Field("angular") angular: Int,
                       @Field("els") els: String,
                       @Field("ols") ols: String,
                       @Field("pager") pager: Int): Flowable<FileListResponse>

    /**
     * A third variant of fileslist that adds listview instead of searchbyname, still scoped by
     * parentid and paged by pager.
     */
    @FormUrlEncoded
    @POST("obdeto/fileslist")
    fun fileListFilter(@Field("listview") listview: String,
                       @Field("parentid") parentid: String,
                       @Field("output") output: String,
                       @Field("angular") angular: Int,
                       @Field("els") els: String,
                       @Field("ols") ols: String,
                       @Field("pager") pager: Int): Flowable<FileListResponse>

    /**
     * Takes no parentid, and its result is parsed into the same FileListResponse type as ordinary
     * folder listings.
     */
    @FormUrlEncoded
    @POST("obdeto/sharebyme")
    fun shareByMe(
                       @Field("output") output: String,
                       @Field("angular") angular: Int,
                       @Field("els") els: String,
                       @Field("ols") ols: String,
                       @Field("pager") pager: Int): Flowable<FileListResponse>

    /**
     * Top-level form of the sharewithme request; the next method adds parentid to the same
     * endpoint.
     */
    @FormUrlEncoded
    @POST("obdeto/sharewithme")
    fun shareWithMe(
                       @Field("output") output: String,
                       @Field("angular") angular: Int,
                       @Field("els") els: String,
                       @Field("ols") ols: String,
                       @Field("pager") pager: Int): Flowable<FileListResponse>

    /**
     * Same endpoint as shareWithMe, with parentid added to scope the listing to one node.
     */
    @FormUrlEncoded
    @POST("obdeto/sharewithme")
    fun shareWithMeFolder(
        @Field("output") output: String,
        @Field("angular") angular: Int,
        @Field("els") els: String,
        @Field("ols") ols: String,
        @Field("parentid") parentId: String,
        @Field("pager") pager: Int): Flowable<FileListResponse>

    /**
     * Creates a folder under parentid named by folder_name; the reply is parsed as
     * FileListResponse.
     */
    @FormUrlEncoded
    @POST("obdeto/createfolder")
    fun addFolder(@Field("parentid") parentid: String,
                  @Field("folder_name") folder_name: String,
                  @Field("output") output: String, @Field("angular") angular: Int,
                  @Field("els") els: String, @Field("ols") ols: String): Flowable<FileListResponse>

    /**
     * Values are sent under the annotation keys, first file_name and then file_type, so callers
     * must pass positional arguments in that order. The reply is parsed as CreateFileResponse.
     */
    @FormUrlEncoded
    @POST("obdeto/newdoc")
    fun createFile(@Field("parentid") parentid: String,
                   @Field("file_name") file_type: String,
                   @Field("file_type") folder_name: String,
                   @Field("output") output: String, @Field("angular") angular: Int,
                   @Field("els") els: String, @Field("ols") ols: String): Flowable<CreateFileResponse>

    /**
     * Folders and files are deleted through separate endpoints, each keyed by a single nodeid.
     */
    @FormUrlEncoded
    @POST("obdeto/deletefolder")
    fun deleteFolder(@Field("nodeid") nodeid: String,
                     @Field("output") output: String, @Field("angular") angular: Int,
                     @Field("els") els: String, @Field("ols") ols: String): Flowable<FileListResponse>

    /**
     * Single-file counterpart of deleteFolder, with an identical field set.
     */
    @FormUrlEncoded
    @POST("obdeto/deletefile")
    fun deleteFile(@Field("nodeid") nodeid: String,
                   @Field("output") output: String, @Field("angular") angular: Int,
                   @Field("els") els: String, @Field("ols") ols: String): Flowable<FileListResponse>

    /**
     * Several node ids travel in the one nodeid_str field; the separator is chosen by callers, not
     * by this interface.
     */
    @FormUrlEncoded
    @POST("obdeto/deletemultiplefiles")
    fun deleteMultipleFile(@Field("nodeid_str") nodeid_str: String,
                   @Field("output") output: String, @Field("angular") angular: Int,
                   @Field("els") els: String, @Field("ols") ols: String): Flowable<FileListResponse>

    @Streaming
    @GET
    fun downloadAttachment(@Url url: String?, @Query("downloadfile") downloadfile: Int): Flowable<Response<ResponseBody>>

    /**
     * Renaming needs both the node and its parentid; file renames are parsed as FileListResponse.
     */
    @FormUrlEncoded
    @POST("obdeto/renamefile")
    fun renamefile(@Field("nodeid") nodeid: String,
                   @Field("parentid") parentid: String,
                   @Field("file_name") file_name: String,
                   @Field("output") output: String, @Field("angular") angular: Int,
                   @Field("els") els: String, @Field("ols") ols: String): Flowable<FileListResponse>

    /**
     * Unlike renamefile, the folder rename reply is parsed as ListDirectoryResponse.
     */
    @FormUrlEncoded
    @POST("obdeto/renamefolder")
    fun renamefolder(@Field("nodeid") nodeid: String,
                     @Field("parentid") parentid: String,
                     @Field("folder_name") folder_name: String,
                     @Field("output") output: String, @Field("angular") angular: Int,
                     @Field("els") els: String, @Field("ols") ols: String): Flowable<ListDirectoryResponse>

    /**
     * Moves the node fromnodeid under tonodeid; both are plain id strings.
     */
    @FormUrlEncoded
    @POST("obdeto/move")
    fun moveFile(@Field("fromnodeid") fromnodeid: String,
                 @Field("tonodeid") tonodeid: String,
                 @Field("output") output: String, @Field("angular") angular: Int,
                 @Field("els") els: String, @Field("ols") ols: String): Flowable<FileListResponse>


    /**
     * Removes the share on nodeid for the recipient given by emailid.
     */
    @FormUrlEncoded
    @POST("obdeto/sharedelete")
    fun shareDelete(@Field("nodeid") nodeid: String,
                   @Field("emailid") emailid: String,
                   @Field("output") output: String, @Field("angular") angular: Int,
                   @Field("els") els: String, @Field("ols") ols: String): Flowable<ShareResponse>

    /**
     * validity is sent as a string, and sendmail and permission as Ints, all passed through
     * unchanged; intcode accompanies mobile_no.
     */
    @FormUrlEncoded
    @POST("obdeto/share")
    fun share(@Field("nodeid") nodeid: String,
              @Field("emailid") emailid: String,
              @Field("mobile_no") mobile_no: String,
              @Field("intcode") intcode: String,
              @Field("validity") validity: String,
              @Field("sendmail") sendmail: Int,
              @Field("permission") permission: Int,
              @Field("output") output: String,
              @Field("angular") angular: Int,
              @Field("els") els: String, @Field("ols") ols: String): Flowable<ShareResponse>

    /**
     * Carries the same fields as share except sendmail.
     */
    @FormUrlEncoded
    @POST("obdeto/shareedit")
    fun shareEdit(@Field("nodeid") nodeid: String,
              @Field("emailid") emailid: String,
              @Field("mobile_no") mobile_no: String,
              @Field("intcode") intcode: String,
              @Field("validity") validity: String,
              @Field("permission") permission: Int,
              @Field("output") output: String,
              @Field("angular") angular: Int,
              @Field("els") els: String, @Field("ols") ols: String): Flowable<ShareResponse>

    /**
     * Fetches share details for one node, parsed as ShareListResponse.
     */
    @FormUrlEncoded
    @POST("obdeto/sharelist")
    fun shareList(@Field("nodeid") nodeid: String,
              @Field("output") output: String,
              @Field("angular") angular: Int,
              @Field("els") els: String, @Field("ols") ols: String): Flowable<ShareListResponse>


    /**
     * Takes several node ids in a single nodeid_str field, like deleteMultipleFile, and is parsed
     * as ObdeToBulkShareResponse.
     */
    @FormUrlEncoded
    @POST("obdeto/sharebulk")
    fun shareAttachmentFromObdeTo(@Field("nodeid_str") nodeid_str: String,
                                  @Field("output") output: String,
                                  @Field("angular") angular: Int,
                                  @Field("els") els: String, @Field("ols") ols: String): Flowable<ObdeToBulkShareResponse>

    /**
     * Sends attach_filename, filetype and folder together with the destination parentid and a
     * file_name, and is parsed as SaveToObdeToResponse.
     */
    @FormUrlEncoded
    @POST("obdeto/savetorcloud")
    fun saveToCloud(@Field("file_name") file_name: String,
               @Field("attach_filename") attach_filename: String,
               @Field("filetype") filetype: String,
               @Field("folder") folder: String,
               @Field("parentid") parentid: String,
               @Field("output") output: String,
               @Field("angular") angular: Int,
               @Field("els") els: String, @Field("ols") ols: String): Flowable<SaveToObdeToResponse>


    /**
     * Shares its endpoint with obdetoDocPreviewEdit. This call omits the mail metadata fields and
     * is parsed as AttachmentPreviewResponse, not ObdetoPreviewEditResponse.
     */
    @FormUrlEncoded
    @POST("obdeto/previewedit")
    fun obdetoDocPreview(
                         @Field("mailfilename") mailfilename: String,
                         @Field("attach_filename") attach_filename: String,
                         @Field("attach_displayname") attach_displayname: String,
                         @Field("folder") folder: String,
                         @Field("contenttype") contenttype: String,
                         @Field("output") output: String,
                         @Field("angular") angular: Int,
                         @Field("els") els: String, @Field("ols") ols: String): Flowable<AttachmentPreviewResponse>

    //previewedit
    @FormUrlEncoded
    @POST("obdeto/previewedit")
    fun obdetoDocPreviewEdit(
                         @Field("mailfilename") mailfilename: String,
                         @Field("mailuidl") mailuidl: String,
                         @Field("attach_filename") attach_filename: String,
                         @Field("attach_displayname") attach_displayname: String,
                         @Field("folder") folder: String,
                         @Field("contenttype") contenttype: String,
                         @Field("mailsubject") mailsubject: String,
                         @Field("mailfromname") mailfromname: String,
                         @Field("mailfromemail") mailfromemail: String,
                         @Field("maildate") maildate: String,
                         @Field("mailreturnpath") mailreturnpath: String,
                         @Field("output") output: String,
                         @Field("angular") angular: Int,
                         @Field("els") els: String, @Field("ols") ols: String): Flowable<ObdetoPreviewEditResponse>


    /**
     * Needs only the four common fields and returns GetUsageResponse.
     */
    @FormUrlEncoded
    @POST("obdeto/getusage")
    fun getUsage(@Field("output") output: String, @Field("angular") angular: Int,
                      @Field("els") els: String, @Field("ols") ols: String): Flowable<GetUsageResponse>

    /**
     * Multipart upload in which every scalar value, including output and angular, must be wrapped
     * by the caller as a RequestBody. The unnamed file parameter has to be a MultipartBody.Part
     * that carries its own part name. Parts are written in parameter order, so overwrite follows
     * the file bytes. Single yields one parsed response or one error per chunk request.
     */
    @Multipart
    @POST("obdeto/pluploadfile")
    fun uploadFile(@Part("parentid") parentId: RequestBody,
                   @Part("name") name: RequestBody,
                   @Part("chunk") chunk: RequestBody,
                   @Part("chunks") chunks: RequestBody,
                   @Part("output") output: RequestBody,
                   @Part("angular") angular: RequestBody,
                   @Part("fileid") fileid: RequestBody,
                   @Part("filetype") filetype: RequestBody,
                   @Part("filesize") filesize: RequestBody,
                   @Part file: MultipartBody.Part,
                   @Part("overwrite") overwrite: RequestBody
    ): Single<ObdeToUploadResponse>


}

/*
 * Declares the Retrofit HTTP calls for remote files and folders: listing, searching, creating,
 * renaming, moving, deleting, sharing, usage, multipart upload and streamed download. Every call
 * except downloadLoad is a POST to a path without a leading slash, so it resolves against the base
 * URL's own path. Every form-encoded call carries the output, angular, els and ols fields. The
 * calls return RxJava types that are cold: no request goes out until subscription, and each new
 * subscription sends the request again.
 */
package app.cookie;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

import com.jallenor.entmail.and.data.network.response.createFile.CreateFileResponse;
import com.jallenor.entmail.and.data.network.response.fileList.FileListResponse;
import com.jallenor.entmail.and.data.network.response.listDirectory.ListDirectoryResponse;
import com.jallenor.entmail.and.data.network.response.obdeto_save_attachment.SaveToObdeToResponse;
import com.jallenor.entmail.and.data.network.response.obdeto_share.ShareResponse;
import com.jallenor.entmail.and.data.network.response.obdeto_share.bulk_share.ObdeToBulkShareResponse;
import com.jallenor.entmail.and.data.network.response.obdeto_upload.ObdeToUploadResponse;
import com.jallenor.entmail.and.data.network.response.shareList.ShareListResponse;
import com.jallenor.entmail.and.data.network.response.usage.GetUsageResponse;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import io.reactivex.Observable;
import io.reactivex.Single;

import retrofit2.Response;

public interface FileApi {


    /**
     * Sends only the four common fields. Because the result type is the parsed body, a non-2xx
     * status reaches the subscriber as an error rather than as a value.
     */
    @FormUrlEncoded
    @POST("obdeto/getusage")
    Observable<GetUsageResponse> GetUsage(@Field("output") String output,
                                          @Field("angular") int angular,
                                          @Field("els") String els,
                                          @Field("ols") String ols );

    /**
     * Identifies the folder by nodeid and parentid and sends the new name as folder_name. The
     * reply is parsed as ListDirectoryResponse, unlike renameFile, which expects FileListResponse,
     * so the two results need separate handling.
     */
    @FormUrlEncoded
    @POST("obdeto/renamefolder")
    Observable<ListDirectoryResponse> renameFolder(@Field("nodeid") String nodeid,
                                                   @Field("parentid") String parentid,
                                                   @Field("folder_name") String folder_name,
                                                   @Field("output") String output,
                                                   @Field("angular") int angular,
                                                   @Field("els") String els,
                                                   @Field("ols") String ols);


    @GET
    @Streaming
    Observable<Response<ResponseBody>> downloadLoad(@Url String url,
                                                    @Query("downloadfile") int downloadfile);

    /**
     * Takes no node id, only the common fields plus pager. The reply is parsed with the same
     * FileListResponse type as the plain folder listing.
     */
    @FormUrlEncoded
    @POST("obdeto/sharebyme")
    Observable<FileListResponse> shareByme(@Field("output") String output,
                                           @Field("angular") int angular,
                                           @Field("els") String els,
                                           @Field("ols") String ols,
                                           @Field("pager") int pager);


    /**
     * Passes only names and target ids (file_name, attach_filename, filetype, folder, parentid)
     * and no file bytes, unlike uploadFile, which sends a multipart body.
     */
    @FormUrlEncoded
    @POST("obdeto/savetorcloud")
    Observable<SaveToObdeToResponse> saveToObdeTo(@Field("file_name")String file_name,
                                                  @Field("attach_filename")String attach_filename,
                                                  @Field("filetype")String filetype,
                                                  @Field("folder")String folder,
                                                  @Field("parentid")String parentid,
                                                  @Field("output") String output,
                                                  @Field("angular") int angular,
                                                  @Field("els") String els,
                                                  @Field("ols") String ols);



    /**
     * Deletes one node by nodeid. To delete several nodes at once, use deleteMultipleFile, which
     * sends them in one nodeid_str string.
     */
    @FormUrlEncoded
    @POST("obdeto/deletefile")
    Observable<FileListResponse> deleteFile(@Field("nodeid")String nodeid,
                                            @Field("output") String output,
                                            @Field("angular") int angular,
                                            @Field("els") String els,
                                            @Field("ols") String ols);



    /**
     * Shares the fileslist path with searchFile and getListWithPager. This variant sends parentid
     * without searchbyname or pager, so no pager field is sent at all.
     */
    @FormUrlEncoded
    @POST("obdeto/fileslist")
    Observable<FileListResponse> getList(@Field("parentid")String parentid,
                                         @Field("output") String output,
                                         @Field("angular") int angular,
                                         @Field("els") String els,
                                         @Field("ols") String ols);


    /**
     * Sends emailid, mobile_no and intcode together. The ints sendmail and permission are written
     * into the form as decimal text. edit sends the same fields except sendmail.
     */
    @FormUrlEncoded
    @POST("obdeto/share")
    Observable<ShareResponse> shareAction(@Field("nodeid") String nodeid,
                                          @Field("emailid") String emailid,
                                          @Field("mobile_no") String mobile_no,
                                          @Field("intcode") String intcode,
                                          @Field("validity") String validity,
                                          @Field("sendmail") int sendmail,
                                          @Field("permission") int permission,
                                          @Field("output") String output,
                                          @Field("angular") int angular,
                                          @Field("els") String els,
                                          @Field("ols") String ols);




    /**
     * Takes no parent id, only the common fields, and its reply is parsed as
     * ListDirectoryResponse, like renameFolder's.
     */
    @FormUrlEncoded
    @POST("obdeto/listdir")
    Observable<ListDirectoryResponse> listdir(@Field("output") String output,
                                              @Field("angular") int angular,
                                              @Field("els") String els,
                                              @Field("ols") String ols);



    /**
     * Posts to the same path as getList; the only differences on the wire are the extra
     * searchbyname and pager fields.
     */
    @FormUrlEncoded
    @POST("obdeto/fileslist")
    Observable<FileListResponse> searchFile(@Field("searchbyname") String searchbyname,
                                            @Field("parentid") String parentid,
                                            @Field("output") String output,
                                            @Field("angular") int angular,
                                            @Field("els") String els,
                                            @Field("ols") String ols,
                                            @Field("pager") int pager);


    /**
     * Identical to getList except for the trailing pager field, so paged and unpaged listings both
     * hit the same path.
     */
    @FormUrlEncoded
    @POST("obdeto/fileslist")
    Observable<FileListResponse> getListWithPager(@Field("parentid")String parentid,
                                                  @Field("output") String output,
                                                  @Field("angular") int angular,
                                                  @Field("els") String els,
                                                  @Field("ols") String ols,
                                                  @Field("pager") int pager);

    /**
     * Uses its own deletefolder path rather than deletefile, so callers must choose the method by
     * node type; both parse the reply as FileListResponse.
     */
    @FormUrlEncoded
    @POST("obdeto/deletefolder")
    Observable<FileListResponse> deleteFolder(@Field("nodeid") String nodeid,
                                              @Field("output") String output,
                                              @Field("angular") int angular,
                                              @Field("els") String els,
                                              @Field("ols") String ols);

    /**
     * Reads the shares of one nodeid into ShareListResponse, a type distinct from the
     * ShareResponse that the share, edit and delete calls return.
     */
    @FormUrlEncoded
    @POST("obdeto/sharelist")
    Observable<ShareListResponse> sharelist(@Field("nodeid") String nodeid,
                                            @Field("output") String output,
                                            @Field("angular") int angular,
                                            @Field("els") String els,
                                            @Field("ols") String ols);

    /**
     * Picks the share to remove by nodeid and emailid only; unlike shareAction, it sends no
     * mobile_no field.
     */
    @FormUrlEncoded
    @POST("obdeto/sharedelete")
    Observable<ShareResponse> sharedelete(@Field("nodeid") String nodeid,
                                          @Field("emailid") String emailid,
                                          @Field("output") String output,
                                          @Field("angular") int angular,
                                          @Field("els") String els,
                                          @Field("ols") String ols);

    /**
     * Mirrors shareAction's fields except sendmail and posts to shareedit instead of share; both
     * calls return ShareResponse.
     */
    @FormUrlEncoded
    @POST("obdeto/shareedit")
    Observable<ShareResponse> edit(@Field("nodeid") String nodeid,
                                   @Field("emailid") String emailid,
                                   @Field("mobile_no") String mobile_no,
                                   @Field("intcode") String intcode,
                                   @Field("validity") String validity,
                                   @Field("permission") int permission,
                                   @Field("output") String output,
                                   @Field("angular") int angular,
                                   @Field("els") String els,
                                   @Field("ols") String ols);


    /**
     * Passes several nodes in one nodeid_str string rather than repeated nodeid fields, and
     * returns its own bulk response type.
     */
    @FormUrlEncoded
    @POST("obdeto/sharebulk")
    Observable<ObdeToBulkShareResponse> shareBulk(@Field("nodeid_str") String nodeid_str,
                                                  @Field("output") String output,
                                                  @Field("angular") int angular,
                                                  @Field("els") String els,
                                                  @Field("ols") String ols);

    /**
     * This overload has no parentid, so no parentid field is sent. The compiler picks between the
     * two shareWithMe overloads from the argument list.
     */
    @FormUrlEncoded
    @POST("obdeto/sharewithme")
    Observable<FileListResponse> shareWithMe(@Field("output") String output,
                                             @Field("angular") int angular,
                                             @Field("els") String els,
                                             @Field("ols") String ols,
                                             @Field("pager") int pager);

    /**
     * This overload adds parentid before pager; passing a String in the fifth position selects it.
     */
    @FormUrlEncoded
    @POST("obdeto/sharewithme")
    Observable<FileListResponse> shareWithMe(@Field("output") String output,
                                             @Field("angular") int angular,
                                             @Field("els") String els,
                                             @Field("ols") String ols,
                                             @Field("parentid") String parentid,
                                             @Field("pager") int pager);

    @Multipart
    @POST("obdeto/pluploadfile")
    Single<ObdeToUploadResponse> uploadFile(@Part("parentid")RequestBody parentid,
                                            @Part("name")RequestBody name,
                                            @Part("chunk")RequestBody chunk,
                                            @Part("chunks")RequestBody chunks,
                                            @Part("output") RequestBody output,
                                            @Part("angular") RequestBody angular,
                                            @Part("fileid") RequestBody fileid,
                                            @Part("filetype") RequestBody filetype,
                                            @Part("filesize") RequestBody filesize,
                                            @Part MultipartBody.Part file,
                                             @Part("overwrite") RequestBody overwrite);

    /**
     * Creates the folder under parentid, using folder_name, the same field name renameFolder uses
     * for a folder's new name.
     */
    @FormUrlEncoded
    @POST("obdeto/createfolder")
    Observable<FileListResponse> createFolder(@Field("parentid") String parentid,
                                              @Field("folder_name") String folder_name,
                                              @Field("output") String output,
                                              @Field("angular") int angular,
                                              @Field("els") String els,
                                              @Field("ols") String ols);


    /**
     * Posts to newdoc with a file_type field, while saveToObdeTo spells it filetype; field
     * spellings differ between endpoints and must be kept exactly as written.
     */
    @FormUrlEncoded
    @POST("obdeto/newdoc")
    Observable<CreateFileResponse> createFile(@Field("parentid") String parentid,
                                              @Field("file_name") String file_name,
                                              @Field("file_type") String file_type,
                                              @Field("output") String output,
                                              @Field("angular") int angular,
                                              @Field("els") String els,
                                              @Field("ols") String ols);

    /**
     * Sends the source and target as fromnodeid and tonodeid; the signature takes only two node id
     * strings and does not restrict them to folders.
     */
    @FormUrlEncoded
    @POST("obdeto/move")
    Observable<FileListResponse> moveFolder(@Field("fromnodeid") String fromnodeid,
                                            @Field("tonodeid") String tonodeid,
                                            @Field("output") String output,
                                            @Field("angular") int angular,
                                            @Field("els") String els,
                                            @Field("ols") String ols);

    /**
     * The Java parameter is named nodeid, but the form field on the wire is nodeid_str, taken from
     * the annotation.
     */
    @FormUrlEncoded
    @POST("obdeto/deletemultiplefiles")
    Observable<FileListResponse> deleteMultipleFile(@Field("nodeid_str") String nodeid,
                                                    @Field("output") String output,
                                                    @Field("angular") int angular,
                                                    @Field("els") String els,
                                                    @Field("ols") String ols);

    /**
     * Same shape as renameFolder but sends file_name instead of folder_name and parses the reply
     * as FileListResponse.
     */
    @FormUrlEncoded
    @POST("obdeto/renamefile")
    Observable<FileListResponse> renameFile(@Field("nodeid") String nodeid,
                                            @Field("parentid") String parentid,
                                            @Field("file_name") String file_name,
                                            @Field("output") String output,
                                            @Field("angular") int angular,
                                            @Field("els") String els,
                                            @Field("ols") String ols);
}

/*
 * Declares the app's HTTP calls as a Retrofit interface whose implementation is generated at
 * runtime. The calls cover login, account settings, mail listing and mail actions, composing,
 * attachments, folders, search, contacts and calendar. Each method turns its arguments into
 * URL-encoded form fields, multipart parts or query parameters, and returns an RxJava type. The
 * request is made when that type is subscribed, and again for each new subscription. Methods with
 * no path take their whole address from an @Url argument; the others resolve their relative path
 * against the base URL of the Retrofit instance that built the proxy. Many methods post to one
 * shared path, so only the set and values of their fields, often action and btn_name1, tell their
 * requests apart.
 */
package com.jallenor.entmail.and.data.network.api

import com.jallenor.entmail.and.data.database.table.CalendarEventData
import com.jallenor.entmail.and.data.network.response.addressBook.AddressBookResponse
import com.jallenor.entmail.and.data.network.response.allMail.AllMailListResponse
import com.jallenor.entmail.and.data.network.response.calendar.CalendarEventCreateResponse
import com.jallenor.entmail.and.data.network.response.calendar.attachment.CalendarAttachmentUploadResponse
import com.jallenor.entmail.and.data.network.response.calendar.event.CalendarEventDescriptionResponse
import com.jallenor.entmail.and.data.network.response.calendar.notification.EventNotificationResponse
import com.jallenor.entmail.and.data.network.response.calendar.readMailAction.CalendarReadMailActionResponse
import com.jallenor.entmail.and.data.network.response.calendar.shared.GetAllSharedCalendarResponse
import com.jallenor.entmail.and.data.network.response.composeConfig.ComposeMailConfigResponse
import com.jallenor.entmail.and.data.network.response.createFile.forward.ForwardMailConfigResponse
import com.jallenor.entmail.and.data.network.response.deleteAttachment.DeleteAttachmentResponse
import com.jallenor.entmail.and.data.network.response.deleteFolder.DeleteFolderResponse
import com.jallenor.entmail.and.data.network.response.discardDraft.DiscardDraftResponse
import com.jallenor.entmail.and.data.network.response.flags.MailFlagResponse
import com.jallenor.entmail.and.data.network.response.folder.childFolder.FolderResponse
import com.jallenor.entmail.and.data.network.response.getRoom.GetRoomResponse
import com.jallenor.entmail.and.data.network.response.globalAddressBook.GlobalAddressBookResponse
import com.jallenor.entmail.and.data.network.response.globalSearch.keyword.GlobalSearchGetKeywordResponse
import com.jallenor.entmail.and.data.network.response.globalSearch.result.GlobalSearchResultResponse
import com.jallenor.entmail.and.data.network.response.login.LoginResponse
import com.jallenor.entmail.and.data.network.response.markUnread.MarkReadStatusResponse
import com.jallenor.entmail.and.data.network.response.marksafe.MarkSafeResponse
import com.jallenor.entmail.and.data.network.response.markspam.MarkSpamResponse
import com.jallenor.entmail.and.data.network.response.move.MoveMailResponse
import com.jallenor.entmail.and.data.network.response.multiAction.MultiActionResponse
import com.jallenor.entmail.and.data.network.response.passwordComplexity.PasswordComplexityResponse
import com.jallenor.entmail.and.data.network.response.profileInfo.ProfileInfoResponse
import com.jallenor.entmail.and.data.network.response.readMail.ReadMailResponse
import com.jallenor.entmail.and.data.network.response.recallmail.RecallMailResponse
import com.jallenor.entmail.and.data.network.response.registerapp.RegisterAppResponse
import com.jallenor.entmail.and.data.network.response.saml.SamlVerifyResponse
import com.jallenor.entmail.and.data.network.response.shared_mailbox.SMBListResponse
import com.jallenor.entmail.and.data.network.response.signature.GetSignatureResponse
import com.jallenor.entmail.and.data.network.response.sweepDelete.SweepDeleteResponse
import com.jallenor.entmail.and.data.network.response.syncMail.SyncMailResponse
import com.jallenor.entmail.and.data.network.response.upload.UploadAttachmentResponse
import com.jallenor.entmail.and.data.network.response.writeMail.WriteMailResponse
import com.jallenor.entmail.and.data.network.response.writeMailDraft.WriteMailDraftResponse

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Single

import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody

import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query
import retrofit2.http.Streaming
import retrofit2.http.Url

interface ApiService
{

  // username and passwd go in the form body, not the URL, and are percent-encoded there. For
  // example, a password containing & is sent as %26 and cannot split into a second field. Because
  // the result is a plain Flowable<LoginResponse>, a non-2xx reply reaches the subscriber as an
  // HttpException error, not as an item.
  @FormUrlEncoded
  @POST("applogin.php")
  fun loginUser(@Field("username") username : String, @Field("passwd") passwd : String) : Flowable<LoginResponse>

  // The new password is sent twice, under newpasswd and newpasswd1, and passes through unchanged,
  // so nothing here compares the two. Int fields are written as decimal text; for example, submit
  // 1 becomes submit=1. The reply is parsed as ProfileInfoResponse, the same type both profile
  // calls below use.
  @FormUrlEncoded
  @POST("ajaxprism/chpass")
  fun changePassword(
      @Field("action") action : String, @Field("submit") submit : Int,
      @Field("tsoffset") tsoffset : String, @Field("tzcode") tzcode : String,
      @Field("output") output : String, @Field("angular") angular : Int,
      @Field("oldpasswd") oldpasswd : String, @Field("newpasswd") newpasswd : String,
      @Field("newpasswd1") newpasswd1 : String, @Field("imagetext") imagetext : String
                 ) : Flowable<ProfileInfoResponse>

  // Posts to the same passret path as updateProfileInfo. This call sends submit and passwd, while
  // the other sends submit1, oldpasswd and the profile fields. Those field differences are all
  // that separate the two requests.
  @FormUrlEncoded
  @POST("ajaxprism/passret")
  fun getProfileInfo(
      @Field("action") action : String, @Field("submit") submit : Int, @Field("passwd") passwd : String,
      @Field("tsoffset") tsoffset : String, @Field("tzcode") tzcode : String, @Field("output") output : String,
      @Field("angular") angular : Int
                    ) : Flowable<ProfileInfoResponse>

  // Every profile value is a non-null String, so a caller with nothing for a field must still pass
  // a string, and an empty string is sent as the key with an empty value rather than being left
  // out. The birth date travels as three separate text fields, Date_Month, Date_Day and Date_Year,
  // already formatted by the caller. Many of these parameters are neighbouring Strings, so passing
  // them in the wrong order still compiles and puts values under the wrong keys.
  @FormUrlEncoded
  @POST("ajaxprism/passret")
  fun updateProfileInfo(
      @Field("oldpasswd") oldpasswd : String, @Field("hintquestion") hintquestion : String,
      @Field("hintquestionother") hintquestionother : String, @Field("hintanswer") hintanswer : String,
      @Field("alternateEmail") alternateEmail : String, @Field("city") city : String,
      @Field("Date_Month") dateMonth : String, @Field("Date_Day") dateDay : String,
      @Field("Date_Year") dateYear : String, @Field("hid_countryCode") hid_countryCode : String,
      @Field("mphone") mphone : String, @Field("imagetext") imagetext : String,
      @Field("action") action : String, @Field("submit1") submit1 : Int,
      @Field("tsoffset") tsoffset : String, @Field("tzcode") tzcode : String,
      @Field("output") output : String, @Field("angular") angular : Int
                       ) : Flowable<ProfileInfoResponse>

  // msgcount and startcount are sent exactly as given, with no range check here. For example,
  // msgCount 20 and startCount 40 become msgcount=20&startcount=40 in the body. Many later methods
  // post to this same ajaxprism/maillist path and differ only in the extra fields they add.
  @FormUrlEncoded
  @POST("ajaxprism/maillist")
  fun getAllMail(
      @Field("folder") folder: String,
      @Field("msgcount") msgCount: Int,
      @Field("startcount") startCount: Int,
      @Field("output") outputFormat : String,
      @Field("angular") angularStatus : Int
                ): Flowable<AllMailListResponse>




  // Sends the same request as getAllMail, with smbid and smbgrantor inserted after startcount. The
  // other maillist and readmail shared-mailbox variants below add the same lowercase pair.
  @FormUrlEncoded
  @POST("ajaxprism/maillist")
  fun getAllSMBMail(
      @Field("folder") folder: String,
      @Field("msgcount") msgCount: Int,
      @Field("startcount") startCount: Int,
      @Field("smbid") smbId : String,
      @Field("smbgrantor") smbGrantor : String,
      @Field("output") outputFormat : String,
      @Field("angular") angularStatus : Int
                   ): Flowable<AllMailListResponse>




  // Posts to ajaxprism/maillist, not to the ajaxprism/sweepdelete path that sweepDelete uses. Its
  // reply is parsed as AllMailListResponse, the type getAllMail yields. allMails is an Int and is
  // sent as decimal text.
  @FormUrlEncoded
  @POST("ajaxprism/maillist")
  fun sweepDeleteFreemail(
      @Field("SrtFld") SrtFld: Int,
      @Field("SrtOrd") SrtOrd: Int,
      @Field("action") action: String,
      @Field("allMails") allMails: Int,
      @Field("btn_name1") btnName: String,
      @Field("nextfn") nextFn: String,
      @Field("folder") folder: String,
      @Field("msgcount") msgCount: Int,
      @Field("startcount") startCount: Int,
      @Field("output") outputFormat : String,
      @Field("angular") angularStatus : Int
                         ): Flowable<AllMailListResponse>

  // action is an @Query, so Retrofit appends it to the URL as ajaxprism/signature?action=… while
  // the other arguments go in the form body. Turning it into an @Field would move it into the
  // body, where a reader of the query string would no longer find it.
  @FormUrlEncoded
  @POST("ajaxprism/signature")
  fun saveSignature(
      @Field("signature") sigName: String,
      @Field("signature1") sigBody: String,
      @Field("mode") mode: String,
      @Query("action") action: String,
      @Field("output") outputFormat : String,
      @Field("angular") angularStatus : Int
                   ): Flowable<GetSignatureResponse>


  // Sends only output and angular. Retrofit requires a @FormUrlEncoded method to have at least one
  // field, and these two meet that rule.
  @FormUrlEncoded
  @POST("videoconf/getroom")
  fun getVideoConferenceRooms(
      @Field("output") outputFormat : String,
      @Field("angular") angularStatus : Int
                             ): Flowable<GetRoomResponse>

  // Each @Part("name") RequestBody becomes a form-data part under that name, so the caller must
  // wrap every text value in a RequestBody with a media type of its choosing. upfile1 has no name
  // in its annotation because a MultipartBody.Part carries its own part name and file name;
  // Retrofit rejects a name on that parameter type. Single emits one parsed reply or an error.
  @Multipart
  @POST("bn/wupload.cgi")
  fun uploadAttachment(
      @Part("Filename") file_name : RequestBody,
      @Part("output") output: RequestBody,
      @Part("valid") valid : RequestBody,
      @Part("session_id") session_id : RequestBody,
      @Part("sid") sid : RequestBody,
      @Part("attachcount") attachcount : RequestBody,
      @Part("login") login : RequestBody,
      @Part("rm") rm : RequestBody,
      @Part("ckey") ckey : RequestBody,
      @Part upfile1 : MultipartBody.Part
                      ): Single<UploadAttachmentResponse>

  // A GET whose address comes from the caller. Retrofit adds the query pairs after any query the
  // @Url string already holds; for example, x?a=1 with FormName f becomes x?a=1&FormName=f. All
  // query values are percent-encoded by Retrofit.
  @GET
  fun deleteAttachment(
      @Url deleteAttachmentUrl: String,
      @Query("FormName") formName : String,
      @Query("filename") fileName : String,
      @Query("ckey") cKey : String,
      @Query("login") login : String,
      @Query("session_id") session_id : String,
      @Query("sid") sid : String,
      @Query("output") outputFormat : String,
      @Query("angular") angularStatus : Int
                      ): Flowable<DeleteAttachmentResponse>

  // Two overloads share this name. Kotlin picks this one for nine arguments and the shared-mailbox
  // one for eleven, and their other fields are the same. Int flags such as block_images, prefetch
  // and threaded are sent as decimal text.
  @FormUrlEncoded
  @POST("ajaxprism/readmail")
  fun readMail(@Field("block_images") blockImages: Int,
               @Field("file_name") file_name: String,
               @Field("folder") folder : String,
               @Field("prefetch") prefetch : Int,
               @Field("threaded") threaded : Int,
               @Field("issearch") issearch : Int,
               @Field("mailbodyformat") mailBodyFormat : Int,
               @Field("output") output: String,
               @Field("angular") angular: Int
              ): Flowable<ReadMailResponse>

  // In this eleven-argument overload, smbID and smbGrantor sit between mailbodyformat and output.
  // Positional calls must keep that order, since swapping these Strings with their neighbours
  // still compiles.
  @FormUrlEncoded
  @POST("ajaxprism/readmail")
  fun readMail(@Field("block_images") blockImages: Int,
               @Field("file_name") file_name: String,
               @Field("folder") folder : String,
               @Field("prefetch") prefetch : Int,
               @Field("threaded") threaded : Int,
               @Field("issearch") issearch : Int,
               @Field("mailbodyformat") mailBodyFormat : Int,
               @Field("smbid") smbID : String,
               @Field("smbgrantor") smbGrantor : String,
               @Field("output") output: String,
               @Field("angular") angular: Int
              ): Flowable<ReadMailResponse>


  // Besides the message in SelMsg1, the request needs folder, msgcount, startcount, nextfn and
  // deltaRequest, so the caller must supply the current list position. action and btnName are both
  // Strings, so their order is checked only by type.
  @FormUrlEncoded
  @POST("ajaxprism/maillist")
  fun markSpam(@Field("SelMsg1") selectedMailId : String,
               @Field("strFld") strFld : Int,
               @Field("SrtOrd") strOrd : Int,
               @Field("btn_name1") btnName : String,
               @Field("action") action : String,
               @Field("folder") folder : String,
               @Field("msgcount") msgCount : Int,
               @Field("startcount") startCount : Int,
               @Field("nextfn") nextfn : String,
               @Field("deltaRequest") deltaRequest : Int,
               @Field("output") outputFormat : String,
               @Field("angular") angularStatus : Int
              ): Flowable<MarkSpamResponse>

  // Posts to ajaxprism/handlespam rather than maillist, and adds fromemail and allMails.
  // selectedMailId, fromEmail, action, folder and nextfn are Strings scattered in one parameter
  // list, so the compiler cannot catch a misplaced argument among them.
  @FormUrlEncoded
  @POST("ajaxprism/handlespam")
  fun markSafe(@Field("SelMsg1") selectedMailId : String,
               @Field("strFld") strFld : Int,
               @Field("SrtOrd") strOrd : Int,
               @Field("fromemail") fromEmail : String,
               @Field("action") action : String,
               @Field("folder") folder : String,
               @Field("msgcount") msgCount : Int,
               @Field("startcount") startCount : Int,
               @Field("nextfn") nextfn : String,
               @Field("allMails") allMails : Int,
               @Field("deltaRequest") deltaRequest : Int,
               @Field("output") outputFormat : String,
               @Field("angular") angularStatus : Int
              ): Flowable<MarkSafeResponse>

  // Here action comes before btnName, while in moveMail btnName comes first. Both are Strings, so
  // copying a call from one method to the other compiles but sends each value under the other key.
  // The reply is parsed as AllMailListResponse.
  @FormUrlEncoded
  @POST("ajaxprism/maillist")
  fun deleteMail(@Field("SelMsg1") selectedMailId : String,
                 @Field("SrtFld") strFld : Int,
                 @Field("SrtOrd") strOrd : Int,
                 @Field("action") action : String,
                 @Field("btn_name1") btnName : String,
                 @Field("nextfn") nextfn : String,
                 @Field("deltaRequest") deltaRequest : Int,
                 @Field("folder") folder : String,
                 @Field("msgcount") msgCount : Int,
                 @Field("startcount") startCount : Int,
                 @Field("output") outputFormat : String,
                 @Field("angular") angularStatus : Int
                ): Flowable<AllMailListResponse>

  // Sends the same fields as deleteMail, with smbid and smbgrantor inserted after startcount and
  // before output.
  @FormUrlEncoded
  @POST("ajaxprism/maillist")
  fun deleteMailSMB(@Field("SelMsg1") selectedMailId : String,
                    @Field("SrtFld") strFld : Int,
                    @Field("SrtOrd") strOrd : Int,
                    @Field("action") action : String,
                    @Field("btn_name1") btnName : String,
                    @Field("nextfn") nextfn : String,
                    @Field("deltaRequest") deltaRequest : Int,
                    @Field("folder") folder : String,
                    @Field("msgcount") msgCount : Int,
                    @Field("startcount") startCount : Int,
                    @Field("smbid") smbId : String,
                    @Field("smbgrantor") smbGrantor : String,
                    @Field("output") outputFormat : String,
                    @Field("angular") angularStatus : Int
                   ): Flowable<AllMailListResponse>

  // The second folder value goes under moveto_folder1, next to folder. Both are Strings, so
  // swapping folder and moveTo compiles. The reply is parsed as MoveMailResponse, not the list
  // type the delete calls use.
  @FormUrlEncoded
  @POST("ajaxprism/maillist")
  fun moveMail(@Field("SelMsg1") selectedMailId : String,
               @Field("SrtFld") strFld : Int,
               @Field("SrtOrd") strOrd : Int,
               @Field("btn_name1") btnName : String,
               @Field("action") action : String,
               @Field("folder") folder : String,
               @Field("moveto_folder1") moveTo : String,
               @Field("msgcount") msgCount : Int,
               @Field("startcount") startCount : Int,
               @Field("nextfn") nextfn : String,
               @Field("deltaRequest") deltaRequest : Int,
               @Field("output") outputFormat : String,
               @Field("angular") angularStatus : Int
              ): Flowable<MoveMailResponse>

  // Sends the same fields as moveMail, with smbid and smbgrantor inserted after deltaRequest.
  @FormUrlEncoded
  @POST("ajaxprism/maillist")
  fun moveMailSMB(@Field("SelMsg1") selectedMailId : String,
                  @Field("SrtFld") strFld : Int,
                  @Field("SrtOrd") strOrd : Int,
                  @Field("btn_name1") btnName : String,
                  @Field("action") action : String,
                  @Field("folder") folder : String,
                  @Field("moveto_folder1") moveTo : String,
                  @Field("msgcount") msgCount : Int,
                  @Field("startcount") startCount : Int,
                  @Field("nextfn") nextfn : String,
                  @Field("deltaRequest") deltaRequest : Int,
                  @Field("smbid") smbId : String,
                  @Field("smbgrantor") smbGrantor : String,
                  @Field("output") outputFormat : String,
                  @Field("angular") angularStatus : Int
                 ): Flowable<MoveMailResponse>

  // makeread carries the caller's Int unchanged, so 0 becomes makeread=0, with no range check
  // here. Unlike the delete and move calls, this sends no msgcount, startcount, nextfn or
  // deltaRequest.
  @FormUrlEncoded
  @POST("ajaxprism/maillist")
  fun changeReadStatus(@Field("SelMsg1") selectedMailId : String,
               @Field("strFld") strFld : Int,
               @Field("SrtOrd") strOrd : Int,
               @Field("btn_name1") btnName : String,
               @Field("action") action : String,
               @Field("folder") folder : String,
               @Field("makeread") makeread : Int,
               @Field("output") outputFormat : String,
               @Field("angular") angularStatus : Int
              ): Flowable<MarkReadStatusResponse>

  // Has no SelMsg1 parameter. Instead, @FieldMap adds one form field per map entry after the fixed
  // fields, in the map's iteration order, so a LinkedHashMap keeps its insertion order on the
  // wire. An empty map adds nothing. Retrofit throws IllegalArgumentException for a null key or
  // value.
  @FormUrlEncoded
  @POST("ajaxprism/maillist")
  fun multiChangeReadStatus(
      @Field("strFld") strFld : Int,
      @Field("SrtOrd") strOrd : Int,
      @Field("btn_name1") btnName : String,
      @Field("action") action : String,
      @Field("folder") folder : String,
      @Field("makeread") makeread : Int,
      @Field("output") outputFormat : String,
      @Field("angular") angularStatus : Int,
      @FieldMap req : Map<String,String>
                           ): Flowable<MarkReadStatusResponse>


  // Sends the fixed deleteMail fields without SelMsg1, plus the caller's map. A map of two entries
  // adds two key=value pairs, each percent-encoded because the @FieldMap is not marked encoded.
  @FormUrlEncoded
  @POST("ajaxprism/maillist")
  fun multiDeleteMail(@Field("SrtFld") strFld : Int,
                      @Field("SrtOrd") strOrd : Int,
                      @Field("action") action : String,
                      @Field("btn_name1") btnName : String,
                      @Field("nextfn") nextfn : String,
                      @Field("deltaRequest") deltaRequest : Int,
                      @Field("folder") folder : String,
                      @Field("msgcount") msgCount : Int,
                      @Field("startcount") startCount : Int,
                      @Field("output") outputFormat : String,
                      @Field("angular") angularStatus : Int,
                      @FieldMap req : Map<String,String>
                     ): Flowable<AllMailListResponse>


  // Sends the same request as multiDeleteMail, with smbid and smbgrantor between startcount and
  // output and the map still last.
  @FormUrlEncoded
  @POST("ajaxprism/maillist")
  fun multiDeleteMailSMB(@Field("SrtFld") strFld : Int,
                         @Field("SrtOrd") strOrd : Int,
                         @Field("action") action : String,
                         @Field("btn_name1") btnName : String,
                         @Field("nextfn") nextfn : String,
                         @Field("deltaRequest") deltaRequest : Int,
                         @Field("folder") folder : String,
                         @Field("msgcount") msgCount : Int,
                         @Field("startcount") startCount : Int,
                         @Field("smbid") smbId : String,
                         @Field("smbgrantor") smbGrantor : String,
                         @Field("output") outputFormat : String,
                         @Field("angular") angularStatus : Int,
                         @FieldMap req : Map<String,String>
                        ): Flowable<AllMailListResponse>


  // The reply is parsed as MultiActionResponse. multiDeleteMail yields AllMailListResponse and
  // moveMail yields MoveMailResponse, so the move and delete paths handle different reply shapes.
  @FormUrlEncoded
  @POST("ajaxprism/maillist")
  fun multiMoveMail(@Field("SrtFld") strFld : Int,
                      @Field("SrtOrd") strOrd : Int,
                      @Field("btn_name1") btnName : String,
                      @Field("action") action : String,
                      @Field("folder") folder : String,
                      @Field("moveto_folder1") moveTo : String,
                      @Field("msgcount") msgCount : Int,
                      @Field("startcount") startCount : Int,
                      @Field("nextfn") nextfn : String,
                      @Field("deltaRequest") deltaRequest : Int,
                      @Field("output") outputFormat : String,
                      @Field("angular") angularStatus : Int,
                      @FieldMap req : Map<String,String>
                     ): Flowable<MultiActionResponse>

  // Sends the same request as multiMoveMail, with smbid and smbgrantor inserted after deltaRequest
  // and before output.
  @FormUrlEncoded
  @POST("ajaxprism/maillist")
  fun multiMoveMailSMB(@Field("SrtFld") strFld : Int,
                       @Field("SrtOrd") strOrd : Int,
                       @Field("btn_name1") btnName : String,
                       @Field("action") action : String,
                       @Field("folder") folder : String,
                       @Field("moveto_folder1") moveTo : String,
                       @Field("msgcount") msgCount : Int,
                       @Field("startcount") startCount : Int,
                       @Field("nextfn") nextfn : String,
                       @Field("deltaRequest") deltaRequest : Int,
                       @Field("smbid") smbId : String,
                       @Field("smbgrantor") smbGrantor : String,
                       @Field("output") outputFormat : String,
                       @Field("angular") angularStatus : Int,
                       @FieldMap req : Map<String,String>
                      ): Flowable<MultiActionResponse>


  // @Streaming stops Retrofit from reading the whole body into memory, so the subscriber must read
  // and close the ResponseBody or the connection stays held. Wrapping it in Response means a 4xx
  // or 5xx arrives as an item with isSuccessful false, not as an error. file_name is marked
  // encoded = true, so the caller must pass it already percent-encoded, and Retrofit inserts it as
  // is.
  @GET
  @Streaming
  fun downloadAttachment(@Url downloadAttUrl: String,
                         @Query("login") login : String,
                         @Query("session_id") sessionId : String,
                         @Query("FormName") formName : String,
                         @Query(value = "file_name", encoded = true) fileName : String,
                         @Query("filetype") fileType : String,
                         @Query("dispatch") dispatch : String,
                         @Query("device") device : String,
                         @Query("scanned") scanned : Int,
                         @Query("folder") folder : String
                        ): Flowable<Response<ResponseBody>>


  // Here file_name is not marked encoded, so Retrofit percent-encodes it itself. Passing the
  // pre-encoded string used for downloadAttachment would encode its % signs again, turning %20
  // into %2520. resize, height and width are Ints sent as decimal text.
  @GET
  @Streaming
  fun downloadAttachmentThumbNail(@Url downloadAttUrl: String,
                         @Query("login") login : String,
                         @Query("session_id") sessionId : String,
                         @Query("FormName") formName : String,
                         @Query("file_name") fileName : String,
                         @Query("filetype") fileType : String,
                         @Query("folder") folder : String,
                         @Query("resize") resize : Int,
                         @Query("height") height : Int,
                         @Query("width") width : Int
                        ): Flowable<Response<ResponseBody>>

  // Posts the same path and the same five fields, in the same order, as sweepDelete; only the
  // reply type differs. The action value the caller passes is therefore what separates the two
  // requests. lastmailts is free text, built by the caller.
  @FormUrlEncoded
  @POST("ajaxprism/sweepdelete")
  fun deleteFolder(@Field("action") action: String,
                   @Field("foldername") folderName : String,
                   @Field("lastmailts") lastMailTS : String,
                   @Field("output") outputFormat : String,
                   @Field("angular") angularStatus : Int
                  ): Flowable<DeleteFolderResponse>

  // Its reply is parsed as SweepDeleteResponse. The request is shaped exactly like deleteFolder's.
  @FormUrlEncoded
  @POST("ajaxprism/sweepdelete")
  fun sweepDelete(@Field("action") action: String,
                  @Field("foldername") folderName : String,
                  @Field("lastmailts") lastMailTS : String,
                  @Field("output") outputFormat : String,
                  @Field("angular") angularStatus : Int
                 ): Flowable<SweepDeleteResponse>

  // lst carries lastSyncDate as a String, so its format is whatever the caller builds. syncmanual
  // is an Int sent as decimal text.
  @FormUrlEncoded
  @POST("ajaxprism/mailsyncdata")
  fun syncMail(@Field("mm_mail") mailId: String,
               @Field("lst") lastSyncDate: String,
               @Field("syncmanual") syncManual : Int,
               @Field("output") outputFormat : String,
               @Field("angular") angularStatus : Int): Flowable<SyncMailResponse>

  // The keyword is sent in the form body, percent-encoded, so spaces and & in a search cannot
  // break the request. lastisend and searchlevel are Ints passed through unchanged.
  @FormUrlEncoded
  @POST("ajaxprism/mailsearch")
  fun globalSearchKeyword(@Field("keyword") keyword: String,
                                @Field("lastisend") lastisend : Int,
                                @Field("searchlevel") searchlevel : Int,
                                @Field("output") outputFormat : String,
                                @Field("angular") angularStatus : Int): Flowable<GlobalSearchGetKeywordResponse>

  // The keys here are spelled smbId and smbGrantor in camel case, unlike the lowercase smbid and
  // smbgrantor that the maillist and readmail calls send. On the wire these are distinct field
  // names.
  @FormUrlEncoded
  @POST("ajaxprism/mailsearch")
  fun globalSearchKeywordForSMB(@Field("smbId") smbId: String,
                          @Field("smbGrantor") smbGrantor: String,
                          @Field("keyword") keyword: String,
                          @Field("lastisend") lastisend : Int,
                          @Field("searchlevel") searchlevel : Int,
                          @Field("output") outputFormat : String,
                          @Field("angular") angularStatus : Int): Flowable<GlobalSearchGetKeywordResponse>

  // The keywordId argument is sent under the key srchq. Paging is sent twice over, as intStart and
  // intLength and as startcount and displaycount, all Ints passed through without checks.
  // searchrange and mailfilets are caller-built Strings.
  @FormUrlEncoded
  @POST("ajaxprism/mailsearchresults")
  fun globalSearchResult(@Field("srchq") keywordId: String,
                                @Field("intStart") intStart : Int,
                                @Field("intLength") intLength : Int,
                                @Field("startcount") startcount : Int,
                                @Field("displaycount") displaycount : Int,
                                @Field("lastisend") lastisend : Int,
                                @Field("searchlevel") searchlevel : Int,
                                @Field("searchrange") searchrange : String,
                                @Field("mailfilets") mailfilets : String,
                                @Field("output") outputFormat : String,
                                @Field("angular") angularStatus : Int): Flowable<GlobalSearchResultResponse>

  // Sends the same request as globalSearchResult, with the camel-case smbId and smbGrantor fields
  // first.
  @FormUrlEncoded
  @POST("ajaxprism/mailsearchresults")
  fun globalSearchResultSMB(@Field("smbId") smbId: String,
                          @Field("smbGrantor") smbGrantor: String,
                          @Field("srchq") keywordId: String,
                          @Field("intStart") intStart : Int,
                          @Field("intLength") intLength : Int,
                          @Field("startcount") startcount : Int,
                          @Field("displaycount") displaycount : Int,
                          @Field("lastisend") lastisend : Int,
                          @Field("searchlevel") searchlevel : Int,
                          @Field("searchrange") searchrange : String,
                          @Field("mailfilets") mailfilets : String,
                          @Field("output") outputFormat : String,
                          @Field("angular") angularStatus : Int): Flowable<GlobalSearchResultResponse>

  // Posts to ajaxprism/usersettings with only an action plus output and angular. The reply is
  // parsed as PasswordComplexityResponse.
  @FormUrlEncoded
  @POST("ajaxprism/usersettings")
  fun passwordComplexity(@Field("action") action: String,
                                @Field("output") outputFormat : String,
                                @Field("angular") angularStatus : Int): Flowable<PasswordComplexityResponse>

  // Sends no action field, only output and angular. addFolder posts to the same ajaxprism/folder
  // path and shares its FolderResponse reply type.
  @FormUrlEncoded
  @POST("ajaxprism/folder")
  fun getFolder(@Field("output") outputFormat : String,
                @Field("angular") angularStatus : Int): Flowable<FolderResponse>

  // Adds action, folder, parentfolder and the tsoffset and tzcode pair to the getFolder request.
  // tsoffset and tzcode are Strings, also sent by changePassword and the profile calls.
  @FormUrlEncoded
  @POST("ajaxprism/folder")
  fun addFolder(@Field("action") action : String,
                @Field("folder") folderName : String,
                @Field("parentfolder") parentFolder : String,
                @Field("output") outputFormat : String,
                @Field("angular") angularStatus : Int,
                @Field("tsoffset") tsoffset : String,
                @Field("tzcode") tzCode : String
               ) : Flowable<FolderResponse>


  // Sends only output and angular. The reply is parsed as SMBListResponse.
  @FormUrlEncoded
  @POST("ajaxprism/sharedmailboxlist")
  fun getSharedMailBoxList(@Field("output") outputFormat : String,
                @Field("angular") angularStatus : Int): Flowable<SMBListResponse>

  // Shares ajaxprism/mailsettings with removeFlag and recallMail. addFlag alone adds flagvalue;
  // otherwise the three differ in the request only by the action value.
  @FormUrlEncoded
  @POST("ajaxprism/mailsettings")
  fun addFlag(@Field("uidl") uidl : String,
                   @Field("folder") folder : String,
                   @Field("action") action : String,
                   @Field("flagvalue") flagvalue : String,
                   @Field("output") outputFormat : String,
                   @Field("angular") angularStatus : Int
                  ): Flowable<MailFlagResponse>

  // Sends the same fields in the same order as recallMail, but its reply is parsed as
  // MailFlagResponse rather than RecallMailResponse.
  @FormUrlEncoded
  @POST("ajaxprism/mailsettings")
  fun removeFlag(@Field("uidl") uidl : String,
                   @Field("folder") folder : String,
                   @Field("action") action : String,
                   @Field("output") outputFormat : String,
                   @Field("angular") angularStatus : Int
                  ): Flowable<MailFlagResponse>

  // Its reply is parsed as RecallMailResponse. The request shape matches removeFlag.
  @FormUrlEncoded
  @POST("ajaxprism/mailsettings")
  fun recallMail(@Field("uidl") uidl : String,
                 @Field("folder") folder : String,
                 @Field("action") action : String,
                 @Field("output") outputFormat : String,
                 @Field("angular") angularStatus : Int
                ): Flowable<RecallMailResponse>

  // action is an @Query here, so it goes in the URL while the other fields go in the body. groups,
  // all and alldetails are Strings here, whereas the two @Url contact queries below send them as
  // Ints.
  @FormUrlEncoded
  @POST("ajaxprism/showaddrbook")
  fun getAddressBook(@Field("groups") groups: String,
                     @Field("all") all: String,
                     @Field("alldetails") alldetails : String,
                     @Query("action") action : String,
                     @Field("output") outputFormat : String,
                     @Field("angular") angularStatus : Int
                    ): Flowable<AddressBookResponse>

  // This is a POST whose address comes from @Url. The argument named url is the endpoint and is
  // not sent as a field.
  @FormUrlEncoded
  @POST
  fun mostContactedQuery(@Url url: String,
                     @Field("all") all: Int,
                     @Field("alldetails") alldetails : Int,
                     @Field("action") action : String,
                     @Field("output") outputFormat : String,
                     @Field("angular") angularStatus : Int
                          ): Flowable<AddressBookResponse>

  // The @Url argument named url is the endpoint. The form field "groups" comes from the groups
  // argument, an Int.
  @FormUrlEncoded
  @POST
  fun allContactQuery(@Url url: String,
                     @Field("groups") groups: Int,
                     @Field("all") all: Int,
                     @Field("alldetails") alldetails : Int,
                     @Field("output") outputFormat : String,
                     @Field("angular") angularStatus : Int
                          ): Flowable<AddressBookResponse>

  // The address comes from @Url, and query is the only form field. The result is an Observable
  // rather than a Flowable, so it has no backpressure handling, but it still emits one parsed
  // reply or an error.
  @FormUrlEncoded
  @POST
  fun gabQuery(@Url url: String,
                      @Field("query") query: String): Observable<GlobalAddressBookResponse>

  // Sends about forty fields, nearly all Strings. A swap between neighbouring String parameters
  // compiles and silently moves a value to another key, so calls should use named arguments or
  // keep the declared order. chknotify, chksavesent, chksig, pob and angular are the Ints. msgbody
  // goes in the form body, so its size is not bound by URL length.
  @FormUrlEncoded
  @POST("ajaxprism/writemail")
  fun writeMail(
      @Field("autosave_id") autosave_id : String,
      @Field("to") to : String,
      @Field("cc") cc : String,
      @Field("bcc") bcc : String,
      @Field("chknotify") chknotify : Int,
      @Field("chksavesent") chksavesent : Int,
      @Field("chksig") chksig : Int,
      @Field("mailsensitivity") mailsensitivity : String,
      @Field("compose_key") compose_key : String,
      @Field("decide") decide : String,
      @Field("filename") filename : String,
      @Field("folder") folder : String,
      @Field("index") index : String,
      @Field("inreplyto") inreplyto : String,
      @Field("mailcount") mailcount : String,
      @Field("mailmime") mailmime : String,
      @Field("mode") mode : String,
      @Field("formdatapost") formdatapost : String,
      @Field("msgbody") msgbody : String,
      @Field("msgcount") msgcount : String,
      @Field("prevmode") prevmode : String,
      @Field("sendas") sendas : String,
      @Field("sigarray") sigarray : String,
      @Field("SrtFld") SrtFld : String,
      @Field("startcount") startcount : String,
      @Field("subject") subject : String,
      @Field("to_full_email") to_full_email : String,
      @Field("cc_full_email") cc_full_email : String,
      @Field("bcc_full_email") bcc_full_email : String,
      @Field("attachments") attachments : String,
      @Field("SelMsg1") SelMsg1 : String,
      @Field("autosave") autosave : String,
      @Field("imagetext") imagetext : String,
      @Field("originallist") originallist : String,
      @Field("list") list : String,
      @Field("lmail") lmail : String,
      @Field("pob") pob : Int,
      @Field("timestamp") timestamp : String,
      @Field("logaction") logaction : String,
      @Field("return_receipt_confirmed") return_receipt_confirmed : String,

      @Field("output") output: String,
      @Field("angular") angular: Int
                ): Flowable<WriteMailResponse>


  // Sends the same fields as writeMail plus frmcaptcha, placed after return_receipt_confirmed. A
  // field added to one of the two methods is not sent by the other unless it is added there too.
  @FormUrlEncoded
  @POST("ajaxprism/writemail")
  fun writeMailWithCaptcha(
      @Field("autosave_id") autosave_id : String,
      @Field("to") to : String,
      @Field("cc") cc : String,
      @Field("bcc") bcc : String,
      @Field("chknotify") chknotify : Int,
      @Field("chksavesent") chksavesent : Int,
      @Field("chksig") chksig : Int,
      @Field("mailsensitivity") mailsensitivity : String,
      @Field("compose_key") compose_key : String,
      @Field("decide") decide : String,
      @Field("filename") filename : String,
      @Field("folder") folder : String,
      @Field("index") index : String,
      @Field("inreplyto") inreplyto : String,
      @Field("mailcount") mailcount : String,
      @Field("mailmime") mailmime : String,
      @Field("mode") mode : String,
      @Field("formdatapost") formdatapost : String,
      @Field("msgbody") msgbody : String,
      @Field("msgcount") msgcount : String,
      @Field("prevmode") prevmode : String,
      @Field("sendas") sendas : String,
      @Field("sigarray") sigarray : String,
      @Field("SrtFld") SrtFld : String,
      @Field("startcount") startcount : String,
      @Field("subject") subject : String,
      @Field("to_full_email") to_full_email : String,
      @Field("cc_full_email") cc_full_email : String,
      @Field("bcc_full_email") bcc_full_email : String,
      @Field("attachments") attachments : String,
      @Field("SelMsg1") SelMsg1 : String,
      @Field("autosave") autosave : String,
      @Field("imagetext") imagetext : String,
      @Field("originallist") originallist : String,
      @Field("list") list : String,
      @Field("lmail") lmail : String,
      @Field("pob") pob : Int,
      @Field("timestamp") timestamp : String,
      @Field("logaction") logaction : String,
      @Field("return_receipt_confirmed") return_receipt_confirmed : String,
      @Field("frmcaptcha") frmcaptcha : String,
      @Field("output") output: String,
      @Field("angular") angular: Int
                          ): Flowable<WriteMailResponse>

  // Posts to the writemail path with just logaction and submit_action besides output and angular.
  // The reply is parsed as ComposeMailConfigResponse.
  @FormUrlEncoded
  @POST("ajaxprism/writemail")
  fun writeMailConfig(@Field("logaction") logaction : String,
      @Field("submit_action") submitAction : String,
      @Field("output") output: String,
      @Field("angular") angular: Int
                     ): Flowable<ComposeMailConfigResponse>


  // Sends the same six fields in the same order as writeMailDraft; only the reply type differs.
  // The mode and logaction values the caller passes are what set the two requests apart.
  @FormUrlEncoded
  @POST("ajaxprism/writemail")
  fun forwardMailConfig(
      @Field("filename") filename : String,
      @Field("folder") folder : String,
      @Field("logaction") logaction: String,
      @Field("mode") mode : String,
      @Field("output") output: String,
      @Field("angular") angular: Int
                       ): Flowable<ForwardMailConfigResponse>

  // Names the draft by autosave_id, the same key writeMail sends first. Unlike the other writemail
  // calls, it sends no logaction.
  @FormUrlEncoded
  @POST("ajaxprism/writemail")
  fun discardDraft(
      @Field("autosave_id") autosave_id : String,
      @Field("folder") folder : String,
      @Field("mode") mode : String,
      @Field("output") output: String,
      @Field("angular") angular: Int
                  ) : Flowable<DiscardDraftResponse>


  // Its reply is parsed as WriteMailDraftResponse. The request shape matches forwardMailConfig.
  @FormUrlEncoded
  @POST("ajaxprism/writemail")
  fun writeMailDraft(
      @Field("filename") filename : String,
      @Field("folder") folder : String,
      @Field("logaction") logaction: String,
      @Field("mode") mode : String,
      @Field("output") output: String,
      @Field("angular") angular: Int
                    ): Flowable<WriteMailDraftResponse>


  // action, appid, platform and client are all caller Strings sent in the form body. The reply is
  // parsed as RegisterAppResponse.
  @FormUrlEncoded
  @POST("ajaxprism/registerapp")
  fun registerApp(
      @Field("action") action : String,
      @Field("appid") appId : String,
      @Field("output") output: String,
      @Field("platform") platform : String,
      @Field("client") client: String,
      @Field("angular") angular: Int
                 ) : Flowable<RegisterAppResponse>

  // A GET whose address comes from the caller. The reply is parsed straight into a List of
  // CalendarEventData, the database table class, so each JSON array item must match that class's
  // field mapping. currentTimeStamp goes under the key _, and a value that changes per call makes
  // each request URL distinct.
  @GET
  fun viewCalendarEvent(
      @Url url: String,
      @Query("ui") ui : String,
      @Query("start") start : String,
      @Query("end") end : String,
      @Query("sharecal") sharecal : String,
      @Query("offset") offset : String,
      @Query("_") currentTimeStamp : String,
      @Query("output") outputFormat : String,
      @Query("angular") angularStatus : Int
                       ) : Flowable<List<CalendarEventData>>

  // Sends the same query as viewCalendarEvent but without sharecal. That key is absent from the
  // URL, not sent empty.
  @GET
  fun viewCalendarEventFreemail(
      @Url url: String,
      @Query("ui") ui : String,
      @Query("start") start : String,
      @Query("end") end : String,
      @Query("offset") offset : String,
      @Query("_") currentTimeStamp : String,
      @Query("output") outputFormat : String,
      @Query("angular") angularStatus : Int
                       ) : Flowable<List<CalendarEventData>>


  // Sends exactly the parameters of viewCalendarEvent, but the reply is parsed as
  // EventNotificationResponse instead of a list of table rows.
  @GET
  fun viewCalendarEventForNotification(
      @Url url: String,
      @Query("ui") ui : String,
      @Query("start") start : String,
      @Query("end") end : String,
      @Query("sharecal") sharecal : String,
      @Query("offset") offset : String,
      @Query("_") currentTimeStamp : String,
      @Query("output") outputFormat : String,
      @Query("angular") angularStatus : Int
                                      ) : Flowable<EventNotificationResponse>

  // Sends the same request as viewCalendarEventForNotification without sharecal, parsed as
  // EventNotificationResponse.
  @GET
  fun viewCalendarEventForNotificationFreemail(
      @Url url: String,
      @Query("ui") ui : String,
      @Query("start") start : String,
      @Query("end") end : String,
      @Query("offset") offset : String,
      @Query("_") currentTimeStamp : String,
      @Query("output") outputFormat : String,
      @Query("angular") angularStatus : Int
                                      ) : Flowable<EventNotificationResponse>


  // Mixes both places. event_id, sharecal, output and startdate go in the URL query, while output
  // is sent again with angular in the form body. output thus appears twice in one request, and the
  // two arguments may carry different values.
  @FormUrlEncoded
  @POST("calendar/viewevent")
  fun calendarEventDescription(
      @Query("event_id") eventId : String,
      @Query("sharecal") shareCal : String,
      @Query("output") queryOutputFormat : String,
      @Query("startdate") start_date : String,

      @Field("output") outputFormat : String,
      @Field("angular") angularStatus : Int
                              ) : Flowable<CalendarEventDescriptionResponse>

  // Sends exception_confirmed, event_start_date and exceptionsts along with the event id, plus the
  // Int jqmobile. The reply is parsed as CalendarEventCreateResponse, the type the add calls also
  // return.
  @FormUrlEncoded
  @POST("calendar/deleteevent")
  fun calendarEventDelete(
      @Field("event_id") eventId : String,
      @Field("sharecal") share_cal : String,
      @Field("exception_confirmed") exception_confirmed : String,
      @Field("event_start_date") event_start_date : String,
      @Field("exceptionsts") exceptionsts : String,

      @Field("output") outputFormat : String,
      @Field("angular") angularStatus : Int,
      @Field("jqmobile") jqmobile : Int
                         ): Flowable<CalendarEventCreateResponse>


  // The category goes under the form key 1. Start and end are sent in several forms at once:
  // event_date_new, event_date, selectFrom and selectTo, and separate hour and minute fields.
  // Nothing here derives one from another. The end time lists minutes before hours while the start
  // lists hours first, so positional calls must follow each order exactly.
  @FormUrlEncoded
  @POST("calendar/addevent")
  fun addCalendarEvent(
      @Field("1") event_category : String,
      @Field("event_date_new") event_date_new : String,
      @Field("event_date_end_new") event_date_end_new : String,
      @Field("selectFrom") selectFrom : String,
      @Field("selectTo") selectTo : String,
      @Field("calcomposekey") calcomposekey : String,
      @Field("event_title") event_title : String,
      @Field("event_location") event_location : String,
      @Field("allday") allday: String,
      @Field("chkAllDay") chkAllDay : String,
      @Field("invitee_email") invitee_email: String,
      @Field("event_uid") event_uid : String,
      @Field("mode") mode : String,
      @Field("has_rem") has_rem : String,
      @Field("reminder_select") reminder_sel : String,
      @Field("event_desc") event_desc : String,
      @Field("event_time_hrs") event_time_hrs : String,
      @Field("event_time_mns") event_time_mns : String,
      @Field("time_mns_end") time_mns_end : String,
      @Field("time_hrs_end") time_hrs_end : String,
      @Field("event_date_end") event_date_end : String,
      @Field("event_date") event_date : String,
      @Field("accept_date_new") accept_date_new : String,
      @Field("event_recurrence_until") event_recurrence_until : String,
      @Field("event_type_id") event_type_id : Int,
      @Field("sharecal") share_cal : String,
      @Field("sharecalname") sharecalname : String,
      @Field("hide_title") hide_title : String,
      @Field("hide_desc") hide_desc : String,

      @Field("output") outputFormat : String,
      @Field("angular") angularStatus : Int,
      @Field("jqmobile") jqmobile : Int
                            ): Flowable<CalendarEventCreateResponse>


  // Sends the same fields as addCalendarEvent, plus seven recurrence fields after
  // event_recurrence_until. event_recurrence_type is a String, and the other six are Ints sent as
  // decimal text. event_recurrence_until is also sent by the non-recurring call.
  @FormUrlEncoded
  @POST("calendar/addevent")
  fun addCalendarEventWithRecurrence(
      @Field("1") event_category : String,
      @Field("event_date_new") event_date_new : String,
      @Field("event_date_end_new") event_date_end_new : String,
      @Field("selectFrom") selectFrom : String,
      @Field("selectTo") selectTo : String,
      @Field("calcomposekey") calcomposekey : String,
      @Field("event_title") event_title : String,
      @Field("event_location") event_location : String,
      @Field("allday") allday: String,
      @Field("chkAllDay") chkAllDay : String,
      @Field("invitee_email") invitee_email: String,
      @Field("event_uid") event_uid : String,
      @Field("mode") mode : String,
      @Field("has_rem") has_rem : String,
      @Field("reminder_select") reminder_sel : String,
      @Field("event_desc") event_desc : String,
      @Field("event_time_hrs") event_time_hrs : String,
      @Field("event_time_mns") event_time_mns : String,
      @Field("time_mns_end") time_mns_end : String,
      @Field("time_hrs_end") time_hrs_end : String,
      @Field("event_date_end") event_date_end : String,
      @Field("event_date") event_date : String,
      @Field("accept_date_new") accept_date_new : String,
      @Field("event_recurrence_until") event_recurrence_until : String,
      @Field("event_recurrence_flag") event_recurrence_flag : Int,
      @Field("event_recurrence_type") event_recurrence_type: String,
      @Field("event_recurrence_interval") event_recurrence_interval : Int,
      @Field("event_recurrence_dayofweek") event_recurrence_dayofweek : Int,
      @Field("event_recurrence_dayofmonth") event_recurrence_dayofmonth : Int,
      @Field("event_recurrence_weekofmonth") event_recurrence_weekofmonth: Int,
      @Field("event_recurrence_monthofyear") event_recurrence_monthofyear: Int,
      @Field("event_type_id") event_type_id : Int,
      @Field("sharecal") share_cal : String,
      @Field("sharecalname") sharecalname : String,
      @Field("hide_title") hide_title : String,
      @Field("hide_desc") hide_desc : String,

      @Field("output") outputFormat : String,
      @Field("angular") angularStatus : Int,
      @Field("jqmobile") jqmobile : Int
                                       ): Flowable<CalendarEventCreateResponse>


  // Posts the same path and parts as uploadAttachment and has the same naming rules; only the
  // reply type, CalendarAttachmentUploadResponse, differs.
  @Multipart
  @POST("bn/wupload.cgi")
  fun calendarUploadAttachment(
      @Part("Filename") file_name : RequestBody,
      @Part("output") output: RequestBody,
      @Part("valid") valid : RequestBody,
      @Part("session_id") session_id : RequestBody,
      @Part("sid") sid : RequestBody,
      @Part("attachcount") attachcount : RequestBody,
      @Part("login") login : RequestBody,
      @Part("rm") rm : RequestBody,
      @Part("ckey") ckey : RequestBody,
      @Part upfile1 : MultipartBody.Part
                            ): Single<CalendarAttachmentUploadResponse>

  // Streams like downloadAttachment, so the subscriber must close the body, and HTTP errors arrive
  // inside Response. Here the query key is spelled formname, and file_name is not marked encoded,
  // so Retrofit percent-encodes it.
  @GET
  @Streaming
  fun downloadCalendarAttachment(
      @Url downloadCalendarAttachmentUrl: String,
      @Query("login") login: String, @Query("session_id") sessionId: String,
      @Query("formname") formname: String, @Query("file_name") file_name: String,
      @Query("event_id") eventId: String
                                ): Flowable<Response<ResponseBody>>

  // The whole request is the caller's URL. Retrofit adds no parameters, so every value must
  // already be in the string, encoded by the caller.
  @GET
  fun sendCalendarAction
      (@Url url: String): Flowable<CalendarReadMailActionResponse>

  // Retrofit requires the base URL to end in /, so ./ resolves to exactly that base URL.
  // Completable ignores the body and reports only success or an error, with a non-2xx reply
  // arriving as an HttpException error.
  @FormUrlEncoded
  @POST("./")
  fun registerTokenToRns(@Field("input") body : String ) : Completable

  // Has the same signature, path and field as registerTokenToRns. The two requests differ only in
  // the input string the caller builds.
  @FormUrlEncoded
  @POST("./")
  fun unregisterTokenToRns(@Field("input") body : String ) : Completable

  // All four values become query parameters on the caller's URL, so they appear in the request
  // line. The version argument is sent under the key app_version.
  @GET
  fun checkSamlDomain(@Url url: String,
    @Query("saml_domain") saml_domain: String,
    @Query("user") user: String,
    @Query("app_version") version: String,
    @Query("appwebview") webview: String) : Flowable<SamlVerifyResponse>

  // Fetches the signature with a GET on the caller's URL. Its reply shares the
  // GetSignatureResponse type with saveSignature.
  @GET
  fun getSignature(@Url url: String,
    @Query("output") output: String): Flowable<GetSignatureResponse>

  // Sends only action on the caller's URL. The reply is parsed as GetAllSharedCalendarResponse,
  // like the grant, update and revoke calls.
  @GET
  fun getSharedCalendar(@Url url: String,
    @Query("action") action: String): Flowable<GetAllSharedCalendarResponse>

  // action, shared_to and permissions all go in the URL query. The signature matches
  // updateAccessForCalendar, so the two requests differ only by the address and the values passed.
  @GET
  fun grantAccessForCalendar(@Url grantAccessUrl: String,
    @Query("action") action: String,
    @Query("shared_to") share_to: String,
    @Query("permissions") permissions: String
                  ): Flowable<GetAllSharedCalendarResponse>

  // Has the same parameters and reply type as grantAccessForCalendar.
  @GET
  fun updateAccessForCalendar(@Url updateAccessUrl: String,
                           @Query("action") action: String,
                           @Query("shared_to") share_to: String,
                           @Query("permissions") permissions: String
                          ): Flowable<GetAllSharedCalendarResponse>

  // Sends action and shared_to but no permissions key.
  @GET
  fun revokeAccessForCalendar(@Url grantAccessUrl: String,
                           @Query("action") action: String,
                           @Query("shared_to") share_to: String
                          ): Flowable<GetAllSharedCalendarResponse>

  // Streams the image body, so the subscriber must read and close it, and HTTP errors arrive
  // inside Response. profilepicture is an Int sent as decimal text, and size is free text.
  @GET
  @Streaming
  fun downloadProfileThumbnail(@Url downloadThumbnailUrl: String,
                               @Query("user_email") userEmail: String,
                               @Query("output") output: String,
                               @Query("profilepicture") profilepic: Int,
                               @Query("size") size: String

                              ): Flowable<Response<ResponseBody>>

}

/*
 * Declares, for Retrofit, the HTTP calls of a mail client: login and account settings, mail lists,
 * reading, composing, message actions, attachments, folders, contacts, search, sync, signatures,
 * shared mailboxes and calendar. Retrofit generates the implementation at runtime; each method
 * turns its arguments into form fields, query parameters or multipart parts, sends one request,
 * and returns an RxJava stream whose single value is the reply parsed into the declared type.
 * Several methods post to the same path, such as ajaxprism/maillist, with different field sets, so
 * the server sees only the fields while the declared return type decides how the reply is parsed.
 * Paths without @Url resolve against the Retrofit base URL; @Url methods take their target from
 * the caller.
 */
package app.cookie;

import app.mail.model.CalendarEventData;

import com.jallenor.entmail.and.data.network.response.addressBook.AddressBookResponse;
import com.jallenor.entmail.and.data.network.response.allMail.AllMailListResponse;
import com.jallenor.entmail.and.data.network.response.calendar.CalendarEventCreateResponse;
import com.jallenor.entmail.and.data.network.response.calendar.attachment.CalendarAttachmentUploadResponse;
import com.jallenor.entmail.and.data.network.response.calendar.event.CalendarEventDescriptionResponse;
import com.jallenor.entmail.and.data.network.response.calendar.notification.EventNotificationResponse;
import com.jallenor.entmail.and.data.network.response.calendar.readMailAction.CalendarReadMailActionResponse;
import com.jallenor.entmail.and.data.network.response.calendar.shared.GetAllSharedCalendarResponse;
import com.jallenor.entmail.and.data.network.response.composeConfig.ComposeMailConfigResponse;
import com.jallenor.entmail.and.data.network.response.createFile.forward.ForwardMailConfigResponse;
import com.jallenor.entmail.and.data.network.response.deleteAttachment.DeleteAttachmentResponse;
import com.jallenor.entmail.and.data.network.response.discardDraft.DiscardDraftResponse;
import com.jallenor.entmail.and.data.network.response.flags.MailFlagResponse;
import com.jallenor.entmail.and.data.network.response.folder.childFolder.FolderResponse;
import com.jallenor.entmail.and.data.network.response.getRoom.GetRoomResponse;
import com.jallenor.entmail.and.data.network.response.globalAddressBook.GlobalAddressBookResponse;
import com.jallenor.entmail.and.data.network.response.globalSearch.keyword.GlobalSearchGetKeywordResponse;
import com.jallenor.entmail.and.data.network.response.globalSearch.result.GlobalSearchResultResponse;
import com.jallenor.entmail.and.data.network.response.login.LoginResponse;
import com.jallenor.entmail.and.data.network.response.markUnread.MarkReadStatusResponse;
import com.jallenor.entmail.and.data.network.response.marksafe.MarkSafeResponse;
import com.jallenor.entmail.and.data.network.response.markspam.MarkSpamResponse;
import com.jallenor.entmail.and.data.network.response.move.MoveMailResponse;
import com.jallenor.entmail.and.data.network.response.multiAction.MultiActionResponse;
import com.jallenor.entmail.and.data.network.response.passwordComplexity.PasswordComplexityResponse;
import com.jallenor.entmail.and.data.network.response.profileInfo.ProfileInfoResponse;
import com.jallenor.entmail.and.data.network.response.readMail.ReadMailResponse;
import com.jallenor.entmail.and.data.network.response.recallmail.RecallMailResponse;
import com.jallenor.entmail.and.data.network.response.registerapp.RegisterAppResponse;
import com.jallenor.entmail.and.data.network.response.saml.SamlVerifyResponse;
import com.jallenor.entmail.and.data.network.response.shared_mailbox.SMBListResponse;
import com.jallenor.entmail.and.data.network.response.signature.GetSignatureResponse;
import com.jallenor.entmail.and.data.network.response.sweepDelete.SweepDeleteResponse;
import com.jallenor.entmail.and.data.network.response.syncMail.SyncMailResponse;
import com.jallenor.entmail.and.data.network.response.upload.UploadAttachmentResponse;
import com.jallenor.entmail.and.data.network.response.writeMail.WriteMailResponse;
import com.jallenor.entmail.and.data.network.response.writeMailDraft.WriteMailDraftResponse;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.Flowable;
import io.reactivex.Observable;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Response;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * Retrofit service for Mail operations.
 */
public interface MailApiService {

    // ──────────────────────── Authentication & Config ────────────────────────

    @FormUrlEncoded
    @POST("applogin.php")
    Flowable<LoginResponse> login(
        @Field("username") String username,
        @Field("passwd") String password
    );

    @GET
    Flowable<SamlVerifyResponse> verifySaml(
        @Url String baseUrl,
        @Query("saml_domain") String samlDomain,
        @Query("user") String user,
        @Query("app_version") String appVersion,
        @Query("appwebview") String appWebView
    );

    /**
     * Posts to ajaxprism/usersettings and parses the reply as PasswordComplexityResponse only
     * because of the declared type, so the action passed must be one the server answers in that
     * shape. angular is an int and is therefore always sent, while a null String field is dropped
     * from the form body.
     */
    @FormUrlEncoded
    @POST("ajaxprism/usersettings")
    Flowable<PasswordComplexityResponse> getPasswordComplexity(
        @Field("action") String action,
        @Field("output") String output,
        @Field("angular") int angular
    );

    /**
     * Old password and the new one twice, under newpasswd and newpasswd1, go as URL-encoded form
     * fields in the body, not in the URL. Nothing here compares the two new values; the interface
     * forwards whatever it is given. The reply is parsed as ProfileInfoResponse, the same type
     * updatePasswordRecovery returns.
     */
    @FormUrlEncoded
    @POST("ajaxprism/chpass")
    Flowable<ProfileInfoResponse> changePassword(
        @Field("action") String action,
        @Field("submit") int submit,
        @Field("tsoffset") String tsoffset,
        @Field("tzcode") String tzcode,
        @Field("output") String output,
        @Field("angular") int angular,
        @Field("oldpasswd") String oldpasswd,
        @Field("newpasswd") String newpasswd,
        @Field("newpasswd1") String newpasswd1,
        @Field("imagetext") String imagetext
    );

    /**
     * The date goes out as three separate String fields, Date_Month, Date_Day and Date_Year, so
     * the caller does all formatting. The submit flag here is sent under submit1, not submit as in
     * changePassword. Null Strings are omitted from the body, so an optional value such as
     * hintquestionother can be passed as null.
     */
    @FormUrlEncoded
    @POST("ajaxprism/passret")
    Flowable<ProfileInfoResponse> updatePasswordRecovery(
        @Field("oldpasswd") String oldpasswd,
        @Field("hintquestion") String hintquestion,
        @Field("hintquestionother") String hintquestionother,
        @Field("hintanswer") String hintanswer,
        @Field("alternateEmail") String alternateEmail,
        @Field("city") String city,
        @Field("Date_Month") String dateMonth,
        @Field("Date_Day") String dateDay,
        @Field("Date_Year") String dateYear,
        @Field("hid_countryCode") String hid_countryCode,
        @Field("mphone") String mphone,
        @Field("imagetext") String imagetext,
        @Field("action") String action,
        @Field("submit1") int submit1,
        @Field("tsoffset") String tsoffset,
        @Field("tzcode") String tzcode,
        @Field("output") String output,
        @Field("angular") int angular
    );

    // ──────────────────────── Mail List & Threads ────────────────────────

    @FormUrlEncoded
    @POST("ajaxprism/folder")
    Flowable<FolderResponse> getFolders(
        @Field("output") String output,
        @Field("angular") int angular
    );

    /**
     * Posts to ajaxprism/folder, the same path getFolders uses, but sends sort, action, allMails
     * and folder fields and parses the reply as AllMailListResponse; only the fields sent set the
     * two requests apart. SrtFld, SrtOrd and allMails are ints, so they are always present in the
     * body.
     */
    @FormUrlEncoded
    @POST("ajaxprism/folder")
    Flowable<AllMailListResponse> getAllMailList(
        @Field("SrtFld") int SrtFld,
        @Field("SrtOrd") int SrtOrd,
        @Field("action") String action,
        @Field("allMails") int allMails,
        @Field("btn_name1") String btnName1,
        @Field("nextfn") String nextfn,
        @Field("folder") String folder,
        @Field("output") String output,
        @Field("angular") int angular
    );

    /**
     * Same fields and path as getMailList plus smbid and smbgrantor; passing null for both drops
     * those keys and produces the same body as getMailList. filterMap entries are added as extra
     * form fields, and Retrofit throws before sending if the map, a key or a value is null, so
     * pass an empty map when there are no filters.
     */
    @FormUrlEncoded
    @POST("ajaxprism/maillist")
    Flowable<AllMailListResponse> getAllMailListSorted(
        @Field("SrtFld") int SrtFld,
        @Field("SrtOrd") int SrtOrd,
        @Field("action") String action,
        @Field("btn_name1") String btnName1,
        @Field("nextfn") String nextfn,
        @Field("deltaRequest") int deltaRequest,
        @Field("folder") String folder,
        @Field("msgcount") int msgcount,
        @Field("startcount") int startcount,
        @Field("smbid") String smbid,
        @Field("smbgrantor") String smbgrantor,
        @Field("output") String output,
        @Field("angular") int angular,
        @FieldMap java.util.Map<String, String> filterMap
    );

    /**
     * Posts to ajaxprism/maillist with sort, paging (msgcount, startcount) and folder fields plus
     * filterMap; every int is always sent, so callers must give real values for deltaRequest and
     * the sort fields. An empty filterMap adds nothing to the body.
     */
    @FormUrlEncoded
    @POST("ajaxprism/maillist")
    Flowable<AllMailListResponse> getMailList(
        @Field("SrtFld") int SrtFld,
        @Field("SrtOrd") int SrtOrd,
        @Field("action") String action,
        @Field("btn_name1") String btnName1,
        @Field("nextfn") String nextfn,
        @Field("deltaRequest") int deltaRequest,
        @Field("folder") String folder,
        @Field("msgcount") int msgcount,
        @Field("startcount") int startcount,
        @Field("output") String output,
        @Field("angular") int angular,
        @FieldMap java.util.Map<String, String> filterMap
    );

    /**
     * Same fields as getMailList, minus filterMap, with SelMsg1 sent first; getAllMailListByFolder
     * is exactly this set plus smbid and smbgrantor. A null SelMsg1 removes the key from the body
     * entirely.
     */
    @FormUrlEncoded
    @POST("ajaxprism/maillist")
    Flowable<AllMailListResponse> getMailListSelection(
        @Field("SelMsg1") String SelMsg1,
        @Field("SrtFld") int SrtFld,
        @Field("SrtOrd") int SrtOrd,
        @Field("action") String action,
        @Field("btn_name1") String btnName1,
        @Field("nextfn") String nextfn,
        @Field("deltaRequest") int deltaRequest,
        @Field("folder") String folder,
        @Field("msgcount") int msgcount,
        @Field("startcount") int startcount,
        @Field("output") String output,
        @Field("angular") int angular
    );

    /**
     * Identical to getMailListSelection except for the smbid and smbgrantor fields; with both null
     * the two methods send the same request and parse the same AllMailListResponse.
     */
    @FormUrlEncoded
    @POST("ajaxprism/maillist")
    Flowable<AllMailListResponse> getAllMailListByFolder(
        @Field("SelMsg1") String SelMsg1,
        @Field("SrtFld") int SrtFld,
        @Field("SrtOrd") int SrtOrd,
        @Field("action") String action,
        @Field("btn_name1") String btnName1,
        @Field("nextfn") String nextfn,
        @Field("deltaRequest") int deltaRequest,
        @Field("folder") String folder,
        @Field("msgcount") int msgcount,
        @Field("startcount") int startcount,
        @Field("smbid") String smbid,
        @Field("smbgrantor") String smbgrantor,
        @Field("output") String output,
        @Field("angular") int angular
    );

    // ──────────────────────── Read Mail ────────────────────────

    @FormUrlEncoded
    @POST("ajaxprism/readmail")
    Flowable<ReadMailResponse> readMail(
        @Field("block_images") int blockImages,
        @Field("file_name") String fileName,
        @Field("folder") String folder,
        @Field("prefetch") int prefetch,
        @Field("threaded") int threaded,
        @Field("issearch") int issearch,
        @Field("mailbodyformat") int mailbodyformat,
        @Field("smbid") String smbid,
        @Field("smbgrantor") String smbgrantor,
        @Field("output") String output,
        @Field("angular") int angular
    );

    /**
     * Same path and fields as readMail except that smbid and smbgrantor are never sent. The int
     * flags block_images, prefetch, threaded, issearch and mailbodyformat are always in the body,
     * so each needs an explicit value such as 0; they cannot be left out the way a null String
     * can.
     */
    @FormUrlEncoded
    @POST("ajaxprism/readmail")
    Flowable<ReadMailResponse> readMailPreview(
        @Field("block_images") int blockImages,
        @Field("file_name") String fileName,
        @Field("folder") String folder,
        @Field("prefetch") int prefetch,
        @Field("threaded") int threaded,
        @Field("issearch") int issearch,
        @Field("mailbodyformat") int mailbodyformat,
        @Field("output") String output,
        @Field("angular") int angular
    );

    // ──────────────────────── Write / Compose ────────────────────────

    @FormUrlEncoded
    @POST("ajaxprism/writemail")
    Flowable<WriteMailResponse> writeMail(
        @Field("autosave_id") String autosave_id,
        @Field("to") String to,
        @Field("cc") String cc,
        @Field("bcc") String bcc,
        @Field("chknotify") int chknotify,
        @Field("chksavesent") int chksavesent,
        @Field("chksig") int chksig,
        @Field("mailsensitivity") String mailsensitivity,
        @Field("compose_key") String compose_key,
        @Field("decide") String decide,
        @Field("filename") String filename,
        @Field("folder") String folder,
        @Field("index") String index,
        @Field("inreplyto") String inreplyto,
        @Field("mailcount") String mailcount,
        @Field("mailmime") String mailmime,
        @Field("mode") String mode,
        @Field("formdatapost") String formdatapost,
        @Field("msgbody") String msgbody,
        @Field("msgcount") String msgcount,
        @Field("prevmode") String prevmode,
        @Field("sendas") String sendas,
        @Field("sigarray") String sigarray,
        @Field("SrtFld") String SrtFld,
        @Field("startcount") String startcount,
        @Field("subject") String subject,
        @Field("to_full_email") String to_full_email,
        @Field("cc_full_email") String cc_full_email,
        @Field("bcc_full_email") String bcc_full_email,
        @Field("attachments") String attachments,
        @Field("SelMsg1") String SelMsg1,
        @Field("autosave") String autosave,
        @Field("imagetext") String imagetext,
        @Field("originallist") String originallist,
        @Field("list") String list,
        @Field("lmail") String lmail,
        @Field("pob") int pob,
        @Field("timestamp") String timestamp,
        @Field("logaction") String logaction,
        @Field("return_receipt_confirmed") String return_receipt_confirmed,
        @Field("frmcaptcha") String frmcaptcha,
        @Field("output") String output,
        @Field("angular") int angular
    );

    /**
     * Posts the same fields as writeMail to the same path, except frmcaptcha, which this method
     * never sends; the reply is the same WriteMailResponse. Whether the server stores or sends the
     * message therefore depends on the values passed, such as mode or autosave, not on which
     * method is called.
     */
    @FormUrlEncoded
    @POST("ajaxprism/writemail")
    Flowable<WriteMailResponse> saveMailOutput(
        @Field("autosave_id") String autosave_id,
        @Field("to") String to,
        @Field("cc") String cc,
        @Field("bcc") String bcc,
        @Field("chknotify") int chknotify,
        @Field("chksavesent") int chksavesent,
        @Field("chksig") int chksig,
        @Field("mailsensitivity") String mailsensitivity,
        @Field("compose_key") String compose_key,
        @Field("decide") String decide,
        @Field("filename") String filename,
        @Field("folder") String folder,
        @Field("index") String index,
        @Field("inreplyto") String inreplyto,
        @Field("mailcount") String mailcount,
        @Field("mailmime") String mailmime,
        @Field("mode") String mode,
        @Field("formdatapost") String formdatapost,
        @Field("msgbody") String msgbody,
        @Field("msgcount") String msgcount,
        @Field("prevmode") String prevmode,
        @Field("sendas") String sendas,
        @Field("sigarray") String sigarray,
        @Field("SrtFld") String SrtFld,
        @Field("startcount") String startcount,
        @Field("subject") String subject,
        @Field("to_full_email") String to_full_email,
        @Field("cc_full_email") String cc_full_email,
        @Field("bcc_full_email") String bcc_full_email,
        @Field("attachments") String attachments,
        @Field("SelMsg1") String SelMsg1,
        @Field("autosave") String autosave,
        @Field("imagetext") String imagetext,
        @Field("originallist") String originallist,
        @Field("list") String list,
        @Field("lmail") String lmail,
        @Field("pob") int pob,
        @Field("timestamp") String timestamp,
        @Field("logaction") String logaction,
        @Field("return_receipt_confirmed") String return_receipt_confirmed,
        @Field("output") String output,
        @Field("angular") int angular
    );

    /**
     * Takes exactly the same six fields as getForwardMailConfig and posts them to the same path;
     * only the declared return type differs. The caller must pick the method whose response class
     * matches what the server returns for the mode given, or parsing yields mismatched or empty
     * objects.
     */
    @FormUrlEncoded
    @POST("ajaxprism/writemail")
    Flowable<WriteMailDraftResponse> getWriteMailDraft(
        @Field("filename") String filename,
        @Field("folder") String folder,
        @Field("logaction") String logaction,
        @Field("mode") String mode,
        @Field("output") String output,
        @Field("angular") int angular
    );

    /**
     * Sends only logaction and submit_action besides output and angular, with no filename or
     * folder, and parses the reply as ComposeMailConfigResponse.
     */
    @FormUrlEncoded
    @POST("ajaxprism/writemail")
    Flowable<ComposeMailConfigResponse> getComposeMailConfig(
        @Field("logaction") String logaction,
        @Field("submit_action") String submitAction,
        @Field("output") String output,
        @Field("angular") int angular
    );

    /**
     * Same request as getWriteMailDraft, field for field; the reply is read as
     * ForwardMailConfigResponse instead.
     */
    @FormUrlEncoded
    @POST("ajaxprism/writemail")
    Flowable<ForwardMailConfigResponse> getForwardMailConfig(
        @Field("filename") String filename,
        @Field("folder") String folder,
        @Field("logaction") String logaction,
        @Field("mode") String mode,
        @Field("output") String output,
        @Field("angular") int angular
    );

    /**
     * Uses the autosave_id key that writeMail and saveMailOutput also send, together with folder
     * and mode, to the writemail path; the reply is parsed as DiscardDraftResponse.
     */
    @FormUrlEncoded
    @POST("ajaxprism/writemail")
    Flowable<DiscardDraftResponse> discardDraft(
        @Field("autosave_id") String autosave_id,
        @Field("folder") String folder,
        @Field("mode") String mode,
        @Field("output") String output,
        @Field("angular") int angular
    );

    // ──────────────────────── Attachments ────────────────────────

    @Multipart
    @POST("bn/wupload.cgi")
    Single<UploadAttachmentResponse> uploadAttachment(
        @Part("Filename") RequestBody fileName,
        @Part("output") RequestBody outputType,
        @Part("valid") RequestBody valid,
        @Part("session_id") RequestBody sessionId,
        @Part("sid") RequestBody sid,
        @Part("attachcount") RequestBody attachcount,
        @Part("login") RequestBody login,
        @Part("rm") RequestBody rm,
        @Part("ckey") RequestBody ckey,
        @Part MultipartBody.Part file
    );

    /**
     * Carries the login, session_id, sid and ckey names that uploadAttachment sends as multipart
     * parts, but here as query parameters on a caller-supplied URL. The form name is sent under
     * FormName with a capital F and N; key names are case-sensitive on the wire.
     */
    @GET
    Flowable<DeleteAttachmentResponse> deleteAttachment(
        @Url String baseUrl,
        @Query("FormName") String formName,
        @Query("filename") String fileName,
        @Query("ckey") String ckey,
        @Query("login") String login,
        @Query("session_id") String sessionId,
        @Query("sid") String sid,
        @Query("output") String output,
        @Query("angular") int angular
    );

    @Streaming
    @GET
    Flowable<Response<ResponseBody>> downloadFile(
        @Url String baseUrl,
        @Query("login") String login,
        @Query("session_id") String sessionId,
        @Query("FormName") String formName,
        @Query(value = "file_name", encoded = true) String fileName,
        @Query("filetype") String filetype,
        @Query("dispatch") String dispatch,
        @Query("device") String device,
        @Query("scanned") int scanned,
        @Query("folder") String folder
    );

    /**
     * Unlike downloadFile, file_name here is encoded by Retrofit, so pass the plain name. resize,
     * height and width are ints and always sent. The body is streamed and wrapped in Response, so
     * the caller checks the status and closes the body.
     */
    @Streaming
    @GET
    Flowable<Response<ResponseBody>> downloadResizedImage(
        @Url String baseUrl,
        @Query("login") String login,
        @Query("session_id") String sessionId,
        @Query("FormName") String formName,
        @Query("file_name") String fileName,
        @Query("filetype") String filetype,
        @Query("folder") String folder,
        @Query("resize") int resize,
        @Query("height") int height,
        @Query("width") int width
    );

    // ──────────────────────── Actions: Move, Flag ────────────────────────

    @FormUrlEncoded
    @POST("ajaxprism/maillist")
    Flowable<MoveMailResponse> moveMail(
        @Field("SelMsg1") String SelMsg1,
        @Field("SrtFld") int SrtFld,
        @Field("SrtOrd") int SrtOrd,
        @Field("btn_name1") String btnName1,
        @Field("action") String action,
        @Field("folder") String folder,
        @Field("moveto_folder1") String moveto_folder1,
        @Field("msgcount") int msgcount,
        @Field("startcount") int startcount,
        @Field("nextfn") String nextfn,
        @Field("deltaRequest") int deltaRequest,
        @Field("smbid") String smbid,
        @Field("smbgrantor") String smbgrantor,
        @Field("output") String output,
        @Field("angular") int angular
    );

    /**
     * Same as moveMail with smbid and smbgrantor removed; both post to ajaxprism/maillist and
     * parse MoveMailResponse. The target folder goes in moveto_folder1 while folder names the
     * source list.
     */
    @FormUrlEncoded
    @POST("ajaxprism/maillist")
    Flowable<MoveMailResponse> moveMailSelection(
        @Field("SelMsg1") String SelMsg1,
        @Field("SrtFld") int SrtFld,
        @Field("SrtOrd") int SrtOrd,
        @Field("btn_name1") String btnName1,
        @Field("action") String action,
        @Field("folder") String folder,
        @Field("moveto_folder1") String moveto_folder1,
        @Field("msgcount") int msgcount,
        @Field("startcount") int startcount,
        @Field("nextfn") String nextfn,
        @Field("deltaRequest") int deltaRequest,
        @Field("output") String output,
        @Field("angular") int angular
    );

    /**
     * Posts to ajaxprism/mailsettings with uidl and folder identifying the message and flagvalue
     * carrying the new value; getMailFlag is this request without flagvalue and shares the
     * MailFlagResponse type.
     */
    @FormUrlEncoded
    @POST("ajaxprism/mailsettings")
    Flowable<MailFlagResponse> setMailFlag(
        @Field("uidl") String uidl,
        @Field("folder") String folder,
        @Field("action") String action,
        @Field("flagvalue") String flagvalue,
        @Field("output") String output,
        @Field("angular") int angular
    );

    /**
     * Same path and fields as setMailFlag minus flagvalue, so the action value is the only other
     * field that separates reading a flag from setting one.
     */
    @FormUrlEncoded
    @POST("ajaxprism/mailsettings")
    Flowable<MailFlagResponse> getMailFlag(
        @Field("uidl") String uidl,
        @Field("folder") String folder,
        @Field("action") String action,
        @Field("output") String output,
        @Field("angular") int angular
    );

    /**
     * The sort key is sent as strFld here, not SrtFld as in the list calls, so on the wire these
     * are two different form names. makeread is an int and always sent; the reply is parsed as
     * MarkReadStatusResponse.
     */
    @FormUrlEncoded
    @POST("ajaxprism/maillist")
    Flowable<MarkReadStatusResponse> markReadStatus(
        @Field("SelMsg1") String SelMsg1,
        @Field("strFld") int strFld,
        @Field("SrtOrd") int SrtOrd,
        @Field("btn_name1") String btnName1,
        @Field("action") String action,
        @Field("folder") String folder,
        @Field("makeread") int makeread,
        @Field("output") String output,
        @Field("angular") int angular
    );

    /**
     * No SelMsg1 field is declared, so any message selection can only come through filterMap; the
     * map must be non-null with no null keys or values, or Retrofit throws before sending.
     */
    @FormUrlEncoded
    @POST("ajaxprism/maillist")
    Flowable<MarkReadStatusResponse> markReadStatusSelection(
        @Field("strFld") int strFld,
        @Field("SrtOrd") int SrtOrd,
        @Field("btn_name1") String btnName1,
        @Field("action") String action,
        @Field("folder") String folder,
        @Field("makeread") int makeread,
        @Field("output") String output,
        @Field("angular") int angular,
        @FieldMap java.util.Map<String, String> filterMap
    );

    /**
     * Like multiAction plus smbid and smbgrantor; no SelMsg1 is declared, so selected messages
     * must be supplied through filterMap. The reply is MultiActionResponse rather than the
     * MoveMailResponse of moveMail, though both post to ajaxprism/maillist.
     */
    @FormUrlEncoded
    @POST("ajaxprism/maillist")
    Flowable<MultiActionResponse> moveMultiAction(
        @Field("SrtFld") int SrtFld,
        @Field("SrtOrd") int SrtOrd,
        @Field("btn_name1") String btnName1,
        @Field("action") String action,
        @Field("folder") String folder,
        @Field("moveto_folder1") String moveto_folder1,
        @Field("msgcount") int msgcount,
        @Field("startcount") int startcount,
        @Field("nextfn") String nextfn,
        @Field("deltaRequest") int deltaRequest,
        @Field("smbid") String smbid,
        @Field("smbgrantor") String smbgrantor,
        @Field("output") String output,
        @Field("angular") int angular,
        @FieldMap java.util.Map<String, String> filterMap
    );

    /**
     * Same as moveMultiAction without the two smb fields; sort key here is SrtFld, unlike the
     * strFld of the mark calls.
     */
    @FormUrlEncoded
    @POST("ajaxprism/maillist")
    Flowable<MultiActionResponse> multiAction(
        @Field("SrtFld") int SrtFld,
        @Field("SrtOrd") int SrtOrd,
        @Field("btn_name1") String btnName1,
        @Field("action") String action,
        @Field("folder") String folder,
        @Field("moveto_folder1") String moveto_folder1,
        @Field("msgcount") int msgcount,
        @Field("startcount") int startcount,
        @Field("nextfn") String nextfn,
        @Field("deltaRequest") int deltaRequest,
        @Field("output") String output,
        @Field("angular") int angular,
        @FieldMap java.util.Map<String, String> filterMap
    );

    /**
     * Posts to ajaxprism/maillist, not a spam-specific path, with SelMsg1 and paging fields, and
     * parses the reply as MarkSpamResponse; sort goes under strFld.
     */
    @FormUrlEncoded
    @POST("ajaxprism/maillist")
    Flowable<MarkSpamResponse> markSpam(
        @Field("SelMsg1") String SelMsg1,
        @Field("strFld") int strFld,
        @Field("SrtOrd") int SrtOrd,
        @Field("btn_name1") String btnName1,
        @Field("action") String action,
        @Field("folder") String folder,
        @Field("msgcount") int msgcount,
        @Field("startcount") int startcount,
        @Field("nextfn") String nextfn,
        @Field("deltaRequest") int deltaRequest,
        @Field("output") String output,
        @Field("angular") int angular
    );

    /**
     * Unlike markSpam this posts to ajaxprism/handlespam and adds fromemail and allMails; the
     * reply is MarkSafeResponse.
     */
    @FormUrlEncoded
    @POST("ajaxprism/handlespam")
    Flowable<MarkSafeResponse> markSafe(
        @Field("SelMsg1") String SelMsg1,
        @Field("strFld") int strFld,
        @Field("SrtOrd") int SrtOrd,
        @Field("fromemail") String fromemail,
        @Field("action") String action,
        @Field("folder") String folder,
        @Field("msgcount") int msgcount,
        @Field("startcount") int startcount,
        @Field("nextfn") String nextfn,
        @Field("allMails") int allMails,
        @Field("deltaRequest") int deltaRequest,
        @Field("output") String output,
        @Field("angular") int angular
    );

    /**
     * Sends the same five fields to the same path as getMailFlag, so only the action value
     * distinguishes the request; the declared RecallMailResponse decides how the reply is read.
     */
    @FormUrlEncoded
    @POST("ajaxprism/mailsettings")
    Flowable<RecallMailResponse> recallMail(
        @Field("uidl") String uidl,
        @Field("folder") String folder,
        @Field("action") String action,
        @Field("output") String output,
        @Field("angular") int angular
    );

    /**
     * The folder goes under foldername, not folder as elsewhere, with lastmailts as a String the
     * caller formats; the reply is SweepDeleteResponse.
     */
    @FormUrlEncoded
    @POST("ajaxprism/sweepdelete")
    Flowable<SweepDeleteResponse> sweepDelete(
        @Field("action") String action,
        @Field("foldername") String foldername,
        @Field("lastmailts") String lastmailts,
        @Field("output") String output,
        @Field("angular") int angular
    );

    // ──────────────────────── Folder Management ────────────────────────

    @FormUrlEncoded
    @POST("ajaxprism/folder")
    Flowable<FolderResponse> createFolder(
        @Field("action") String action,
        @Field("folder") String folder,
        @Field("parentfolder") String parentfolder,
        @Field("output") String output,
        @Field("angular") int angular,
        @Field("tsoffset") String tsoffset,
        @Field("tzcode") String tzcode
    );

    // ──────────────────────── Contacts ────────────────────────

    @FormUrlEncoded
    @POST("ajaxprism/showaddrbook")
    Flowable<AddressBookResponse> showAddressBook(
        @Field("groups") String groups,
        @Field("all") String all,
        @Field("alldetails") String alldetails,
        @Query("action") String action,
        @Field("output") String output,
        @Field("angular") int angular
    );

    @FormUrlEncoded
    @POST
    Flowable<AddressBookResponse> getAddressBook(
        @Url String url,
        @Field("groups") int groups,
        @Field("all") int all,
        @Field("alldetails") int alldetails,
        @Field("output") String output,
        @Field("angular") int angular
    );

    /**
     * Returns Observable rather than Flowable and sends only the query field, with no output or
     * angular; the endpoint comes entirely from the url argument. A null searchText removes the
     * field, leaving a form body with no entries.
     */
    @FormUrlEncoded
    @POST
    Observable<GlobalAddressBookResponse> searchGlobalAddressBook(
        @Url String url,
        @Field("query") String searchText
    );

    // ──────────────────────── Search ────────────────────────

    @FormUrlEncoded
    @POST("ajaxprism/mailsearch")
    Flowable<GlobalSearchGetKeywordResponse> searchMailByKeyword(
        @Field("keyword") String keyword,
        @Field("lastisend") int lastisend,
        @Field("searchlevel") int searchlevel,
        @Field("output") String output,
        @Field("angular") int angular
    );

    /**
     * Shared-mailbox keys are camel-cased here, smbId and smbGrantor, unlike smbid and smbgrantor
     * in the mail list calls. Both the intStart/intLength pair and the startcount/displaycount
     * pair are ints, so all four are always sent and each needs a value.
     */
    @FormUrlEncoded
    @POST("ajaxprism/mailsearchresults")
    Flowable<GlobalSearchResultResponse> getSearchResults(
        @Field("smbId") String smbId,
        @Field("smbGrantor") String smbGrantor,
        @Field("srchq") String srchq,
        @Field("intStart") int intStart,
        @Field("intLength") int intLength,
        @Field("startcount") int startcount,
        @Field("displaycount") int displaycount,
        @Field("lastisend") int lastisend,
        @Field("searchlevel") int searchlevel,
        @Field("searchrange") String searchrange,
        @Field("mailfilets") String mailfilets,
        @Field("output") String output,
        @Field("angular") int angular
    );

    /**
     * Same as getSearchResults with smbId and smbGrantor removed; both post to
     * ajaxprism/mailsearchresults and parse GlobalSearchResultResponse.
     */
    @FormUrlEncoded
    @POST("ajaxprism/mailsearchresults")
    Flowable<GlobalSearchResultResponse> getSearchResultsPage(
        @Field("srchq") String srchq,
        @Field("intStart") int intStart,
        @Field("intLength") int intLength,
        @Field("startcount") int startcount,
        @Field("displaycount") int displaycount,
        @Field("lastisend") int lastisend,
        @Field("searchlevel") int searchlevel,
        @Field("searchrange") String searchrange,
        @Field("mailfilets") String mailfilets,
        @Field("output") String output,
        @Field("angular") int angular
    );

    /**
     * Same as searchMailByKeyword plus smbId and smbGrantor; with both null the two send identical
     * bodies.
     */
    @FormUrlEncoded
    @POST("ajaxprism/mailsearch")
    Flowable<GlobalSearchGetKeywordResponse> searchMailKeyword(
        @Field("smbId") String smbId,
        @Field("smbGrantor") String smbGrantor,
        @Field("keyword") String keyword,
        @Field("lastisend") int lastisend,
        @Field("searchlevel") int searchlevel,
        @Field("output") String output,
        @Field("angular") int angular
    );

    // ──────────────────────── Misc: Sync, Paging, Signature ────────────────────────

    @FormUrlEncoded
    @POST("ajaxprism/mailsyncdata")
    Flowable<SyncMailResponse> syncMail(
        @Field("mm_mail") String mm_mail,
        @Field("lst") String lst,
        @Field("syncmanual") int syncmanual,
        @Field("output") String output,
        @Field("angular") int angular
    );

    /**
     * Posts one form field, input, to ./, which Retrofit resolves against the base URL, so the
     * target is the base URL's own directory. The Completable ignores the reply body and only
     * signals success or an error for a non-2xx status or network failure.
     */
    @FormUrlEncoded
    @POST("./")
    Completable submitInput(
        @Field("input") String input
    );

    /**
     * Declared identically to submitInput: same path, field and return type, so the two send the
     * same request.
     */
    @FormUrlEncoded
    @POST("./")
    Completable submitInputRaw(
        @Field("input") String input
    );

    /**
     * Minimal paging request to ajaxprism/maillist: folder, msgcount and startcount plus the smb
     * fields, with no sort or action fields.
     */
    @FormUrlEncoded
    @POST("ajaxprism/maillist")
    Flowable<AllMailListResponse> getMailPage(
        @Field("folder") String folder,
        @Field("msgcount") int msgcount,
        @Field("startcount") int startcount,
        @Field("smbid") String smbid,
        @Field("smbgrantor") String smbgrantor,
        @Field("output") String output,
        @Field("angular") int angular
    );

    /**
     * getMailPage without smbid and smbgrantor; the reply is parsed as the same
     * AllMailListResponse.
     */
    @FormUrlEncoded
    @POST("ajaxprism/maillist")
    Flowable<AllMailListResponse> getMailPageSimple(
        @Field("folder") String folder,
        @Field("msgcount") int msgcount,
        @Field("startcount") int startcount,
        @Field("output") String output,
        @Field("angular") int angular
    );

    /**
     * GET against a caller-supplied URL with output as the only added query value; any query
     * already in baseUrl is kept and output is appended after it.
     */
    @GET
    Flowable<GetSignatureResponse> getSignatureByUrl(
        @Url String baseUrl,
        @Query("output") String output
    );

    @FormUrlEncoded
    @POST("ajaxprism/signature")
    Flowable<GetSignatureResponse> getSignature(
        @Field("signature") String signature,
        @Field("signature1") String signature1,
        @Field("mode") String mode,
        @Query("action") String action,
        @Field("output") String output,
        @Field("angular") int angular
    );

    /**
     * Posts action, appid, platform and client to ajaxprism/registerapp; null Strings are omitted,
     * and the reply is RegisterAppResponse.
     */
    @FormUrlEncoded
    @POST("ajaxprism/registerapp")
    Flowable<RegisterAppResponse> registerApp(
        @Field("action") String action,
        @Field("appid") String appid,
        @Field("output") String output,
        @Field("platform") String platform,
        @Field("client") String client,
        @Field("angular") int angular
    );

    /**
     * Only output and angular are sent; the list comes back as SMBListResponse.
     */
    @FormUrlEncoded
    @POST("ajaxprism/sharedmailboxlist")
    Flowable<SMBListResponse> getSharedMailboxes(
        @Field("output") String output,
        @Field("angular") int angular
    );

    // ──────────────────────── Calendar ────────────────────────

    @GET
    Flowable<GetAllSharedCalendarResponse> getSharedCalendars(
        @Url String baseUrl,
        @Query("action") String action,
        @Query("shared_to") String shared_to,
        @Query("permissions") String permissions
    );

    /**
     * Same response type as getSharedCalendars but sends only action, so shared_to and permissions
     * are absent from the URL.
     */
    @GET
    Flowable<GetAllSharedCalendarResponse> getSharedCalendarList(
        @Url String baseUrl,
        @Query("action") String action
    );

    /**
     * getSharedCalendars without permissions; passing null to permissions in getSharedCalendars
     * builds the same URL.
     */
    @GET
    Flowable<GetAllSharedCalendarResponse> getSharedCalendarsTo(
        @Url String baseUrl,
        @Query("action") String action,
        @Query("shared_to") String shared_to
    );

    /**
     * Declared identically to getSharedCalendars: same URL argument, same three query names and
     * same reply type.
     */
    @GET
    Flowable<GetAllSharedCalendarResponse> getSharedCalendarPermissions(
        @Url String baseUrl,
        @Query("action") String action,
        @Query("shared_to") String shared_to,
        @Query("permissions") String permissions
    );

    /**
     * Returns List<CalendarEventData>, so the configured converter must read the top-level reply
     * as a list. The requestTime argument is sent under the query key _; angular is an int and
     * always present, while the String values drop out when null.
     */
    @GET
    Flowable<List<CalendarEventData>> getSharedCalendarEvents(
        @Url String baseUrl,
        @Query("ui") String ui,
        @Query("start") String start,
        @Query("end") String end,
        @Query("sharecal") String sharecal,
        @Query("offset") String offset,
        @Query("_") String requestTime,
        @Query("output") String output,
        @Query("angular") int angular
    );

    /**
     * Same query set as getCalendarEvents but parsed as EventNotificationResponse; the shared
     * variant adds sharecal.
     */
    @GET
    Flowable<EventNotificationResponse> getEventNotificationsList(
        @Url String baseUrl,
        @Query("ui") String ui,
        @Query("start") String start,
        @Query("end") String end,
        @Query("offset") String offset,
        @Query("_") String requestTime,
        @Query("output") String output,
        @Query("angular") int angular
    );

    /**
     * getEventNotificationsList plus the sharecal query value, with null sharecal giving the same
     * URL.
     */
    @GET
    Flowable<EventNotificationResponse> getSharedEventNotificationsList(
        @Url String baseUrl,
        @Query("ui") String ui,
        @Query("start") String start,
        @Query("end") String end,
        @Query("sharecal") String sharecal,
        @Query("offset") String offset,
        @Query("_") String requestTime,
        @Query("output") String output,
        @Query("angular") int angular
    );

    /**
     * Streamed and wrapped in Response like downloadFile, so the caller checks the status and
     * closes the body. The form name goes under lowercase formname here, not FormName, and
     * event_id selects the event.
     */
    @GET
    @Streaming
    Flowable<Response<ResponseBody>> downloadEventAttachment(
        @Url String baseUrl,
        @Query("login") String login,
        @Query("session_id") String sessionId,
        @Query("formname") String formName,
        @Query("file_name") String fileName,
        @Query("event_id") String eventId
    );

    /**
     * Sends only output and angular to videoconf/getroom and parses GetRoomResponse.
     */
    @FormUrlEncoded
    @POST("videoconf/getroom")
    Flowable<GetRoomResponse> getRoom(
        @Field("output") String output,
        @Field("angular") int angular
    );

    /**
     * output is sent twice, as the outputQuery value in the URL and as output in the form body;
     * event_id, sharecal and startdate go in the URL only.
     */
    @FormUrlEncoded
    @POST("calendar/viewevent")
    Flowable<CalendarEventDescriptionResponse> viewCalendarEvent(
        @Query("event_id") String eventId,
        @Query("sharecal") String sharecal,
        @Query("output") String outputQuery,
        @Query("startdate") String startdate,
        @Field("output") String output,
        @Field("angular") int angular
    );

    /**
     * Every value goes in the form body; angular and jqmobile are ints and always sent, while
     * exception_confirmed, event_start_date and exceptionsts drop out when null.
     */
    @FormUrlEncoded
    @POST("calendar/deleteevent")
    Flowable<CalendarEventCreateResponse> deleteCalendarEvent(
        @Field("event_id") String event_id,
        @Field("sharecal") String sharecal,
        @Field("exception_confirmed") String exception_confirmed,
        @Field("event_start_date") String event_start_date,
        @Field("exceptionsts") String exceptionsts,
        @Field("output") String output,
        @Field("angular") int angular,
        @Field("jqmobile") int jqmobile
    );

    /**
     * Like {@code addCalendarEvent}, but also sends the recurrence fields.
     */
    @FormUrlEncoded
    @POST("calendar/addevent")
    Flowable<CalendarEventCreateResponse> addRecurringCalendarEvent(
        @Field("1") String one,
        @Field("event_date_new") String event_date_new,
        @Field("event_date_end_new") String event_date_end_new,
        @Field("selectFrom") String selectFrom,
        @Field("selectTo") String selectTo,
        @Field("calcomposekey") String calcomposekey,
        @Field("event_title") String event_title,
        @Field("event_location") String event_location,
        @Field("allday") String allday,
        @Field("chkAllDay") String chkAllDay,
        @Field("invitee_email") String invitee_email,
        @Field("event_uid") String event_uid,
        @Field("mode") String mode,
        @Field("has_rem") String has_rem,
        @Field("reminder_select") String reminder_select,
        @Field("event_desc") String event_desc,
        @Field("event_time_hrs") String event_time_hrs,
        @Field("event_time_mns") String event_time_mns,
        @Field("time_mns_end") String time_mns_end,
        @Field("time_hrs_end") String time_hrs_end,
        @Field("event_date_end") String event_date_end,
        @Field("event_date") String event_date,
        @Field("accept_date_new") String accept_date_new,
        @Field("event_recurrence_until") String event_recurrence_until,
        @Field("event_recurrence_flag") int event_recurrence_flag,
        @Field("event_recurrence_type") String event_recurrence_type,
        @Field("event_recurrence_interval") int event_recurrence_interval,
        @Field("event_recurrence_dayofweek") int event_recurrence_dayofweek,
        @Field("event_recurrence_dayofmonth") int event_recurrence_dayofmonth,
        @Field("event_recurrence_weekofmonth") int event_recurrence_weekofmonth,
        @Field("event_recurrence_monthofyear") int event_recurrence_monthofyear,
        @Field("event_type_id") int event_type_id,
        @Field("sharecal") String sharecal,
        @Field("sharecalname") String sharecalname,
        @Field("hide_title") String hide_title,
        @Field("hide_desc") String hide_desc,
        @Field("output") String output,
        @Field("angular") int angular,
        @Field("jqmobile") int jqmobile
    );

    /**
     * addRecurringCalendarEvent minus the recurrence flag, type, interval and day, week and month
     * fields; event_recurrence_until is still sent when non-null. The parameter named one is sent
     * under the form key 1.
     */
    @FormUrlEncoded
    @POST("calendar/addevent")
    Flowable<CalendarEventCreateResponse> addCalendarEvent(
        @Field("1") String one,
        @Field("event_date_new") String event_date_new,
        @Field("event_date_end_new") String event_date_end_new,
        @Field("selectFrom") String selectFrom,
        @Field("selectTo") String selectTo,
        @Field("calcomposekey") String calcomposekey,
        @Field("event_title") String event_title,
        @Field("event_location") String event_location,
        @Field("allday") String allday,
        @Field("chkAllDay") String chkAllDay,
        @Field("invitee_email") String invitee_email,
        @Field("event_uid") String event_uid,
        @Field("mode") String mode,
        @Field("has_rem") String has_rem,
        @Field("reminder_select") String reminder_select,
        @Field("event_desc") String event_desc,
        @Field("event_time_hrs") String event_time_hrs,
        @Field("event_time_mns") String event_time_mns,
        @Field("time_mns_end") String time_mns_end,
        @Field("time_hrs_end") String time_hrs_end,
        @Field("event_date_end") String event_date_end,
        @Field("event_date") String event_date,
        @Field("accept_date_new") String accept_date_new,
        @Field("event_recurrence_until") String event_recurrence_until,
        @Field("event_type_id") int event_type_id,
        @Field("sharecal") String sharecal,
        @Field("sharecalname") String sharecalname,
        @Field("hide_title") String hide_title,
        @Field("hide_desc") String hide_desc,
        @Field("output") String output,
        @Field("angular") int angular,
        @Field("jqmobile") int jqmobile
    );

    /**
     * Same path and part names as uploadAttachment, parsed as CalendarAttachmentUploadResponse
     * instead. Each named RequestBody becomes a part with that name, while the file part carries
     * its own headers; a null RequestBody is skipped.
     */
    @Multipart
    @POST("bn/wupload.cgi")
    Single<CalendarAttachmentUploadResponse> uploadCalendarAttachment(
        @Part("Filename") RequestBody fileName,
        @Part("output") RequestBody output,
        @Part("valid") RequestBody valid,
        @Part("session_id") RequestBody sessionId,
        @Part("sid") RequestBody sid,
        @Part("attachcount") RequestBody attachCount,
        @Part("login") RequestBody login,
        @Part("rm") RequestBody rm,
        @Part("ckey") RequestBody ckey,
        @Part MultipartBody.Part file
    );

    /**
     * The whole request URL, query included, is the single argument; nothing else is added.
     */
    @GET
    Flowable<CalendarReadMailActionResponse> getCalendarReadMailAction(@Url String url);

    /**
     * Same query set as getSharedCalendarEvents minus sharecal, returning the same
     * List<CalendarEventData>; requestTime goes under the key _.
     */
    @GET
    Flowable<List<CalendarEventData>> getCalendarEvents(
        @Url String baseUrl,
        @Query("ui") String ui,
        @Query("start") String start,
        @Query("end") String end,
        @Query("offset") String offset,
        @Query("_") String requestTime,
        @Query("output") String output,
        @Query("angular") int angular
    );
}

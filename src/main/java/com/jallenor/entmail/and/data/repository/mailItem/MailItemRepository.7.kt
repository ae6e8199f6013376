package com.jallenor.entmail.and.data.repository.mailItem

import com.jallenor.entmail.and.data.database.table.AttachmentsItemData
import com.jallenor.entmail.and.data.database.table.ComposeMailConfigData
import com.jallenor.entmail.and.data.database.table.MailItemData
import com.jallenor.entmail.and.data.network.response.calendar.readMailAction.CalendarReadMailActionResponse
import com.jallenor.entmail.and.data.network.response.composeConfig.ComposeMailConfigResponse
import com.jallenor.entmail.and.data.network.response.createFile.forward.ForwardMailConfigResponse
import com.jallenor.entmail.and.data.network.response.deleteAttachment.DeleteAttachmentResponse
import com.jallenor.entmail.and.data.network.response.discardDraft.DiscardDraftResponse
import com.jallenor.entmail.and.data.network.response.writeMailDraft.WriteMailDraftResponse
import com.jallenor.entmail.and.data.repository.mailItem.local.MailItemLocalDataSource
import com.jallenor.entmail.and.data.repository.mailItem.remote.MailItemRemoteDataSource
import com.jallenor.entmail.and.utils.SystemParamsConfig
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.functions.Function

import java.util.ArrayList
import java.util.UUID

import okhttp3.ResponseBody

import retrofit2.Response

/**
 * Every method casts these sources to the concrete remote or local class, so both must hold those
 * types before any call; a null or other type makes the cast throw.
 */
class MailItemRepository private constructor() : MailItemDataSource {

    private var mRemoteDataSource: MailItemDataSource? = null
    private var mLocalDataSource: MailItemDataSource? = null

    fun getDraftDetails(
        fileName: String,
        folder: String,
        logaction: String,
        mode: String
    ): Flowable<WriteMailDraftResponse?> {
        return (mRemoteDataSource as MailItemRemoteDataSource).writeMailDraft(
           fileName, folder, logaction, mode
        )
    }

    fun discardDraft(
        autosave_id: String,
        folder: String,
        mode: String
    ): Flowable<DiscardDraftResponse?> {
        // Only a response whose status is "success" (case-insensitive) and that has a deleted mail
        // ID gets past the filter. Any other response completes the stream with nothing emitted
        // and no local delete.
        return (mRemoteDataSource as MailItemRemoteDataSource).discardDraft(
            autosave_id, folder, mode
        )
            .filter { response ->
                response.rmail != null && "success".equals(response.rmail!!.status, ignoreCase = true) && !response.rmail!!.deletedMailID.isNullOrEmpty()
            }
            .flatMap { discardDraftResponse ->
                (mLocalDataSource as MailItemLocalDataSource).deleteMailByFileName(discardDraftResponse.rmail!!.deletedMailID!!)
                // The local row is removed by the ID the server reports as deleted, not by the
                // autosave_id passed in.
                Flowable.just(discardDraftResponse)
            }
    }

    fun saveToOutBox(mailItemData: MailItemData): Long {
        return (mLocalDataSource as MailItemLocalDataSource).insertOutboxMail(mailItemData)
    }

    fun composeMailConfig(): Flowable<ComposeMailConfigResponse?> {
        // A response without config data is dropped, so nothing is emitted and the stored config
        // is left untouched.
        return (mRemoteDataSource as MailItemRemoteDataSource).writeMailConfig().filter { response ->
            response.composeMailConfigData != null
        }.concatMap { composeMailConfigResponse ->
            //Clear the compose table and old values first
            (mLocalDataSource as MailItemLocalDataSource).clearComposeMailConfig().doOnComplete {
                //To handle pop3 connection details, checking only for ID
                val builder = StringBuilder()
                // Builds a comma-separated list of POP3 IDs and skips null or empty ones. For
                // example, IDs "a", "", "b" give "a,b".
                if (composeMailConfigResponse.composeMailConfigData?.pop3idDetails != null) {
                    for (pop3IdDomain in composeMailConfigResponse.composeMailConfigData.pop3idDetails!!) {
                        if (!pop3IdDomain?.id.isNullOrEmpty()) {
                            builder.append(pop3IdDomain!!.id!!)
                            builder.append(",")
                        }
                    }
                }
                if (builder.isNotEmpty()) {
                    // Drops the trailing comma left by the loop.
                    builder.setLength(builder.length - 1)
                }
                // sendAsList is replaced only when at least one ID was found. Otherwise the
                // server's own value is stored.
                if (builder.toString().isNotEmpty()) {
                    composeMailConfigResponse.composeMailConfigData!!.sendAsList =
                        builder.toString()
                }
                //Save to DB
                (mLocalDataSource as MailItemLocalDataSource).insertToComposeMailConfig(
                    composeMailConfigResponse
                )

                //modify default SystemParamsConfig values with values from the response
                SystemParamsConfig.setAutoDraftPollTime(
                    composeMailConfigResponse.composeMailConfigData!!.autosavedraftpolltime!!
                    .toInt()
                )
                // Both limits are parsed with toInt after the insert has run. A null or
                // non-numeric value throws at that point.
                SystemParamsConfig.setMaximumAttachmentLimit(
                    composeMailConfigResponse.composeMailConfigData!!.maxattachlimit!!
                    .toInt()
                )
            }.subscribe()
            // Emitted without waiting for the clear-and-insert chain, which runs on its own
            // subscription. A subscriber may therefore read the table before it is rewritten.
            Flowable.just(composeMailConfigResponse)
        }
    }

    fun forwardMailConfig(
        fileName: String,
        folder: String,
        uidl: String
    ): Flowable<ForwardMailConfigResponse?> {
        val forwardFlowable =
            (mRemoteDataSource as MailItemRemoteDataSource).forwardMailConfig(fileName, folder)
        return forwardFlowable.flatMap(Function { forwardMailConfigResponse: ForwardMailConfigResponse ->
            val rmail = forwardMailConfigResponse.rmail!!
            if (rmail.status?.lowercase() == "success" && rmail.attachments != null && rmail.attachments
                .isNotEmpty()) {
                val attachmentsItemDataList: MutableList<AttachmentsItemData> = ArrayList()
                for (attachmentsItem in rmail.attachments) {
                    // Each row gets an ID from the UUID's most significant bits as a decimal
                    // string, which can be negative. The session ID and compose key link the rows
                    // to this forward.
                    val attachmentsItemData = AttachmentsItemData(
                        UUID.randomUUID().mostSignificantBits.toString(),
                        "",
                        SystemParamsConfig.getUserId(),
                        attachmentsItem!!.attachsizeinbyte,
                        attachmentsItem.isinlineimage,
                        null,
                        attachmentsItem.displayname,
                        attachmentsItem.originalfilename,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        rmail.sessionId,
                        null,
                        null,
                        "",
                        rmail.composeKey,
                        attachmentsItem.originalfilename
                    )
                    attachmentsItemDataList.add(attachmentsItemData)
                }
                (mLocalDataSource as MailItemLocalDataSource).batchAttachmentInsert(attachmentsItemDataList)
            }
            Flowable.just(forwardMailConfigResponse)
        })
    }

    fun saveSignature(
        composeMailConfigData: ComposeMailConfigData
    ) {
        (mLocalDataSource as MailItemLocalDataSource).insertToComposeMailConfig(
            composeMailConfigData
        )
    }

    fun getComposeMailConfig(): Maybe<ComposeMailConfigData?> {
        return (mLocalDataSource as MailItemLocalDataSource).composeMailConfig
    }

    fun deleteAttachment(
        urlParam: String,
        ckey: String,
        formName: String,
        fileName: String,
        login: String,
        sessionid: String,
        sid: String
    ): Completable {
        // The local attachment is deleted by the name the server returns, not by fileName. An
        // empty name completes without touching the database.
        return (mRemoteDataSource as MailItemRemoteDataSource).deleteAttachment(
            urlParam,
            ckey,
            formName,
            fileName,
            login,
            sessionid,
            sid
        ).filter { response ->
            !response.rmail?.name.isNullOrEmpty()
        }.flatMapCompletable(
            Function { deleteAttachmentResponse: DeleteAttachmentResponse ->
                (mLocalDataSource as MailItemLocalDataSource).deleteAttachmentByFilename(
                    deleteAttachmentResponse.rmail!!.name!!
                )
            })
    }

    /**
     * Local-only variant that clears the stored draft by compose key and uidl without any network
     * call.
     */
    fun discardDraft(composeKey: String?, uidl: String?): Completable {
        return (mLocalDataSource as MailItemLocalDataSource).discardDraft(composeKey, uidl)
    }

    fun downloadAttachment(
        url: String,
        login: String,
        session_id: String,
        formname: String,
        file_name: String,
        filetype: String,
        folder: String
    ): Flowable<Response<ResponseBody>> {
        return (mRemoteDataSource as MailItemRemoteDataSource).downloadAttachment(
            url,
            login,
            session_id,
            formname,
            file_name,
            filetype,
            folder
        )
    }

    fun downloadCalendarAttachment(
        url: String,
        login: String,
        session_id: String,
        formname: String,
        file_name: String,
        event_id: String
    ): Flowable<Response<ResponseBody>> {
        return (mRemoteDataSource as MailItemRemoteDataSource).downloadCalendarAttachment(
            url,
            login,
            session_id,
            formname,
            file_name,
            event_id
        )
    }

    fun sendCalendarAction(
        url: String
    ): Flowable<CalendarReadMailActionResponse?> {
        return (mRemoteDataSource as MailItemRemoteDataSource).sendCalendarAction(
            url
        )
    }

    fun downloadThumbnailAttachment(
        url: String,
        login: String,
        session_id: String,
        formname: String,
        file_name: String,
        filetype: String,
        folder: String
    ): Flowable<Response<ResponseBody>> {
        return (mRemoteDataSource as MailItemRemoteDataSource).downloadAttachmentThumbnail(
            url,
            login,
            session_id,
            formname,
            file_name,
            filetype,
            folder
        )
    }

    fun downloadProfileThumbnail(userMail: String): Flowable<Response<ResponseBody>> {
        return (mRemoteDataSource as MailItemRemoteDataSource).downloadProfileThumbnail(userMail)
    }

}

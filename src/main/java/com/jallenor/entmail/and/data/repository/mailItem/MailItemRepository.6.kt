package com.jallenor.entmail.and.data.repository.mailItem

import com.jallenor.entmail.and.data.network.fileUpload.FileUploader
import com.jallenor.entmail.and.data.network.response.writeMail.WriteMailResponse
import com.jallenor.entmail.and.data.repository.mailItem.local.MailItemLocalDataSource
import com.jallenor.entmail.and.data.repository.mailItem.remote.MailItemRemoteDataSource
import io.reactivex.BackpressureStrategy
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.FlowableEmitter
import io.reactivex.Single

/**
 * The methods cast both data sources to their concrete classes, so other implementations fail with
 * ClassCastException there.
 */
class MailItemRepository(
    private val mRemoteDataSource: MailItemDataSource,
    private val mLocalDataSource: MailItemDataSource,
    private val mFileUploader: FileUploader
) : MailItemDataSource {

    /**
     * Results without rmail are dropped, so the stream then completes empty and the local mails
     * stay. The folderId is only used for the local delete.
     */
    fun sweepDeleteFreemail(folderId: Long, action: String, folder: String, msgCount: Int, startCount: Int) =
        (mRemoteDataSource as MailItemRemoteDataSource).sweepDeleteFreemail(action, folder, msgCount, startCount)
            .filter { it.rmail != null }
            .flatMap { sweepDeleteFreemailResult ->
                // Drop the locally cached mails of the swept folder without waiting for it
                Completable.fromAction { (mLocalDataSource as MailItemLocalDataSource).deleteAllMailByFolderId(folderId) }
                    .subscribe()
                // No scheduler is applied, so the delete runs on the thread delivering the sweep
                // result, before that result is emitted. An error from it does not reach this
                // stream.
                Flowable.just(sweepDeleteFreemailResult)
            }!!

    fun getShowButtonConfig() = (mLocalDataSource as MailItemLocalDataSource).getShowButtonTableConfig()!!

    fun getShowButtonConfigMaybe() = (mLocalDataSource as MailItemLocalDataSource).getShowButtonTableConfigMaybe()!!

    fun deleteOutboxMail(ckey:String) = (mLocalDataSource as MailItemLocalDataSource).deleteOutboxMail(ckey)

    /**
     * Emits upload progress from the multipart body, then completes. blockingGet holds the
     * subscribing thread until the server answers, and the response itself is discarded. LATEST
     * keeps only the newest progress value for a slow consumer.
     */
    fun uploadImageAttachment(
        attachmentId: String,
        fileName: String,
        sessionid: String,
        valid: String,
        sid: Int,
        attachCount: Int,
        login: String,
        rm: String,
        ckey: String,
        filePath: String
    ) =
        Flowable.create<Double>({ flowableEmitter ->
            try {
                (mRemoteDataSource as MailItemRemoteDataSource).uploadImageAttachment(
                    fileName, sessionid, valid, sid, attachCount, login, rm, ckey,
                    mFileUploader.createMultipartBody(filePath, flowableEmitter)
                ).flatMap { Single.just(it) }.blockingGet()
                flowableEmitter.onComplete()
            } catch (e: Exception) {
                // tryOnError drops the error if the subscriber has already cancelled, instead of
                // sending it to the global handler.
                flowableEmitter.tryOnError(e)
            }
        }, BackpressureStrategy.LATEST)!!

    /**
     * Progress goes to the caller's emitter, and only once the returned call is subscribed and the
     * body is written.
     */
    fun uploadImageAttachmentFromCalendar(
        attachmentId: String,
        fileName: String,
        sessionid: String,
        valid: String,
        sid: Int,
        attachCount: Int,
        login: String,
        rm: String,
        ckey: String,
        filePath: String,
        emitter: FlowableEmitter<Double>
    ) =
        (mRemoteDataSource as MailItemRemoteDataSource).uploadCalendarAttachment(
            fileName, sessionid, valid, sid, attachCount, login, rm, ckey,
            mFileUploader.createMultipartBody(filePath, emitter)
        )!!

    fun getAttachmentList(ckey: String) = (mLocalDataSource as MailItemLocalDataSource).getAttachment(ckey)!!

    fun getAttachmentListForward(ckey: String) = (mLocalDataSource as MailItemLocalDataSource).getAttachmentForForward(ckey)!!

    /**
     * Unlike sendMailReturnReceipt, attachments goes in the slot after imagetext, an empty string
     * takes its usual place, and originallist is not forwarded.
     */
    fun sendMail(
        fromOutbox: Boolean,
        autosave_id: String,
        to: String,
        cc: String,
        bcc: String,
        chknotify: Int,
        chksavesent: Int,
        chksig: Int,
        mailsensitivity: String,
        compose_key: String,
        decide: String,
        filename: String,
        folder: String,
        index: Int,
        inreplyto: String,
        mailcount: Int,
        mailmime: String,
        mode: String,
        formdatapost: String,
        msgbody: String,
        msgcount: Int,
        prevmode: String,
        sendas: String,
        sigarray: String,
        SrtFld: String,
        startcount: Int,
        subject: String,
        to_full_email: String,
        cc_full_email: String,
        bcc_full_email: String,
        attachments: String,
        SelMsg1: String,
        autosave: Int,
        imagetext: String,
        originallist: String,
        lmail: String,
        pob: Int,
        timestamp: String,
        logaction: String,
        return_receipt: String
    ) =
        (mRemoteDataSource as MailItemRemoteDataSource).sendMail(
            autosave_id,
            to,
            cc,
            bcc,
            chknotify,
            chksavesent,
            chksig,
            mailsensitivity,
            compose_key,
            decide,
            filename,
            folder,
            index,
            inreplyto,
            mailcount,
            mailmime,
            mode,
            formdatapost,
            msgbody,
            msgcount,
            prevmode,
            sendas,
            sigarray,
            SrtFld,
            startcount,
            subject,
            to_full_email,
            cc_full_email,
            bcc_full_email,
            "",
            SelMsg1,
            autosave,
            imagetext,
            attachments,
            lmail,
            pob,
            timestamp,
            logaction,
            return_receipt
        )
            .map {
                // The outbox copy is removed only after a successful response. On error an empty
                // WriteMailResponse is emitted instead, so the outbox copy stays and subscribers
                // never see the error.
                if (fromOutbox) deleteOutboxMail(compose_key)
                it
            }
            .onErrorReturn { WriteMailResponse() }!!

    /**
     * Emits only when the response carries updatedMailInfo. Otherwise it completes empty and
     * nothing local is renamed.
     */
    fun sendMailReturnReceipt(
        autosave_id: String,
        to: String,
        cc: String,
        bcc: String,
        chknotify: Int,
        chksavesent: Int,
        chksig: Int,
        mailsensitivity: String,
        compose_key: String,
        decide: String,
        filename: String,
        folder: String,
        index: Int,
        inreplyto: String,
        mailcount: Int,
        mailmime: String,
        mode: String,
        formdatapost: String,
        msgbody: String,
        msgcount: Int,
        prevmode: String,
        sendas: String,
        sigarray: String,
        SrtFld: String,
        startcount: Int,
        subject: String,
        to_full_email: String,
        cc_full_email: String,
        bcc_full_email: String,
        attachments: String,
        SelMsg1: String,
        autosave: Int,
        imagetext: String,
        originallist: String,
        lmail: String,
        pob: Int,
        timestamp: String,
        logaction: String,
        return_receipt: String
    ) =
        (mRemoteDataSource as MailItemRemoteDataSource).sendMail(
            autosave_id,
            to,
            cc,
            bcc,
            chknotify,
            chksavesent,
            chksig,
            mailsensitivity,
            compose_key,
            decide,
            filename,
            folder,
            index,
            inreplyto,
            mailcount,
            mailmime,
            mode,
            formdatapost,
            msgbody,
            msgcount,
            prevmode,
            sendas,
            sigarray,
            SrtFld,
            startcount,
            subject,
            to_full_email,
            cc_full_email,
            bcc_full_email,
            attachments,
            SelMsg1,
            autosave,
            imagetext,
            originallist,
            lmail,
            pob,
            timestamp,
            logaction,
            return_receipt
        )
            .filter { it.rmail?.updatedMailInfo != null }
            .flatMap {
                // Both steps use the old and new mail IDs from the same response, and both run
                // before it is emitted. If the server omits either ID, !! throws and ends the
                // stream with an error.
                replaceFileNameInMailItem(it.rmail!!.updatedMailInfo!!.oldMailID!!, it.rmail.updatedMailInfo!!.newMailID!!)
                Flowable.just(it)
            }
            .flatMap {
                updateFileNameInMailDescription(it.rmail!!.updatedMailInfo!!.oldMailID!!, it.rmail.updatedMailInfo!!.newMailID!!)
                Flowable.just(it)
            }
            .map { it }!!
}

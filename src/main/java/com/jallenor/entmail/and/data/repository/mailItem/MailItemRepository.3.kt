package com.jallenor.entmail.and.data.repository.mailItem

import android.text.TextUtils
import com.jallenor.entmail.and.data.database.table.AttachmentsItemData
import com.jallenor.entmail.and.data.database.table.MailDescData
import com.jallenor.entmail.and.data.database.table.MailItemData
import com.jallenor.entmail.and.data.database.table.RalbeNixDetailData
import com.jallenor.entmail.and.data.network.response.markspam.MarkSpamResponse
import com.jallenor.entmail.and.data.network.response.syncMail.SyncMailResponse
import com.jallenor.entmail.and.data.repository.mailItem.local.MailItemLocalDataSource
import com.jallenor.entmail.and.data.repository.mailItem.remote.MailItemRemoteDataSource
import com.jallenor.entmail.and.utils.SystemParamsConfig
import io.reactivex.Flowable
import io.reactivex.Maybe

/**
 * Every method casts the data sources to their concrete local or remote classes, so passing null
 * or another implementation fails at call time.
 */
class MailItemRepository(private var mRemoteDataSource: MailItemDataSource?,
                         var mLocalDataSource: MailItemDataSource?
) : MailItemDataSource {
    // TO FETCH MAIl DESCRIPTION
    fun getEmailDescriptionFromServer(blockImages: Int, fileName: String, folder: String, prefetch: Int, threaded: Int, isSearch: Int , smbId:String?, smbGrantor:String?): Flowable<List<MailDescData>> {
        // Each description is saved before mapping; toList emits a single list once the server
        // stream completes, empty if every item is filtered out.
        return (mRemoteDataSource as MailItemRemoteDataSource).fetchMailDescriptionFromServer(blockImages,fileName,folder,prefetch,threaded,isSearch,smbId,smbGrantor)
            .filter (emailDescriptionFilter)
            .doOnNext { emailDescriptionSaver(fileName, this@MailItemRepository,it) }
            .map(emailDescriptionMapper)
            .toList()
            .toFlowable()
    }

    fun insertMailDesc(mailDescData: MailDescData){
        (mLocalDataSource as MailItemLocalDataSource).insertMailDescription(mailDescData)
    }

    fun markReadMail(mailDescData: MailDescData){
        (mLocalDataSource as MailItemLocalDataSource).updateReadStatus(mailDescData.uidl ,"1",mailDescData.filename!!)
    }

    // UPDATE SPAM/SAFE
    fun markSpam(fileName:String, btn_name:String, action:String, folder:String, msgCount:Int, startCount:Int, nextFn:String): Flowable<MarkSpamResponse> {
        return (mRemoteDataSource as MailItemRemoteDataSource).markSpam(fileName,btn_name, action, folder,msgCount,startCount,nextFn)
            .filter(markSpamFilter)
            .filter(markSpamSecondFilter)
            .flatMap {
                // Only the first mail entry of the response is used. The rename runs in its own
                // subscription, so its outcome never changes what this stream emits.
                replaceFileNameInMailItem(it.rmail!!.mail!![0]!!.oldfilename!!, it.rmail!!.mail!![0]!!.changedfilename!!,"Junk")
                Flowable.just(it)
            }
    }
    fun markSafe(fileName:String, fromEmail:String, action:String, folder:String, msgCount:Int, startCount:Int, nextFn:String): Flowable<SyncMailResponse> {
        return (mRemoteDataSource as MailItemRemoteDataSource).markSafe(fileName,fromEmail, action, folder,msgCount,startCount,nextFn)
            .filter(markSafeFilter)
            .filter(markSafeSecondFilter)
            .flatMap {
                // No folder is passed here, so the rename uses the empty default folder.
                replaceFileNameInMailItem(it.rmail!!.mail!![0]!!.oldfilename!!, it.rmail!!.mail!![0]!!.changedfilename!!)
                Flowable.just(it)
            }
            .flatMapMaybe { getLastMailItem() }
            .flatMap {
                // The sync time comes from syncts, falling back to mailsynclasttime when that is
                // empty. An empty list here throws on index 0.
                var lastMailItem = it[0].syncts
                if(TextUtils.isEmpty(lastMailItem))
                    lastMailItem = it[0].mailsynclasttime

                // The stream emits the resulting sync response in place of the mark-safe response,
                // so callers get freshly synced mail.
                syncMailFromServer(SystemParamsConfig.email!!, lastMailItem!!, 0)
            }
    }

    // REPLACE A MAIL ITEM WITH NEW FILENAME IN DB WHEN SPAM/SAFE API IS EXECUTED
    private fun replaceFileNameInMailItem(fileName: String, updateFileName:String, desfolder:String = "") {
        (mLocalDataSource as MailItemLocalDataSource).getMailItemWithFileName(fileName)
            .doOnSuccess(replaceFileNameCallback(desfolder,updateFileName,this))
            .subscribe()
    }

    private fun replaceFileNameInMailItemWitUidl(uidl: String, updateFileName:String){
        (mLocalDataSource as MailItemLocalDataSource).getMailItemWithUidl(uidl)
            .doOnSuccess(replaceFileNameWithUidlCallback(updateFileName,this))
            .subscribe()
    }
    
    // UPDATE FILENAME IN MAIL DESCRIPTION
    private fun updateFileNameInMailDescription(fileName: String, updateFileName: String){
        (mLocalDataSource as MailItemLocalDataSource).getEmailDescriptionFromFileName(fileName)
            .doOnSuccess(updateDescriptionCallback(updateFileName,this))
            .subscribe()
    }

    /**
     * The existing attachments for this uidl are looked up first, and the callback decides what to
     * insert.
     */
    fun insertAttachment(uidl: String, attachments: List<AttachmentsItemData>){
        (mLocalDataSource as MailItemLocalDataSource).getAttachmentByUidl(uidl)
            .doOnNext(insertAttachmentCallback(attachments,this))
            .subscribe()
    }

    fun getLastMailItem(): Maybe<List<RalbeNixDetailData>> {
        return (mLocalDataSource as MailItemLocalDataSource).getLastMailItem()
    }

    fun getLatestMail(): Maybe<List<MailItemData>> {
        return (mLocalDataSource as MailItemLocalDataSource).getLatestMailItem()
    }

    fun getLatestMailItemFromTimeStamp(timeStamp: Long): Maybe<List<MailItemData>> {
        return (mLocalDataSource as MailItemLocalDataSource).getLatestMailItemFromTimeStamp(timeStamp)
    }
}

/*
 * Declares the contract between a mail-compose screen and its presenter, plus a separate listener
 * for outbox sending. The View and Presenter interfaces are typed on each other through BaseView
 * and BasePresenter, so each implementation is bound to its counterpart. Calls go from the view to
 * the presenter, and results come back through the View callbacks.
 */
package com.jallenor.entmail.and.ui.createMail

import com.jallenor.entmail.and.data.database.table.AttachmentsItemData
import com.jallenor.entmail.and.data.database.table.ComposeMailConfigData
import com.jallenor.entmail.and.data.database.table.RalbeNixDetailData
import com.jallenor.entmail.and.data.database.table.ShowButtonData
import com.jallenor.entmail.and.data.model.AttachmentInfoModel
import com.jallenor.entmail.and.data.network.response.createFile.forward.ForwardMailConfigResponse
import com.jallenor.entmail.and.data.network.response.globalAddressBook.GabItem
import com.jallenor.entmail.and.data.network.response.writeMail.NewMailInfo
import com.jallenor.entmail.and.data.network.response.writeMailDraft.WriteMailDraftResponse
import com.jallenor.entmail.and.ui.base.BasePresenter
import com.jallenor.entmail.and.ui.base.BaseView

interface ComposeMailContract {
    /**
     * Most methods here report an outcome back to the screen: progress, errors, attachment state,
     * suggestions, configs, or draft and send results.
     */
    interface View : BaseView<Presenter> {
        fun hideProgressBar()
        fun setError(err: String)
        fun onSignatureLoad(setForwardMainBody: String)
        fun setAttachmentList(attachmentMap: MutableMap<String, AttachmentsItemData>)
        fun onFetchShowButton(showButton: ShowButtonData)
        fun setSuggestionList(setSuggestionData: List<GabItem>)
        fun onSuggestionList(setSuggestionData: List<GabItem>)
        fun onDeleteAttachment(fileName:String)
        fun onDiscardDraft()
        fun setUploadProgress(progress: Int)
        fun onComposeMailConfig(composeMailConfigResponse: ComposeMailConfigData)
        /**
         * The response is nullable, so implementers must handle a null config.
         */
        fun onForwardMailConfig(forwardMailConfigResponse: ForwardMailConfigResponse?)
        fun showProgressBar()
        fun showCaptcha(captcha:String)
        /**
         * The response is nullable and comes with a separate success flag.
         */
        fun setDraftDetails(success: Boolean, response: WriteMailDraftResponse?)
        fun draftStatus(success: Boolean, ifUploadAnyAttachment: String)
        fun autoDraftStatus(success: Boolean)
        fun sendMailStatus()
        fun outboxStatus()
        fun uploadFailed(info: AttachmentInfoModel)
        /**
         * Receives both the current attachment list and a map of attachments keyed by String.
         */
        fun setAttachmentListForForwardMail(currentAttachmentList:List<AttachmentsItemData>, mailAttachmentMap:MutableMap<String, AttachmentsItemData>)
        fun onForwardMailConfigFail()
        fun onGetLastRalbeNixDetail(data: RalbeNixDetailData)
        fun updateMailInfo(info: NewMailInfo?)
    }

    interface Presenter : BasePresenter<View> {
        /**
         * The only member added beyond BasePresenter; it takes the query text as a plain string.
         */
        fun gabQuery(query: String)
    }

    /**
     * Kept separate from View and has two callbacks, one for success and one for error.
     */
    interface NetworkChangeServiceListener {
        fun onSentOutboxMail()
        fun onSentOutboxMailError()
    }
}

/*
 * Defines the contract between a mail-reading screen and its presenter. The Presenter side
 * declares requests to fetch a mail and its attachments. The View side declares progress control,
 * result callbacks and file-stream access.
 */
package com.jallenor.entmail.and.ui.readMail

import android.net.Uri
import com.jallenor.entmail.and.data.database.table.AttachmentsItemData
import com.jallenor.entmail.and.data.database.table.MailDescData
import com.jallenor.entmail.and.data.database.table.ShowButtonData
import com.jallenor.entmail.and.data.database.table.obdeto.CloudFolderData
import com.jallenor.entmail.and.data.network.response.obdeto_preview_edit.ObdetoPreviewEditResponse
import com.jallenor.entmail.and.ui.base.BasePresenter
import com.jallenor.entmail.and.ui.base.BaseView
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream

interface ReadMailContract {
    interface View : BaseView<Presenter> {
        fun showProgressBar()
        fun hideProgressBar()
        fun setMail(descData: MailDescData)
        fun setMailFailed(msg: String)
        fun setAttachment(attachmentData: List<AttachmentsItemData>)
        fun onMoveMail(destination: String)
        /**
         * The response is nullable, so implementers should handle a null response instead of
         * relying only on the success flag.
         */
        fun onObdetoPreviewEditResponse(success: Boolean, response: ObdetoPreviewEditResponse?)
        fun getObdeToFolderList(position: Int, list: List<CloudFolderData>)
        @Throws(FileNotFoundException::class)
        fun getFileInputStream(path: String): FileInputStream
        fun onGetLatestFilename(filename: String)
        fun getShowButtonConfig(config: ShowButtonData)
        fun onCalendarInviteActionResponse(msg: String, status: Boolean)
        fun onObdeToAttachmentSave(success: Boolean, msg: String)
        fun setCompliantFormatForPreview(set: Set<String>)
        fun onAttachmentDownloadCompleteForPreview(file: File)
        fun onReturnReceiptSuccess(status: Boolean, msg: String?)
        @Throws(FileNotFoundException::class)
        fun getFileOutputStream(path: String): FileOutputStream
        /**
         * Both file and uri are nullable, so implementations must cope with either being absent.
         */
        fun onAttachmentDownloadCompleted(filename: String, file: File?, isAndroidQ: Boolean, uri: Uri?)
        fun onAttachmentThumbnailDownload(position: Int, file: File)

    }

    interface Presenter : BasePresenter<View> {

        /**
         * smbID and smbGrantor default to null, so callers may omit them. Overriding
         * implementations inherit these defaults and cannot redeclare them.
         */
        fun fetchMail(uidl: String, folder: String, file_name: String, isSearch: Int, block_image: Int, prefetch: Int, threaded: Int, smbID: String? = null, smbGrantor: String? = null)
        fun fetchAttachments(uidl: String)

    }
}

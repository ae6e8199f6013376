/*
 * Success handler for attachment preview responses; it takes the response and does nothing with
 * it.
 */
package com.jallenor.entmail.and.ui.readMail.presenter

import com.jallenor.entmail.and.data.network.response.attachment_preview.AttachmentPreviewResponse

object PreviewAttachmentSuccess : (AttachmentPreviewResponse) -> Unit {
    override fun invoke(response: AttachmentPreviewResponse) {
    }
}

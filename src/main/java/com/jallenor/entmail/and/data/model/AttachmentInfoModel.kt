/*
 * Holds mutable state for one mail attachment: its chip, optional bitmap, file names, size text,
 * path, and upload and server-origin flags.
 */
package com.jallenor.entmail.and.data.model

import android.graphics.Bitmap
import com.google.android.material.chip.Chip

class AttachmentInfoModel {
    var chip: Chip? = null
    var bitmap: Bitmap? = null
    var id: String? = null
    var fileName: String = ""
    var originalFileName: String = ""
    var attachmentType = -1
    /**
     * fileSize and fileSizeSymbol start empty but, unlike the other text fields, may be set to
     * null.
     */
    var fileSize: String? = ""
    var fileSizeSymbol: String? = ""
    var isUploadComplete = false
    var filepath: String = ""
    var isAttachmentFromServer = false
}

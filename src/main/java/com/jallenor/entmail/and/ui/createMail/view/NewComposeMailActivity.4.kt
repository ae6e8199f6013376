package com.jallenor.entmail.and.ui.createMail.view

import ui.addresschip.AddressChipAdapter
import android.app.AlertDialog
import android.content.ContentResolver
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.ImageDecoder
import android.media.ThumbnailUtils
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.provider.OpenableColumns
import android.text.TextUtils
import android.util.Patterns
import android.view.MenuItem
import android.view.View
import android.webkit.MimeTypeMap
import android.widget.ImageButton
import android.widget.ProgressBar
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import app.attachment.AttachmentAdapter
import app.ui.base.BaseDrawerActivity
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.jallenor.entmail.and.R
import com.jallenor.entmail.and.data.network.response.globalAddressBook.GabItem
import app.mail.compose.ComposeView
import jp.wasabeef.richeditor.RichEditor
import media.MediaScanner
import app.model.FileItemState
import permission.PermissionUtils
import util.AppSettings
import app.util.CommonUtils
import app.util.DirectoryHelper
import app.util.DownloadsUtils
import app.util.DragCallbacks
import app.util.ObservableQueue
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.nio.charset.StandardCharsets
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Calendar
import java.util.Locale
import java.util.UUID
import java.util.regex.Pattern

class NewComposeMailActivity : BaseDrawerActivity(), ComposeView, View.OnClickListener,
    AttachmentAdapter.AttachmentListener,
    ObservableQueue.Listener, OptionsSheet.OptionsListener, CaptchaSheet.CaptchaListener,
    ColorPickerSheet.ColorListener, DragCallbacks {
    private var attachmentSize = 0.0
    private var currentpos = 0
    private var toAdapter: AddressChipAdapter? = null
    private var ccAdapter: AddressChipAdapter? = null
    private var sendmenu: MenuItem? = null
    private var draftId: String? = null
    private var filePath: String? = null
    private var attachmentFile: File? = null
    private var fileName: String? = null
    private var attachmentCount = 0
    private var attachmentSizeInKb: String? = null
    private var attachButton: ImageButton? = null
    private var bccAdapter: AddressChipAdapter? = null

    private val draftProgressBar: ProgressBar by lazy { findViewById<ProgressBar>(R.id.draft_loader) }
    private val sendAsDivider: View by lazy { findViewById<View>(R.id.divider_send_as) }
    private var choices: MutableList<GabItem?>? = null
    private var toChips: MutableList<GabItem> = ArrayList()
    private var toRecipients: MutableList<GabItem> = ArrayList()
    private val ccDivider: View by lazy { findViewById<View>(R.id.divider_cc) }
    private val ccChipList: RecyclerView by lazy { findViewById<RecyclerView>(R.id.cc_address_Field) }
    private var ccChips: MutableList<GabItem> = ArrayList()
    private var ccRecipients: MutableList<GabItem> = ArrayList()
    private val bccDivider: View by lazy { findViewById<View>(R.id.divider_bcc) }
    private var bccChips: MutableList<GabItem> = ArrayList()
    private var bccRecipients: MutableList<GabItem> = ArrayList()
    private val attachmentDivider: View by lazy { findViewById<View>(R.id.divider_attachment) }
    private val composeEditor: RichEditor by lazy { findViewById<RichEditor>(R.id.compose_editor) }
    private val cameraFab: FloatingActionButton by lazy { findViewById<FloatingActionButton>(R.id.fab_camera) }
    private val docFab: FloatingActionButton by lazy { findViewById<FloatingActionButton>(R.id.fab_doc) }
    private val attachFab: FloatingActionButton by lazy { findViewById<FloatingActionButton>(R.id.fab_attach) }
    private var messageId: String? = null
    private var accountId: String? = null
    private var replyTo: String? = null
    private var subject: String = ""
    private var htmlMessage: String = ""
    private var signature: String? = null
    private var toAddress: String = ""
    private var ccAddress: String = ""
    private var bccAddress: String = ""
    private var prevMode: String? = null
    private val attachmentQueue: ObservableQueue<FileItemState> = ObservableQueue()
    private val emailPattern: Pattern = Patterns.EMAIL_ADDRESS

    private fun decodeScaledBitmap(
        contentResolver: ContentResolver,
        attachmentUri: Uri,
    ): Bitmap? {
        val input = contentResolver.openInputStream(attachmentUri)

        val onlyBoundsOptions = BitmapFactory.Options()
        onlyBoundsOptions.outHeight = 120
        onlyBoundsOptions.outWidth = 120
        val attachedImage = BitmapFactory.decodeStream(input, null, onlyBoundsOptions)
        // decodeStream returns null for a null stream, so a provider that gives no stream yields
        // no bitmap.
        input?.close()

        return attachedImage
    }

    private fun showSavedInOutboxToast() {
        Toast.makeText(this, "Saved in Outbox,will try to send later ", Toast.LENGTH_SHORT).show()
    }

    private fun addDocumentAttachment(attachmentUri: Uri) {
        try {
            copyUriToAppFile(attachmentUri)
        } catch (error: OutOfMemoryError) {
            return
        }

        // previewLength is compared in units of 1024 KB. A previewLength of 25 lets files up to
        // 25,600 KB be queued; anything larger goes to the confirm dialog instead.
        if (attachmentSizeInKb != null && attachmentSizeInKb!!.toDouble() > AppSettings.previewLength * 1024.0) {
            showConfirmDialog()
        } else {
            try {
                if (fileName != null && filePath != null) {
                    val fileItemStates = FileItemState()
                    // Each queued item gets a random key, so two attachments with the same display
                    // name stay distinct.
                    fileItemStates.fileName = UUID.randomUUID().toString()
                    fileItemStates.position = 2
                    fileItemStates.thumbnail = null
                    fileItemStates.description = this.fileName!!
                    if (attachmentSizeInKb != null) {
                        val df = DecimalFormat("##.##")
                        // English symbols keep the decimal point a dot whatever the device locale;
                        // there is no grouping, so 1536 prints as "1536".
                        df.setDecimalFormatSymbols(DecimalFormatSymbols.getInstance(Locale.ENGLISH))
                        val formattedNum: Double = attachmentSizeInKb!!.toDouble()
                        // Above 1024 KB the label switches to MB. For example, "2500" KB becomes
                        // 2500 / 1024 = "2.44" with summary "MB".
                        if (formattedNum > 1024.0) {
                            fileItemStates.label = df.format(
                                attachmentSizeInKb!!.toDouble() / 1024.0
                            ).toString()
                            fileItemStates.summary = "MB"
                        } else {
                            fileItemStates.label = df.format(
                                attachmentSizeInKb!!.toDouble()
                            ).toString()
                            fileItemStates.summary = "KB"
                        }
                    }
                    // date holds the absolute path of the app's own copy, not of the source URI.
                    fileItemStates.date = this.filePath!!
                    attachmentQueue.offer(fileItemStates)
                }
            } catch (e: IOException) {
            }
        }
    }

    private fun addImageAttachment(attachmentUri: Uri) {
        var attachedImage: Bitmap? = null
        // ImageDecoder exists only from API 28; older versions go through MediaStore instead.
        if (Build.VERSION.SDK_INT >= 28) {
            try {
                val source = ImageDecoder.createSource(this.getContentResolver(), attachmentUri)
                attachedImage = ImageDecoder.decodeBitmap(source)
            } catch (e: IOException) {
                return
            }
        } else {
            try {
                attachedImage = MediaStore.Images.Media.getBitmap(
                    this.getContentResolver(),
                    attachmentUri
                )
            } catch (error: OutOfMemoryError) {
                try {
                    attachedImage = decodeScaledBitmap(this.getContentResolver(), attachmentUri)
                } catch (e: IOException) {
                    return
                }
            } catch (e: Exception) {
                try {
                    attachedImage = decodeScaledBitmap(this.getContentResolver(), attachmentUri)
                } catch (ex: IOException) {
                    return
                }
            }
        }

        try {
            if (attachedImage != null) {
                var fileName = this.getDisplayName(attachmentUri)
                if (TextUtils.isEmpty(fileName)) {
                    // A name built from the current time in milliseconds is used when the provider
                    // gives none.
                    fileName = Calendar.getInstance().getTimeInMillis().toString() + ".jpg"
                }
                // The size check below reads attachmentSizeInKb after this save.
                this.saveBitmapAttachment(attachedImage, fileName)
                // Same size limit as for documents, checked against the size of the bitmap just
                // saved.
                if (attachmentSizeInKb != null && attachmentSizeInKb!!.toDouble() > AppSettings.previewLength * 1024.0) {
                    showConfirmDialog()
                } else {
                    val fileItemStates = FileItemState()
                    val thumbnail = ThumbnailUtils.extractThumbnail(attachedImage, 60, 60, 2)
                    fileItemStates.fileName = UUID.randomUUID().toString()
                    fileItemStates.position = 1
                    fileItemStates.thumbnail = thumbnail
                    // this.fileName is kept when already set. The local display name, or its
                    // timestamp fallback, fills it only when it is empty.
                    if (this.fileName.isNullOrEmpty()) {
                        this.fileName = fileName
                    }
                    fileItemStates.description = this.fileName!!
                    val df = DecimalFormat("##.##")
                    df.setDecimalFormatSymbols(DecimalFormatSymbols.getInstance(Locale.ENGLISH))
                    if (attachmentSizeInKb != null) {
                        if (attachmentSizeInKb!!.toDouble() > 1024.0) {
                            fileItemStates.label = df.format(
                                attachmentSizeInKb!!.toDouble() / 1024.0
                            ).toString()
                            fileItemStates.summary = "MB"
                        } else {
                            fileItemStates.label = df.format(attachmentSizeInKb!!.toDouble())
                                .toString()
                            fileItemStates.summary = "KB"
                        }
                    }
                    fileItemStates.date = this.filePath!!

                    attachmentQueue.offer(fileItemStates)
                }
            }
        } catch (e: IOException) {
        }
    }

    private fun showCaptureOptions() {
        val builder = AlertDialog.Builder(this)
        // The index passed to the listener follows the order of this array.
        builder.setItems(arrayOf("Capture Image", "Capture Video")) { _, which ->
            when (which) {
                0 -> launchImageCapture()
                1 -> launchVideoCapture()
            }
        }.create()
        builder.show()
    }

    private fun fillFromDraft() {
        subjectInput.setText(CommonUtils.decodeText(subject))
        // Literal backslash-n pairs become line breaks before the remaining backslashes are
        // stripped; stripping first would turn each pair into a plain "n".
        val html = htmlMessage.replace("\\n", "<br>").replace("\\", "")
        composeEditor.setHtml(html)
        var bccCount = 0
        // Only the first two addresses get a chip; the rest are summed up in a "+N" chip
        if (!TextUtils.isEmpty(toAddress)) {
            var toCount = 0
            for (address in toAddress.split(",")) {
                // A trailing comma yields an empty address, which is still added as a recipient.
                val item = GabItem(null, null, null, null, address, null, null, null, null, null, false, false, null)
                if (toCount < 2) {
                    toChips.add(item)
                    toAdapter?.notifyItemInserted(toChips.size - 1)
                }
                toRecipients.add(item)
                toCount++
            }
            if (toCount > 2) {
                // The "+N" chip counts every address beyond the first two. Five addresses give two
                // chips plus "+3", while toRecipients holds all five.
                val more = "+" + (toRecipients.size - 2)
                val item = GabItem(null, null, null, null, null, null, null, null, null, null, false, false, more)
                toChips.add(item)
                toAdapter?.notifyItemInserted(toChips.size - 1)
            }
        }
        if (!TextUtils.isEmpty(ccAddress)) {
            var ccCount = 0
            for ((index, address) in ccAddress.split(",").withIndex()) {
                val item = GabItem(null, null, null, null, address, null, null, null, null, null, false, false, null)
                if (index < 2) {
                    ccChips.add(item)
                    ccAdapter?.notifyItemInserted(ccChips.size - 1)
                }
                ccRecipients.add(item)
                ccCount++
            }
            if (ccCount > 2) {
                val more = "+" + (ccRecipients.size - 2)
                val item = GabItem(null, null, null, null, null, null, null, null, null, null, false, false, more)
                ccChips.add(item)
                ccAdapter?.notifyItemInserted(ccChips.size - 1)
            }
        }
        if (!TextUtils.isEmpty(bccAddress)) {
            for ((index, address) in bccAddress.split(",").withIndex()) {
                val item = GabItem(null, null, null, null, address, null, null, null, null, null, false, false, null)
                if (index < 2) {
                    bccChips.add(item)
                    bccAdapter?.notifyItemInserted(bccChips.size - 1)
                }
                bccRecipients.add(item)
                bccCount++
            }
            if (bccCount > 2) {
                val more = "+" + (bccRecipients.size - 2)
                val item = GabItem(null, null, null, null, null, null, null, null, null, null, false, false, more)
                bccChips.add(item)
                bccAdapter?.notifyItemInserted(bccChips.size - 1)
            }
        }
    }

    private fun getDisplayName(mUri: Uri): String {
        var name: String? = ""
        try {
            this.getContentResolver().query(mUri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)
                .use { cursor ->
                    if (cursor != null && cursor.getCount() > 0 && cursor.moveToFirst() &&
                        cursor.getType(0) == Cursor.FIELD_TYPE_STRING && cursor.getString(0) != null
                    ) {
                        name = cursor.getString(0)
                    }
                    cursor?.close()
                }
        } catch (e: Exception) {
            // Fall back to the document provider's name
            try {
                name = MediaScanner.fromUri(this, mUri)?.name
            } catch (ignored: Exception) {
            }
        }
        // Whatever name is found, or the empty default, is passed through sanitize before use.
        return PermissionUtils.sanitize(name)
    }

    // Drops the user's own address (also under its alternate domain) from the list
    private fun filterOtherAddresses(all: List<String>): List<String> {
        var ownAddress = AppSettings.userEmail
        if (ownAddress != null && ownAddress.contains("corporate.example")) {
            ownAddress = ownAddress.replace("corporate.example", "primary.example")
        }
        var result: List<String> = ArrayList()
        for (address in all) {
            // The comparison is exact and case-sensitive. A null userEmail filters nothing, and
            // the remaining addresses keep their order.
            if (address == ownAddress) {
                continue
            }
            result = result + address
        }
        return result
    }

    private fun readFileText(file: File): String {
        // The whole file is read into one array sized from its length, so it must fit in an Int.
        val buffer = ByteArray(file.length().toInt())
        FileInputStream(file).use { it.read(buffer) }
        return String(buffer, StandardCharsets.UTF_8)
    }

    private fun copyUriToAppFile(uri: Uri) {
        // Deletable download URIs are opened through DownloadsUtils with the sanitized MIME type;
        // all other URIs use the content resolver, and a failure there gives null.
        val `in`: InputStream? = if (DownloadsUtils.isDeletable(this, uri)) {
            DownloadsUtils.openDownloadStream(
                this,
                uri,
                PermissionUtils.sanitize(CommonUtils.getMimeType(uri, this.getContentResolver()))
            )
        } else {
            try {
                this.getContentResolver().openInputStream(uri)
            } catch (e: Exception) {
                null
            }
        }

        // The empty string comes back when the provider reports no name, which selects the
        // timestamp name below.
        val fileName = this.getDisplayName(uri)
        if (`in` != null) {
            val buffer: ByteArray = try {
                ByteArray(`in`.available())
            } catch (e: IOException) {
                val os = ByteArrayOutputStream()
                val chunk = ByteArray(1024)
                var len: Int
                while ((`in`.read(chunk).also { len = it }) != -1) {
                    os.write(chunk, 0, len)
                }
                os.toByteArray()
            }
            `in`.read(buffer)

            // getExternalFilesDir returns null when external storage is unavailable, and the !!
            // then throws.
            val file = DirectoryHelper.ensureDirectory(
                this.getExternalFilesDir(null)!!.getPath() + "/postbox/mail/attachment/doc/",
                true
            )

            val extension = MimeTypeMap.getSingleton()
                .getExtensionFromMimeType(this.getContentResolver().getType(uri))
            // The file is only written when the MIME type maps to a known extension. Otherwise
            // fileName, filePath and attachmentSizeInKb keep whatever values they already had.
            if (extension != null) {
                val name = if (TextUtils.isEmpty(fileName)) {
                    // With no display name, the current time in milliseconds plus the extension
                    // names the copy.
                    Calendar.getInstance().getTimeInMillis().toString() + "." + extension
                } else {
                    fileName
                }

                val out = File(file, name)
                // An existing file of the same name is reused, and the FileOutputStream below
                // overwrites its contents.
                out.createNewFile()
                val fos = FileOutputStream(out)
                fos.write(buffer)

                fos.close()
                `in`.close()
                this.fileName = out.getName()
                this.filePath = out.getAbsolutePath()

                val df = DecimalFormat("##.##")
                df.setDecimalFormatSymbols(DecimalFormatSymbols.getInstance(Locale.ENGLISH))
                this.attachmentSizeInKb = df.format(out.length().toDouble() / 1024)
            }
        }
    }

    private fun applyComposeState() {
        setComposeState(true, false, false)
    }

    companion object
}

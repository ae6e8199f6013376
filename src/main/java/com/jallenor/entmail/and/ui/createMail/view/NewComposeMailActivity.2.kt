package com.jallenor.entmail.and.ui.createMail.view

import ui.addresschip.AddressChipAdapter
import android.Manifest
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.BitmapFactory
import android.media.ThumbnailUtils
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Parcelable
import android.provider.MediaStore
import android.text.TextUtils
import android.view.View
import android.widget.ImageButton
import android.widget.MultiAutoCompleteTextView
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import app.attachment.AttachmentAdapter
import app.ui.base.BaseDrawerActivity
import com.jallenor.entmail.and.R
import com.jallenor.entmail.and.data.network.response.globalAddressBook.GabItem
import app.mail.compose.ComposeView
import app.model.FileItemState
import util.AppSettings
import app.util.DirectoryRegistry
import app.util.DragCallbacks
import app.util.KeystoreCipher
import app.util.ObservableQueue
import java.io.File
import java.io.IOException
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.UUID
import java.util.regex.Pattern

/**
 * NewComposeMailActivity - Activity responsible for composing emails.
 *
 * It provides functionality to:
 * - Manage recipient and CC fields.
 * - Format email content using a rich text editor and a color sheet.
 * - Add attachments (camera photos, videos, shared files).
 *
 * The activity also requests the permissions required for the camera and external storage.
 */
class NewComposeMailActivity : BaseDrawerActivity(), ComposeView, View.OnClickListener,
    AttachmentAdapter.AttachmentListener, ObservableQueue.Listener,
    OptionsSheet.OptionsListener, CaptchaSheet.CaptchaListener,
    ColorPickerSheet.ColorListener, DragCallbacks {

    /**
     * Runnable posted once from [updateStep].
     */
    private lateinit var keepAliveTask: RefreshRunnable

    private lateinit var attachButton2: ImageButton

    /**
     * Activity result launchers for camera and video capture actions.
     */
    private lateinit var mImageCaptureResult: ActivityResultLauncher<Intent>
    /**
     * A video capture result may contain several clips in clipData, and each is attached.
     */
    private lateinit var mVideoCaptureResult: ActivityResultLauncher<Intent>

    /**
     * Lazily looked-up views of the compose layout.
     */
    private val textInputEditText_to: Lazy<MultiAutoCompleteTextView> =
        lazy { findViewById(R.id.textInputEditText_to) }
    private val to_address_Field: Lazy<RecyclerView> =
        lazy { findViewById(R.id.to_address_Field) }
    private val textInputEditText_cc: Lazy<MultiAutoCompleteTextView> =
        lazy { findViewById(R.id.textInputEditText_cc) }
    private val textView_attachment_info: Lazy<TextView> =
        lazy { findViewById(R.id.textView_attachment_info) }

    /**
     * Bottom sheet for selecting colors in text formatting.
     */
    private var attachmentPicker: ColorPickerSheet? = null

    private var composeKey: String? = null

    private var signature: String? = null

    /**
     * File holding the photo taken with the camera.
     */
    private var attachmentFile: File? = null

    /**
     * Activity result launchers for the remaining attachment and text flows.
     */
    private lateinit var attachmentAdapter: ActivityResultLauncher<Intent>
    /**
     * The result of this launcher carries a "msg" extra that is merged into the editor body.
     */
    private lateinit var fileChooserLauncher: ActivityResultLauncher<Intent>

    /**
     * Regular expression pattern to validate email addresses.
     */
    private lateinit var emailPattern: Pattern

    /**
     * Flag cleared once [keepAliveTask] has been posted.
     */
    private var isFormattingHidden = false

    /**
     * Handler used to post [keepAliveTask].
     */
    private lateinit var handler: Handler

    /**
     * Returns the SHA-256 hash of the given content.
     *
     * @param content The content to be hashed.
     * @return The hash as a string.
     */
    private fun computeSha256(content: String): String = KeystoreCipher.sha256(content)

    /**
     * Launches the camera to take a photo, writing it to a new temporary file.
     */
    private fun launchImageCapture() {
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        val photoFile: File? =
            try {
                createImageFile()
            } catch (ignored: IOException) {
                null
            }
        // This is set before launching, even to null. The capture result reads this field, so a
        // failed file creation makes a successful capture a no-op.
        attachmentFile = photoFile

        // EXTRA_OUTPUT is only added when a file exists. The camera then writes the full image
        // into that file rather than returning it in the result.
        photoFile?.also {
            val photoURI = FileProvider.getUriForFile(
                this,
                "com.jallenor.mail.and.fileprovider",
                it
            )
            intent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
        }
        try {
            // With no camera app installed, the exception is swallowed and nothing is shown to the
            // user.
            mImageCaptureResult.launch(intent)
        } catch (ex: ActivityNotFoundException) {
        }
    }

    /**
     * Retrieves the [TextView] used to display attachment information.
     *
     * @return The attachment info [TextView].
     */
    private fun getAttachmentInfoView(): TextView =
        textView_attachment_info.value

    private fun getTextInputEditTextCc(): MultiAutoCompleteTextView {
        return textInputEditText_cc.value
    }

    private fun getTextInputEditTextTo(): MultiAutoCompleteTextView {
        return textInputEditText_to.value
    }

    /**
     * Sets the state of a toggle button (ImageButton) and updates its visual appearance.
     *
     * @param v The ImageButton being toggled.
     * @param indexes A boolean flag where `true` = selected state, `false` = unselected.
     *
     * The selected and unselected states use different background colors.
     */
    private fun setButtonSelected(v: ImageButton, indexes: Boolean) {
        // The selected and unselected states map to two fixed color resources.
        if (indexes) {
            v.setBackgroundColor(ResourcesCompat.getColor(resources, 2131099816, null))
        } else {
            v.setBackgroundColor(ResourcesCompat.getColor(resources, 2131100949, null))
        }
    }

    /**
     * Retrieves the [RecyclerView] used to display the "To" address field.
     *
     * @return The RecyclerView instance for recipient addresses.
     */
    private fun getToAddressField(): RecyclerView {
        return to_address_Field.value
    }

    /**
     * Checks whether the app has the required permissions for the given [requestCode].
     * If permissions are missing, requests them from the user.
     *
     * @return `true` if all required permissions are granted, `false` otherwise.
     */
    private fun canProceed(requestCode: Int): Boolean {
        // Determine which permissions to check based on the request code
        val permissionsToCheck: Array<String> = when (requestCode) {
            // Code 1 checks the camera plus storage read access. From TIRAMISU,
            // READ_EXTERNAL_STORAGE is replaced by the three READ_MEDIA_* permissions. From R,
            // WRITE_EXTERNAL_STORAGE is no longer requested.
            1 -> { // Camera and File Manager
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {

                    arrayOf(
                        Manifest.permission.CAMERA,
                        Manifest.permission.READ_MEDIA_AUDIO,
                        Manifest.permission.READ_MEDIA_IMAGES,
                        Manifest.permission.READ_MEDIA_VIDEO
                    )
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                    arrayOf(
                        Manifest.permission.CAMERA,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                    )

                } else {
                    arrayOf(
                        Manifest.permission.CAMERA,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    )
                }
            }

            // Code 2 checks the same storage set as code 1 without CAMERA.
            2 -> { // Storage ( File manager)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {

                    arrayOf(
                        Manifest.permission.READ_MEDIA_AUDIO,
                        Manifest.permission.READ_MEDIA_IMAGES,
                        Manifest.permission.READ_MEDIA_VIDEO
                    )
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                    arrayOf(
                        Manifest.permission.READ_EXTERNAL_STORAGE,

                        )

                } else {
                    arrayOf(
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    )
                }
            }

            else -> arrayOf()
        }

        // Check if permissions are granted
        val permissionsNeeded = permissionsToCheck.filter {
            // Only the permissions still missing are requested. Already granted ones are filtered
            // out.
            ContextCompat.checkSelfPermission(this, it) != PackageManager.PERMISSION_GRANTED
        }

        // If there are permissions to request, do it
        return if (permissionsNeeded.isNotEmpty()) {
            // The request is asynchronous and the user's answer arrives in
            // onRequestPermissionsResult with this requestCode. The method returns false
            // meanwhile, so the caller must not proceed yet.
            ActivityCompat.requestPermissions(
                this, permissionsNeeded.toTypedArray(), requestCode
            )
            false
        } else {
            true
        }
    }

    /**
     * Validates the given email address using a regex pattern.
     *
     * @param email The email string to validate.
     * @return `true` if the email matches the pattern; `false` otherwise.
     */
    private fun isValidEmail(email: String): Boolean {
        // matches() requires the whole string to fit the pattern. A valid address embedded in
        // other text is rejected.
        return if (emailPattern.matcher(email).matches()) {
            true
        } else {
            false
        }
    }

    /**
     * Checks if the given [address] exists in the provided [list] of [GabItem] contacts.
     *
     * @param address The email address to check.
     * @param list The list of [GabItem] objects representing contacts.
     * @return `true` if the address matches any contact's email, `false` otherwise.
     */
    private fun isInAddressList(address: String, list: List<GabItem>): Boolean {
        val trimmedAddress = address.trim()
        for (item in list) {
            // The address is trimmed but the contact email is not. The comparison ignores case,
            // and a null contact email never matches.
            if (trimmedAddress.equals(item.email, true)) {
                return true
            }
        }
        return false
    }

    /**
     * Resets the selection state of the provided [ImageButton]s and sets their tags to `false`.
     *
     * @param buttons Variable number of [ImageButton] instances to reset.
     */
    private fun resetButtons(vararg buttons: ImageButton) {
        buttons.forEach {
            setButtonSelected(it, false)
            // The tag is set to false alongside the color, so it mirrors the unselected look.
            it.tag = false
        }
    }

    /**
     * Displays a bottom sheet containing color options for text or background customization.
     *
     * @param isText Boolean indicating whether the color picker is for text (`true`) or background (`false`).
     */
    private fun showColorSheet(isText: Boolean) {
        // The "isText" argument tells the sheet whether the chosen color applies to text or to the
        // background.
        val args = Bundle().apply {
            putBoolean("isText", isText)
        }
        // Each call creates a new sheet instance, and this field holds only the latest one.
        attachmentPicker = ColorPickerSheet().apply {
            arguments = args
        }
        attachmentPicker?.show(supportFragmentManager, "color_sheet")
        attachmentPicker?.setListener(this)
    }

    /**
     * Handles a shared file (single) when the app is opened via `ACTION_SEND`.
     * Attaches the received file to the composition.
     */
    private fun handleSingleShareIntent() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // From TIRAMISU the typed getParcelableExtra overload is used, and the deprecated
            // untyped one below that. A stream extra that is not a Uri is ignored through the safe
            // cast.
            val fileUri: Uri? = intent.getParcelableExtra(
                Intent.EXTRA_STREAM, Parcelable::class.java
            ) as? Uri
            fileUri?.let {
                addDocumentAttachment(it)
            }
        } else {
            val fileUri: Uri? = intent.getParcelableExtra<Parcelable>(Intent.EXTRA_STREAM) as? Uri
            fileUri?.let {
                addDocumentAttachment(it)
            }
        }
    }

    /**
     * Posts [keepAliveTask] once, when [step] exceeds 3 while [isFormattingHidden] is set.
     *
     * @param step The current step value.
     */
    private fun updateStep(step: Int) {
        if (step > 3) {
            if (isFormattingHidden) {
                // The flag is cleared before posting, so the task is posted at most once until the
                // flag is set again. A step of 3 or less never posts.
                isFormattingHidden = false
                handler.post(keepAliveTask)
            }
        }
    }

    /**
     * Handles multiple files when the app is shared using `ACTION_SEND_MULTIPLE`.
     * Each file is added as a document attachment.
     */
    private fun handleMultipleShareIntent() {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {

            if (intent?.getParcelableArrayListExtra(
                    Intent.EXTRA_STREAM,
                    Parcelable::class.java
                ) != null
            ) {
                intent.getParcelableArrayListExtra(
                    Intent.EXTRA_STREAM,
                    Parcelable::class.java
                )!!.let { uriArray ->
                    for (uri in uriArray) {
                        // Every element of the stream list must be a Uri, because each one is cast
                        // directly.
                        addDocumentAttachment(uri as Uri)
                    }
                }
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {

            if (intent?.getParcelableArrayListExtra(
                    Intent.EXTRA_STREAM,
                    Parcelable::class.java
                ) != null
            ) {
                intent.getParcelableArrayListExtra(
                    Intent.EXTRA_STREAM,
                    Parcelable::class.java
                )!!.let { uriArray ->
                    for (uri in uriArray) {
                        addDocumentAttachment(uri as Uri)
                    }
                }
            }
        } else {
            // Below TIRAMISU the untyped, deprecated getParcelableArrayListExtra is used.
            if (intent?.getParcelableArrayListExtra<Parcelable>(Intent.EXTRA_STREAM) != null) {
                intent.getParcelableArrayListExtra<Parcelable>(Intent.EXTRA_STREAM)!!
                    .let { uriArray ->
                        for (uri in uriArray) {
                            addDocumentAttachment(uri as Uri)
                        }
                    }
            }
        }
    }

    @Throws(IOException::class)
    private fun createImageFile(): File {
        // Create an image file name
        val timeStamp: String =
            SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(Date())
        // createTempFile throws IOException when the directory does not exist, so it is created
        // first.
        DirectoryRegistry.ensureDirectory(
            getExternalFilesDir(null)!!.path + "/rediffmail/mail/temp/cache/", true
        )
        val storageDir: File? = File(
            getExternalFilesDir(null)!!.path + "/rediffmail/mail/temp/cache/"
        )
        // The prefix is "JPEG_" plus the timestamp, for example "JPEG_20240101_120000_".
        // createTempFile appends random digits, so two photos taken in the same second still get
        // separate files.
        return File.createTempFile(
            "JPEG_${timeStamp}_", /* prefix */
            ".jpg", /* suffix */
            storageDir /* directory */
        ).apply {
            absolutePath
        }
    }

    /**
     * Registers the ActivityResult launchers. Handles results for:
     * - Camera capture for images
     * - Video recording capture
     * - Attachment selection
     * - A returned "msg" text that is prepended to the editor content
     */
    private fun registerActivityLaunchers() {
        mImageCaptureResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {

                attachmentFile?.let {
                    val d = DecimalFormat("##.##")
                    // Locale.ENGLISH keeps '.' as the decimal separator on every device, so 1536.5
                    // bytes formats as "1.5" and never as "1,5".
                    d.decimalFormatSymbols = DecimalFormatSymbols.getInstance(Locale.ENGLISH)
                    setAttachmentSizeText(d.format(it.length() / 1024.0))
                    val sz = getUploadSize()
                    // The size shown is the photo length in KB with at most two decimals, so
                    // 153600 bytes gives "150". The dialog is raised when the upload size exceeds
                    // AppSettings.previewLength scaled by 1024, and the photo is then not queued
                    // here.
                    if (sz != null && sz.toDouble() > AppSettings.previewLength * 1024.0) {
                        showConfirmDialogFor(this)
                    } else {
                        // Process image to create a thumbnail
                        @Suppress("DEPRECATION")
                        val ThumbImage =
                            ThumbnailUtils.extractThumbnail(
                                BitmapFactory.decodeFile(getAttachmentFile()),
                                60,
                                60,
                                ThumbnailUtils.OPTIONS_RECYCLE_INPUT
                            )

                        // Create FileItemState and offer to upload queue
                        val file = FileItemState()
                        // A random UUID gives every queued item a distinct name, even when the
                        // same photo file is queued twice.
                        file.fileName = UUID.randomUUID().toString()
                        file.position = 1
                        file.thumbnail = ThumbImage
                        file.description = it.name
                        val d1 = DecimalFormat("##.##")
                        d1.decimalFormatSymbols = DecimalFormatSymbols.getInstance(Locale.ENGLISH)

                        if (getUploadSize() != null) {
                            // Sizes above 1024 are shown as MB with two decimals, so 2560 gives
                            // label "2.5" and summary "MB". 512.25 stays "512.25" with "KB". No
                            // label or summary is set when the upload size is null.
                            if (getUploadSize()?.toDouble()!! > 1024) {
                                file.label = getUploadSize()!!.toDouble().div(1024).let { it1 ->
                                    d1.format(
                                        it1
                                    )
                                }.toString()
                                file.summary = "MB"
                            } else {
                                file.label = getUploadSize()!!.toDouble().let { it1 -> d1.format(it1) }.toString()
                                file.summary = "KB"
                            }
                        }
                        file.date = it.absolutePath
                        getUploadQueue().offer(file)
                    }
                }
            }
        }

        mVideoCaptureResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->

            if (result.resultCode == Activity.RESULT_OK) {
                val data1 = result.data
                if (data1 != null) {
                    // When several items are returned they come in clipData, and each is attached
                    // in order. Otherwise the single Uri is read from data.
                    if (data1.clipData != null) {
                        for (i in 0 until data1.clipData!!.itemCount) {
                            val data = data1.clipData!!.getItemAt(i).uri
                            data.let {
                                attachVideoFile(it)
                            }
                        }
                    } else {
                        val data = data1.data
                        data!!.let {
                            attachVideoFile(it)
                        }
                    }
                }
            }
        }

        attachmentAdapter = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                val data1 = result.data
                if (data1 != null) {
                    // Multi-selection arrives in clipData and each Uri is uploaded separately. A
                    // single pick arrives in data.
                    if (data1.clipData != null) {
                        for (i in 0 until data1.clipData!!.itemCount) {
                            val data = data1.clipData!!.getItemAt(i).uri
                            data.let {
                                uploadCurrentFile(it)
                            }
                        }
                    } else {
                        val data = data1.data
                        data!!.let {
                            uploadCurrentFile(it)
                        }
                    }
                }
            }
        }
        fileChooserLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == RESULT_OK) {
                val data = result.data
                if (data != null) {
                    val msg = data.getStringExtra("msg")
                    // The returned "msg" is prepended to the existing editor HTML, separated by a
                    // line break.
                    val temp = msg + " <br> " + getEditorRich().html

                    if (TextUtils.isEmpty(getSignature())) {
                        getEditorRich().html = temp
                    } else {
                        // After the body is replaced, the signature is re-applied as trailing HTML
                        // whenever one exists.
                        getEditorRich().html = temp
                        getEditorRich().trailHtml = getSignature()
                    }
                }
            }
        }
    }

    /**
     * Launches the system video capture camera if a supporting activity is available.
     *
     * Uses [mVideoCaptureResult] to handle the captured video result.
     */
    private fun launchVideoCapture() {
        Intent(MediaStore.ACTION_VIDEO_CAPTURE).also { takeVideoIntent ->
            takeVideoIntent.resolveActivity(packageManager)?.also {
                mVideoCaptureResult.launch(takeVideoIntent)
            }
        }
    }

    /**
     * Controls the visibility of attachment views.
     *
     * @param hide If true, the attachment views are hidden. Otherwise, they're shown.
     */
    private fun setAttachmentsVisible(hide: Boolean) {
        if (hide) {
            // The layout, list and divider are always shown or hidden together.
            getAttachmentLayout().visibility = View.GONE
            getAttachmentRecycler().visibility = View.GONE
            getAttachmentDivider().visibility = View.GONE
        } else {
            getAttachmentLayout().visibility = View.VISIBLE
            getAttachmentRecycler().visibility = View.VISIBLE
            getAttachmentDivider().visibility = View.VISIBLE
        }
    }

    companion object {

        private fun updateCheckedItem(
            checked: BooleanArray,
            dialog: DialogInterface,
            which: Int,
            isChecked: Boolean
        ) {
            // The which index from the dialog addresses the same position in checked and in the
            // address array.
            checked[which] = isChecked
        }

        private fun confirmSelectedAddresses(
            checked: BooleanArray,
            selectedList: MutableSet<String>,
            array: Array<String>,
            originalAddressList: MutableList<GabItem>,
            visualAddressList: MutableList<GabItem>,
            chipAddressAdapter: AddressChipAdapter,
            dialog: DialogInterface,
            which: Int
        ) {
            // Checked entries are lowercased into a set, so picking the same address twice yields
            // a single entry.
            for (i in checked.indices) {
                if (checked[i]) {
                    selectedList.add(array[i].lowercase())
                }
            }
            // Drop addresses that are already in the list
            for (addressItem in originalAddressList) {
                val email = addressItem.email?.lowercase()
                if (email != null && selectedList.contains(email)) {
                    selectedList.remove(email)
                }
            }
            for (email in selectedList) {
                originalAddressList.add(
                    GabItem(
                        email = email
                    )
                )
            }
            // The visible list is rebuilt as an exact copy of originalAddressList, with the
            // adapter notified after both the clear and the refill.
            visualAddressList.clear()
            chipAddressAdapter.notifyDataSetChanged()
            visualAddressList.addAll(originalAddressList)
            chipAddressAdapter.notifyDataSetChanged()
        }

        private fun onDialogNoOp(dialogInterface: DialogInterface, i: Int) {}
    }
}

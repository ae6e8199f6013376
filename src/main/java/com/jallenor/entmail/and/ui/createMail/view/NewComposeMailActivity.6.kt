package com.jallenor.entmail.and.ui.createMail.view

import Bd.AddressChipAdapter
import Mc.AttachmentAdapter
import Rc.RalbeNixDetailData
import Tc.FileItemState
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.MenuItem
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.EditText
import android.widget.ImageButton
import android.widget.MultiAutoCompleteTextView
import android.widget.ProgressBar
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.util.AESUtils
import app.util.AppSettings
import app.util.DebugLogger
import app.util.DragCallbacks
import app.util.ObservableQueue
import com.jallenor.entmail.and.R
import com.jallenor.entmail.and.data.network.response.createFile.forward.ForwardMailConfigResponse
import com.jallenor.entmail.and.data.network.response.globalAddressBook.GabItem
import ee.PermissionUtils
import app.ui.base.BaseDrawerActivity
import app.mail.compose.ComposeView
import java.io.File
import java.util.regex.Pattern

// Part 6 of 9 of NewComposeMailActivity. This part holds the address chip entry
// handling, the attachment list and floating menu setup, the recipient picker dialog and
// the sheet and drag callbacks. emailPattern and attachmentQueue are assigned in another part.
// Members it uses that live in other parts:
// private fun getTextInputEditTextCc(): MultiAutoCompleteTextView
// private fun updateCheckedItem(checked: BooleanArray, dialog: DialogInterface, which: Int, isChecked: Boolean)
// private fun confirmSelectedAddresses(checked: BooleanArray, selectedList: Set<String>, array: Array<String>, originalAddressList: MutableList<GabItem>, visualAddressList: MutableList<GabItem>, chipAddressAdapter: AddressChipAdapter, dialog: DialogInterface, which: Int)
// private fun onDialogNoOp(dialog: DialogInterface, which: Int)
// private fun containsAddress(address: String, list: List<GabItem>): Boolean
// private fun setStep(step: Int)
// private val fileMap: MutableMap<String, String>
// private fun resolveAddress(address: String): String
// private fun getBccDivider(): View
// private fun getCcDivider(): View
// private fun readFileAsString(file: File): String
// private fun getAttachFab(): FloatingActionButton
// private fun getCameraFab(): FloatingActionButton
// private fun getDocFab(): FloatingActionButton
// private fun getFabImage(): FloatingActionButton
// private fun getFabObdeTo(): FloatingActionButton
// private fun getFabVideo(): FloatingActionButton
// private fun getImageViewDownArrow(): ImageView
// private fun getLayoutBcc(): ConstraintLayout
// private fun getLayoutCc(): ConstraintLayout
// fun getMailService()
// fun hideProgress()
class NewComposeMailActivity : BaseDrawerActivity(), ComposeView,
    View.OnClickListener,
    AttachmentAdapter.AttachmentListener,
    ObservableQueue.Listener,
    OptionsSheet.OptionsListener,
    CaptchaSheet.CaptchaListener,
    ColorPickerSheet.ColorListener,
    DragCallbacks {

    private var attachButton: ImageButton? = null
    private val progress_bar_inbox: ProgressBar by lazy { findViewById<ProgressBar>(R.id.progress_bar_inbox) }
    private val subject: EditText by lazy { findViewById<EditText>(R.id.subject) }
    private val recycler_view_attachment: RecyclerView by lazy { findViewById<RecyclerView>(R.id.recycler_view_attachment) }
    private val textInputEditText_bcc: MultiAutoCompleteTextView by lazy {
        findViewById<MultiAutoCompleteTextView>(R.id.textInputEditText_bcc)
    }

    private lateinit var mBottomSheetWebCaptchaFragment: CaptchaSheet

    private val emailPattern: Pattern

    private var progressState = 0

    private var isFabMenuOpen = false
    private var fadeIn: Animation? = null
    private var fadeAnimation: Animation? = null
    private var showMainAnimation: Animation? = null
    private var hideMainAnimation: Animation? = null

    private var attachmentAdapter: AttachmentAdapter? = null
    private var attachmentItems: MutableList<FileItemState> = ArrayList()

    private var hasRecipients = false

    private var draftSaved = false
    private var isAttachmentVisible = false
    private var sendMenuItem: MenuItem? = null
    private var composeKey: String = ""
    private var uidl: String = ""
    private var prevMode: String = ""
    private var lastSavedSubject: String = ""
    private var draftSubject: String = ""
    private val attachmentQueue: ObservableQueue

    private fun setupAddressInput(
        chipAddressAdapter: AddressChipAdapter,
        visualAddressList: MutableList<GabItem>,
        originalAddressList: MutableList<GabItem>,
        text: EditText) {
        text.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s != null && s.isNotEmpty()) {
                    if (PermissionUtils.isAllowed(this)) {
                        getMailService().setSearchQuery(s.toString())
                    } else {
                        getMailService().setSearchQueryFallback(s.toString())
                    }
                }
            }

            override fun afterTextChanged(s: Editable?) {
                setStep(s!!.length)
                // a picked group ends with the group marker and is expanded in a picker dialog
                if (s.toString().endsWith("--##--group, ")) {
                    // Only a text with exactly one marker opens the picker, and its left part is
                    // the comma-separated address list. The field is cleared either way.
                    if (s.toString().contains("--$$$--")) {
                        val addressArray = s.split("--$$$--")
                        if (addressArray.size == 2) {
                            showRecipientPicker(addressArray[0], chipAddressAdapter, visualAddressList, originalAddressList)
                        }
                    }
                    s.clear()
                } else if (s.toString().length > 1 && s.toString().endsWith(",") || s.toString().endsWith(";")
                    || s.toString().endsWith(" ")
                ) {
                    var value = s.toString().trim { it <= ' ' }
                    if (s.toString().endsWith(",") || s.toString().endsWith(";")) {
                        value = value.substring(0, value.length - 1)
                    }
                    // "address--$$$--name" carries the display name after the marker
                    val userM: String
                    if (value.contains("--$$$--")) {
                        // This splits the whole field text, not the trimmed value. With exactly
                        // two parts the left is the address and the right is the display name;
                        // otherwise the first part serves as both.
                        val addressArray = s.split("--$$$--")
                        if (addressArray.size == 2) {
                            value = addressArray[0]
                            userM = addressArray[1]
                        } else {
                            value = addressArray[0]
                            userM = addressArray[0]
                        }
                    } else {
                        userM = value
                    }
                    val trimmedAddress = value.trim()
                    val trimmedName = userM.trim()
                    val dataMail = resolveAddress(trimmedAddress)
                    val dataName = resolveAddress(trimmedName)
                    if (emailPattern.matcher(dataMail).matches()) {
                        // Duplicates are checked against the full list, because the visible list
                        // may be collapsed to two chips plus a "+N" chip.
                        if (!containsAddress(dataMail, originalAddressList)) {
                            fileMap[dataMail] = dataName

                            val item = GabItem(name = dataName, aliasName = dataMail)
                            visualAddressList.add(item)
                            originalAddressList.add(item)

                            // The item was appended, so its position is the last index.
                            chipAddressAdapter.notifyItemInserted(visualAddressList.size - 1)

                            DebugLogger.logDebug("NewComposeMailActivity-->","SLIDING_CHIP -> ADDRESSFIELDACTION -->"+chipAddressAdapter+" "+visualAddressList.size)
                        } else {
                            Toast.makeText(
                                this@NewComposeMailActivity,
                                "Email Address already exist",
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                        // The field is cleared for both a new and a duplicate address. An invalid
                        // address is left in place so it can be edited.
                        s.clear()
                    } else if (dataMail.contains("@")) {
                        Toast.makeText(
                            this@NewComposeMailActivity,
                            "Invalid mail id",
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            }
        })

        text.setOnKeyListener { v, keyCode, event ->


            if (event != null && event.action == KeyEvent.ACTION_DOWN) {

                // Delete on an empty field removes the last chip, and only on key down, so one
                // press removes one chip.
                if (event.keyCode == KeyEvent.KEYCODE_DEL && text.length() == 0) {

                    if (visualAddressList.size > 0) {
                        val lastIndex = visualAddressList.size - 1
                        val removeItem = visualAddressList[lastIndex]
                        // While the field has focus the visible list mirrors the full list, so the
                        // last chip is also the last address and the same object can be removed
                        // from both.
                        visualAddressList.remove(removeItem)
                        originalAddressList.remove(removeItem)
                        chipAddressAdapter.notifyItemRemoved(lastIndex)
                    }
                }
            }


            // Returning false lets the delete key still reach the field.
            false
        }
        text.onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
            if (!hasFocus) {

                if (!TextUtils.isEmpty(text.text)) {
                    // Leftover text becomes an entry on focus loss without the pattern check and
                    // without a fileMap entry or display name.
                    originalAddressList.add(GabItem(aliasName = text.text.toString()))
                    text.setText("")
                }

                // collapsed field shows two chips and a "+N" chip for the rest
                if (originalAddressList.size > 2) {

                    visualAddressList.clear()
                    chipAddressAdapter.notifyDataSetChanged()

                    for (i in 0 until 2) {
                        visualAddressList.add(originalAddressList[i])
                        chipAddressAdapter.notifyItemInserted(visualAddressList.size - 1)
                    }

                    val remaining = originalAddressList.size - 2
                    val moreItem = GabItem(alias = "+$remaining")

                    visualAddressList.add(moreItem)
                    chipAddressAdapter.notifyItemInserted(visualAddressList.size - 1)

                } else {

                    visualAddressList.clear()
                    chipAddressAdapter.notifyDataSetChanged()

                    visualAddressList.addAll(originalAddressList)
                    chipAddressAdapter.notifyDataSetChanged()
                }

            } else {

                // On focus the full list is restored, so typing and the delete key act on real
                // entries rather than the "+N" chip.
                visualAddressList.clear()
                chipAddressAdapter.notifyDataSetChanged()

                visualAddressList.addAll(originalAddressList)
                chipAddressAdapter.notifyDataSetChanged()
            }
        }
    }


    /**
     * An empty uidl returns "" without touching storage. The draft file is "new_enc_<uidl>" under
     * the app's external files dir, and it is decrypted with AppSettings.email as the key. A
     * missing file, or a directory of that name, also yields "".
     */
    private fun readEncryptedDraft(uidl: String): String {
        if (uidl.isEmpty()) return ""

        val dir =
            getExternalFilesDir(null)!!.path +
                    "/rediffmail/mail/appData/nothread/"

        val file = File(dir + "new_enc_" + uidl)

        return if (file.exists() && !file.isDirectory) {
            val encrypted = readFileAsString(file)
            AESUtils.decrypt(
                encrypted,
                AppSettings.email
            )
        } else {
            ""
        }
    }

    private fun showInvalidMailToast(email: String) {
        Toast.makeText(this, "Invalid mail id $email", Toast.LENGTH_SHORT).show()
    }

    private fun showComposeViews() {
        getImageViewDownArrow().setImageResource(R.drawable.icon_compose_down)
        isAttachmentVisible = false
        getLayoutCc().visibility = View.VISIBLE
        getLayoutBcc().visibility = View.VISIBLE
        getCcDivider().visibility = View.VISIBLE
        getBccDivider().visibility = View.VISIBLE
    }

    //remove trailing comma
    private fun String.stripTrailingComma(): String {
        return if (isNotEmpty() && this[length - 1] == ',')
            substring(0, length - 1)
        else
            this
    }

    /**
     * This toggles the menu: when closed it opens it. The flag is flipped only after all buttons
     * have been updated.
     */
    private fun hideOptions() {
        if (isFabMenuOpen) {
            // When closing, each button is hidden before its fade starts.
            getAttachFab().startAnimation(hideMainAnimation)

            getCameraFab().apply {
                visibility = View.GONE
                startAnimation(fadeAnimation)
                isClickable = false
            }

            getFabObdeTo().apply {
                visibility = View.GONE
                startAnimation(fadeAnimation)
                isClickable = false
            }

            getDocFab().apply {
                visibility = View.GONE
                isClickable = false
                startAnimation(fadeAnimation)
            }

            getFabImage().apply {
                visibility = View.GONE
                isClickable = false
                startAnimation(fadeAnimation)
            }

            getFabVideo().apply {
                visibility = View.GONE
                isClickable = false
                startAnimation(fadeAnimation)
            }

            isFabMenuOpen = false
        } else {
            getAttachFab().startAnimation(showMainAnimation)

            getCameraFab().apply {
                startAnimation(fadeIn)
                visibility = View.VISIBLE
                isClickable = true
            }

            getFabObdeTo().apply {
                startAnimation(fadeIn)

                DebugLogger.writeToFile(DebugLogger.getDebugLogFileName(),"OBDETO_FLAG ${AppSettings.messageIndex} --> fab_r_cloud")

                    // The cloud button becomes visible only when permission is allowed and
                    // messageIndex is 1. Otherwise its visibility is left unchanged, and a GONE
                    // view takes no touches even though it is marked clickable.
                    if (PermissionUtils.isAllowed(this) && AppSettings.messageIndex == 1) {
                        visibility = View.VISIBLE
                    }
                isClickable = true
            }

            getDocFab().apply {
                startAnimation(fadeIn)
                visibility = View.VISIBLE
                isClickable = true
            }

            getFabImage().apply {
                startAnimation(fadeIn)
                visibility = View.VISIBLE
                isClickable = true
            }

            getFabVideo().apply {
                startAnimation(fadeIn)
                visibility = View.VISIBLE
                isClickable = true
            }

            isFabMenuOpen = true
        }
    }

    /**
     * Must run before hideOptions. The animation fields stay null until this loads them.
     */
    private fun initViews() {
        fadeIn = AnimationUtils.loadAnimation(applicationContext, R.anim.fade_in)
        fadeAnimation = AnimationUtils.loadAnimation(applicationContext, R.anim.fade)
        showMainAnimation =
            AnimationUtils.loadAnimation(applicationContext, R.anim.show_main_button)
        hideMainAnimation =
            AnimationUtils.loadAnimation(applicationContext, R.anim.hide_main_button)

        getAttachFab().setOnClickListener(this)
        getFabObdeTo().setOnClickListener(this)
        getCameraFab().setOnClickListener(this)
        getDocFab().setOnClickListener(this)
        getFabImage().setOnClickListener(this)
        getFabVideo().setOnClickListener(this)

        // Attachments scroll horizontally in a single row.
        recycler_view_attachment.layoutManager =
            LinearLayoutManager(applicationContext, LinearLayoutManager.HORIZONTAL, false)
    }

    override fun onPeek() {}

    override fun onRemove() {}

    override fun setDuplicateFound(value: Boolean) {
        Toast.makeText(this, "Email Address already exist", Toast.LENGTH_SHORT).show()
    }

    override fun onPoll() {}

    override fun setSubject(err: String) {

    }

    override fun showContacts(model: FileItemState) {
        // A removed attachment marks the draft unsaved so it is written again.
        attachmentItems.remove(model)
        attachmentAdapter?.notifyDataSetChanged()
        draftSaved = false
        // hasRecipients is cleared only once the queue is empty.
        if (attachmentQueue.size == 0) {
            hasRecipients = false
        }
    }

    fun showRecipientPicker(
        email: String,
        chipAddressAdapter: AddressChipAdapter,
        visualAddressList: MutableList<GabItem>,
        originalAddressList: MutableList<GabItem>
    ) {
        val addressArray = email.split(",")

        // A fresh set for each dialog, filled by confirmSelectedAddresses from the checked rows.
        val selectedList = LinkedHashSet<String>()
        val builder = com.google.android.material.dialog.MaterialAlertDialogBuilder(this)
        val array = Array(addressArray.size) { "" }

        val checked = BooleanArray(addressArray.size) { true }

        addressArray.forEachIndexed { index, s ->
            if (s.isNotEmpty()) array[index] = s
        }

        // Title and checkbox list, all entries checked at start
        builder.setTitle(resources.getString(R.string.email_accounts))
            .setMultiChoiceItems(array, checked) { dialog, which, isChecked ->
                updateCheckedItem(checked, dialog, which, isChecked)
            }
        builder.setPositiveButton(resources.getString(R.string.ok)) { dialog, which ->
            confirmSelectedAddresses(
                checked,
                selectedList,
                array,
                originalAddressList,
                visualAddressList,
                chipAddressAdapter,
                dialog,
                which
            )
        }
        builder.setNegativeButton(resources.getString(R.string.cancel)) { dialog, which ->
            onDialogNoOp(dialog, which)
        }
        builder.create().show()
    }

    override fun showForwardConfig(response: ForwardMailConfigResponse) {
        // The status is matched case-insensitively. A null rmail or status falls to the else
        // branch, which sends the uidl instead of a compose key.
        when (response.rmail?.status?.lowercase()) {
            "success" -> {
                // Missing fields are stored as "" rather than null.
                lastSavedSubject = response.rmail.messageId ?: ""

                prevMode = response.rmail.prevmode ?: ""

                composeKey = response.rmail.composeKey ?: ""

                getMailService().setComposeKey(composeKey)
            }

            else -> {
                getMailService().setUidl(uidl)
            }
        }
    }

    override fun showAttachment(detail: RalbeNixDetailData) {}

    override fun showError(message: String) {
        hideProgress()
        // An empty message means a captcha is required, so the sheet is shown. Any other message
        // refreshes the captcha and is shown as a toast.
        if (TextUtils.isEmpty(message)) {
            mBottomSheetWebCaptchaFragment.show(supportFragmentManager, "bottom_sheet_captcha")
        } else {
            mBottomSheetWebCaptchaFragment.refreshCaptcha()
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
        }
    }

    override fun onOptionTwoChanged(checked: Boolean) {
        // progressState is 1 while option two is checked, 0 otherwise.
        progressState = if (checked) 1 else 0
    }

    override fun setInboxDragging(isInResources: Boolean) {
        // A drag that ends outside the resources area moves focus to Bcc.
        if (!isInResources) {
            textInputEditText_bcc.requestFocus()
        }
    }

    override fun setDraftsDragging(isInResources: Boolean) {
        // A drag that ends outside the resources area moves focus to Cc.
        if (!isInResources) {
            getTextInputEditTextCc().requestFocus()
        }
    }
}

package com.jallenor.entmail.and.ui.createMail.view

import android.app.AlertDialog
import android.content.Intent
import android.text.SpannableString
import android.text.TextUtils
import android.view.MenuItem
import android.view.View
import android.view.animation.Animation
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.core.text.HtmlCompat
import app.attachment.AttachmentAdapter
import app.attachment.RecipientAdapter
import app.ui.base.BaseDrawerActivity
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.jallenor.entmail.and.R
import com.jallenor.entmail.and.data.network.response.shared_mailbox.SMBListResponse
import com.jallenor.entmail.and.data.network.response.writeMail.NewMailInfo
import com.jallenor.entmail.and.data.network.response.writeMailDraft.WriteMailDraftResponse
import com.jallenor.entmail.and.obdeTo.ui.ObdeToAttachmentActivity
import app.mail.model.AttachmentsItemData
import app.mail.model.ComposeMailConfig
import app.mail.model.ShowButtonData
import app.mail.compose.ComposeView
import app.di2.AppComponent2
import helper.PermissionUtils
import java.io.File
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import app.model.FileItemState
import app.integrity.bridge.ContextHolder
import util.AppSettings
import app.util.CommonUtils
import app.util.DragCallbacks
import app.util.KeystoreCipher
import app.util.ObservableQueue

class NewComposeMailActivity : BaseDrawerActivity(), ComposeView, View.OnClickListener,
    AttachmentAdapter.AttachmentListener, ObservableQueue.Listener, OptionsSheet.OptionsListener,
    CaptchaDialog.CaptchaListener, ColorPickerSheet.ColorListener, DragCallbacks {

    private var attachmentSize = 0.0
    private var attachmentCount2 = 0
    private var attachmentCount = 0
    private var signatureText: SpannableString? = null
    private lateinit var mObdetoAttachmentResult: ActivityResultLauncher<Intent>
    private var draftSaved = false
    private var toAdapter: RecipientAdapter? = null
    private var animation: Animation? = null
    private var attachmentAdapter2: ShowButtonData? = null
    private var menuItem: MenuItem? = null
    private var prevmode: String? = null
    private var attachmentFile: File? = null
    private var attachmentPath: String? = null
    private var isDraft = false
    private var isConfidential = false
    private var actionButton: ImageButton? = null
    private var secondaryActionButton: ImageButton? = null
    private lateinit var spinnerSendAs: Spinner
    private lateinit var sendAsLayout: LinearLayout
    private var selectedIndex = 0
    private var attachmentAdapter: AttachmentAdapter? = null
    private var choices: List<String> = emptyList()
    private var attachmentItems: MutableList<FileItemState> = mutableListOf()
    private val toRecipients = ArrayList<Any?>()
    private var isModified = false
    private var composeKey = ""
    private var mSessionId = ""
    private var subject = ""
    private var msgbody = ""
    private var trailBody = ""
    private var to = ""
    private var cc = ""
    private var bcc = ""
    private var uidl: String? = null
    private var bodyText = ""
    private var autosaveId: String? = null
    private var isPending = false
    private var fileName: String? = null
    private var inReplyTo = ""
    private var composeMode = -1
    private var attachmentMap: Map<String, AttachmentsItemData> = emptyMap()
    private val summaries: MutableSet<FileItemState> = mutableSetOf()
    private val invalidEmails: MutableSet<FileItemState> = mutableSetOf()
    private var pendingAddresses: MutableList<String> = mutableListOf()
    private var contentHash = ""
    private var selectedColor: String? = null
    private var captchaText: String? = null

    /**
     * Removes the attachment row at pos; a position outside the list is ignored so a stale tap
     * cannot remove the wrong row.
     */
    override fun onItemOpen(model: FileItemState, pos: Int) {
        if (pos < 0 || pos >= attachmentItems.size) return

        val removed = attachmentItems[pos]
        attachmentItems.removeAt(pos)
        attachmentAdapter!!.updateItem(pos)

        attachmentCount2 = attachmentItems.size
        // label holds the size number formatted in onDraftSaved (KB or MB), so it must parse as a
        // Double or this throws.
        attachmentSize -= model.label!!.toDouble()


        if (draftSaved) {
            updateAttachmentTotal()
        }

        // No attachments left brings the attachment buttons back; one or more shows the singular
        // or plural count text instead.
        when (attachmentCount2) {
            0 -> {
                setAttachmentsVisible(true)
                attachmentInfoView.visibility = View.GONE
            }
            1 -> {
                setAttachmentsVisible(false)
                attachmentInfoView.visibility = View.VISIBLE
                attachmentInfoView.text = String.format(resources.getString(R.string.attachment_info_count_single), attachmentCount2)
            }
            else -> {
                setAttachmentsVisible(false)
                attachmentInfoView.visibility = View.VISIBLE
                attachmentInfoView.text = String.format(resources.getString(R.string.attachment_info_count), attachmentCount2)
            }
        }

        // Disabled items with a known server name are requested at once; those without one wait in
        // pendingAddresses until showHeaders maps them. Enabled items are only recorded in
        // invalidEmails.
        if (!model.enabled) {
            val size = removed.size
            if (!TextUtils.isEmpty(size)) {
                // The session id is fetched once and reused for later requests.
                if (TextUtils.isEmpty(mSessionId)) {
                    mSessionId = composeService.sessionId
                }
                mailService.loadAccountCkey(composeKey, removed.size, mSessionId)
            } else {
                pendingAddresses += removed.fileName!!
            }
        } else {
            invalidEmails.add(model)
        }
    }

    override fun showRecipients(recipients: List<*>) {
        toRecipients.clear()
        toRecipients.addAll(recipients)
        toAdapter!!.notifyDataSetChanged()
    }

    override fun onDraftSaved(isSaved: Boolean, draftResponse: WriteMailDraftResponse?) {
        draftLoader.visibility = View.GONE
        if (isSaved) {
            // A missing response or rmail leaves the screen as it is, with the loader already
            // hidden.
            val r = draftResponse?.rmail ?: return

            prevmode = r.prevmode
            // Null or empty draft fields become "", but filename and composeKey are required and
            // throw when null.
            inReplyTo = if (TextUtils.isEmpty(r.inreplyto)) "" else r.inreplyto!!
            subject = if (TextUtils.isEmpty(r.subject)) "" else r.subject!!
            msgbody = if (TextUtils.isEmpty(r.msgbody)) "" else r.msgbody!!
            to = if (TextUtils.isEmpty(r.to)) "" else r.to!!
            cc = if (TextUtils.isEmpty(r.cc)) "" else r.cc!!
            bcc = if (TextUtils.isEmpty(r.bcc)) "" else r.bcc!!
            fileName = r.filename!!
            autosaveId = if (r.autosaveId.isNullOrEmpty()) "" else r.autosaveId
            composeKey = r.composeKey!!
            uidl = ""

            // A non-numeric attachmentscount throws; the draft count seeds both counters.
            attachmentCount2 = if (TextUtils.isEmpty(r.attachmentscount)) 0 else Integer.parseInt(r.attachmentscount!!)
            attachmentCount = attachmentCount2

            if (!r.attachments.isNullOrEmpty()) {
                var rowToAdd = 0
                for (att in r.attachments) {
                    val model = FileItemState().apply {
                        // Row-indexed key; showHeaders matches server headers against this
                        // fileName.
                        fileName = "Draft_detail_${rowToAdd}"
                        val df = DecimalFormat("##.##").apply { decimalFormatSymbols = DecimalFormatSymbols.getInstance(Locale.ENGLISH) }
                        val str = att.attachsizeinbyte!!.toLong()
                        val tempInKb = df.format(str / 1024.0).toString()

                        if (tempInKb.toDouble() > 1024) {
                            label = df.format(tempInKb.toDouble() / 1024.0).toString()
                            summary = "MB"
                        } else {
                            label = df.format(tempInKb.toDouble()).toString()
                            summary = "KB"
                        }

                        // Shared mailbox users see the display name, others the original file
                        // name; size always keeps the original file name.
                        val name = if (PermissionUtils.isSharedMailboxUser(this@NewComposeMailActivity)) {
                            att.displayname
                        } else {
                            att.originalfilename
                        }

                        description = name!!
                        selected = true
                        size = att.originalfilename!!
                        enabled = true
                    }
                    attachmentItems.add(model)
                    summaries.add(model)
                    rowToAdd++
                }
                setAttachmentsVisible(false)
                attachmentAdapter?.notifyDataSetChanged()

            }
            // Recipient fields are converted from HTML to plain text before being applied to the
            // form.
            to = CommonUtils.fromHtml(to).toString()
            cc = CommonUtils.fromHtml(cc).toString()
            bcc = CommonUtils.fromHtml(bcc).toString()
            applyDraftFields()
        } else {
            Toast.makeText(this, "Error getting draft details", Toast.LENGTH_SHORT).show()
            val resultIntent = Intent()
            setResult(RESULT_OK, resultIntent)
            finish()
        }
    }

    override fun showNewMailInfo(newMailInfo: NewMailInfo?) {
        hideProgress()
        newMailInfo?.let {
            // Only non-empty values overwrite, so earlier ids survive a partial reply; the file
            // name stands in as autosaveId when autosaveid is empty.
            if (!it.uidl.isNullOrEmpty()) uidl = it.uidl
            if (!it.filename.isNullOrEmpty()) fileName = it.filename
            when {
                !it.autosaveid.isNullOrEmpty() -> autosaveId = it.autosaveid
                !it.filename.isNullOrEmpty() -> autosaveId = it.filename
            }
        }
    }

    override fun shouldHideActionBar(): Boolean = true
    override fun setupNavigationMenu() {}
    override fun populateNavItems(dynamicList: List<String>) {}
    override fun hasNavigationDrawer(): Boolean {
        closeNavigation()
        return false
    }

    override fun onTake() {}

    override fun showHeaders(headers: Map<String, AttachmentsItemData>) {

        attachmentMap = headers
        for (m in attachmentItems) {
            val fileName = m.fileName
            // Only items still lacking a server name are filled, preferring filename over name.
            if (headers.containsKey(fileName) && TextUtils.isEmpty(m.size)) {
                m.size = (if (!TextUtils.isEmpty(headers[fileName]!!.filename)) {
                    headers[fileName]!!.filename
                } else {
                    headers[fileName]!!.name
                })!!
            }
        }

        val resolved = mutableListOf<String>()
        // Resolved keys are removed after the loop, not during it, to avoid modifying the list
        // while iterating; unmatched keys stay pending for the next headers call.
        for (key in pendingAddresses) {
            if (attachmentMap.containsKey(key)) {
                if (TextUtils.isEmpty(mSessionId)) {
                    mSessionId = composeService.sessionId
                }
                mailService.loadAccountCkey(composeKey, attachmentMap[key]!!.name!!, mSessionId)
                resolved += key
            }
        }
        pendingAddresses.removeAll(resolved)

        attachmentRecycler.scrollToPosition(0)
    }

    override fun showFile(showButtonData: ShowButtonData) {
        attachmentAdapter2 = showButtonData
        attachmentAdapter2?.let { data ->
            if (data.uploadAttachment != null) {
                // An uploadAttachment of 0 hides the attachment button; saveDraft is stored only
                // when uploadAttachment is present.
                if (data.uploadAttachment == 0) {
                    findViewById<FloatingActionButton>(R.id.fab_attachment).visibility = View.GONE
                }
                if (data.saveDraft != null) {
                    AppSettings.privacyPolicyData = data.saveDraft
                }
            }
        }
    }

    override fun onColorSelected(selected: String) {
        selectedColor = selected
    }

    override fun setSending(isSending: Boolean) {
        hideProgress()
    }

    override fun onSendResult() {
        val resultIntent = Intent()
        setResult(RESULT_OK, resultIntent)
        runOnUiThread { finishSafely(this) }
        finish()
    }

    override fun setBody(signature: String) {
        if (TextUtils.isEmpty(signature)) return
        // The HTML form wraps the signature with two leading line breaks.
        signatureText = if (PermissionUtils.isHtmlSignatureEnabled(this, PermissionUtils.signatureKey(AppSettings.displayName))) {
            SpannableString(HtmlCompat.fromHtml("<div><br/><br/>$signature</div>", HtmlCompat.FROM_HTML_MODE_COMPACT))
        } else {
            SpannableString(signature)
        }

        // With composeMode -1 body and signature share one editor; otherwise the body and trail go
        // to the trail area and the editor starts with the signature.
        if (composeMode == -1) {
            composeEditor.setHtml("$bodyText<br><br><br><br>$signatureText")
        } else {
            composeEditor.setTrailHtml("$bodyText<br/><br/>$trailBody")
            composeEditor.setHtml("<br><br><br><br>$signatureText<br/>")
        }
        // Hashed after the signature is inserted, so the value reflects the initial content.
        contentHash = KeystoreCipher.sha256(composeEditor.html)
    }

    override fun onClick(view: View?) {
        when (view!!.id) {
            R.id.fab_attachment -> hideOptions()
            R.id.fab_send_mail_from_editor -> {
                // Send checks canProceed(1) and the pickers canProceed(2); the options panel
                // closes whether or not the check passes.
                if (canProceed(1)) sendMail()
                hideOptions()
            }
            R.id.action_gallery_button_big -> {
                isDraft = true
                if (canProceed(2)) openAttachmentPicker()
                hideOptions()
            }
            R.id.action_camera_button_big -> {
                isConfidential = true
                if (canProceed(2)) openCameraPicker()
                hideOptions()
            }
            R.id.action_files_button_big -> {
                // Retargets this activity's own intent, so its extras are carried to
                // ObdeToAttachmentActivity.
                intent.setClass(this, ObdeToAttachmentActivity::class.java)
                mObdetoAttachmentResult.launch(intent)
                hideOptions()
            }
            R.id.action_signature_colour_button_big -> {
                isConfidential = true
                if (canProceed(2)) openFormatPicker()
                hideOptions()
            }
        }
    }

    override fun showDialog(composeMailConfigData: ComposeMailConfig) {
        // The send-as picker applies only to shared mailbox users.
        if (PermissionUtils.isSharedMailboxUser(this)) {
            val sendAsRaw = composeMailConfigData.sendAsList
            val selectedFromServer = composeMailConfigData.selectedSendasId
            // "a, b" becomes ["a", "b"]; a server id not in the list gives -1, clamped to 0 below.
            choices = sendAsRaw?.split(",")?.map { it.trim() } ?: emptyList()
            selectedIndex = choices.indexOf(selectedFromServer)

            // Shared mailbox address -> its disableBcc privilege ("0" when absent)
            val smbResponse: SMBListResponse? = sharedMailboxApi.getSmbList()
            // Only the first rule's privileges of each user are read.
            val bccDisabledMap: Map<String, String>? =
                smbResponse?.rmail?.users?.mapValues { (_, rules) ->
                    rules.firstOrNull()?.privileges?.disableBcc ?: "0"
                }

            // The picker appears only when there is more than one address to choose from.
            if (choices.isNotEmpty() && choices.size > 1) {
                sendAsLayout.visibility = View.VISIBLE
                sendAsDivider.visibility = View.VISIBLE

                val adapter = ArrayAdapter(
                    this,
                    android.R.layout.simple_spinner_item,
                    choices
                ).apply {
                    setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                }
                spinnerSendAs.adapter = adapter
                spinnerSendAs.setSelection(selectedIndex.coerceIn(0, choices.size - 1))

                spinnerSendAs.onItemSelectedListener =
                    object : AdapterView.OnItemSelectedListener {
                        override fun onItemSelected(
                            parent: AdapterView<*>,
                            view: View?,
                            position: Int,
                            id: Long
                        ) {
                            val selectedDisplay = choices[position]
                            // Choosing a shared address other than the user's own whose disableBcc
                            // is "0" hides the format layout; nothing here shows it again.
                            if (selectedDisplay != AppSettings.displayName &&
                                bccDisabledMap?.containsKey(selectedDisplay) == true &&
                                bccDisabledMap[selectedDisplay] == "0" &&
                                formatLayout.visibility == View.VISIBLE
                            ) {
                                formatLayout.visibility = View.GONE
                            }
                        }

                        override fun onNothingSelected(parent: AdapterView<*>) {}
                    }
            } else {
                sendAsLayout.visibility = View.GONE
                sendAsDivider.visibility = View.GONE
            }
        }
    }

    fun hideProgress() {
        progressBar.visibility = View.GONE
    }

    /**
     * Injects this activity's dependencies; injected members are unset until this runs.
     */
    override fun setupToolbar() {
        AppComponent2.builder()
            .contextHolder(ContextHolder(this))
            .appComponent(appComponent)
            .build()
            .inject(this)
    }

    override fun onBackPressed() {
        val builder = AlertDialog.Builder(this, R.style.CustomAlertDialogTheme)
        builder.setMessage(resources.getString(R.string.discard_details))

        // Discard returns RESULT_OK with "value" = 1; Dismiss restores the compose state; Save
        // draft only closes the dialog.
        builder.setPositiveButton(R.string.discard) { _, _ ->
            val resultIntent = Intent().apply { putExtra("value", 1) }
            setResult(RESULT_OK, resultIntent)
            finish()
        }

        builder.setNegativeButton(R.string.dismiss) { _, _ ->
            setComposeState(true, true, true)
        }

        builder.setNeutralButton(R.string.save_draft) { dialogInterface, _ ->
            dialogInterface.dismiss()
        }

        val dialog = builder.create()
        dialog.setOnShowListener {
            val resources = dialog.window?.windowManager?.currentWindowMetrics
            // Windows up to 700 px wide get a full-width dialog, wider ones 75%: 1080 px gives 810
            // px.
            val factor = if (resources != null && resources.bounds.width() <= 700) 1.0f else 0.75f
            val width = (resources!!.bounds.width() * factor).toInt()
            dialog.window?.setLayout(width, dialog.window?.attributes?.height ?: 0)
        }
        dialog.show()
    }

    override fun onCaptchaEntered(captchaText: String) {
        // The captcha text is kept before the compose state is changed.
        this.captchaText = captchaText
        setComposeState(false, false, true)
    }

    companion object

}

package com.jallenor.entmail.and.ui.createMail.view

import android.content.Intent
import android.graphics.drawable.AnimationDrawable
import android.os.Handler
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.MenuItem
import android.view.View
import android.view.animation.Animation
import android.widget.Toast
import com.google.android.flexbox.FlexboxLayoutManager
import com.jallenor.entmail.and.R
import com.jallenor.entmail.and.data.network.response.globalAddressBook.GabItem
import app.mail.compose.ComposeView
import app.login.LoginPresenter
import app.attachment.AttachmentAdapter
import app.attachment.RecipientAdapter
import app.model.FileItemState
import util.AppSettings
import app.util.CommonUtils
import app.util.DebugLogger
import app.util.DragCallbacks
import app.util.ObservableQueue
import ui.addresschip.AddressChipAdapter
import permission.PermissionUtils
import java.util.Locale

class NewComposeMailActivity :
    app.ui.base.BaseDrawerActivity(),
    ComposeView,
    View.OnClickListener,
    AttachmentAdapter.AttachmentListener,
    ObservableQueue.Listener,
    OptionsSheet.OptionsListener,
    CaptchaSheet.CaptchaListener,
    ColorPickerSheet.ColorListener,
    DragCallbacks {

    private lateinit var toRecipients: MutableList<GabItem>
    private lateinit var addressList: MutableList<GabItem>
    private lateinit var draftStore: AddressChipAdapter
    private lateinit var bccRecipients: MutableList<GabItem>
    private lateinit var ccAddressBookItems: MutableList<GabItem>
    private lateinit var bccChips: java.util.ArrayList<GabItem>
    private lateinit var bccAddressBookItems: MutableList<GabItem>
    private lateinit var attachmentItems: MutableList<FileItemState>
    private lateinit var recipientAdapter: OptionsSheet
    private lateinit var bottomSheetWebCaptchaFragment: CaptchaSheet
    private var attachmentAdapter3: AttachmentAdapter? = null
    private lateinit var ccAdapter: AddressChipAdapter
    private lateinit var bccAdapter: RecipientAdapter
    private lateinit var bccAdapter2: AddressChipAdapter
    private var loadingAnimation: AnimationDrawable? = null
    private var animation: Animation? = null
    private var hasRecipients = false
    private var sendMenuItem: MenuItem? = null
    private var isEditorFocused = false
    private val draftAttachments = ArrayList<Any>()
    private val ccAddresses = ArrayList<Any>()
    private lateinit var composeKey: String
    private lateinit var subject: String
    private lateinit var signature: String
    private lateinit var bodyHtml2: String
    private lateinit var address: String
    private lateinit var fileName: String
    private lateinit var draftId: String
    private lateinit var bccAddresses: String
    private lateinit var uidl: String
    private lateinit var autosaveId: String
    private lateinit var ccAddress: String
    private var composeMode = 0
    private var draftSaved = false
    private lateinit var folderName: String
    private lateinit var progressRunnable: DraftRunnable
    private lateinit var attachmentQueue: ObservableQueue
    private lateinit var handler: Handler
    lateinit var composeApi: LoginPresenter

    override fun setupViews() {
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        initFormatButtons()
        loadingAnimation = CommonUtils.createGradientAnimation()
        loadingProgressBar.background = loadingAnimation
        loadingAnimation?.start()

        recipientAdapter = OptionsSheet(this)
        bottomSheetWebCaptchaFragment = CaptchaSheet(this)
        setupNavigation(null)

        // Each row pairs a visible chip list, holding at most two addresses plus a "+N" chip, with
        // a full list used for sending.
        draftStore = AddressChipAdapter(this, toRecipients, addressList, this)
        ccAdapter = AddressChipAdapter(this, bccRecipients, ccAddressBookItems, this)
        bccAdapter2 = AddressChipAdapter(this, bccChips, bccAddressBookItems, this)

        DebugLogger.logDebug("NewComposeMailActivity-->", "SLIDING_CHIP -> mChipAddressAdapterTo -->"+toAddressField+" "+draftStore+" ${toRecipients.hashCode()}" +" $addressList")
        DebugLogger.logDebug("NewComposeMailActivity-->", "SLIDING_CHIP -> mChipAddressAdapterCc -->"+ccRecycler+" "+ccAdapter+" ${bccRecipients.hashCode()}" +" $ccAddressBookItems")
        DebugLogger.logDebug("NewComposeMailActivity-->", "SLIDING_CHIP -> mChipAddressAdapterBcc -->"+bccRecycler+" "+bccAdapter2+" ${bccChips.hashCode()}" +" $bccAddressBookItems")
        attachmentAdapter3 = AttachmentAdapter(this, attachmentItems, this, false, false)

        toAddressField.apply {
            adapter = draftStore
            layoutManager = FlexboxLayoutManager(this@NewComposeMailActivity)
            setOnDragListener(draftStore?.createDragListener())
        }
        textInputEditTextTo.setOnDragListener(draftStore?.createDragListener())
        textInputEditTextCc.setOnDragListener(ccAdapter?.createDragListener())
        bccInput.setOnDragListener(bccAdapter2?.createDragListener())

        ccRecycler.apply {
            adapter = ccAdapter
            layoutManager = FlexboxLayoutManager(this@NewComposeMailActivity)
            setOnDragListener(ccAdapter?.createDragListener())
        }

        bccRecycler.apply {
            adapter = bccAdapter2
            layoutManager = FlexboxLayoutManager(this@NewComposeMailActivity)
            setOnDragListener(bccAdapter2?.createDragListener())
        }

        // Without the permissions, only the To adapter is set up.
        if (PermissionUtils.hasPermissions(this)) {
            setupWithPermissions()
        }else{
            setToAdapter()
        }

        composeMailEditor.visibility = View.VISIBLE

        composeMailEditor.setOnInitialLoadListener {
            checkEmptyBody(it)
        }



        attachmentRecycler.adapter = attachmentAdapter3

        // composeMode -1 takes the fresh-compose path. Any other mode loads the quoted body,
        // signature and a prefixed subject.
        if (composeMode == -1) {

            composeMailEditor.setPlaceholder("Compose...")

            // Focus starts in the editor or the To field, depending on isEditorFocused.
            if (isEditorFocused) {
                composeMailEditor.focusEditor()
            } else {
                textInputEditTextTo.requestFocus()
            }

            composeMailEditor.n()


            // For a share intent, the subject and text extras prefill the subject and the body.
            // The text is passed to the editor as HTML.
            if (intent?.action == "android.intent.action.SEND") {
                if (intent != null) {
                    val stringExtra = intent!!.getStringExtra("android.intent.extra.SUBJECT")
                    if (stringExtra != null) {
                        subject = stringExtra
                        subjectInput.setText(stringExtra)
                    }
                }

                if (intent != null) {
                    val stringExtra2 = intent!!.getStringExtra(Intent.EXTRA_TEXT)
                    if (stringExtra2 != null) {
                        bodyHtml2 = stringExtra2
                        composeMailEditor.setHtml(bodyHtml2)
                    }
                }
            }

        } else {

            composeMailEditor.setPlaceholder("Compose...")

            // The quoted body and the signature are separated by two line breaks.
            composeMailEditor.setTrailHtml("$bodyHtml2<br/><br/>$signature")


            val fromHtml = CommonUtils.fromHtml(draftId)
            val fromHtml2 = CommonUtils.fromHtml(subject)
            // Mode 3 uses the forward prefix, unless the subject already starts with "Fw:".
            if (composeMode == 3) {
                textInputEditTextTo.requestFocus()
                if (fromHtml2.startsWith("Fw:")) {
                    subjectInput.setText(fromHtml2)
                } else {
                    subjectInput.setText(
                        CommonUtils.fromHtml(
                            String.format(
                                resources.getString(R.string.fw_subject),
                                subject
                            )
                        )
                    )
                }
            } else {
                composeMailEditor.focusEditor()
                // Modes 1 and 2 keep a subject already starting with "Re:". Any other non-forward
                // mode always prepends the reply prefix.
                if (composeMode == 2 || composeMode == 1) {
                    if (fromHtml2.startsWith("Re:")) {
                        subjectInput.setText(fromHtml2)
                    } else {
                        subjectInput.setText(
                            CommonUtils.fromHtml(
                                String.format(
                                    resources.getString(R.string.re_subject),
                                    subject
                                )
                            )
                        )
                    }
                } else {
                    subjectInput.setText(
                        CommonUtils.fromHtml(
                            String.format(
                                resources.getString(R.string.re_subject),
                                subject
                            )
                        )
                    )
                }
            }
            // Only mode 2 fills the Cc row.
            if (composeMode == 2) {
                // In Sent_messages only address feeds the Cc list. Elsewhere address and
                // bccAddresses are joined with a comma first.
                val arrayList = if (folderName == "Sent_messages") {
                    extractEmailAddresses(address)
                } else {
                    extractEmailAddresses(address + "," + bccAddresses)
                }
                // Cc views are shown only when address alone yields an address, not bccAddresses.
                if (!extractEmailAddresses(address).isEmpty()) {
                    showComposeViews()
                }
                var ii = 0
                val filterOtherAddresses = filterOtherAddresses(arrayList)
                val it = filterOtherAddresses.iterator()
                while (true) {
                    val addrList  = it.hasNext()
                    if (!addrList) {
                        break
                    }
                    val next = it.next()
                    DebugLogger.writeToFile(DebugLogger.debugLogFileName,"NewComposeMailActivity--> duplicate email "+fromHtml+" --> item --> " +next+"  --> " +AppSettings.getDisplayName())
                    // Skips empty entries, the address decoded from draftId, and any entry equal
                    // to the display name after trimming and lowercasing. getDisplayName() must
                    // not be null here.
                    if (!TextUtils.isEmpty(next) && next != fromHtml.toString() && next.lowercase(Locale.ROOT).trim().toString() != AppSettings.getDisplayName()!!.lowercase(Locale.ROOT).trim().toString()
                    ) {
                        DebugLogger.writeToFile(DebugLogger.debugLogFileName,"NewComposeMailActivity--> duplicate email item after compare "+fromHtml+" --> " +next+"  --> " +AppSettings.getDisplayName())

                            // With five Cc addresses, the first two become chips in bccRecipients,
                            // a "+3" chip follows, and ccAddressBookItems holds all five for
                            // sending.
                            val gabItem = GabItem(gabVirtualDir = next)

                            // Show at most two Cc chips
                            if (ii < 2) {
                                bccRecipients.add(gabItem)
                                ccAdapter?.notifyItemInserted(bccRecipients.size - 1)
                            }

                            // Always add to the master list for sending
                            ccAddressBookItems.add(gabItem)
                            ii++

                    }
                }


                if (ccAddressBookItems.size > 2) {
                    val slideText = ("+" + (ccAddressBookItems.size-2)).toString()
                    val gabItem = GabItem(isSlide = false, count = slideText)
                    bccRecipients.add(gabItem)
                    // Refresh the UI to show the new "+N" item
                    ccAdapter?.notifyItemInserted(bccRecipients.size - 1)
                }

            }

            // In Sent_messages, bccAddresses fill the To row, skipping anything already in
            // addressList. Elsewhere the decoded draftId address becomes the single To entry.
            if (folderName == "Sent_messages") {
                if (!TextUtils.isEmpty(bccAddresses)) {
                    var ii = 0
                    // Decoded from HTML before splitting on commas. Each piece is reduced to its
                    // address by extractEmailAddress.
                    bccAddresses = CommonUtils.fromHtml(bccAddresses).toString()
                    val split = bccAddresses.split(",")
                    val length = split.size
                    var ii1 = 0
                    while (ii1 < length) {
                        val str = split[ii1]
                        val extractEmailAddress = CommonUtils.extractEmailAddress(str)
                        if (!isInAddressList(extractEmailAddress, addressList)) {
                            val gabItem = GabItem(gabVirtualDir = extractEmailAddress)
                            if (ii < 2) {
                                toRecipients.add(gabItem)
                                draftStore?.notifyItemInserted(toRecipients.size - 1)
                            }
                            addressList.add(gabItem)
                            ii++
                        }
                        ii1++
                    }
                    // The count is addressList.size - 2, so addresses already in addressList are
                    // counted too. For example, four new addresses into an empty list give two
                    // chips and "+2". The "+N" chip is added only when more than two were added
                    // here.
                    if (ii > 2) {
                        val slideText = ("+" + (addressList.size-2)).toString()
                        val gabItem = GabItem(isSlide = false, count = slideText)
                        toRecipients.add(gabItem)
                        draftStore?.notifyItemInserted(toRecipients.size - 1)
                    }
                }
            } else if (!TextUtils.isEmpty(fromHtml) && !isInAddressList(
                    fromHtml.toString(),
                    addressList)) {

                val gabItem = GabItem(gabVirtualDir = fromHtml.toString())
                addressList.add(gabItem)
                // Once addressList passes two entries, a "+N" chip is shown instead of the
                // address. For example, a third address gives "+1". The address itself stays only
                // in addressList.
                if (addressList.size > 2) {
                    val slideText = ("+" + (addressList.size-2)).toString()
                    val gabItem = GabItem(isSlide = false, count = slideText)
                    toRecipients.add(gabItem)
                    draftStore?.notifyItemInserted(toRecipients.size - 1)
                }else {
                    toRecipients.add(gabItem)
                    draftStore?.notifyItemInserted(toRecipients.size - 1)
                }
            }
        }

        initViews()
        initAutoCompleteFields()
        progressBar.visibility = View.GONE
        setAttachmentsVisible(true)
        imageViewDownArrow.setOnClickListener { view ->
            CommonUtils.toggleFormatPanel(this, view)
        }

        // Wired after the chips are populated, so each input starts with its row's current lists.
        setupAddressInput(draftStore, toRecipients, addressList, textInputEditTextTo)
        setupAddressInput(ccAdapter, bccRecipients, ccAddressBookItems, textInputEditTextCc)
        setupAddressInput(bccAdapter2, bccChips, bccAddressBookItems, bccInput)


        subjectInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                charSequence: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(edit: Editable?) {
                // The subject length is passed to setStep on every edit.
                setStep(this@NewComposeMailActivity , edit!!.length)
            }
        })
    }



    override fun onAdd() {
    }

    /**
     * Progress always applies to the last attachment, so attachmentItems must not be empty. If its
     * row is off screen, only the completion update at 100 runs.
     */
    override fun setProgress(progress: Int) {
        val lastIndex = attachmentItems.size - 1
        val viewHolder = attachmentRecycler.findViewHolderForAdapterPosition(lastIndex) as AttachmentAdapter.ViewHolder?
        if (viewHolder != null) {
            viewHolder.progressView.visibility = View.VISIBLE
            viewHolder.progressView.progress = progress
            viewHolder.statusView.text = String.format(resources.getString(R.string.progress_download), progress)

            // On completion the item is marked selected and the draft is flagged unsaved. The send
            // item is hidden and the progress runnable stops only when no queued uploads remain.
            if (progress == 100) {
                attachmentItems[lastIndex].isSelected = true
                attachmentAdapter3?.notifyItemChanged(lastIndex)
                draftSaved = false

                if (attachmentQueue.size() == 0) {
                    hasRecipients = false

                    sendMenuItem?.isVisible = false


                    handler.removeCallbacks(progressRunnable)
                }
            }
        } else if (progress == 100) {
            attachmentItems[lastIndex].isSelected = true
            attachmentAdapter3?.notifyItemChanged(lastIndex)
            draftSaved = false
            if (attachmentQueue.size() == 0) {
                hasRecipients = false

                sendMenuItem?.isVisible = false


                handler.removeCallbacks(progressRunnable)
            }
        }
    }

    override fun getLayoutResId()= R.layout.activity_compose_mail

    /**
     * On success, a "draft" result is broadcast and RESULT_OK is returned. An empty message falls
     * back to "Saved in drafts". On failure the screen stays open.
     */
    override fun onSendResult(success: Boolean, message: String) {
        hideProgress()
        if (success) {
            mailService.broadcastResultWithDefaults("draft")
            if (message.isEmpty()) {
                Toast.makeText(this, "Saved in drafts", Toast.LENGTH_SHORT).show()
            } else {
                Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
            }
            setResult(-1, Intent())
            finish()
        } else {
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Reversed by setProgress once the attachment queue drains.
     */
    override fun onOffer() {
        sendMenuItem?.isVisible = true

        hasRecipients = true
        handler.post(progressRunnable)
    }

    override fun hideLoading() {
        mailService.loadDraftByUidl(uidl)
    }

    companion object

    /**
     * Returns RESULT_OK with isdiscard set, plus the keys the caller needs for the discarded
     * draft. composeKey, autosaveId, uidl and fileName must already be set, or the lateinit access
     * throws.
     */
    fun finishWithDiscard() {
        val intent = Intent()
        intent.putExtra("isdiscard", true)
        intent.putExtra("ckey", composeKey)
        intent.putExtra("autosaveid", autosaveId)
        intent.putExtra("uidl", uidl)
        intent.putExtra("filename", fileName)
        setResult(-1, intent)
        finish()
    }

    /**
     * The contents are replaced in place, then bccAdapter is refreshed.
     */
    override fun showAttachments(list:List<Any>) {
        ccAddresses.clear()
        ccAddresses.addAll(list)
        bccAdapter.notifyDataSetChanged()
    }
}

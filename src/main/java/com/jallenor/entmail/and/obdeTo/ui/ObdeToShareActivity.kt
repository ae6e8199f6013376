/*
 * An activity for sharing one node, a file or a folder, with email recipients. Typed or suggested
 * addresses become chips. Send either shares them at once through the presenter or, when the
 * toggle is on, moves them into the details list, where each row is saved on its own with a
 * validity date, mobile number and code. Presenter results come back through the View callbacks.
 * Those callbacks update shareInfoMap and emailList, and the details adapter renders from that
 * state. Injection happens in setupToolbar, and onCreate reads mPresenter and nodeId after
 * super.onCreate, so it relies on setupToolbar and setupViews having run by then.
 */
package com.jallenor.entmail.and.obdeTo.ui

import com.jallenor.entmail.and.ContextModule
import com.jallenor.entmail.and.data.adapter.SuggestListItemAdapter
import com.jallenor.entmail.and.data.database.table.obdeto.ShareResultData
import com.jallenor.entmail.and.data.network.response.globalAddressBook.GabItem
import com.jallenor.entmail.and.di.component.DaggerControllerComponent
import com.jallenor.entmail.and.obdeTo.data.adapter.OptionSelectedListener
import com.jallenor.entmail.and.ui.obdeto.ObdeToShareContract
import com.jallenor.entmail.and.ui.obdeto.presenter.ObdeToSharePresenter
import com.jallenor.entmail.and.utils.SystemParamsConfig
import androidx.appcompat.app.AlertDialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.MultiAutoCompleteTextView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.base.BaseDrawerActivity
import com.jallenor.entmail.and.obdeTo.data.adapter.ShareDetailsAdapter
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.jallenor.entmail.and.R
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.LinkedHashMap
import java.util.LinkedHashSet
import java.util.Locale
import java.util.regex.Pattern
import javax.inject.Inject

class ObdeToShareActivity : BaseDrawerActivity(), ObdeToShareContract.View,
    DatePickerDialog.OnDateSetListener, OptionSelectedListener {

    @Inject
    lateinit var mPresenter: ObdeToSharePresenter

    private var menu: Menu? = null
    /**
     * Each view is looked up on first use, so none of these may be touched before the layout from
     * getLayoutResId is set.
     */
    private val textView_file_name by lazy { findViewById<TextView>(R.id.textViewFileName) }
    private val textView_file_details by lazy { findViewById<TextView>(R.id.textViewFileDetails) }
    private val chipGroup_to by lazy { findViewById<ChipGroup>(R.id.mailsView) }
    private val textInputEditText_to by lazy { findViewById<MultiAutoCompleteTextView>(R.id.emailSearchView) }
    private val toggle_btn by lazy { findViewById<SwitchCompat>(R.id.can_edit_toggle) }
    private val can_edit_row by lazy { findViewById<ConstraintLayout>(R.id.share_to_further_row) }
    private val toggle_btn_edit by lazy { findViewById<SwitchCompat>(R.id.can_edit_toggle2) }
    private val recycler_view by lazy { findViewById<RecyclerView>(R.id.recyclerView) }

    /**
     * Read from the intent in setupViews. Every presenter call that needs it is skipped while it
     * is null.
     */
    private var nodeId: String? = null
    private var suggestionAdapter: SuggestListItemAdapter? = null
    private var shareDetailsAdapter: ShareDetailsAdapter? = null
    private var shareInfoListener: ShareInfoListener? = null
    private val suggestions = ArrayList<GabItem>()
    /**
     * Holds the chip views in insertion order. Together with chipGroup_to it is the list of
     * pending recipients that Send reads.
     */
    private val chips = LinkedHashSet<View>()
    /**
     * Starts at 1 to match the edit switch in its off state.
     */
    private var permission: Int = 1
    /**
     * Keyed by email id exactly as the presenter returns it. A key here marks an address as
     * already shared, which routes onButtonSave to shareEdit and lets onCopyLink find a link.
     */
    private val shareInfoMap = LinkedHashMap<String, ShareResultData>()
    /**
     * The backing list handed to ShareDetailsAdapter. It is changed in place, followed by
     * notifyDataSetChanged, so the adapter always sees the same list object.
     */
    private val emailList = ArrayList<String>()
    /**
     * Set by onOpenDateDialog just before the date picker opens. It stays -1 until the first step
     * change.
     */
    private var selectedPosition: Int = -1
    private val emailRegex = "^[A-Za-z0-9+_.-]+@(.+)$"
    private val emailPattern = Pattern.compile("^[A-Za-z0-9+_.-]+@(.+)$")
    private var isShared: Boolean = false
    private var isFolder: Boolean = false

    /**
     * Registered by the adapter through onSetShareInfoListener so a picked date can be written
     * into the row that opened the picker.
     */
    interface ShareInfoListener {
        fun onDateSet(date: String, holder: ShareDetailsAdapter.ShareDetailsHolder)
    }

    override fun getLayoutResId(): Int? {
        return R.layout.activity_file_share
    }

    override fun setupToolbar() {
        // Builds the Dagger graph and fills mPresenter. It runs from this toolbar hook rather than
        // from onCreate.
        DaggerControllerComponent.builder()
            .contextModule(ContextModule(this))
            .commonRepositoryComponent(appComponent)
            .build()
            .inject(this)
    }

    override fun setupViews() {
        setupNavigation(null)
        // The toggle_btn state decides whether Send shares immediately or only adds rows to the
        // details list.
        toggle_btn.setOnCheckedChangeListener { _, b ->
            shareDetailsAdapter?.switchView(b)
        }
        // Permission 2 goes with the edit switch on and 1 with it off. The value is sent with
        // every share and share-edit call below.
        toggle_btn_edit.setOnCheckedChangeListener { compoundButton, b ->
            if (compoundButton.isChecked) {
                permission = 2
            } else {
                permission = 1
            }
        }
        shareDetailsAdapter = ShareDetailsAdapter(this, emailList, this)
        setupRecyclerView()
        suggestionAdapter = SuggestListItemAdapter(suggestions, this)
        textInputEditText_to.background = null
        // The dropdown appears from two typed characters, although onTextChanged queries the
        // presenter on any non-empty text.
        textInputEditText_to.threshold = 2
        textInputEditText_to.setTokenizer(MultiAutoCompleteTextView.CommaTokenizer())
        textInputEditText_to.dropDownVerticalOffset = 5
        nodeId = intent.getStringExtra("nodeId")
        val fileName = intent.getStringExtra("fileName")
        val size = intent.getStringExtra("size")
        val timeStamp = intent.getStringExtra("tsago")
        isFolder = intent.getBooleanExtra("isFolder", false)
        // The edit-permission row is hidden for folders, so permission keeps whichever value the
        // switch last set.
        if (isFolder) {
            can_edit_row.visibility = View.GONE
        } else {
            can_edit_row.visibility = View.VISIBLE
        }
        textView_file_name.text = if (TextUtils.isEmpty(fileName)) "" else fileName
        // The format string takes the time-ago text first and the size second.
        textView_file_details.text = java.lang.String.format(
            getString(R.string.obdeto_time_and_size),
            timeStamp,
            size
        )
        textInputEditText_to.setAdapter(suggestionAdapter)
        textInputEditText_to.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                val strText = s.toString()
                // Text carrying the group marker holds a comma-separated list of addresses
                if (!strText.contains("--##--group, ")) {
                    s.toString().let { text ->
                        val trimmed = text.trim()
                        if (trimmed.length > 1 && trimmed.contains(",") || trimmed.contains(";") || trimmed.contains(" ")) {
                            var emailId = trimmed.substring(0, trimmed.length - 1)
                            if (emailPattern.matcher(emailId).matches()) {
                                addChip(emailId)
                                s?.clear()
                            } else {
                                Toast.makeText(
                                    this@ObdeToShareActivity,
                                    "Invalid mail id",
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                        }
                    }
                } else {
                    val groups = strText.split("--##--group")
                    if (groups.size == 2) {
                        showMultiEmailDialog(groups[0])
                    }
                    s?.clear()
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Every non-empty edit asks the presenter for suggestions, and the results come
                // back through onSuggestionList.
                if (s != null && s.isNotEmpty()) {
                    mPresenter.gabQuery(s.toString())
                }
            }

        })
    }

    private fun setupRecyclerView() {
        val layoutManager = LinearLayoutManager(this)
        recycler_view.layoutManager = layoutManager
        recycler_view.itemAnimator = DefaultItemAnimator()
        recycler_view.adapter = shareDetailsAdapter
    }

    private fun showDatePicker() {
        // The picker opens on today and cannot go earlier. Calendar months are 0-based, and the
        // same 0-based month comes back in onDateSet.
        val now = Calendar.getInstance()
        val datePickerDialog = DatePickerDialog.newInstance(
            this,
            now.get(Calendar.YEAR),
            now.get(Calendar.MONTH),
            now.get(Calendar.DAY_OF_MONTH)
        )
        datePickerDialog!!.let {
            it.setMinDate(now)
            it.setVersion(DatePickerDialog.Version.VERSION_1)
            it.show(supportFragmentManager, "datePickerDialog_start")
        }
    }

    override fun onDateSet(view: DatePickerDialog?, year: Int, monthOfYear: Int, dayOfMonth: Int) {
        // The fields are set on a fresh Calendar, so the time of day stays at the current time,
        // which the date-only format drops. A monthOfYear of 2 with day 5 formats as "-03-05".
        val cal = Calendar.getInstance()
        cal.set(Calendar.YEAR, year)
        cal.set(Calendar.MONTH, monthOfYear)
        cal.set(Calendar.DAY_OF_MONTH, dayOfMonth)
        val date = cal.time
        val sdf: DateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)
        // Nothing is delivered until onSetShareInfoListener has registered a listener.
        shareInfoListener?.let {
            val validity = sdf.format(date)
            // The target row is the position stored by onOpenDateDialog.
            val holder =
                recycler_view.findViewHolderForAdapterPosition(selectedPosition) as ShareDetailsAdapter.ShareDetailsHolder
            it.onDateSet(validity, holder)
        }
    }


    /**
     * Duplicates are checked case-insensitively against the current chips. The dialog path skips
     * the check because it rebuilds the chips from a set that is already deduplicated.
     */
    private fun addChip(emailId: String, isFromDialog: Boolean = false) {
        val chip = Chip(this)
        if (!isFromDialog) {
            for (view in chips) {
                val chipText = (view as Chip).text.toString()
                if (emailId.lowercase() == chipText.lowercase()) {
                    Toast.makeText(this, "Email id already added", Toast.LENGTH_SHORT).show()
                    return
                }
            }
        }
        chips.add(chip)
        chip.text = emailId
        chip.isCloseIconVisible = true
        chip.setOnCloseIconClickListener {
            chipGroup_to.removeView(chip)
            chips.remove(chip)
        }
        chip.setOnClickListener {
            textInputEditText_to.visibility = View.VISIBLE
        }
        chipGroup_to.addView(chip)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The previous shares are loaded only when the intent marks the node as already shared.
        isShared = intent.getBooleanExtra("isShared", false)
        nodeId?.let {
            if (isShared) {
                mPresenter.shareList(it)
            }
        }
        mPresenter.getLastRalbeNixDetails()
    }

    override fun onSuggestionList(list: List<GabItem>) {
        suggestions.clear()
        suggestions.addAll(list)
        suggestionAdapter?.notifyDataSetChanged()
    }

    /**
     * Locks the drawer as a side effect each time it is asked.
     */
    override fun hasNavigationDrawer(): Boolean {
        lockDrawer()
        return false
    }

    override fun shouldHideActionBar(): Boolean {
        return true
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_share, menu)
        this.menu = menu
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_send -> {
                // Text still in the field is validated and turned into a chip first. If it is
                // invalid, the handler returns true without sharing anything.
                val mails = ArrayList<String>()
                var isShared = false
                val typedText = textInputEditText_to.text.toString()
                if (!TextUtils.isEmpty(typedText)) {
                    val trimmedMail = typedText.trim()
                    if (emailPattern.matcher(trimmedMail).matches()) {
                        addChip(trimmedMail.trim())
                        textInputEditText_to.setText("")
                    } else {
                        Toast.makeText(this, "Invalid mail id", Toast.LENGTH_SHORT).show()
                        return true
                    }
                }
                // Chip text is lowercased before the lookup, so a shareInfoMap key in another case
                // is treated as new. This local isShared shadows the field and only records
                // whether any chip was already shared.
                for (view in chips) {
                    val chipText = (view as Chip).text.toString()
                    val email = chipText.lowercase()
                    if (!shareInfoMap.containsKey(email)) {
                        mails.add(email)
                    } else {
                        isShared = true
                    }
                }
                if (toggle_btn.isChecked) {
                    // Addresses go into emailList but not into shareInfoMap, so saving such a row
                    // later takes the share branch of onButtonSave. The chips are left in place.
                    if (mails.isNotEmpty()) {
                        mails.forEach { mail ->
                            if (!emailList.contains(mail)) {
                                emailList.add(mail)
                            }
                        }
                        shareDetailsAdapter?.notifyDataSetChanged()
                    }
                } else {
                    val nodeId = nodeId
                    if (mails.isNotEmpty() && nodeId != null) {
                        // A direct share passes empty mobile, code and validity values together
                        // with the current permission.
                        mPresenter.share(
                            nodeId,
                            mails,
                            "",
                            "",
                            "",
                            1,
                            permission,
                            false
                        )
                    } else if (isShared) {
                        Toast.makeText(this, "Email id/ids already shared", Toast.LENGTH_SHORT)
                            .show()
                    } else {
                        Toast.makeText(this, "Please Enter Mail Id", Toast.LENGTH_SHORT).show()
                    }
                }
            }
            // The link is copied to the clipboard later, in onCopyShareLink, when the presenter
            // returns the result.
            R.id.action_link -> {
                // The link share is made for the signed-in address from SystemParamsConfig with
                // permission 1. The toast is shown as soon as the request is made.
                nodeId?.let {
                    mPresenter.share(
                        it,
                        listOf(SystemParamsConfig.email!!),
                        "",
                        "",
                        "",
                        0,
                        1,
                        true
                    )
                    Toast.makeText(this, "Link copied", Toast.LENGTH_SHORT).show()
                }
            }
        }
        return super.onOptionsItemSelected(item)
    }


    override fun onPause() {
        // The presenter is detached before super.onPause and attached again in onResume, so it
        // holds this view only while the activity is resumed.
        mPresenter.onDetach()
        super.onPause()
    }

    override fun onSetShareInfoListener(shareInfoListener: ShareInfoListener) {
        this.shareInfoListener = shareInfoListener
    }

    override fun onResume() {
        super.onResume()
        mPresenter.onAttach(this)
    }

    /**
     * Called by the details adapter when a row is saved. position identifies the row that the
     * matching success callback later refreshes.
     */
    override fun onButtonSave(
        position: Int,
        validity: String,
        intCode: String,
        mobileNo: String,
        emailId: String
    ) {
        val nodeId = nodeId ?: return
        // An address that already has an entry gets shareEdit. A new one gets a fresh node
        // share.
        if (shareInfoMap.containsKey(emailId)) {
            mPresenter.shareEdit(
                position,
                nodeId,
                emailId,
                mobileNo,
                intCode,
                validity,
                permission
            )
        } else {
            mPresenter.share(
                position, nodeId, emailId, mobileNo, intCode, validity,
                1, permission
            )
        }

    }

    /**
     * emailList is rebuilt from the result, skipping entries without an email id. shareInfoMap
     * gets entries added or replaced but is not cleared.
     */
    override fun onShareList(list: MutableList<ShareResultData>) {
        emailList.clear()
        list.forEach {
            if (!TextUtils.isEmpty(it.emailid)) {
                shareInfoMap[it.emailid!!] = it
                emailList.add(it.emailid!!)
            }
        }
        shareDetailsAdapter?.notifyDataSetChanged()
        chips.clear()
    }

    /**
     * Each returned address is appended to emailList and stored in the map. The pending chips are
     * then dropped from both the group and the set.
     */
    override fun onShareSuccess(list: MutableList<ShareResultData>) {
        chipGroup_to.removeAllViews()
        list.forEach {
            shareInfoMap[it.emailid!!] = it
            emailList.add(it.emailid!!)
        }
        shareDetailsAdapter?.notifyDataSetChanged()
        chips.clear()
    }

    override fun onShareFailed() {
        Toast.makeText(this, R.string.share_failed, Toast.LENGTH_SHORT).show()
    }

    override fun onCopyShareLink(shareResult: ShareResultData) {
        copyToClipboard(shareResult.link!!)
    }

    /**
     * "Link copied" is the clip's label, and link is its text.
     */
    private fun copyToClipboard(link: String) {
        val clipboardManager: ClipboardManager =
            getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboardManager.setPrimaryClip(ClipData.newPlainText("Link copied", link))
    }

    override fun onDeleteUser(position: Int, emailId: String) {
        nodeId?.let {
            mPresenter.shareDelete(position, it, emailId)
        }
    }

    /**
     * Rows added through the toggle path have no map entry until they are saved, so for them this
     * does nothing.
     */
    override fun onCopyLink(position: Int, emailId: String) {
        if (shareInfoMap.containsKey(emailId)) {
            val result = shareInfoMap[emailId]!!
            copyToClipboard(result.link!!)
            Toast.makeText(this, "Link copied", Toast.LENGTH_SHORT).show()
        }
    }

    override fun onOpenDateDialog(position: Int) {
        selectedPosition = position
        showDatePicker()
    }

    /**
     * The entry is removed from both collections by address, and then the whole list is redrawn.
     */
    override fun onDeleteSuccess(mail: String, position: Int) {
        shareInfoMap.remove(mail)
        emailList.remove(mail)
        shareDetailsAdapter?.notifyDataSetChanged()
    }

    /**
     * Only the map is updated here, because the row at position is already in emailList.
     * findViewHolderForAdapterPosition returns null for a row that is off screen, and the safe
     * cast then skips the refresh.
     */
    override fun onShareSuccess(position: Int, list: MutableList<ShareResultData>) {
        chipGroup_to.removeAllViews()
        chips.clear()
        list.forEach {
            shareInfoMap[it.emailid!!] = it
        }
        shareDetailsAdapter?.let {
            val holder =
                recycler_view.findViewHolderForAdapterPosition(position) as? ShareDetailsAdapter.ShareDetailsHolder
            holder?.let { h -> it.enableInfoView(h) }
        }
    }

    /**
     * A successful edit only switches the row at position back to its info view. The map is left
     * as it was.
     */
    override fun onShareEditSuccess(position: Int) {
        shareDetailsAdapter?.let {
            val holder =
                recycler_view.findViewHolderForAdapterPosition(position) as? ShareDetailsAdapter.ShareDetailsHolder
            holder?.let { h -> it.enableInfoView(h) }
        }
    }

    override fun populateNavItems(dynamicList: List<*>) {
    }

    override fun setupNavigationMenu() {
    }

    fun showMultiEmailDialog(email: String) {
        val nonEmptyEmails: ArrayList<String> = ArrayList<String>()
        var emails: List<String> = email.split(",")
        for (userName in emails) {
            if (userName.isNotEmpty()) {
                nonEmptyEmails.add(userName)
            }
        }
        val mails = LinkedHashSet<String>()
        emails = nonEmptyEmails
        val builder = AlertDialog.Builder(this)
        // A piece equal to a single space keeps "" in its slot. Every item starts checked.
        val emailsArr = Array(emails.size) { "" }
        val checkedArr = BooleanArray(emails.size) { true }
        emails.forEachIndexed { index, email ->
            if (email.isNotEmpty() && email != " ") {
                emailsArr[index] = email
            }
        }
        builder.setTitle(resources.getString(R.string.select_recipents_mail_ids))
            .setMultiChoiceItems(emailsArr, checkedArr)
            { _, which, isChecked ->
                checkedArr[which] = isChecked
            }
        // On OK, the checked addresses come first, followed by the existing chips, all lowercased
        // in a LinkedHashSet. This drops repeats, after which the chip group is rebuilt from that
        // set in order.
        builder.setPositiveButton(resources.getString(R.string.ok)) { _, _ ->
            for (n in checkedArr.indices) {
                if (checkedArr[n]) {
                    mails.add(emailsArr[n].lowercase())
                }
            }
            chips.forEach {
                mails.add((it as Chip).text.toString().lowercase())
            }
            chipGroup_to.removeAllViews()
            chips.clear()
            mails.forEach { addChip(it, true) }
        }
        // Cancel leaves the chips and the field unchanged. The field was already cleared by the
        // text watcher.
        builder.setNegativeButton(resources.getString(R.string.cancel)) { _, _ ->

        }
        val dialog = builder.create()
        dialog.show()

    }
}

/*
 * A bottom sheet that takes a new folder name and, optionally, the title of a folder picked from a
 * single-choice list, then passes both strings to a FolderSelectionListener and closes.
 * onCreateView gets the presenter from the application, asks it to load folders, and wires the
 * switch that shows or hides the list and the confirm area that submits. The presenter is attached
 * in onResume and detached in onPause. Its onFoldersLoaded callback refills the folders list the
 * adapter reads, leaving out system folders and sorting by title. Apart from onFoldersLoaded and
 * the lifecycle methods, the overridden callbacks do nothing.
 */
package com.jallenor.entmail.and.ui.navigationDrawer.view

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.Switch
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.attachment.SingleChoiceAdapter
import app.files.ui.ActionItem
import app.mail.model.FolderItem
import app.ralbenix.NavigationPresenter
import app.search.SearchView2
import app.util.PermissionUtils
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.jallenor.entmail.and.R
import com.jallenor.entmail.and.RediffApplication
import com.jallenor.entmail.and.data.network.response.shared_mailbox.SMBListResponse
import java.util.Locale

class FolderPickerBottomSheet : BottomSheetDialogFragment(), SingleChoiceAdapter.SelectionListener, SearchView2 {
    lateinit var mPresenter: NavigationPresenter
    /**
     * Owned by this sheet and handed to the adapter as the same instance, so it is changed in
     * place and never replaced.
     */
    private val folders = mutableListOf<ActionItem>()
    private var adapter: SingleChoiceAdapter? = null
    private var folderList: RecyclerView? = null
    private var confirmLayout: RelativeLayout? = null
    private var nameInput: EditText? = null
    private var folderSwitch: Switch? = null
    private var listener: FolderSelectionListener? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.bottom_list_update_succes, container, false)
        mPresenter = (requireActivity().application as RediffApplication).navigator
        mPresenter.loadFolders()
        folderList = view.findViewById<View>(R.id.folderList) as RecyclerView
        confirmLayout = view.findViewById(R.id.confirmLayout)
        folderSwitch = view.findViewById<View>(R.id.folderSwitch) as Switch
        nameInput = view.findViewById(R.id.nameInput)
        // Without the permission, only the icon, text and info views are hidden; the switch and
        // list are not touched here.
        val permission=PermissionUtils.hasPermission(this)
        if (!permission){
            view.findViewById<View>(R.id.folderIcon).visibility=View.GONE
            view.findViewById<View>(R.id.folderText).visibility=View.GONE
            view.findViewById<View>(R.id.folderInfo).visibility=View.GONE
        }
        // The list starts hidden and is shown only while the switch is checked.
        folderList?.visibility = View.GONE

        folderSwitch?.setOnCheckedChangeListener { buttonView, isChecked -> onFolderSwitchChanged(isChecked) }
        confirmLayout?.setOnClickListener { onConfirmClick(it) }
        // The adapter reports picks back to this sheet as its SelectionListener and reads the
        // shared folders list.
        adapter = SingleChoiceAdapter(folders, requireContext(), this)
        val mLayoutManager = LinearLayoutManager(requireActivity())
        folderList!!.setLayoutManager(mLayoutManager)
        folderList!!.setItemAnimator(DefaultItemAnimator())
        folderList!!.setAdapter(adapter)
        return view
    }

    private fun onFolderSwitchChanged(isChecked: Boolean) {
        if (isChecked) {
            folderList?.visibility = View.VISIBLE
        } else {
            folderList?.visibility = View.GONE
        }
    }

    private fun onConfirmClick(view: View?) {
        // An empty name does nothing and leaves the sheet open. A name of only spaces counts as
        // empty.
        val name = nameInput!!.text.toString().trim()
        if (!TextUtils.isEmpty(name)) {
            // With the switch off, any highlighted list row is ignored and the second argument is
            // an empty string.
            if (!folderSwitch!!.isChecked) {
                listener?.onFolderSelected(name.trim(), "")
                dismiss()
            } else {
                // A selectedPosition of -1 means no row is picked. For example, with folders
                // [Archive, Work] and position 1, the listener gets the typed name and "Work".
                val selectedPos = adapter?.selectedPosition
                if (selectedPos != -1) {
                    listener?.onFolderSelected(name.trim(), folders[selectedPos!!].title)
                } else {
                    listener?.onFolderSelected(name.trim(), "")
                }
                // Both switch-on branches close the sheet after notifying the listener.
                dismiss()
            }
        }
    }

    override fun onFlagChanged(flag: Boolean) {
    }

    /**
     * Names are compared in lower case with Locale.ROOT, so "TRASH" and "trash" are both dropped
     * while "Work" is kept. Folders whose names match none of the five system names survive.
     */
    override fun onFoldersLoaded(list: List<FolderItem>) {
        val data = mutableListOf<ActionItem>()
        // System folders are left out of the choice
        list.forEach { folder ->
            if (folder.folderName!!.toLowerCase(Locale.ROOT)!= "Sent_messages".toLowerCase(Locale.ROOT) &&
                folder.folderName.toLowerCase(Locale.ROOT)!= "Outbox".toLowerCase(Locale.ROOT) &&
                    folder.folderName.toLowerCase(Locale.ROOT)!= "Trash".toLowerCase(Locale.ROOT) &&
                    folder.folderName.toLowerCase(Locale.ROOT)!= "Junk".toLowerCase(Locale.ROOT) &&
                    folder.folderName.toLowerCase(Locale.ROOT)!= "Drafts".toLowerCase(Locale.ROOT)) {
                val item = ActionItem()
                item.title = folder.folderName
                data.add(item)
            }
        }
        // The old entries are cleared only after the new list is built, so the adapter never sees
        // a half-built list.
        folders.clear()
        // With zero or one folder there is nothing to order, so sorting is skipped.
        if (data.size > 1) {
            data.sortWith(FolderNameComparator())
        }
        folders.addAll(data)
        // Clearing the selection first keeps an old position from pointing at a different folder
        // after the reload.
        adapter?.clearSelections()
        adapter?.notifyDataSetChanged()
    }

    override fun onResult(success: Boolean, msg: String) {
    }

    override fun onRetry() {
    }

    override fun onLoadingChanged(loading: Boolean) {
    }

    override fun onListUpdated(list: List<*>) {
    }

    override fun onSharedMailboxResult(success: Boolean, msg: String) {
    }

    override fun onSharedMailboxesLoaded(response: SMBListResponse) {
    }

    override fun onRefreshStarted() {
    }

    override fun onRefreshFinished() {
    }

    override fun onPollUpdated(nextPollSecond: String, currentTime: String, isInbox: Boolean) {
    }

    override fun onNextPollReceived(nextPollSecond: String, currentTime: String, isInbox: Boolean) {
    }

    override fun onHidden() {
    }

    override fun onSearchStarted(list: List<*>?, searchKeyword: String, start: Int, count: Int, range: String, tag: String?, lastIsEnd: String, serverMsg: String, selectedStatus: String?, selectedAttachment: String?) {
    }

    override fun onSearchResults(list: List<*>?, searchKeyword: String, start: Int, count: Int, searchRange: String, tag: String?, searchAgain: String, showMore: String, lastIsEnd: String, serverMsg: String, selectedStatus: String?, selectedAttachment: String?) {
    }

    override fun onError(err: String) {
    }

    override fun onCountChanged(count: Int) {
    }

    override fun onServerMessage(serverMsg: String) {
    }

    override fun onSearchCleared() {
    }

    override fun onClearSearch() {
    }

    override fun onCompleted() {
    }

    override fun onPositionChanged(position: Int) {
    }

    override fun onSelected(action: String) {
    }

    override fun onCancelAction() {
    }

    /**
     * folderName is the trimmed text the user typed. folderStruct is the picked folder's title, or
     * an empty string when none applies.
     */
    fun interface FolderSelectionListener {
        fun onFolderSelected(folderName: String, folderStruct: String)
    }

    override fun onResume() {
        super.onResume()
        // Attaching here and detaching in onPause means presenter callbacks reach this sheet only
        // while it is resumed.
        mPresenter.attach(this)
    }

    override fun onPause() {
        mPresenter.detach()
        super.onPause()
    }

    /**
     * Only one listener is held; a later call replaces the earlier one. Without one, confirming
     * still dismisses the sheet.
     */
    fun setListener(listener: FolderSelectionListener) {
        this.listener = listener
    }
}

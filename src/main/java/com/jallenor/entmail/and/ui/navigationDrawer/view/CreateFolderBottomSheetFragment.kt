/*
 * Shows a bottom sheet where the user types a folder name and, with the nesting switch on, can
 * pick a parent from a list of existing folders. When the view is inflated, the fragment takes the
 * presenter from the application and asks it for the folders stored in the database. The folders
 * come back through setFolderList, which drops system folders, sorts the rest and refills mList,
 * the list the adapter also holds. The presenter is attached only between onResume and onPause.
 * Tapping the add row reports the name and parent through FolderAddListener and dismisses the
 * sheet, while most other contract callbacks do nothing.
 */
package com.jallenor.entmail.and.ui.navigationDrawer.view

import android.database.Cursor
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
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.jallenor.entmail.and.R
import com.jallenor.entmail.and.RediffApplication
import com.jallenor.entmail.and.data.adapter.BottomSheetCreateFolderAdapter
import com.jallenor.entmail.and.data.database.table.FolderItemData
import com.jallenor.entmail.and.data.network.response.globalSearch.result.GlobalSearchResultItem
import com.jallenor.entmail.and.data.network.response.shared_mailbox.SMBListResponse
import com.jallenor.entmail.and.ui.misc.BottomSheetOptionModel
import com.jallenor.entmail.and.ui.navigationDrawer.NavigationDrawerContract
import com.jallenor.entmail.and.ui.navigationDrawer.presenter.NavigationPresenter
import com.jallenor.entmail.and.utils.extensions.isHandleWithProMailConfiguration
import javax.inject.Inject

/**
 * Bottom sheet for creating a new folder, optionally nested under an existing folder
 * picked from the list.
 */
class CreateFolderBottomSheetFragment : BottomSheetDialogFragment(), BottomSheetCreateFolderAdapter.OptionSelectListener, NavigationDrawerContract.View  {

    /**
     * A public var assigned from outside; while it is null, option selections forwarded by
     * onOptionSelect are dropped.
     */
    var mListener: BottomOptionClickListener? = null
    /**
     * Set through setListener; if it is still null, a valid add tap still dismisses the sheet but
     * reports the folder to no one.
     */
    var mFolderAddListener: FolderAddListener? = null
    @Inject
    lateinit var mPresenter: NavigationPresenter
    var mAdapter: BottomSheetCreateFolderAdapter? = null
    /**
     * The adapter is built on this same list object, so setFolderList clears and refills it in
     * place rather than replacing it, and the adapter sees the new rows.
     */
    var mList : MutableList<BottomSheetOptionModel> = ArrayList()
    var mSwitch: Switch? = null
    var recyclerView: RecyclerView? = null
    var mLayoutAddFolder: RelativeLayout? = null
    var mFolderNameEditText: EditText? = null

    fun setListener(listener: FolderAddListener) {
        mFolderAddListener = listener
    }

    override fun onResume() {
        super.onResume()
        mPresenter.onAttach(this)
    }

    override fun onPause() {
        mPresenter.onDetach()
        super.onPause()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val v = inflater.inflate(R.layout.fragment_bottom_create_folder, container, false)
        // Replaces the injected presenter with the application's instance, so the fetch below and
        // the attach and detach in onResume and onPause all use that one object.
        mPresenter = (requireActivity().application as RediffApplication).navigationPresenter
        mPresenter.fetchFolderListFromDb()
        recyclerView = v.findViewById<View>(R.id.recyclerView_options) as RecyclerView
        mLayoutAddFolder = v.findViewById(R.id.layout_add_folder)
        mSwitch = v.findViewById<View>(R.id.switch_sub_folder) as Switch
        mFolderNameEditText =  v.findViewById(R.id.editText_folder_name)

        // Without the pro configuration, the nesting row, its label and its divider are hidden.
        if (!isHandleWithProMailConfiguration()) {
           v.findViewById<View>(R.id.rl_nest_folder).visibility = View.GONE
           v.findViewById<View>(R.id.tv_nest_folder).visibility = View.GONE
           v.findViewById<View>(R.id.view_nest_folder).visibility = View.GONE
       }

        // The parent list starts hidden; the switch listener below shows it when checked and hides
        // it again when unchecked.
        recyclerView?.visibility = View.GONE

        mSwitch?.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                recyclerView?.visibility = View.VISIBLE
            } else {
                recyclerView?.visibility = View.GONE
            }
        }
        mLayoutAddFolder?.setOnClickListener {
            val mFolderName = mFolderNameEditText!!.text.toString().trim()
            // An empty name, or one of only spaces, leaves the sheet open and notifies no one.
            if (!TextUtils.isEmpty(mFolderName)) {
                if (!mSwitch!!.isChecked) {
                    mFolderAddListener?.onFolderAdd(mFolderName.trim(), "")
                    this.dismiss()
                } else {
                    // A result of -1 means no parent row is selected; the folder is then reported
                    // with an empty parent, the same as with the switch off. For example, a
                    // selected position of 2 reports mList[2].optionName as the parent.
                    val position = mAdapter?.getSelectedPosition()
                    if(position != -1) {
                        mFolderAddListener?.onFolderAdd(mFolderName.trim(), mList[position!!].optionName)
                    } else {
                        mFolderAddListener?.onFolderAdd(mFolderName.trim(), "")
                    }
                    this.dismiss()
                }
            }
        }
        mAdapter = BottomSheetCreateFolderAdapter(mList, requireContext(), this)
        recyclerView!!.layoutManager = LinearLayoutManager(requireActivity())
        recyclerView!!.itemAnimator = DefaultItemAnimator()
        recyclerView!!.adapter = mAdapter
        return v
    }

    /**
     * Forwards the adapter's option action unchanged to mListener.
     */
    override fun onOptionSelect(action: String) {
        mListener?.onOptionItemSelect(action)
    }

    interface BottomOptionClickListener {
        fun onOptionItemSelect(action: String?)
    }

    interface FolderAddListener {
        /**
         * parentFolder is an empty string, never null, on every call made in this file; empty
         * means a top-level folder.
         */
        fun onFolderAdd(folderName: String, parentFolder: String?)
    }


    override fun setFolderList(list: List<FolderItemData>) {
        // build a fresh list
        val mNewList: MutableList<BottomSheetOptionModel> = ArrayList()
        // keep only user folders, skipping system folders
        for(item in list) {
            // The comparison is case-insensitive, so "TRASH", "junk" or "Sent_Messages" are
            // dropped, while "Trash2" is kept because only exact names match.
            if(!(item.foldername!!.lowercase().equals("Sent_messages".lowercase()) ||
                        item.foldername!!.lowercase().equals("Outbox".lowercase()) ||
                        item.foldername!!.lowercase().equals("Trash".lowercase()) ||
                        item.foldername!!.lowercase().equals("Junk".lowercase()) ||
                        item.foldername!!.lowercase().equals("Drafts".lowercase()))) {
                val bottomSheetOptionModel = BottomSheetOptionModel()
                bottomSheetOptionModel.optionName = item.foldername!!
                mNewList.add(bottomSheetOptionModel)
            }
        }
        // Cleared only after the filtered list is built, so a failure on a null foldername while
        // filtering leaves the old rows in place.
        mList.clear()
        if(mNewList.size > 1) {
            // sortBy compares strings case-sensitively, so "Zeta" is placed before "alpha"; a list
            // of zero or one rows is left as it is.
            mNewList.sortBy { it.optionName }
        }
        mList.addAll(mNewList)
        // The adapter's selection map is rebuilt for the new rows before the redraw, so an old
        // selected position is not carried onto a different folder.
        mAdapter?.setSelectedMap()
        mAdapter?.notifyDataSetChanged()
    }

    /**
     * This callback and the other contract methods below are empty; this sheet reacts only to
     * setFolderList.
     */
    override fun onSyncCompleted(nextPollSecond: String, currentTime: String, isMailListChange: Boolean) {
    }

    override fun onSyncCompletedFromFcm(nextPollSecond: String, currentTime: String, syncSuccess: Boolean) {
    }

    override fun onSyncFailed() {
    }

    /**
     * Whether the folder was created is not handled here; by then the sheet has already been
     * dismissed after reporting through FolderAddListener.
     */
    override fun onAddFolderSuccess() {
    }

    override fun onAddFolderFail(err: String) {
    }

    override fun setOutboxFolder() {
    }

    override fun onLogoutSuccess() {
    }

    override fun onLogoutFail() {
    }

    override fun onGlobalSearchError(serverMsg: String) {
    }

    override fun setGlobalSearchSuggestionList(list: List<String>) {
    }

    override fun setGlobalSearchSuggestionList(cursor: Cursor) {
    }

    override fun setGlobalSearchMoreList(
        list: List<GlobalSearchResultItem>?,
        searchKeyword: String,
        intStart: Int,
        intLength: Int,
        searchRange: String,
        mailFilets: String?,
        searchAgain: String,
        showMore: String,
        lastIsEnd: String,
        serverMsg: String,
        smbId: String?,
        smbGrantor: String?
    ) {
    }

    override fun openGlobalSearchResultFragment(list: List<GlobalSearchResultItem>?, searchKeyword: String,
                                                intStart: Int, intLength: Int, range: String,
                                                mailFilets: String?, lastIsEnd: String, serverMsg: String,
                                                smbId: String?, smbGrantor: String?) {
    }

    override fun onFcmTokenSuccess() {
    }

    override fun onFcmTokenFailed() {
    }

    override fun onGetLastRalbeNixDetail() {
    }

    override fun onSMBListFromServer(response: SMBListResponse) {
    }

    override fun onMailSweepDelete(succes: Boolean, msg: String) {
    }

     override fun onMailRecall(success: Boolean, msg: String) {
    }

    override fun onMailDelete() {
    }

    override fun onMailPurge(status: Boolean) {
    }

    override fun onMailMarkedSafe(success: Boolean) {
    }

    override fun onMailMarkedSpam(success: Boolean) {
    }

    /**
     * This overload of onMailDelete takes a position and is also empty, as is the one without
     * arguments above.
     */
    override fun onMailDelete(position: Int) {
    }

    override fun onMarkUnread(position: Int) {
    }

}

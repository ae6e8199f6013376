/*
 * Shows global mail search results in a paged list and opens a tapped result in the read-mail
 * screen. Results arrive through two presenter callbacks, openGlobalSearchResultFragment and
 * setGlobalSearchMoreList. Each copies the server's paging state (keyword, start, length, range,
 * filter, end flag) into fields, and the next request sends those fields back. Scrolling to the
 * bottom asks for another page while the loading flag is set. The show-more button raises the
 * search level and asks for older mails, and an empty show-more reply triggers one automatic
 * retry. The presenter is attached in onViewCreated and detached in onDestroyView, so callbacks
 * only reach this view between those two calls.
 */
package com.jallenor.entmail.and.ui.search

import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.FragmentTransaction
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.snackbar.Snackbar
import com.jallenor.entmail.and.ContextModule
import com.jallenor.entmail.and.R
import com.jallenor.entmail.and.data.adapter.InboxListAdapter
import com.jallenor.entmail.and.data.database.table.FolderItemData
import com.jallenor.entmail.and.data.database.table.MailItemData
import com.jallenor.entmail.and.data.network.response.globalSearch.result.GlobalSearchResultItem
import com.jallenor.entmail.and.data.network.response.shared_mailbox.SMBListResponse
import com.jallenor.entmail.and.di.component.DaggerControllerComponent
import com.jallenor.entmail.and.ui.base.BaseFragment
import com.jallenor.entmail.and.ui.inbox.view.CustomDividerItemDecoration
import com.jallenor.entmail.and.ui.navigationDrawer.NavigationDrawerContract
import com.jallenor.entmail.and.ui.navigationDrawer.presenter.NavigationPresenter
import com.jallenor.entmail.and.ui.readMail.view.ReadMailFragment
import com.jallenor.entmail.and.utils.CommonUtility
import javax.inject.Inject
import javax.inject.Provider

/**
 * Acts as the adapter's row listener and as the navigation presenter's view, but only the
 * search-result callbacks and the row click have bodies here.
 */
class GlobalSearchFragment : BaseFragment(), InboxListAdapter.MessageAdapterListener, NavigationDrawerContract.View {

    /**
     * Views are looked up lazily through requireView, so they can be read only after the
     * fragment's view exists; the show and hide helpers check isAdded before touching them.
     */
    private val recyclerView_search by lazy {
        requireView().findViewById<RecyclerView>(R.id.recyclerView_search)
    }
    private val btn_show_more by lazy {
        requireView().findViewById<Button>(R.id.btn_show_more)
    }
    private val textView_no_result by lazy {
        requireView().findViewById<TextView>(R.id.textView_no_result)
    }
    private val progress_bar_search by lazy {
        requireView().findViewById<ProgressBar>(R.id.progress_bar_search)
    }
    private val globalSearchLayout by lazy {
        requireView().findViewById<RelativeLayout>(R.id.global_search_layout)
    }

    @Inject
    lateinit var mReadMailFragmentProvider: Provider<ReadMailFragment>

    @Inject
    lateinit var mPresenter: NavigationPresenter

    private var mIntent: Intent? = null

    private var mAdapter: InboxListAdapter? = null

    /**
     * The adapter is built on this same list object, so every change to it must be followed by a
     * notify call on mAdapter.
     */
    var mSearchList: MutableList<MailItemData?> = ArrayList()

    var startedFromFolder = ""
        private set
    var title = ""

    var mLayoutManager: LinearLayoutManager? = null
    /**
     * When true, the scroll listener may send one more page request; it is cleared when a request
     * goes out and set again by the result and error callbacks.
     */
    private var loading = true
    var pastVisibleItems = 0
    var visibleItemCount = 0
    var totalItemCount = 0
    /**
     * Paging values taken from the last server reply and sent back unchanged with the next
     * request.
     */
    var mIntStart = 0
    var mIntLength = 0
    var mSearchKeyWordFromServer = ""

    var mRange = ""
    var mSmbGrantor: String? = null
    var mSmbID: String? = null
    /**
     * A null filter stops scroll loading entirely, while searchOlderMails sends an empty string in
     * its place.
     */
    var mMailFilets: String?  = ""
    /**
     * Starts at 1 and grows by one for each show-more press; nothing in this class resets it.
     */
    var mSearchLevel: Int = 1
    /**
     * End flag from the server, where "1" means no further pages. Requests parse it with
     * toIntOrNull()!!, so it must already hold an integer string when any request is sent.
     */
    var mIsEnd = ""
    /**
     * Records that one automatic retry has already been made after an empty show-more reply.
     */
    var mSearchAgain = false

    override fun findViews() {
        showProgressBar()
        // The final true argument is passed to InboxListAdapter only in this search screen; its
        // meaning depends on that adapter.
        mAdapter = InboxListAdapter(this.requireContext(), mSearchList, this, true)
        mLayoutManager = LinearLayoutManager(this.requireContext())
        recyclerView_search.layoutManager = mLayoutManager
        recyclerView_search.itemAnimator = DefaultItemAnimator()
        recyclerView_search.addItemDecoration(CustomDividerItemDecoration(activity as Context, 1))

        btn_show_more.setOnClickListener {
            // The level is raised before the request, so the request carries the new level.
            mSearchLevel++
            searchOlderMails(false)
            hideShowMoreButton()
        }
        recyclerView_search.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Only downward scrolls can trigger loading, which means scrolling back up never
                // sends a request.
                if (dy > 0) {
                    visibleItemCount = mLayoutManager!!.childCount
                    totalItemCount = mLayoutManager!!.itemCount
                    pastVisibleItems = mLayoutManager!!.findFirstVisibleItemPosition()
                    // Fires when the last child reaches the end of the data. Example: 8 visible
                    // children starting at position 12 with 20 items gives 8 + 12 = 20 >= 20, so
                    // the next page is requested.
                    if (loading && visibleItemCount + pastVisibleItems >= totalItemCount) {
                        // Cleared before sending, so further scroll events cannot send duplicate
                        // requests until a callback sets it again.
                        loading = false
                        //Load more data
                        if (mMailFilets != null) {
                            showProgressBar()
                            // Sends the current item count and a page size of 20; searchOlderMails
                            // sends 20 or 0 in the same position.
                            mPresenter.globalSearchList(mSearchKeyWordFromServer, mIntStart, mIntLength, mIsEnd.toIntOrNull()!!, totalItemCount, 20, mRange, mMailFilets!!, mSearchLevel, mSmbID, mSmbGrantor)
                        }
                    }
                }
            }
        })
        recyclerView_search.adapter = mAdapter
    }

    private fun searchOlderMails(newSearch: Boolean) {
        showProgressBar()
        // newSearch picks 20 for the automatic retry and 0 for a button press, and a null or empty
        // filter is sent as "".
        mPresenter.globalSearchListShowMoreMail(mSearchKeyWordFromServer, mIntStart, mIntLength, mIsEnd.toIntOrNull()!!, if (newSearch) 20 else 0, 20, mRange, if (TextUtils.isEmpty(mMailFilets)) "" else mMailFilets!!, mSearchLevel, mSmbID, mSmbGrantor)
    }

    fun showShowMoreButton() {
        if (isAdded) {
            btn_show_more.visibility = View.VISIBLE
        }
    }

    fun hideShowMoreButton() {
        if (isAdded) {
            btn_show_more.visibility = View.GONE
        }
    }

    fun startedFromFolder(folder: String) {
        startedFromFolder = folder
    }

    override fun initPresenter() {
        DaggerControllerComponent.builder()
            .contextModule(ContextModule(this.requireContext()))
            .commonRepositoryComponent(commonRepositoryComponent)
            .build()
            .inject(this)
    }

    override fun setArguments(intent: Intent) {
        mIntent = intent
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_global_search
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mPresenter.onAttach(this)
    }

    override fun onDestroyView() {
        mPresenter.onDetach()
        super.onDestroyView()
    }

    fun setSearchList(list: MutableList<MailItemData>) {
        // A non-empty list replaces the current results. An empty one keeps the old results and
        // only re-enables scroll loading.
        if (list.isNotEmpty()) {
            mSearchList.clear()
            mAdapter?.notifyDataSetChanged()
            setSearchListwithPagination(list)
        } else {
            loading = true
        }
    }

    /**
     * Appends rather than replaces, which is how both callbacks grow the list page by page.
     */
    private fun setSearchListwithPagination(list: MutableList<MailItemData>) {
        hideProgressBar()
        mSearchList.addAll(list)
        mAdapter?.notifyDataSetChanged()
        loading = true
    }

    override fun onMessageRowClicked(position: Int) {
        // Marks the row read locally and redraws it before the mail is opened.
        mSearchList[position]!!.flagreadstatus = "1"
        mAdapter?.notifyItemChanged(position, null)
        val message = mSearchList[position]
        val intent = Intent()
        intent.putExtra("composeKey", if (TextUtils.isEmpty(message?.ckey)) "" else message?.ckey)
        // Shared-mailbox extras are added only when both the id and the grantor are known.
        if (mSmbID != null && mSmbGrantor != null) {
            intent.putExtra("is_smb_list", true)
            intent.putExtra("smb_id", mSmbID)
            intent.putExtra("smb_grantor", mSmbGrantor)
        }
        intent.putExtra("file_name", message!!.filename)
        intent.putExtra("uidl", message.uidl)
        intent.putExtra("folder", message.desfolder)
        intent.putExtra("fromSearch", true)
        // Each tap gets an instance from the provider and adds it on top of this fragment. The
        // back-stack entry is named by the mail's uidl, so Back returns to these results.
        mReadMailFragmentProvider.get()!!.let {
            it.setArguments(intent)
            requireActivity().supportFragmentManager.beginTransaction()
                .add(R.id.frame_fragment, it)
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                .addToBackStack(message.uidl).commit()
        }
    }

    fun showProgressBar() {
        if (isAdded) {
            progress_bar_search.visibility = View.VISIBLE
        }
    }

    fun hideProgressBar() {
        if (isAdded) {
            progress_bar_search.visibility = View.GONE
        }
    }

    override fun openGlobalSearchResultFragment(list: List<GlobalSearchResultItem>?, searchKeyword: String, intStart: Int, intLength: Int, range:
    String, mailFilets: String?, lastIsEnd: String, serverMsg: String, smbId: String?, smbGrantor: String?) {
        var overAllList = ArrayList<MailItemData>()
        mSearchKeyWordFromServer = searchKeyword
        mIntStart = intStart
        mIntLength = intLength
        mRange = range
        mMailFilets = mailFilets
        mIsEnd = lastIsEnd
        // An empty reply still shows the show-more button so the user can widen the search level.
        // The no-result text appears only when nothing has been listed yet.
        if (list == null || list.isEmpty()) {
            showShowMoreButton()
            loading = true
            if (mSearchList.isEmpty()) {
                showNoResultDialog()
            }
        } else {
            hideNoResultDialog()
            for (tempMailItemData in list) {
                // The sender field is base64-decoded and HTML is stripped from it to give the text
                // passed to MailItemData as subject.
                var subject = CommonUtility.base64Decode(tempMailItemData!!.sENDER!!)
                // The flags overload of Html.fromHtml exists only from API 24, so older devices
                // use the single-argument form.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    subject = Html.fromHtml(subject, Html.FROM_HTML_MODE_COMPACT).toString()
                } else {
                    subject = Html.fromHtml(subject).toString()
                }
                // Only a few fields of the search item are mapped to MailItemData by position, and
                // the rest are null or 0. uIDL is required, and a null value throws here.
                overAllList.add(MailItemData(0, null, null, tempMailItemData!!.dATE, null, tempMailItemData!!.iSATTACHMENTS,
                    tempMailItemData!!.sUBJECT, tempMailItemData!!.uIDL!!,
                    null, tempMailItemData!!.tYPE, null, tempMailItemData!!.fLAGREADSTATUS, tempMailItemData!!.mailflag, null,
                    tempMailItemData!!.fROM, null, tempMailItemData!!.uRL, null, tempMailItemData!!.sIZE, subject, null,
                    tempMailItemData!!.tIMESTAMP, null, null,
                    null, tempMailItemData!!.fROM, tempMailItemData!!.fROM, tempMailItemData!!.fOLDERNAME, 0, null, null, null, null,
                    null))
            }
            setSearchListwithPagination(overAllList)
        }
        // This overrides the loading values set above. An end flag of "1" stops scroll loading,
        // and any other value, such as "0", allows it.
        loading = !TextUtils.equals(mIsEnd, "1")
        hideProgressBar()
    }

    override fun setGlobalSearchMoreList(list: List<GlobalSearchResultItem>?, searchKeyword: String, intStart: Int, intLength: Int, searchRange: String,
                                         mailFilets: String?, searchAgain: String, showMore: String, lastIsEnd: String, serverMsg: String, smbId: String?,
                                         smbGrantor: String?) {
        var overAllList = ArrayList<MailItemData>()
        // The progress bar is hidden first because this reply ends the request started by
        // searchOlderMails.
        hideProgressBar()
        mSearchKeyWordFromServer = searchKeyword
        mIntStart = intStart
        mIntLength = intLength
        mRange = searchRange
        mMailFilets = mailFilets
        mIsEnd = lastIsEnd
        if (list == null || list.isEmpty()) {
            loading = true
            if (mSearchList.isEmpty()) showNoResultDialog()
        } else {
            hideNoResultDialog()
            for (tempMailItemData in list) {

                var subject = CommonUtility.base64Decode(tempMailItemData!!.sENDER!!)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    subject = Html.fromHtml(subject, Html.FROM_HTML_MODE_COMPACT).toString()
                } else {
                    subject = Html.fromHtml(subject).toString()
                }

                overAllList.add(MailItemData(0, null, null, tempMailItemData!!.dATE, null, tempMailItemData!!.iSATTACHMENTS,
                    tempMailItemData!!.sUBJECT, tempMailItemData!!.uIDL!!,
                    null, tempMailItemData!!.tYPE, null, tempMailItemData!!.fLAGREADSTATUS, tempMailItemData!!.mailflag, null,
                    tempMailItemData!!.fROM, null, tempMailItemData!!.uRL, null, tempMailItemData!!.sIZE, subject, null,
                    tempMailItemData!!.tIMESTAMP, null, null,
                    null, tempMailItemData!!.fROM, tempMailItemData!!.fROM, tempMailItemData!!.fOLDERNAME, 0, null, null, null, null,
                    null))
            }
            setSearchListwithPagination(overAllList)
        }
        // for search again
        if (list == null || list.isEmpty()) {
            if (!mSearchAgain) {
                mSearchAgain = true
                searchOlderMails(true)
            } else {
                Toast.makeText(this.requireContext(), this.resources.getString(R.string.no_more_search_mail), Toast.LENGTH_SHORT).show()
                hideShowMoreButton()
            }
        } else {
            mSearchAgain = false
            showShowMoreButton()
        }

        // As in openGlobalSearchResultFragment, the end flag alone decides whether scroll loading
        // stays enabled.
        loading = !TextUtils.equals(mIsEnd, "1")
    }

    override fun onGlobalSearchError(serverMsg: String) {
        // Falls back to a local message when the server sends none.
        var errMsg = serverMsg
        if (TextUtils.isEmpty(errMsg)) {
            errMsg = this.resources.getString(R.string.err_search_mail)
        }
        Snackbar.make(globalSearchLayout, errMsg, Snackbar.LENGTH_SHORT).show()
        hideProgressBar()
        // Scroll loading is restored after an error so the user can try again, unless the last end
        // flag was "1".
        loading = !TextUtils.equals(mIsEnd, "1")
        // The button is shown only when the end flag parses as an integer, which is also what the
        // request methods need.
        if (mIsEnd.toIntOrNull() != null) showShowMoreButton() else hideShowMoreButton()
    }

    /**
     * Swaps the list for the no-result text; hideNoResultDialog reverses both visibility changes.
     */
    fun showNoResultDialog() {
        if (isAdded) {
            textView_no_result.visibility = View.VISIBLE
            recyclerView_search.visibility = View.GONE
            textView_no_result.text = getString(R.string.no_search_result)
        }
    }

    fun hideNoResultDialog() {
        if (isAdded) {
            textView_no_result.visibility = View.GONE
            recyclerView_search.visibility = View.VISIBLE
        }
    }

    /**
     * Redraws every row from mSearchList, for callers outside this class that change shared item
     * data.
     */
    fun notifyDatasetChanged() {
        mAdapter?.notifyDataSetChanged()
    }

    /**
     * This and all the following contract callbacks have empty bodies, so logout, sync, folder,
     * suggestion and row-action events that reach this fragment have no effect.
     */
    override fun onLogoutSuccess() {

    }

    override fun onLogoutFail() {

    }

    override fun setFolderList(folderList: List<FolderItemData>) {

    }

    override fun onFcmTokenSuccess() {

    }

    override fun onFcmTokenFailed() {

    }

    override fun setGlobalSearchSuggestionList(searchHistoryCursor: Cursor) {

    }

    override fun setGlobalSearchSuggestionList(mSuggestionList: List<String>) {

    }

    override fun onIconClicked(position: Int) {

    }

    override fun onIconImportantClicked(position: Int) {

    }

    override fun onRowLongClicked(position: Int) {

    }

    override fun onSyncCompleted(jsonResponse: String, matchSearch: String, isMailListChage: Boolean) {

    }

    override fun onSyncCompletedFromFcm(jsonResponse: String, matchSearch: String, isMailListChage: Boolean) {

    }

    override fun onSyncFailed() {

    }

    override fun onMailMarkedSafe(isMarkedSafe: Boolean) {

    }

    override fun onMailRecall(isRecalled: Boolean, msg: String) {

    }

    override fun onMailMarkedSpam(isMarkedSpam: Boolean) {

    }

    override fun onMailDelete() {

    }

    override fun onMailSweepDelete(isFromNavigation: Boolean, jsonResponse: String) {

    }

    override fun onGetLastRalbeNixDetail() {

    }

    override fun onAddFolderSuccess() {

    }

    override fun onAddFolderFail(err: String) {

    }

    override fun onMailPurge(isPurge: Boolean) {

    }

    override fun onSpamButtonClicked(position: Int) {

    }

    override fun onDeleteButtonClicked(position: Int) {

    }

    override fun onMarkUnread(position: Int) {

    }

    override fun onReadButtonClicked(position: Int) {

    }

    override fun onMoveButtonClicked(position: Int) {

    }

    override fun setOutboxFolder() {

    }

    override fun onSMBListFromServer(mSmbListResponse: SMBListResponse) {

    }

    override fun onMailDelete(position: Int) {

    }
}

/*
 * Shows paged global mail search results in a list and opens a chosen mail in a reading fragment.
 * After onInit injects the presenter, onViewReady wires the list, a show-more button and a scroll
 * listener, and onViewCreated hands the fragment to the presenter through onSearch. Each request
 * sends the paging state (indexes, range, token, lastIsEnd) that the previous result callback
 * stored, so requests rely on a callback having run first. The presenter answers through
 * onSearchResultsReceived or onSearchAgain, which map server items to MailItemData, append them to
 * searchResults and set canLoadMore, the flag that controls the next scroll-triggered load.
 */
package payment.host

import app.attachment.InboxListAdapter
import app.di2.DaggerAppComponent2
import app.injection.ReadMailFragment
import app.integrity.bridge.ContextHolder
import app.mail.model.MailItemData
import app.ralbenix.SearchPresenter
import app.ui.base.BaseFragment
import app.util.CommonUtils
import android.content.Context
import android.content.Intent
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
import com.jallenor.entmail.and.R
import com.jallenor.entmail.and.data.network.response.globalSearch.result.GlobalSearchResultItem
import com.jallenor.entmail.and.data.network.response.shared_mailbox.SMBListResponse
import ui.inbox.RecyclerDivider
import mailview.SearchView2
import inject.InstanceProvider
import javax.inject.Inject

class SearchResultsFragment : BaseFragment(), InboxListAdapter.OnMailActionListener, SearchView2
{
    // Filled by the injection in onInit; onItemOpen takes its ReadMailFragment from this provider
    // for each mail it opens.
    @Inject
    lateinit var mReadMailFragmentProvider: InstanceProvider<ReadMailFragment>
    // Each view getter looks the view up again through requireView() on every access, so it may be
    // read only while the fragment's view exists; the show and hide helpers below check isAdded
    // first.
    private val recyclerView_search: RecyclerView
        get() = requireView().findViewById(R.id.recyclerView)
    private val btn_show_more: Button
        get() = requireView().findViewById(R.id.btnShowMore)
    private val textView_no_result: TextView
        get() = requireView().findViewById(R.id.textViewNoResult)
    private val progress_bar_search: ProgressBar
        get() = requireView().findViewById(R.id.progressBar)
    private val globalSearchLayout: RelativeLayout
        get() = requireView().findViewById(R.id.global_search_linear)
    @Inject
    lateinit var mPresenter: SearchPresenter
    private var adapter: InboxListAdapter? = null
    var layoutManager: LinearLayoutManager? = null
        private set
    // The adapter is built over this list in onViewReady; results are only appended to it or
    // cleared in replaceSearchResults.
    private var searchResults: MutableList<MailItemData?> = ArrayList()
    // Controls scroll-triggered loading: it is set false when a request goes out so further
    // scrolling sends no duplicates, and it is set again from lastIsEnd when a result arrives.
    private var canLoadMore = true
    // Records that the one automatic retry of an empty onSearchAgain answer has already been sent.
    private var retried = false
    // startIndex through searchToken hold the paging state from the latest server response and are
    // sent back with the next request; lastIsEnd "1" marks the last page.
    var startIndex = 0
    var endIndex = 0
    var lastIsEnd = ""
    var searchRange = ""
    var searchToken: String? = ""
    // Only the show-more button advances the page.
    var page = 1
        private set
    var searchKeyword = ""
    var smbId: String? = null
        private set
    var smbGrantor: String? = null
    var firstVisibleItem = 0
    var totalItemCount = 0
    var visibleItemCount = 0
    private var searchName = ""
    private var folder = ""
    override fun getLayoutResId(): Int
    {
        return R.layout.activity_global_search_result_list_new
    }

    // Builds the component with a ContextHolder for this context and the app component as its
    // dependency, filling both injected fields; it must run before onViewReady or onViewCreated
    // use them.
    override fun onInit()
    {
        DaggerAppComponent2.builder().contextHolder(ContextHolder(requireContext())).dependencies(appComponent).build()
            .inject(this)
    }

    override fun onViewReady()
    {
        showProgress()
        // The adapter gets searchResults and this fragment as its mail action listener; onItemOpen
        // indexes searchResults by the position it receives.
        adapter = InboxListAdapter(requireContext(), searchResults, this, true)
        layoutManager = LinearLayoutManager(requireContext())
        recyclerView_search.layoutManager = layoutManager
        recyclerView_search.itemAnimator = DefaultItemAnimator()
        recyclerView_search.i(RecyclerDivider(activity as Context, LinearLayoutManager.VERTICAL))
        // Show more advances page and requests with searchAgain false, so 0 instead of 20 goes in
        // the fifth argument; the button stays hidden until a result callback shows it again.
        btn_show_more.setOnClickListener {
            page++
            requestSearch(false)
            hideShowMore()
        }
        recyclerView_search.m(object : RecyclerView.OnScrollListener()
        {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int)
            {
                // Only downward scrolls can trigger a load.
                if (dy > 0)
                {
                    visibleItemCount = layoutManager!!.l0()
                    totalItemCount = layoutManager!!.a()
                    firstVisibleItem = layoutManager!!.y2()
                    // Load the next page once the end of the list becomes visible
                    if (canLoadMore && visibleItemCount + firstVisibleItem >= totalItemCount)
                    {
                        // Cleared before the request so later scroll events are ignored until a
                        // callback resets it; when searchToken is null no request goes out and
                        // loading stays off.
                        canLoadMore = false
                        if (searchToken != null)
                        {
                            showProgress()
                            // lastIsEnd must hold an integer string here, because toIntOrNull()!!
                            // throws otherwise; the result callbacks store it from the server. The
                            // current item count goes in the fifth argument and 20 in the sixth.
                            mPresenter.searchGlobal(
                                searchKeyword, startIndex, endIndex,
                                lastIsEnd.toIntOrNull()!!, totalItemCount,
                                20,
                                searchRange, searchToken!!, page, smbId, smbGrantor
                            )
                        }
                    }
                }
            }
        })
        recyclerView_search.setAdapter(adapter)
    }

    // Does nothing until onViewReady has created the adapter.
    fun notifyAdapter()
    {
        if (adapter != null)
        {
            adapter!!.m()
        }
    }

    // The show and hide helpers change views only while the fragment is added, so presenter
    // callbacks that arrive after it is removed leave the views alone.
    fun showProgress()
    {
        if (isAdded)
        {
            progress_bar_search.visibility = View.VISIBLE
        }
    }

    fun hideProgress()
    {
        if (isAdded)
        {
            progress_bar_search.visibility = View.GONE
        }
    }

    fun showShowMore()
    {
        if (isAdded)
        {
            btn_show_more.visibility = View.VISIBLE
        }
    }

    fun hideShowMore()
    {
        if (isAdded)
        {
            btn_show_more.visibility = View.GONE
        }
    }

    // Replaces the list with the empty-state text; the callbacks call it only when no results have
    // been listed so far.
    fun showNoResults()
    {
        if (isAdded)
        {
            textView_no_result.visibility = View.VISIBLE
            recyclerView_search.visibility = View.GONE
            textView_no_result.text = getString(2131952514)
        }
    }

    fun showResults()
    {
        if (isAdded)
        {
            textView_no_result.visibility = View.GONE
            recyclerView_search.visibility = View.VISIBLE
        }
    }

    fun setSearchName(name: String)
    {
        this.searchName = name
    }

    fun getSearchName(): String
    {
        return searchName
    }

    // Only the account id has a setter; smbGrantor is assigned directly, and onItemOpen adds the
    // shared mailbox extras only when both are non-null.
    fun setSmbAccountId(smbId: String?)
    {
        this.smbId = smbId
    }

    fun setFolder(folder: String)
    {
        this.folder = folder
    }

    fun getFolder(): String
    {
        return folder
    }

    // This screen reacts only to the search callbacks below; these list, polling, sync and item
    // callbacks from SearchView2 and the adapter listener do nothing here.
    override fun onSmbListLoaded(response: SMBListResponse)
    {
        //no imple
    }

    override fun onError(err: String)
    {
        //no imple
    }

    override fun onListLoaded(list: List<MailItemData>)
    {
        //no imple
    }

    override fun onMailListUpdated(list: List<MailItemData>)
    {
        //no imple
    }

    override fun onRefreshed()
    {
        //no imple
    }

    override fun onSearchStarted()
    {
        //no imple
    }

    override fun onRequestFailed(requested: Boolean, msg: String)
    {
        //no imple
    }

    override fun onSearchFailed(requested: Boolean, msg: String)
    {
        //no imple
    }

    override fun onDataRefreshed()
    {
        //no imple
    }

    override fun onItemRangeChanged(position: Int)
    {
        //no imple
    }

    override fun onEmptyList()
    {
        //no imple
    }

    override fun onPollingStarted(nextPollSecond: String, currentTime: String, isInitialPoll: Boolean)
    {
        //no imple
    }

    override fun onRefreshFinished()
    {
        //no imple
    }

    override fun onLoadingStateChanged(loading: Boolean)
    {
        //no imple
    }

    override fun onPollingUpdated(nextPollSecond: String, currentTime: String, pollStarted: Boolean)
    {
    }

    override fun onSearchResultsReceived(
        result: List<GlobalSearchResultItem>?, searchKeyword: String,
        startIndex: Int, endIndex: Int, range: String, searchTokens: String?,
        lastIsEnd: String, serverMsg: String, dataSetFlag: String?,
        mailUid: String?
    )
    {
        val list: MutableList<MailItemData> = ArrayList()
        // The server's paging values replace the local state first, so the next request continues
        // from this response even when it carries no items.
        this.searchKeyword = searchKeyword
        this.startIndex = startIndex
        this.endIndex = endIndex
        this.searchRange = range
        searchToken = searchTokens
        this.lastIsEnd = lastIsEnd
        if (result != null && !result.isEmpty())
        {
            showResults()
            for (globalSearchResultItem in result)
            {
                // The sender is Base64-decoded and its HTML reduced to plain text; a null sender
                // or uIDL throws here.
                val sender = globalSearchResultItem.sENDER
                val senderName =
                    Html.fromHtml(CommonUtils.decodeBase64(sender!!), Html.FROM_HTML_MODE_COMPACT).toString()
                val timeDate = globalSearchResultItem.dATE
                val attachments = globalSearchResultItem.iSATTACHMENTS
                val subject = globalSearchResultItem.sUBJECT
                val uidl = globalSearchResultItem.uIDL!!
                val entry = globalSearchResultItem.tYPE
                val flagStatus = globalSearchResultItem.fLAGREADSTATUS
                val mailFlag = globalSearchResultItem.mailflag
                val from1 = globalSearchResultItem.fROM
                val fileName = globalSearchResultItem.uRL
                val mailSize = globalSearchResultItem.sIZE
                val timeStamp = globalSearchResultItem.tIMESTAMP
                // mailBoxName and desFolder both take fROM and ckey takes fOLDERNAME; onItemOpen
                // later sends desFolder as the folder extra.
                val mailBoxName = globalSearchResultItem.fROM
                val desFolder = globalSearchResultItem.fROM
                val ckey = globalSearchResultItem.fOLDERNAME

                val temp = MailItemData(
                    0L, null, null, timeDate, null, attachments, subject, uidl, null, entry, null,
                    flagStatus, mailFlag, null, from1, null, fileName, null, mailSize, senderName, null,
                    timeStamp, null, null, null, mailBoxName, desFolder, ckey, 0, null, null, null, null, null
                )
                list.add(temp)
            }
            appendSearchResults(list)
        } else
        {
            // An empty page still shows the show-more button, and the no-results text appears only
            // when nothing was listed before.
            showShowMore()
            canLoadMore = true
            if (searchResults.isEmpty())
            {
                showNoResults()
            }
        }
        // This line sets canLoadMore whatever the branches above assigned: lastIsEnd "1" gives
        // false, and any other value, such as "0", gives true.
        canLoadMore = "1" != lastIsEnd
        hideProgress()
    }

    override fun onSearchAgain(
        result: List<GlobalSearchResultItem>?, searchKeyword: String,
        startIndex: Int, endIndex: Int, searchRange: String, searchTokens: String?,
        searchAgain: String, showMore: String, lastIsEnd: String,
        serverMsg: String, dataSetFlag: String?, mailUid: String?
    )
    {
        val list: MutableList<MailItemData> = ArrayList()
        // Progress is hidden at once here, while onSearchResultsReceived hides it only at the end.
        hideProgress()
        this.searchKeyword = searchKeyword
        this.startIndex = startIndex
        this.endIndex = endIndex
        this.searchRange = searchRange
        searchToken = searchTokens
        this.lastIsEnd = lastIsEnd
        if (result != null && !result.isEmpty())
        {
            showResults()
            for (globalSearchResultItem in result)
            {
                val sender = globalSearchResultItem.sENDER
                val senderName =
                    Html.fromHtml(CommonUtils.decodeBase64(sender!!), Html.FROM_HTML_MODE_COMPACT).toString()
                val timeDate = globalSearchResultItem.dATE
                val attachments = globalSearchResultItem.iSATTACHMENTS
                val subject = globalSearchResultItem.sUBJECT
                val uidl = globalSearchResultItem.uIDL!!
                val entry = globalSearchResultItem.tYPE
                val flagStatus = globalSearchResultItem.fLAGREADSTATUS
                val mailFlag = globalSearchResultItem.mailflag
                val from1 = globalSearchResultItem.fROM
                val fileName = globalSearchResultItem.uRL
                val mailSize = globalSearchResultItem.sIZE
                val timeStamp = globalSearchResultItem.tIMESTAMP
                val mailBoxName = globalSearchResultItem.fROM
                val desFolder = globalSearchResultItem.fROM
                val ckey = globalSearchResultItem.fOLDERNAME

                val temp = MailItemData(
                    0L, null, null, timeDate, null, attachments, subject, uidl, null, entry, null,
                    flagStatus, mailFlag, null, from1, null, fileName, null, mailSize, senderName, null,
                    timeStamp, null, null, null, mailBoxName, desFolder, ckey, 0, null, null, null, null, null
                )
                // A single result is only added when it is not already listed
                if (result.size == 1)
                {
                    // Example: with uidl "A" already listed, a one-item answer holding "A" adds
                    // nothing, while a two-item answer is appended whole even if it repeats "A".
                    var isExist = false
                    for (mItem in searchResults)
                    {
                        if (mItem != null)
                        {
                            if (mItem.uidl == temp.uidl)
                            {
                                isExist = true
                            }
                        }
                    }
                    if (!isExist)
                    {
                        list.add(temp)
                    }
                } else
                {
                    list.add(temp)
                }
            }
            // Runs even when this check leaves the list empty, which still hides the progress and
            // calls notifyAdapter.
            appendSearchResults(list)
        } else
        {
            canLoadMore = true
            if (searchResults.isEmpty())
            {
                showNoResults()
            }
        }
        // An empty answer is retried once before the user is told
        if (result != null && !result.isEmpty())
        {
            retried = false
            showShowMore()
        } else if (!retried)
        {
            // The retry sends searchAgain true, so 20 goes in the fifth argument; a second empty
            // answer reaches the toast branch, and a non-empty answer resets retried so a later
            // empty answer gets its own retry.
            retried = true
            requestSearch(true)
        } else
        {
            Toast.makeText(requireContext(), resources.getString(2131952511), Toast.LENGTH_SHORT).show()
            hideShowMore()
        }
        // The same end rule as in onSearchResultsReceived; it overrides the canLoadMore values set
        // above.
        canLoadMore = "1" != lastIsEnd
    }

    // Unlike the scroll path, a null or empty token is sent as "" instead of skipping the request;
    // lastIsEnd must parse as an integer here too.
    private fun requestSearch(searchAgain: Boolean)
    {
        showProgress()
        mPresenter.searchGlobalAgain(
            searchKeyword, startIndex, endIndex,
            lastIsEnd.toIntOrNull()!!, if (searchAgain) 20 else 0,
            20,
            searchRange, if (TextUtils.isEmpty(searchToken)) "" else searchToken!!,
            page, smbId, smbGrantor
        )
    }

    // Appends a page and turns scroll loading back on; both result callbacks then apply the
    // lastIsEnd rule after it.
    private fun appendSearchResults(list: List<MailItemData?>)
    {
        hideProgress()
        searchResults.addAll(list)
        notifyAdapter()
        canLoadMore = true
    }

    // An empty list keeps the current results and only turns scroll loading back on; otherwise the
    // list is cleared and the adapter told before the new items are appended.
    fun replaceSearchResults(list: List<MailItemData>)
    {
        if (!list.isEmpty())
        {
            searchResults.clear()
            notifyAdapter()
            appendSearchResults(list)
        } else
        {
            canLoadMore = true
        }
    }

    // Returns the backing list itself, so later appends show up in what the caller holds.
    fun getMailResults(): List<MailItemData?>
    {
        return searchResults
    }

    override fun onDestroyView()
    {
        // The presenter is detached before the view goes, and onViewCreated hands this fragment to
        // it again through onSearch.
        mPresenter.detachView()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?)
    {
        super.onViewCreated(view, savedInstanceState)
        mPresenter.onSearch(this)
    }

    override fun onItemDismissed(position: Int)
    {
        //no imple
    }

    override fun onItemFlag(position: Int)
    {
        //no imple
    }

    override fun onItemMove(position: Int)
    {
        //no imple
    }

    override fun onItemSelected(position: Int)
    {
        //no imple
    }

    // Marks the item read locally and updates its row before opening it; position must index a
    // non-null entry of searchResults or this throws.
    override fun onItemOpen(position: Int)
    {
        searchResults[position]!!.flagReadStatus = "1"
        adapter?.o(position, null)
        val fragment = mReadMailFragmentProvider.get()
        val item = searchResults[position]
        val intent = Intent()
        // A null or empty compose key is sent as an empty string.
        intent.putExtra("composeKey", if (TextUtils.isEmpty(item?.ckey)) "" else item?.ckey)
        if (smbId != null && smbGrantor != null)
        {
            intent.putExtra("is_smb_list", true)
            intent.putExtra("smb_id", smbId)
            intent.putExtra("smb_grantor", smbGrantor)
        }
        intent.putExtra("file_name", item!!.fileName)
        intent.putExtra("uidl", item.uidl)
        intent.putExtra("folder", item.desFolder)
        intent.putExtra("fromSearch", true)
        fragment.setLaunchIntent(intent)
        // The activity's fragment manager transaction gets the container id, the new fragment, the
        // open transition and the item's uidl.
        requireActivity().supportFragmentManager
            .p()
            .b(R.id.fargment_container, fragment)
            .u(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
            .g(item.uidl)
            .h()
    }

    override fun onCancelled()
    {
        //no imple
    }

    // An empty server message is replaced by a string resource; the snackbar is anchored to the
    // search layout, and progress and show more are hidden.
    override fun showError(serverMsg: String)
    {
        var serverMsg = serverMsg
        if (TextUtils.isEmpty(serverMsg))
        {
            serverMsg = resources.getString(2131952009)
        }
        Snackbar.j0(globalSearchLayout, serverMsg, Snackbar.LENGTH_SHORT).W()
        hideProgress()
        hideShowMore()
    }

    override fun onUpdateComplete()
    {
        //no imple
    }

    override fun onLoadFinished()
    {
        //no imple
    }

    override fun onSyncStateChanged(syncing: Boolean)
    {
        //no imple
    }
}

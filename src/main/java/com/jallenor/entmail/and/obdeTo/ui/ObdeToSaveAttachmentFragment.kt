/*
 * Shows one cloud folder's file list so the user can pick attachments. Dagger injection in
 * initPresenter supplies the presenter and a provider of new instances of this fragment. findViews
 * hides the filter, view-toggle and action-button views, shows the loader and binds an adapter
 * over mFileList. onViewCreated asks the presenter for the children of mParentId, and
 * onGetFileList refills mFileList in place and refreshes the adapter. The presenter is attached in
 * onStart and detached in onStop.
 */
package com.jallenor.entmail.and.obdeTo.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.jallenor.entmail.and.ContextModule
import com.jallenor.entmail.and.R
import com.jallenor.entmail.and.data.adapter.ObdeToAttachmentAdapter
import com.jallenor.entmail.and.data.database.table.obdeto.CloudFileData
import com.jallenor.entmail.and.data.network.response.fileList.RecentfilesItem
import com.jallenor.entmail.and.data.network.response.obdeto_share.bulk_share.ShareResult
import com.jallenor.entmail.and.di.component.DaggerControllerComponent
import com.jallenor.entmail.and.ui.base.BaseFragment
import com.jallenor.entmail.and.ui.obdeto.ObdeToShareAttachmentContract
import com.jallenor.entmail.and.ui.obdeto.presenter.ObdeToShareAttachmentPresenter
import com.zenrovex.indiasdk.custom.CustomSpinner
import javax.inject.Inject
import javax.inject.Provider

/**
 * Lists obdeTo files under mParentId. Opening a folder stacks a new instance of this fragment, and
 * the option button on a file toggles its selection.
 */
class ObdeToSaveAttachmentFragment @Inject constructor() : BaseFragment(), 
        ObdeToShareAttachmentContract.View, ObdeToAttachmentAdapter.OnAdapterItemClick {

    /**
     * Hands out a new fragment instance on each get, so every opened folder gets its own list and
     * parent id.
     */
    @Inject
    lateinit var mObdeToSaveAttachmentFragmentProvider: Provider<ObdeToSaveAttachmentFragment>

    /**
     * Sends results back through onGetFileList; it is attached only between onStart and onStop.
     */
    @Inject
    lateinit var mPresenter: ObdeToShareAttachmentPresenter

    /**
     * These lazy lookups call requireView, so they must first be read after the view exists; the
     * first read is then cached.
     */
    private val progress_bar_loader by lazy { requireView().findViewById<ProgressBar>(R.id.progress_bar_loader) }
    private val view_filter by lazy { requireView().findViewById<FrameLayout>(R.id.view_filter) }
    private val spinner_filter by lazy { requireView().findViewById<CustomSpinner>(R.id.spinner_filter) }
    private val imgView_list by lazy { requireView().findViewById<ImageView>(R.id.imgView_list) }
    private val recyclerView_file by lazy { requireView().findViewById<RecyclerView>(R.id.recyclerView_file) }
    private val floatingActionButton by lazy { requireView().findViewById<FloatingActionButton>(R.id.floatingActionButton) }

    /**
     * Created in findViews; before that it is null, which is why every use goes through a safe
     * call.
     */
    private var mFileListAdapter: ObdeToAttachmentAdapter? = null
    /**
     * The folder whose children are listed; setArguments overwrites it from the "parentid" extra
     * before the fragment is added.
     */
    var mParentId: String? = ""
    /**
     * The same list object is handed to the adapter, so new results are copied into it rather than
     * assigned; a new list would leave the adapter showing the old one.
     */
    var mFileList: MutableList<CloudFileData> = ArrayList()


    override fun getLayoutId(): Int {
        return R.layout.fragment_file_list
    }

    /**
     * inject(this) must run before mPresenter or the provider is touched, or the lateinit reads
     * would throw.
     */
    override fun initPresenter() {
        val mControllerComponent = DaggerControllerComponent
                .builder()
                .contextModule(ContextModule(requireContext()))
                .commonRepositoryComponent(commonRepositoryComponent)
                .build()

        mControllerComponent.inject(this)
    }

    override fun findViews() {
        spinner_filter.visibility = View.GONE
        floatingActionButton.visibility = View.GONE
        imgView_list.visibility = View.GONE
        progress_bar_loader.visibility = View.VISIBLE
        recyclerView_file.visibility = View.VISIBLE
        view_filter.visibility = View.GONE

        setupRecyclerView()
    }



    private fun setupRecyclerView() {
        // The fragment is passed as the adapter's click listener, which routes folder and option
        // clicks to the callbacks below.
        mFileListAdapter = ObdeToAttachmentAdapter(requireContext(), mFileList, this)
        setupListRecyclerView()
    }

    private fun setupListRecyclerView() {
        val mLayoutManager = LinearLayoutManager(requireActivity())
        recyclerView_file.layoutManager = mLayoutManager
        recyclerView_file.itemAnimator = DefaultItemAnimator()
        recyclerView_file.adapter = mFileListAdapter
    }

    /**
     * Reads the same "parentid" key that onFolderClickListener writes.
     */
    override fun setArguments(intent: Intent) {
        mParentId = intent.getStringExtra("parentid")
    }

    override fun onStart() {
        super.onStart()
        mPresenter.onFragmentAttach(this)
    }

    override fun onStop() {
        mPresenter.onFragmentDetach()
        // Selection state is dropped each time the fragment leaves the screen.
        mFileListAdapter?.clearSelections()
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mPresenter.getFileList(mParentId!!)
    }

    override fun onFileLongClickListener(position: Int, item: RecentfilesItem) {

    }

    /**
     * Only files can be selected; the option button on a folder does nothing.
     */
    override fun onOptionbuttonClick(isFile: Boolean, position: Int) {
        if (isFile) {
            mFileListAdapter?.toggleSelection(position)

        }
    }

    /**
     * Builds the result by walking mFileList's indices and keeping each file whose position the
     * adapter's selectedItems marks true, so the output follows list order.
     */
    fun getSelectedItems(): List<CloudFileData> {
        val mSelectedFileList = mFileListAdapter?.selectedItems
        val mSelectedItems  = ArrayList<CloudFileData>()
        var i = 0
        val count = mFileList.size
        while (i <=count) {
            if (mSelectedFileList!![i])
                mSelectedItems.add(mFileList[i])
            i++
        }

        return mSelectedItems
    }

    override fun onFolderClickListener(parentId: String, position: Int) {
        val childArguments = Intent()
        childArguments.putExtra("parentid", parentId)
        // A fresh instance from the provider, given its own parent id before it is added.
        val fragment = mObdeToSaveAttachmentFragmentProvider.get()
        fragment.setArguments(childArguments)
        val transaction = requireActivity().supportFragmentManager.beginTransaction()
        // add keeps this list underneath, and the back-stack entry is named after the clicked
        // folder, e.g. a click on "Docs" at position 2 stacks its child list under the name
        // "Docs".
        transaction.add(R.id.frame_fragment, fragment)
                .addToBackStack(mFileList[position].name)
                .commit()
    }

    /**
     * status is not consulted; a null list leaves the view empty.
     */
    override fun onGetFileList(list: List<CloudFileData>?, status: Boolean) {
        progress_bar_loader.visibility = View.GONE
        mFileList.clear()

        if (list != null)
            mFileList.addAll(list)

        mFileListAdapter?.notifyDataSetChanged()
    }

    fun showLoader() {
        progress_bar_loader.visibility = View.VISIBLE
    }

    fun hideLoader() {
        progress_bar_loader.visibility = View.GONE
    }

    override fun onShareSuccess(list: List<ShareResult>?, shareList: List<CloudFileData>, success: Boolean) {

    }

}

/*
 * Shows a list of files under one parent id and lets the user select several of them or open an
 * item to go one level deeper. After onInit injects the presenter, onViewReady sets the initial
 * view state and builds the adapter, and onViewCreated asks the presenter to load files for
 * parentId. onFilesLoaded refills the shared files list, and the adapter's selection flags are
 * matched to it by index. The presenter stays attached from onStart to onStop, and selections are
 * cleared on stop.
 */
package app.filelist

import app.attachment.FileListAdapter
import app.ui.base.BaseFragment
import contract.FileListView
import di.DaggerAppComponent2
import model.FileItem
import app.integrity.bridge.ContextHolder
import provider.Provider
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
import com.jallenor.entmail.and.R
import com.jallenor.entmail.and.utils.customView.CustomSpinner
import javax.inject.Inject
import mail.share.FileListPresenter

/**
 * File browser fragment with selectable files.
 */
class FileListFragment : BaseFragment(), FileListView, FileListAdapter.OnFileActionListener {

    /**
     * Supplies the fragment that onItemClick shows for the clicked item; it gets its parent id
     * through setParentId.
     */
    @Inject
    lateinit var mObdeToSaveAttachmentFragmentProvider: Provider<FileListFragment>

    @Inject lateinit var mPresenter: FileListPresenter

    /**
     * Each view is looked up on every access, so it must not be touched
     * before the view exists.
     */
    private val progress_bar_loader: ProgressBar get() = requireView().findViewById<ProgressBar>(R.id.progress_circular)
    private val view_filter: FrameLayout get() = requireView().findViewById<FrameLayout>(R.id.file_attachment_filter)
    private val spinner_filter: CustomSpinner get() = requireView().findViewById<CustomSpinner>(R.id.sp_file)
    private val imgView_list: ImageView get() = requireView().findViewById<ImageView>(R.id.imgViewList)
    private val recyclerView_file: RecyclerView get() = requireView().findViewById<RecyclerView>(R.id.recyclerViewFile)
    private val floatingActionButton: FloatingActionButton get() = requireView().findViewById<FloatingActionButton>(R.id.floatingActionButton)

    private var adapter: FileListAdapter? = null
    /**
     * Stays empty until setParentId runs, and onViewCreated loads files with whatever value it
     * holds then.
     */
    private var parentId: String? = ""
    /**
     * Changed only in place and never reassigned, so it stays the same list object that
     * initAdapter gave to the adapter.
     */
    private var files = mutableListOf<Any>()


    private fun setupRecyclerView() {
        val layoutManager = LinearLayoutManager(requireActivity())
        recyclerView_file.apply {
            setLayoutManager(layoutManager)
            itemAnimator = DefaultItemAnimator()
            // The qualifier is needed because inside apply a bare adapter would mean the
            // RecyclerView's own property, not this fragment's field.
            adapter = this@FileListFragment.adapter
        }
    }

    private fun initAdapter() {
        adapter = FileListAdapter(requireContext(), files, this)
        setupRecyclerView()
    }

    override fun onViewReady() {
        spinner_filter.visibility = View.GONE
        floatingActionButton.visibility = View.GONE
        imgView_list.visibility = View.GONE
        progress_bar_loader.visibility = View.VISIBLE
        recyclerView_file.visibility = View.VISIBLE
        view_filter.visibility = View.GONE
        initAdapter()
    }

    override fun getLayoutResId(): Int = R.layout.layout_interaction

    override fun onInit() {
        DaggerAppComponent2.builder()
            .appModule(ContextHolder(requireContext()))
            .dependencies(getAppComponent())
            .build()
            .inject(this)
    }

    /**
     * The parent id travels in an Intent extra under the key "parentid", the key setParentId
     * reads, and the back-stack entry is named after the file at position.
     */
    override fun onItemClick(parentId: String, position: Int) {
        val data = Intent().apply { putExtra("parentid", parentId) }
        val fragment = mObdeToSaveAttachmentFragmentProvider.get()

        fragment.setParentId(data)

            requireActivity().supportFragmentManager.beginTransaction().b(
                R.id.fragment_container,
                fragment
            ).addToBackStack((files[position] as FileItem).getName()).h()

    }

    /**
     * Returns list of selected file objects.
     */
    fun getSelectedFiles(): List<Any> {
        // The selection flags are read by the same index as files, so flags [false, true, true]
        // return files[1] and files[2].
        var selected = adapter?.getSelectedItems()
        var list  = mutableListOf<Any>()
        for (i in 0 until files.size) {
            if(selected!![i]){
                list.add(files[i])
            }


        }
        return list
    }

    fun hideProgressBar() {
        progress_bar_loader.visibility = View.GONE
    }

    /**
     * Only a true isSelected toggles the position, so a false event does not change the adapter's
     * selection.
     */
    override fun onSelectionChanged(isSelected: Boolean, position: Int) {
        if (isSelected){
            adapter?.toggleSelection(position)
        }

    }

    fun setParentId(intent: Intent) {
        parentId = intent.getStringExtra("parentid")
    }

    fun showProgressBar() {
        progress_bar_loader.visibility = View.VISIBLE
    }

    override fun onStart() {
        super.onStart()
        mPresenter.attach(this)

    }

    /**
     * The presenter is detached before selections are cleared, so no view callbacks come in during
     * or after the reset.
     */
    override fun onStop() {
        mPresenter.detach()
        adapter?.clearSelection()
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mPresenter.loadFiles(parentId!!)
    }

    /**
     * Clears and then adds in place so the adapter sees the new contents, and a null list leaves
     * the display empty.
     */
    override fun onFilesLoaded(list: List<Any>?, isCompose: Boolean) {
        progress_bar_loader.visibility = View.GONE
        files.clear()
        list?.let { files.addAll(it) }
        adapter?.notifyDataSetChanged()
    }

    override fun onShareListLoaded(list: List<Any>?, shareList: List<Any>, isCompose: Boolean) {
    }
}

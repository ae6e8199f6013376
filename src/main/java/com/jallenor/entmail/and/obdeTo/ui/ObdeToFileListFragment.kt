/*
 * Shows one folder level of a cloud file store as a list or a three-column grid, using a presenter
 * taken from the application object to run the file operations, which answers through the
 * FileListView callbacks. Each folder level is a new instance of this fragment built from argument
 * keys and added over the previous one on the back stack; tab 1 browses the user's own files and
 * tab 2 browses shared content. Loaded pages reach updateFileList, which fills the single items
 * list that both adapters share and records the pager, prevlink and nextlink values used for
 * scroll paging. Item taps open an action sheet whose callbacks start uploads, downloads, renames,
 * deletes and moves, and most results end with a snackbar and a reload of page 1. The presenter is
 * attached only between onStart and onStop, and selectedPosition must be set before the download
 * helpers read items at that index.
 */
package com.jallenor.entmail.and.obdeTo.ui

import app.files.FileListAdapter
import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.app.NotificationManager
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.Rect
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.provider.MediaStore
import android.provider.OpenableColumns
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.webkit.MimeTypeMap
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.snackbar.Snackbar
import com.jallenor.entmail.and.R
import com.jallenor.entmail.and.RediffApplication
import com.jallenor.entmail.and.data.network.response.fileList.FileListResponse
import com.jallenor.entmail.and.data.network.response.fileList.Rmail
import com.jallenor.entmail.and.data.network.response.usage.UsageDetails
import com.jallenor.entmail.and.ui.readMail.view.WebViewAttachmentPreviewActivity
import com.zenrovex.indiasdk.custom.CustomSpinner
import app.obdeto.view.FileListView
import permission.PermissionUtils
import media.MediaScanner
import model.*
import com.jallenor.entmail.and.ui.obdeto.presenter.ObdeToPresenter
import app.util.ActivityNavigator
import app.util.AppSettings
import app.util.CommonUtils
import app.util.DirectoryRegistry
import app.util.DownloadsUtils
import app.util.KeystoreCipher
import app.util.NotificationUtils
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.HashMap
import java.util.Locale

/**
 * Acts as the presenter's view and as the listener for both the adapters and the action sheet, so
 * item taps, sheet choices and server results all come back into this one class.
 */
class ObdeToFileListFragment :
    Fragment(),
    FileListView,
    FileListAdapter.FileActionListener,
    FileActionSheet.FileActionListener {
    companion object {
        /**
         * The bundle keys are the ones onCreate reads; onMenuClick uses this to build the fragment
         * for a child folder.
         */
        fun newInstance(bundle: Bundle): ObdeToFileListFragment {
            val fragment = ObdeToFileListFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Set only by onPreview, together with selectedPosition.
     */
    private var selectedItem: FileItem? = null
    /**
     * In tab 2, picks the shared-with-me folder loader in loadFiles and is copied into child
     * fragments by onMenuClick.
     */
    private var isSharedWithMe = false
    /**
     * Id of the folder being shown; empty means the top level, and in tab 2 an empty id together
     * with folderName decides which shared list is loaded.
     */
    private var parentId: String = ""
    /**
     * First part of the shared-with-me folder key in loadFiles; carried down unchanged once set.
     */
    private var parentParentId: String = ""
    private var folderName: String = ""
    /**
     * 1 is the user's own files and 2 is shared content; loadFiles requests nothing for other
     * values.
     */
    private var tab = 0
    /**
     * Must be empty or one of the six spinner labels, because loadFiles looks it up in filterMap
     * and dereferences the result.
     */
    private var filter: String = ""
    private var listAdapter: FileListAdapter? = null
    private var gridAdapter: FileListAdapter? = null
    private var recyclerView: RecyclerView? = null
    private var snackbarAnchor: View? = null
    /**
     * One list object handed to both adapters, so a change to it shows in list and grid mode once
     * they are notified.
     */
    private var items: MutableList<FileItem> = mutableListOf()
    private var searchResults: MutableList<FileItem> = mutableListOf()
    private var loadingBar: ProgressBar? = null
    private var secondaryLoadingBar: ProgressBar? = null
    private var emptyLayout: LinearLayout? = null
    private var emptyText: TextView? = null
    private var filterSpinner: CustomSpinner? = null
    private var uploadFab: FloatingActionButton? = null
    private var attachFab: FloatingActionButton? = null
    private var captureFab: FloatingActionButton? = null
    private var showAnimation: Animation? = null
    private var hideAnimation: Animation? = null
    /**
     * Tracks whether the attach and capture buttons are shown, so toggleFabMenu knows which way to
     * animate.
     */
    private var isFabMenuOpen = false
    /**
     * Index into items used by startDownload and the preview path; it must be set before either
     * reads it.
     */
    private var selectedPosition: Int = 0
    /**
     * Slash-separated folder path, built by appending "/" and the folder name at each level, and
     * used for the title.
     */
    private var prevFolderPath: String = ""
    private var presenter: ObdeToPresenter? = null
    private var isSearch = false
    /**
     * Page number sent with list requests; updateFileList overwrites it with the server's pager
     * value, and reloads reset it to 1 so items are cleared instead of appended.
     */
    private var currentPage = 1
    private var gridToggle: ImageView? = null
    private var isGridMode = false
    /**
     * Written by dispatchCameraIntent before the camera starts and read when the capture result
     * arrives.
     */
    private var capturedPhotoFile: File? = null
    private var fragmentContainer: FrameLayout? = null
    private var bottomSheet: FileActionSheet? = null
    private var renameDialog: androidx.appcompat.app.AlertDialog? = null

    private var notificationManager: NotificationManager?=null
    private var searchQuery = ""

    /**
     * Counts spinner selections so that the callback fired by the spinner setup is ignored; see
     * the selection listener and loadFiles.
     */
    private var filterIndex = 0
    /**
     * Maps each filter label to its position and request code, 0 for all up to 5 for other, in the
     * same order as the spinner list.
     */
    private val filterMap = HashMap<String, Int>()
    /**
     * Paging values from the last response; both are reset to 0 and refilled in updateFileList,
     * and only nextPage equal to 1 lets scrolling load more.
     */
    private var prevPage = 0
    private var nextPage = 0
    private lateinit var moveFileLauncher: ActivityResultLauncher<Intent>
    private lateinit var unusedLauncher: ActivityResultLauncher<Intent>
    private lateinit var downloadLauncher: ActivityResultLauncher<Intent>
    private lateinit var photoCaptureLauncher: ActivityResultLauncher<Intent>
    private lateinit var videoCaptureLauncher: ActivityResultLauncher<Intent>

    /**
     * Reads the folder context from the arguments built by newInstance; missing keys fall back to
     * empty strings, 0 or false.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        parentId = requireArguments().getString("parentId", "")
        parentParentId = requireArguments().getString("parent_parent_Id", "")
        filter = requireArguments().getString("filter", "")
        tab = requireArguments().getInt("tab", 0)
        folderName = requireArguments().getString("setFolderName", "")
        isSharedWithMe = requireArguments().getBoolean("issharedwithme", false)
        prevFolderPath = requireArguments().getString("prev_folder_path", "")
        isSearch = requireArguments().getBoolean("isSearch", false)
        searchQuery = requireArguments().getString("search_key", "")
        // AndroidX requires result launchers to be registered before the fragment is started,
        // which is why this runs in onCreate rather than when a launcher is first used.
        registerActivityResults()
    }

    private fun registerActivityResults() {
        // The started screen returns a "status" boolean that onMoveResult turns into a snackbar
        // and a reload of page 1.
        moveFileLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                if (result.resultCode == Activity.RESULT_OK) {
                    val data = result.data
                    val status = data?.getBooleanExtra("status", false)!!
                    onMoveResult(status)
                }
            }

        unusedLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), EmptyResultCallback)

        // The camera writes to the file passed in EXTRA_OUTPUT, so the result intent carries no
        // data and the upload reads capturedPhotoFile instead.
        photoCaptureLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                if (result.resultCode == Activity.RESULT_OK) {
                    if (capturedPhotoFile != null) {
                        // The MIME type is resolved through the same FileProvider authority used
                        // in dispatchCameraIntent, so the URI matches the one given to the camera.
                        val type =
                            requireContext().contentResolver.getType(
                                FileProvider.getUriForFile(
                                    requireContext(),
                                    "com.jallenor.mail.and.fileprovider",
                                    capturedPhotoFile!!,
                                ),
                            )

                        // Upload progress uses notification id 103, downloads use 102, and the
                        // upload-done notification uses 2. The progress notification comes first:
                        // the upload's result hides it, and may arrive at once.
                        startUploadNotification(requireContext(), 103, capturedPhotoFile!!.name)

                        // Uploads into the folder on screen, passing the file size as a decimal
                        // string and a fresh id from createUniqueFileName.
                        presenter!!.fileUpload(
                            parentId,
                            capturedPhotoFile!!.name,
                            capturedPhotoFile!!.absolutePath,
                            type!!,
                            capturedPhotoFile!!.length().toString(),
                            createUniqueFileName(),
                            false,
                        )
                    }
                }
            }

        // Shared by the video camera and the file picker: the picked or recorded content URI is
        // copied into the cache directory and that copy is uploaded.
        videoCaptureLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                if (result.resultCode == Activity.RESULT_OK) {
                    val fileUri = result.data?.data
                    if (fileUri != null) {
                        val type = requireContext().contentResolver.getType(fileUri)
                        // Returns null when the stream cannot be opened, no extension can be
                        // derived from the MIME type, or the name would escape the cache
                        // directory; in those cases nothing is uploaded.
                        val file = copyUriToCache(fileUri)
                        if (file != null) {
                            startUploadNotification(requireContext(), 103, file.name)
                            presenter!!.fileUpload(
                                parentId,
                                file.name,
                                file.absolutePath,
                                type!!,
                                file.length().toString(),
                                createUniqueFileName(),
                                false,
                            )
                        }
                    }
                }
            }

        downloadLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                if (result.resultCode == Activity.RESULT_OK) {
                    val fileUri = result.data?.data
                    if (fileUri != null) {
                        MediaScanner.scan(requireContext(), fileUri)
                        presenter!!.downloadNotification(requireContext(), 102, items[selectedPosition].fileName!!)
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            presenter!!.downloadFileQ(
                                items[selectedPosition].nodeId,
                                items[selectedPosition].fileName!!,
                                items[selectedPosition].shareKey,
                            )
                        } else {
                            presenter!!.downloadFile(
                                items[selectedPosition].nodeId,
                                items[selectedPosition].fileName!!,
                                items[selectedPosition].shareKey,
                            )
                        }
                    }
                }
            }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // No parent is passed, so the layout's root layout parameters are not applied from the
        // container.
        val view: View = inflater.inflate(R.layout.fragment_file_list, null)

        snackbarAnchor = view.findViewById(R.id.anchor_view)
        filterSpinner = view.findViewById(R.id.filterSpinner)
        loadingBar = view.findViewById(R.id.loadingBar)
        secondaryLoadingBar = view.findViewById(R.id.secondaryLoadingBar)
        recyclerView = view.findViewById(R.id.recyclerView)
        emptyLayout = view.findViewById(R.id.emptyLayout)
        uploadFab = view.findViewById(R.id.fabUpload)
        attachFab = view.findViewById(R.id.fabAttach)
        captureFab = view.findViewById(R.id.fabCapture)
        gridToggle = view.findViewById(R.id.gridToggle)
        emptyText = view.findViewById(R.id.empty_text)
        fragmentContainer = view.findViewById(R.id.fragmentContainer)

        // Must run after all findViewById calls, because it dereferences filterSpinner and builds
        // the adapters on recyclerView.
        setupViewsListeners()

        updateTitle()

        fragmentContainer?.visibility = View.GONE

        // The shared tab has no upload entry point, so the floating menu button is hidden.
        if (tab == 2) {
            uploadFab?.visibility = View.GONE
        }
        // Example: a response with pager "2" and nextlink "1" leaves currentPage at 2 and nextPage
        // at 1; scrolling to the bottom then requests page 2, which updateFileList appends because
        // currentPage is not 1. A response without nextlink leaves nextPage at 0 and stops further
        // loads.
        recyclerView!!.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(
                    recyclerView: RecyclerView,
                    newState: Int,
                ) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // Load the next page once the list cannot scroll further down
                    if (!this@ObdeToFileListFragment.recyclerView!!.canScrollVertically(1) && currentPage > 1 && nextPage == 1) {
                        loadFiles()
                    }
                }
            })

        return view
    }

    private fun setupViewsListeners() {
        // The application context is used because the animations do not need the activity.
        showAnimation = AnimationUtils.loadAnimation(requireContext().applicationContext, R.anim.fab_icon_enter)
        hideAnimation = AnimationUtils.loadAnimation(requireContext().applicationContext, R.anim.fab_icon_exit)

        this.uploadFab?.setOnClickListener {
            toggleFabMenu()
        }

        // Swaps the icon to show the other mode; no reload is needed because both adapters read
        // the same items list.
        gridToggle?.setOnClickListener {
            if (!isGridMode) {
                isGridMode = true
                gridToggle?.setImageResource(R.drawable.ic_view_list)
                showGridLayout()
            } else {
                isGridMode = false
                gridToggle?.setImageResource(R.drawable.ic_grid_view)
                showListLayout()
            }
        }

        // When permissions are missing the picker is not opened here; onRequestPermissionsResult
        // opens it after the user grants request code 1. The menu is closed in either case.
        attachFab?.setOnClickListener {
            if (requestPermissionsIfNeeded(1)) launchFilePicker()
            toggleFabMenu()
        }

        captureFab?.setOnClickListener {
            if (requestPermissionsIfNeeded(2)) showCaptureChoice()
            toggleFabMenu()
        }

        // The list order must match the indexes in filterMap, because loadFiles selects a spinner
        // position by looking up a label.
        val spinnerList = ArrayList<String>(6)

        spinnerList.add(resources.getString(R.string.filter_all))
        spinnerList.add(resources.getString(R.string.filter_photo))
        spinnerList.add(resources.getString(R.string.filter_video))
        spinnerList.add(resources.getString(R.string.filter_music))
        spinnerList.add(resources.getString(R.string.filter_doc))
        spinnerList.add(resources.getString(R.string.filter_other))

        // Keys are the displayed labels, so the lookups depend on the same resource strings used
        // for the spinner items.
        filterMap.put(resources.getString(R.string.filter_all), 0)
        filterMap.put(resources.getString(R.string.filter_photo), 1)
        filterMap.put(resources.getString(R.string.filter_video), 2)
        filterMap.put(resources.getString(R.string.filter_music), 3)
        filterMap.put(resources.getString(R.string.filter_doc), 4)
        filterMap.put(resources.getString(R.string.filter_other), 5)

        val dataAdapter = ArrayAdapter(requireContext(), android.R.layout.simple_dropdown_item_1line, spinnerList)
        this.filterSpinner!!.adapter = dataAdapter
        this.filterSpinner!!.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long,
                ) {
                    // Only a count above 1 triggers a load. loadFiles sets the count to 2 before a
                    // programmatic selection so that selection is handled, and setFilterIndex lets
                    // the host reset it.
                    filterIndex = filterIndex + 1

                    // The first selection comes from the spinner setup itself
                    if (filterIndex > 1) {
                        var selectedItem: String = parent!!.selectedItem as String
                        // The "all" label sends an empty filter code and the label itself.
                        if (selectedItem.equals(resources.getString(R.string.filter_all))) {
                            showLoading()
                            presenter!!.getFileListWithFilter("", selectedItem, parentId)
                        } else {
                            showLoading()
                            // Sends the position from filterMap as text, for example the video
                            // label sends "2" together with its label.
                            var filterAt: String = filterMap.get(parent.selectedItem).toString()
                            presenter!!.getFileListWithFilter(filterAt, parent.selectedItem as String, parentId)
                        }
                    }
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {
                }
            }

        setupAdapters()
    }

    /**
     * Visibility is changed before the animation starts, so hidden buttons stop taking taps at
     * once while the exit animation still plays.
     */
    private fun toggleFabMenu() {
        if (isFabMenuOpen) {
            attachFab!!.visibility = View.GONE
            attachFab!!.startAnimation(hideAnimation)
            captureFab!!.visibility = View.GONE
            captureFab!!.startAnimation(hideAnimation)
            isFabMenuOpen = false
        } else {
            attachFab!!.visibility = View.VISIBLE
            attachFab!!.startAnimation(showAnimation)
            captureFab!!.visibility = View.VISIBLE
            captureFab!!.startAnimation(showAnimation)
            isFabMenuOpen = true
        }
    }

    /**
     * Top level of tab 1 shows the search text or the fixed name; top level of any other tab shows
     * the shared title; deeper levels show the path.
     */
    fun updateTitle() {
        val activity = requireActivity()
        var title: String = ""

        if (TextUtils.isEmpty(prevFolderPath)) {
            if (tab == 1) {
                if (isSearch) {
                    title = "Search '" + searchQuery + "'"
                } else {
                    title = "ObdeTo"
                }
            } else {
                title = "Shared"
            }
        } else {
            // Drops the leading slash that onMenuClick adds, so "/Docs/Work" becomes "Docs/Work".
            title = prevFolderPath.substring(1, prevFolderPath.length)
        }
        activity.title = title
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * Lets the host activity set the selection counter, and with it whether the next spinner
     * callback is ignored.
     */
    fun setFilterIndex(pos: Int) {
        filterIndex = pos
    }

    fun getFilterIndex(): Int = this.filterIndex

    fun setSearchQuery(query: String) {
        this.searchQuery = query
    }

    /**
     * The codes match requestPermissionsIfNeeded: 1 continues to the file picker and 2 to the
     * capture choice, but only when every requested permission was granted; a single denial shows
     * a toast and stops.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 1) {
            for (permission in grantResults) {
                if (permission != PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(requireActivity(), getResources().getText(R.string.perm_denied), Toast.LENGTH_SHORT)
                        .show()
                    return
                }
            }
            launchFilePicker()
        } else if (requestCode == 2) {
            for (permission in grantResults) {
                if (permission != PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(requireActivity(), getResources().getText(R.string.perm_denied), Toast.LENGTH_SHORT)
                        .show()
                    return
                }
            }
            showCaptureChoice()
        }
    }

    /**
     * presenter is assigned in onViewCreated, which runs before onStart, and the fragment becomes
     * the presenter's view only while started.
     */
    override fun onStart() {
        super.onStart()
        presenter!!.onAttachFragment(this)
    }

    /**
     * Detaching before super.onStop keeps presenter callbacks away from a fragment that is
     * stopping.
     */
    override fun onStop() {
        presenter!!.onDetachFragment()
        super.onStop()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // The presenter comes from the application object rather than being created here.
        presenter = (requireActivity().application as RediffApplication).getCloudPresenter()
        // Loads the button configuration that onCheckChanged reads through mShowButtonConfig to
        // enable download and preview.
        presenter?.getShowButtonConfiguration()
        // A search fragment loads its results once from the stored query and never goes through
        // loadFiles on creation.
        if (isSearch) {
            presenter!!.getFileListWithSearch(searchQuery, parentId, currentPage)
        } else {
            loadFiles()
        }
    }

    /**
     * Chooses the loader from tab, filter, parentId, folderName and isSharedWithMe, always
     * requesting currentPage; results come back through onFileListLoaded or another view callback.
     */
    private fun loadFiles() {
        showLoading()

        if (tab == 1) {
            if (TextUtils.isEmpty(filter)) {
                presenter!!.getFileList(parentId, currentPage)
            } else {
                // Raising the counter makes the spinner callback caused by setSelection pass its
                // check, so the filtered list is loaded there instead of here.
                filterIndex = 2
                filterSpinner!!.setSelection(filterMap.get(filter)!!)
            }
        } else if (tab == 2) {
            // An empty parentId is the top of the shared tab: folderName selects one of the two
            // shared lists, and with no folderName the two fixed entries are built locally.
            if (TextUtils.isEmpty(parentId)) {
                if (!TextUtils.isEmpty(folderName)) {
                    if (folderName == resources.getString(R.string.nodes_shared_by_me)) {
                        presenter!!.getFileSharedByMe(currentPage)
                        // The flag is set from the list being loaded, so children opened from it
                        // inherit the right mode through onMenuClick.
                        isSharedWithMe = false
                    } else if (folderName == resources.getString(R.string.nodes_shared_with_me)) {
                        presenter!!.getFileSharedWithMe(currentPage)
                        isSharedWithMe = true
                    }
                } else {
                    // Root of the shared tab: show the two fixed entries
                    showContent()
                    items.clear()
                    val fileItem: FileItem =
                        FileItem().apply {
                            fileName = resources.getString(R.string.nodes_shared_by_me)
                            fileType = "0"
                            nodeId = ""
                        }

                    items.add(fileItem)

                    val sharedWithMeItem: FileItem =
                        FileItem().apply {
                            fileName = resources.getString(R.string.nodes_shared_with_me)
                            fileType = "0"
                            nodeId = ""
                        }

                    items.add(sharedWithMeItem)
                    listAdapter!!.notifyDataSetChanged()
                }
            } else {
                if (!isSharedWithMe) {
                    presenter!!.getFileList(parentId, currentPage)
                } else {
                    // Example: with parentParentId "A" and parentId "B" the key is "A|B"; with an
                    // empty parentParentId it is just "B".
                    val folderName: String = if (parentParentId == "") parentId else (parentParentId + "|" + parentId)
                    presenter!!.getFileSharedWithMeFolder(folderName, currentPage)
                }
            }
        }
    }

    /**
     * The response and its rmail part must be non-null, because rmail is dereferenced before use.
     */
    override fun onFileListLoaded(response: FileListResponse?) {
        val userData: Rmail? = response?.rmail!!
        emptyText?.visibility = View.GONE
        updateFileList(userData, false)
    }

    override fun onSearchResultsUpdated(list: List<FileItem>?) {
        searchResults.clear()
        if (list != null) {
            searchResults.addAll(list)
        }
        // Search results are wrapped in an Rmail with only recentfiles set, so they take the same
        // display path as a server page.
        updateFileList(Rmail(recentfiles = searchResults), true)
    }

    /**
     * Called once per upload with the outcome; the progress notification is handled here and the
     * list is reloaded from page 1 in both cases.
     */
    override fun onUploadResult(
        fileName: String,
        msg: String,
        success: Boolean,
    ) {
        hideUploadLoading()

        if (!success) {
            presenter?.hideProgressNotification()
            showSnackbar(R.string.msg_upload_failed)
        } else {
            showUploadDone(fileName)
        }
        // Posting the reload to the main looper runs it after this callback returns; on failure
        // the server's message follows the generic failure snackbar.
        currentPage = 1
        Handler(requireContext().mainLooper).post {
            loadFiles()
            if (!success) Snackbar.make(snackbarAnchor!!, msg, Snackbar.LENGTH_SHORT).show()
        }
    }

    override fun showContent() {
        loadingBar?.visibility = View.GONE
        recyclerView?.visibility = View.VISIBLE
    }

    /**
     * The result callbacks below share one pattern: a success or failure snackbar, then the
     * loading state, then a reload of page 1.
     */
    override fun onRenameResult(success: Boolean) {
        if (success) {
            showSnackbar(R.string.rename_success)
        } else {
            showSnackbar(R.string.rename_failed)
        }
        showLoading()
        reloadFirstPage()
    }

    override fun onDeleteResult(success: Boolean) {
        if (success) {
            showSnackbar(R.string.delete_success)
        } else {
            showSnackbar(R.string.delete_failed)
        }
        showLoading()
        reloadFirstPage()
    }

    override fun onMoveResult(success: Boolean) {
        if (success) {
            showSnackbar(R.string.move_success)
        } else {
            showSnackbar(R.string.move_failed)
        }
        showLoading()
        reloadFirstPage()
    }

    override fun onCopyResult(success: Boolean) {
        if (success) {
            showSnackbar(R.string.copy_success)
        } else {
            showSnackbar(R.string.copy_failed)
        }
        showLoading()
        reloadFirstPage()
    }

    fun onShareResult(success: Boolean) {
        if (success) {
            showSnackbar(R.string.share_success)
        } else {
            showSnackbar(R.string.share_failed)
        }
        showLoading()
        reloadFirstPage()
    }

    /**
     * Only reloads page 1; the arguments are ignored and no message or loading state is shown.
     */
    override fun onFileMoved(
        success: Boolean,
        parentId: String,
        fileName: String,
    ) {
        reloadFirstPage()
    }

    fun hideUploadLoading() {
    }

    override fun onFolderCreateResult(success: Boolean) {
        if (success) {
            showSnackbar(R.string.clouddrive_txt_folder_created)
        } else {
            showSnackbar(R.string.folder_create_fail)
        }
        showLoading()
        reloadFirstPage()
    }

    override fun onUsageLoaded(usageDetails: UsageDetails) {
    }

    override fun onCreateFolderResult(success: Boolean) {
        if (success) {
            showSnackbar(R.string.folder_create_success)
        } else {
            showSnackbar(R.string.folder_create_fail)
        }
        showLoading()
        reloadFirstPage()
    }

    override fun showMessage(id: Int) {
        showSnackbar(id)
    }

    fun onUploadNotified() {
    }

    /**
     * The response and rmail must be non-null. The count line is shown only when results exist,
     * e.g. five results format the string with 5, and it is hidden with 0 when the list is empty.
     */
    override fun onRecentResult(response: FileListResponse?) {
        val userData: Rmail? = response?.rmail!!

        if (!userData?.recentfiles.isNullOrEmpty()) {
            emptyText?.visibility = View.VISIBLE
            emptyText?.text =
                java.lang.String.format(requireContext().resources.getString(R.string.obdeto_no_result), userData?.recentfiles?.size)
        } else {
            emptyText?.visibility = View.GONE
            emptyText?.text = java.lang.String.format(requireContext().resources.getString(R.string.obdeto_no_result), 0)
        }
        updateFileList(userData, false)
    }

    /**
     * With anything already selected, a tap extends the activity's selection mode; otherwise an
     * action sheet is opened for the item, except in tab 2 where nothing happens.
     */
    override fun onCheckChanged(
        isFile: Boolean,
        pos: Int,
    ) {
        if (getSelectedCount() > 0) {
            (getActivity() as ObdeToActivity).startSelectionMode(pos)
        } else {
            if (tab == 2) return
            bottomSheet = FileActionSheet()
            val bundle = Bundle()

            if (isFile) {
                bundle.putString("fileName", items[pos].fileName)
            }

            bundle.putBoolean("isFile", isFile)
            bundle.putInt("position", pos)
            bundle.putInt("tab_name", tab)
            // A folder counts as an attachment folder only when its systemFolderFlag is "1"; files
            // are always false.
            if (!isFile && items[pos].systemFolderFlag == "1") bundle.putBoolean("isAttachmentFolder", true) else bundle.putBoolean("isAttachmentFolder", false)

            val fileExtension: String = CommonUtils.getFileExtension(items[pos].fileName!!)

            val enableDownload: Boolean = presenter?.mShowButtonConfig?.rclouddownload == 1
            val enablePreview: Boolean = presenter?.mShowButtonConfig?.rcloudpreview == 1
            // The compliant set is matched against the extension with a dot in front and in lower
            // case, so an extension "PDF" is looked up as ".pdf". The item's fileName must be
            // non-null even for folders.
            val isSupportFile: Boolean? = presenter?.mCompliantFileSet?.contains((".$fileExtension").lowercase(Locale.ROOT))

            bundle.putBoolean("isDownloadAllowed", enableDownload)
            // Preview is offered only when preview is not restricted, the configuration enables it
            // and the file type is in the compliant set; isSupportFile is dereferenced only once
            // the first two checks pass.
            bundle.putBoolean(
                "isPreviewAllowed",
                if (!PermissionUtils.isPreviewRestricted(this) && enablePreview) {
                    if (isSupportFile!!) {
                        true
                    } else {
                        false
                    }
                } else {
                    false
                },
            )

            bottomSheet?.arguments = bundle
            // The listener is set right after show; the sheet is added by a fragment transaction,
            // so it is in place before the user can pick an action.
            bottomSheet?.show(requireActivity().supportFragmentManager, "bottom_sheet")
            bottomSheet?.setActionListener(this)
        }
    }

    override fun onSelectionChanged(selectedPositions: List<*>?) {
    }

    /**
     * A long press always enters selection mode, even in tab 2 where taps open no sheet.
     */
    override fun onItemLongPress(
        position: Int,
        itemData: FileItem?,
    ) {
        (getActivity() as ObdeToActivity).startSelectionMode(position)
    }

    /**
     * Opens the web preview screen only for the listed document extensions and a non-empty
     * previewUrl while the fragment is added; other types just close the sheet.
     */
    override fun onPreview(pos: Int) {
        selectedPosition = pos
        selectedItem = items[pos]
        val mFileItem = items[selectedPosition]
        if (mFileItem.previewUrl != null) {
            val path = mFileItem.previewUrl
            val fileName = mFileItem.fileName
            val extension = CommonUtils.getFileExtension(fileName!!)
            if (isAdded && !TextUtils.isEmpty(path)) {
                // The comparison is case-sensitive, so only the exact extension text returned by
                // getFileExtension matches.
                if (extension == "txt" || extension == "csv" || extension == "doc" ||
                    extension == "docx" ||
                    extension == "xls" ||
                    extension == "ppt" ||
                    extension == "pptx" ||
                    extension == "xlsx" ||
                    extension == "pdf"
                ) {
                    val intent = Intent(requireActivity(), WebViewAttachmentPreviewActivity::class.java).apply { putExtra("url", path) }
                    requireActivity().startActivity(intent)
                }
            }
        }

        bottomSheet?.dismiss()
    }

    /**
     * If a copy with the same name is already on the device, offers to open it or download again;
     * otherwise downloads straight away.
     */
    override fun onDownload(pos: Int) {
        selectedPosition = pos
        bottomSheet?.dismiss()
        val fileName = items[selectedPosition].fileName!!
        val fileExtension = CommonUtils.getFileExtension(fileName)

        // Offer to open an already downloaded copy before downloading again
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // On Android 10 and later the check goes through the content resolver and a matching
            // entry is passed on as a URI.
            val resolver = requireContext().contentResolver
            val existingUri = DownloadsUtils.findDownloadUri(resolver, fileName)
            if (existingUri != null) {
                showDownloadOptions(null, true, existingUri, fileExtension)
            } else {
                startDownload()
            }
        } else {
            // Older versions check a fixed downloads folder on external storage and pass the local
            // file to the options dialog instead.
            val parent = DirectoryRegistry.ensureDirectory(Environment.getExternalStorageDirectory().path + "/rediffmail/obdeto/downloads/", false)
            val localFile = File(parent, fileName)
            if (localFile.exists()) {
                showDownloadOptions(localFile, false, null, fileExtension)
            } else {
                startDownload()
            }
        }
    }

    /**
     * Reads the item at selectedPosition, so callers set that index first; the download progress
     * notification, id 102, is posted before the download starts.
     */
    private fun startDownload() {
        presenter!!.downloadNotification(requireContext(), 102, items[selectedPosition].fileName!!)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            presenter!!.downloadFileQ(
                items[selectedPosition].nodeId,
                items[selectedPosition].fileName!!,
                items[selectedPosition].shareKey,
            )
        } else {
            presenter!!.downloadFile(
                items[selectedPosition].nodeId,
                items[selectedPosition].fileName!!,
                items[selectedPosition].shareKey,
            )
        }
    }

    /**
     * Reloads the first page. On tab 2 this goes through loadFiles so the shared loaders are
     * used; otherwise it loads the file list for the current parentId.
     */
    private fun reloadFirstPage() {
        currentPage = 1
        if (tab == 2) loadFiles() else presenter?.getFileList(parentId, 1)
    }

    /**
     * Opens the rename dialog; pwd becomes isShare, which chooses file rename with the base name
     * prefilled when true, and folder rename with the full name when false.
     */
    override fun onShare(pos: Int, pwd: Boolean) {
        showRenameDialog(items[pos], pwd)
        bottomSheet?.dismiss()
    }

    /**
     * Opens the move screen for this node with the current folder as source; the outcome comes
     * back through moveFileLauncher.
     */
    override fun onInfo(pos: Int) {
        bottomSheet?.dismiss()
        val intent =
            Intent(requireContext(), ObdeToMoveFileActivity::class.java).apply {
                putExtra("fromNodeId", items[pos].nodeId)
                putExtra("parentId", parentId)
            }
        moveFileLauncher.launch(intent)
    }

    /**
     * Asks for confirmation with the file delete message; confirming deletes this single item
     * through onMoveResultDeleteSingle.
     */
    override fun onMove(pos: Int) {
        bottomSheet?.dismiss()
        showDeleteConfirm(
            requireContext().resources.getString(R.string.alert_obdeto_delete_file),
            false,
            pos,
            emptyList(),
        )
    }

    override fun onRename(pos: Int) {
        bottomSheet?.dismiss()
        // Folders with systemFolderFlag "1" are not deleted here. The sheet closes and
        // nothing else happens.
        if (items[pos].systemFolderFlag != "1") {
            val message = String.format(requireContext().resources.getString(R.string.alert_obdeto_delete_folder), items[pos].fileName)
            showSingleDeleteConfirm(message, false, pos, emptyList())
        }
    }

    override fun onMenuClick(
        parentId: String,
        position: Int,
    ) {
        if (getSelectedCount() == 0) {
            val args =
                Bundle().apply {
                    putString("parentId", parentId)
                    putInt("tab", tab)

                    // Extends the path shown in the child's title, e.g. "/Docs" plus "Work" gives
                    // "/Docs/Work".
                    putString("prev_folder_path", prevFolderPath + "/" + items[position].fileName)

                    if (tab == 2) {
                        putString("setFolderName", items[position].fileName)
                        putBoolean("issharedwithme", isSharedWithMe)

                        // An existing first key is carried down. At the shared-with-me top level
                        // the tapped id becomes the first key as well, so opening folder X sends
                        // key "X|X", and a folder Y inside it then sends "X|Y".
                        if (parentParentId != "") {
                            putString("parent_parent_Id", parentParentId)
                        } else if (this@ObdeToFileListFragment.parentId == "" && isSharedWithMe) {
                            putString("parent_parent_Id", parentId)
                        }
                    }
                }
            val fragment = newInstance(args)
            val transaction = requireActivity().supportFragmentManager.beginTransaction()
            // add keeps this fragment under the new one, and the back stack entry lets Back remove
            // the child and show this level again.
            transaction.add(R.id.content_frame, fragment)
            transaction.addToBackStack(null)
            transaction.commit()
        }
    }

    /**
     * Opens the share screen for a folder; it differs from onOpenFile only in the isFolder extra.
     */
    override fun onOpenFolder(pos: Int) {
        bottomSheet?.dismiss()
        val intent =
            Intent().apply {
                putExtra("nodeId", items[pos].nodeId)
                putExtra("fileName", items[pos].fileName)
                putExtra("size", items[pos].size)
                putExtra("tsago", items[pos].tsago)
                putExtra("isShared", true)
                putExtra("isFolder", true)
            }
        ActivityNavigator.openObdeToShare(requireContext(), intent)
    }

    override fun onOpenFile(pos: Int) {
        bottomSheet?.dismiss()
        val intent =
            Intent().apply {
                putExtra("nodeId", items[pos].nodeId)
                putExtra("fileName", items[pos].fileName)
                putExtra("size", items[pos].size)
                putExtra("tsago", items[pos].tsago)
                putExtra("isShared", true)
                putExtra("isFolder", false)
            }
        ActivityNavigator.openObdeToShare(requireContext(), intent)
    }

    /**
     * In tab 2 under the shared-by-me list a tap opens the share screen directly; everywhere else
     * it follows onCheckChanged.
     */
    override fun onSingleSelect(
        isFile: Boolean,
        pos: Int,
    ) {
        if (tab == 2 && folderName == getString(R.string.nodes_shared_by_me)) {
            val intent =
                Intent().apply {
                    putExtra("nodeId", items[pos].nodeId)
                    putExtra("fileName", items[pos].fileName)
                    putExtra("size", items[pos].size)
                    putExtra("tsago", items[pos].tsago)
                    putExtra("isShared", true)
                }
            ActivityNavigator.openObdeToShare(requireContext(), intent)
        } else {
            onCheckChanged(isFile, pos)
        }
    }

    fun getParentId(): String = parentId

    /**
     * Each adapter keeps its own selection, so selection calls go only to the adapter that matches
     * the current mode.
     */
    fun selectItem(position: Int) {
        if (!isGridMode) {
            listAdapter!!.toggleSelection(position)
        } else {
            gridAdapter!!.toggleSelection(position)
        }
    }

    /**
     * Counts only the active adapter's selection; selections made in the other mode are not
     * included.
     */
    fun getSelectedCount(): Int {
        return if (!isGridMode) {
            listAdapter!!.selectedCount()
        } else {
            gridAdapter!!.selectedCount()
        }
    }

    /**
     * Takes the selected positions from the active adapter without null entries; the position
     * argument of 0 is not used when several items are deleted.
     */
    fun showDeleteSelectedConfirm() {
        val selected: List<Int>

        if (!isGridMode) {
            selected = listAdapter!!.selectedPositions()!!.filterNotNull()
        } else {
            selected = gridAdapter!!.selectedPositions()!!.filterNotNull()
        }
        showDeleteConfirm(
            requireContext().resources.getString(R.string.alert_obdeto_delete_file),
            true,
            0,
            selected,
        )
    }

    /**
     * Passes the node ids of all selected items to the move screen in one array; the result
     * arrives through moveFileLauncher like a single move.
     */
    fun moveSelectedItems() {
        val selected: List<Int>

        if (!isGridMode) {
            selected = listAdapter!!.selectedPositions()!!.filterNotNull()
        } else {
            selected = gridAdapter!!.selectedPositions()!!.filterNotNull()
        }

        val nodeList: Array<String?> = arrayOfNulls<String>(selected.size)
        for (i in selected.indices) {
            nodeList[i] = items[selected[i]].nodeId
        }

        val intent =
            Intent(requireContext(), ObdeToMoveFileActivity::class.java).apply {
                putExtra("multi_move", true)
                putExtra("nodeIdList", nodeList)
            }
        moveFileLauncher.launch(intent)
    }

    /**
     * Clears the selection in the active adapter only.
     */
    fun refreshAdapter() {
        if (!isGridMode) {
            listAdapter!!.clearSelection()
        } else {
            gridAdapter!!.clearSelection()
        }
    }

    /**
     * Both adapters receive the same items list and differ only in the last flag, false for list
     * and true for grid; list mode is shown first to match isGridMode false.
     */
    private fun setupAdapters() {
        listAdapter = FileListAdapter(requireContext(), items, this, tab, false)
        gridAdapter = FileListAdapter(requireContext(), items, this, tab, true)
        showListLayout()
    }

    private fun showListLayout() {
        val layoutManager = LinearLayoutManager(requireActivity())
        // Removes the grid spacing decoration so list rows get no extra offsets.
        while (recyclerView!!.itemDecorationCount > 0) recyclerView!!.removeItemDecorationAt(0)
        recyclerView!!.layoutManager = layoutManager
        recyclerView!!.itemAnimator = DefaultItemAnimator()
        recyclerView!!.adapter = listAdapter
    }

    /**
     * Three columns, with 10dp spacing converted to pixels for the screen density.
     */
    private fun showGridLayout() {
        recyclerView!!.layoutManager =
            GridLayoutManager(context, 3, GridLayoutManager.VERTICAL, false)
        recyclerView!!.itemAnimator = DefaultItemAnimator()
        recyclerView!!.adapter = gridAdapter
        val itemSpacing = CommonUtils.dpToPx(requireActivity(), 10)
        // Clearing first keeps repeated toggles from stacking spacing decorations.
        while (recyclerView!!.itemDecorationCount > 0) recyclerView!!.removeItemDecorationAt(0)
        recyclerView!!.addItemDecoration(SpacingItemDecoration(itemSpacing))
    }

    private object EmptyResultCallback : ActivityResultCallback<ActivityResult> {
        override fun onActivityResult(result: ActivityResult) {
            result.resultCode
        }
    }

    /**
     * Index 0 takes a photo and index 1 records a video; both paths end in an upload.
     */
    private fun showCaptureChoice() {
        val builder = AlertDialog.Builder(context)
        val options = arrayOf("Capture Image", "Capture Video")
        builder.setItems(
            options,
        ) { dialog, which ->
            when (which) {
                0 -> dispatchCameraIntent()
                1 -> launchVideoCapture()
            }
        }.create()
        builder.show()
    }

    /**
     * Adds spacing on the left, right and top of every cell and none at the bottom, so with 10dp
     * neighbouring cells are 20dp apart sideways and rows 10dp apart.
     */
    inner class SpacingItemDecoration(
        private val spacing: Int,
    ) : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State,
        ) {
            outRect.left = spacing
            outRect.right = spacing
            outRect.top = spacing
        }
    }

    /**
     * recentfiles must be non-null. Page 1 replaces items and later pages are appended; an empty
     * page other than the first leaves the views as they are.
     */
    private fun updateFileList(
        userData: Rmail?,
        b: Boolean,
    ) {
        val hasFileArrived: List<FileItem> = userData?.recentfiles!!
        // An empty first page hides the list and shows the empty layout; the spinner case is
        // covered by the comment below.
        if (hasFileArrived.isEmpty()) {
            if (currentPage == 1) {
                recyclerView?.visibility = View.GONE
                // When b is true (filter results) the spinner stays visible so another filter can
                // be picked.
                if (b) {
                    filterSpinner?.visibility = View.VISIBLE
                    emptyLayout?.visibility = View.GONE
                } else {
                    filterSpinner?.visibility = View.GONE
                    emptyLayout?.visibility = View.VISIBLE
                }
            }
        } else {
            recyclerView?.visibility = View.VISIBLE
            filterSpinner?.visibility = View.VISIBLE
            emptyLayout?.visibility = View.GONE
        }
        if (currentPage == 1) {
            items.clear()
        }
        items.addAll(hasFileArrived)
        listAdapter?.notifyDataSetChanged()
        gridAdapter?.notifyDataSetChanged()
        // Resetting before parsing means a response without prevlink or nextlink leaves them at 0,
        // which stops scroll paging.
        prevPage = 0
        nextPage = 0

        // Each value is parsed only when present, e.g. pager "3" sets currentPage to 3 for the
        // next scroll-triggered request.
        if (!TextUtils.isEmpty(userData.pager)) {
            currentPage = userData.pager!!.toInt()
        }
        if (!TextUtils.isEmpty(userData.prevlink)) {
            prevPage = userData.prevlink!!.toInt()
        }
        if (!TextUtils.isEmpty(userData.nextlink)) {
            nextPage = userData.nextlink!!.toInt()
        }
    }

    /**
     * Hides the list until showContent or updateFileList makes it visible again.
     */
    override fun showLoading() {
        loadingBar?.visibility = View.VISIBLE
        recyclerView?.visibility = View.GONE
    }

    /**
     * Deletes the items at the given positions: one item through deleteFile, several through
     * deleteMultipleFiles; an empty list does nothing.
     */
    private fun shareSelectedItems(selectedItems: List<Int>) {
        if (selectedItems.isNotEmpty()) {
            if (selectedItems.size == 1) {
                val pos = items[selectedItems[0]]
                presenter?.deleteFile(pos.nodeId)
            } else {
                val selectedNodes: MutableList<String> = mutableListOf()
                var multiJoinedFiles: String = ""

                for (position in selectedItems) {
                    var file: FileItem = items[position]
                    selectedNodes.add(file.nodeId)
                    multiJoinedFiles += items[position].nodeId + ","
                }

                // Cuts the trailing comma, so ids "a", "b" and "c" become "a,b,c".
                multiJoinedFiles = multiJoinedFiles.substring(0, multiJoinedFiles.length - 1)
                presenter?.deleteMultipleFiles(multiJoinedFiles, selectedNodes)
            }
        }
    }

    /**
     * The dialog cannot be cancelled by tapping outside; the edit text is read when OK is pressed,
     * and the rename is sent with the current folder as parent.
     */
    private fun showRenameDialog(
        itemData: FileItem,
        isShare: Boolean,
    ) {
        val view = LayoutInflater.from(requireContext()).inflate(R.layout.dialog_rename, null)
        val builder = androidx.appcompat.app.AlertDialog.Builder(requireContext(), R.style.CustomAlertDialog)
        val editText = view.findViewById<EditText>(R.id.editRename)!!
        val renameTitle = view.findViewById<TextView>(R.id.txtRename)!!

        // Both branches set the same title; only the prefilled text differs, the base name from
        // CommonUtils.getBaseName for files and the full name otherwise.
        if (isShare) {
            editText.setText(CommonUtils.getBaseName(itemData.fileName))
            renameTitle.text = requireContext().resources.getString(R.string.rename)
        } else {
            editText.setText(itemData.fileName)
            renameTitle.text = requireContext().resources.getString(R.string.rename)
        }

        builder.setView(view)
        builder
            .setCancelable(false)
            .setPositiveButton(
                getResources().getString(R.string.additional_ok),
                null,
            )

            .setNegativeButton(
                getResources().getString(R.string.cancel),
            ) { dialog, id -> dialog.cancel() }

        renameDialog = builder.create()

        // The positive button gets its own listener so the dialog does not close on its own
        renameDialog?.setOnShowListener { dialog ->
            val positiveButton = renameDialog?.getButton(DialogInterface.BUTTON_POSITIVE)
            positiveButton?.setOnClickListener(
                View.OnClickListener {
                    // isShare picks renameFile, otherwise renameFolder; the action sheet and the
                    // dialog are both closed after the request is sent.
                    if (isShare) presenter!!.renameFile(itemData.nodeId!!, parentId, editText.text.toString()) else presenter!!.renameFolder(itemData.nodeId!!, parentId, editText.text.toString())
                    bottomSheet?.dismiss()
                    renameDialog?.dismiss()
                },
            )
        }

        renameDialog?.show()
    }

    /**
     * Confirming deletes either all given positions through shareSelectedItems or the single item
     * at pos through onMoveResultDeleteSingle.
     */
    private fun showDeleteConfirm(
            message: String,
            isMultiSelected: Boolean,
            pos: Int,
            selectedItems: List<Int>,
        ) {
            val builder = AlertDialog.Builder(requireContext(), R.style.CustomAlertDialog)
                builder.setMessage(message)
                builder.setPositiveButton(R.string.jcv_yes) { dialog: DialogInterface?, which: Int ->
                    if (isMultiSelected) {
                        shareSelectedItems(selectedItems)
                    } else {
                        onMoveResultDeleteSingle(pos)
                    }
                }
                builder.setNegativeButton(R.string.cancel) { dialog: DialogInterface?, which: Int -> }
                val dialog = builder.create()
                // The buttons exist only once the dialog is shown, so their colours are set in the
                // show listener.
                dialog.setOnShowListener {
                    val positive = dialog.getButton(DialogInterface.BUTTON_POSITIVE)
                    positive.setBackgroundColor(Color.WHITE)
                    positive.setTextColor(Color.BLACK)
                    val negative = dialog.getButton(DialogInterface.BUTTON_NEGATIVE)
                    negative.setBackgroundColor(Color.WHITE)
                    negative.setTextColor(Color.BLACK)
                }
                dialog.show()
            }

    private fun showSingleDeleteConfirm(
        message: String,
        isMultiSelected: Boolean,
        pos: Int,
        selectedItems: List<Int>,
    ) {
        val builder = AlertDialog.Builder(requireContext(), R.style.CustomAlertDialog)
        builder.setMessage(message)
        // Confirming deletes the folder at pos only when isMultiSelected is false; with true the
        // confirmation does nothing.
        builder.setPositiveButton(R.string.jcv_yes) { dialog: DialogInterface?, which: Int ->
            if (!isMultiSelected) {
                presenter!!.deleteFolder(items[pos].nodeId)
            }
        }
        builder.setNegativeButton(R.string.cancel) { dialog: DialogInterface?, which: Int -> }
        val dialog = builder.create()
        dialog.setOnShowListener {
            val positive = dialog.getButton(DialogInterface.BUTTON_POSITIVE)
            positive.setBackgroundColor(Color.WHITE)
            positive.setTextColor(Color.BLACK)
            val negative = dialog.getButton(DialogInterface.BUTTON_NEGATIVE)
            negative.setBackgroundColor(Color.WHITE)
            negative.setTextColor(Color.BLACK)
        }
        dialog.show()
    }

    /**
     * Deletes the item's node and closes the action sheet; the result arrives through
     * onDeleteResult.
     */
    private fun onMoveResultDeleteSingle(pos: Int) {
        presenter?.deleteFile(items[pos].nodeId!!)
        bottomSheet?.dismiss()
    }

    /**
     * Hashes the display name plus the current time in milliseconds, so two calls within the same
     * millisecond give the same value. AppSettings.displayName must be set.
     */
    private fun createUniqueFileName(): String {
        val random = AppSettings.displayName!! + System.currentTimeMillis()
        return KeystoreCipher.sha256Hex(random)
    }

    /**
     * Returns the content's display name, "unnamed" when the column is null, and an empty string
     * when there is no row or no cursor.
     */
    private fun getDisplayName(uri: Uri): String {
        val projection = arrayOf(OpenableColumns.DISPLAY_NAME)
        val cursor = requireContext().contentResolver.query(uri, projection, null, null, null)
        var displayName = ""
        cursor?.use {
            if (it.moveToFirst()) {
                displayName = if (it.getString(0) != null) it.getString(0) else "unnamed"
            }
            it.close()
        }
        return displayName
    }

    /**
     * Copies picked or recorded content into the app cache so it can be uploaded from a file path;
     * the content is read fully into memory first.
     */
    private fun copyUriToCache(uri: Uri?): File? {
        if (uri == null) return null

        var inputStream: java.io.InputStream? = null
        inputStream =
            if (DownloadsUtils.isVirtualDocument(requireContext(), uri)) {
                DownloadsUtils.openDownloadStream(requireContext(), uri, PermissionUtils.normalizeMimeType(CommonUtils.getMimeType(uri, requireContext().contentResolver)))
            } else {
                try {
                    requireContext().contentResolver.openInputStream(uri)
                } catch (_: Exception) {
                    null
                }
            }

        // Keeping only the last path part drops any directories in the provided name, and "." or
        // ".." are cleared so they cannot form the output path.
        var displayName = File(getDisplayName(uri)).name
        if (displayName == "." || displayName == "..") {
            displayName = ""
        }
        if (inputStream != null) {
            var content: ByteArray? = inputStream.use { it.readBytes() }

            val outputDir: File = requireContext().cacheDir
            val mime: MimeTypeMap? = MimeTypeMap.getSingleton()
            // Without an extension for the URI's MIME type nothing is written and null is
            // returned, even when a display name exists.
            val extension: String? = mime!!.getExtensionFromMimeType(requireContext().contentResolver.getType(uri))
            if (extension != null) {
                if (TextUtils.isEmpty(displayName)) {
                    // A nameless item gets the current time in milliseconds plus the extension,
                    // for example "<millis>.mp4".
                    displayName = Calendar.getInstance().timeInMillis.toString() + "." + extension
                }
                val outputFile = File(outputDir, displayName)
                // Any name whose canonical path leaves the cache directory is rejected.
                if (!outputFile.canonicalPath.startsWith(outputDir.canonicalPath + File.separator)) {
                    inputStream.close()
                    return null
                }
                // A cached file with the same name is reused and its content overwritten.
                outputFile.createNewFile()

                FileOutputStream(outputFile).use { fos -> fos.write(content) }
                inputStream.close()
                return outputFile
            }
        }
        return null
    }

    /**
     * Uses the video launcher because picked files need the same copy-then-upload handling as
     * recorded video.
     */
    private fun launchFilePicker() {
        val intent = Intent().setType("*/*").setAction(Intent.ACTION_GET_CONTENT)
        videoCaptureLauncher.launch(intent)
    }

    /**
     * Starts recording only when some activity can handle the intent; otherwise the tap does
     * nothing.
     */
    private fun launchVideoCapture() {
        val takeVideoIntent = Intent(MediaStore.ACTION_VIDEO_CAPTURE)
        if (takeVideoIntent.resolveActivity(requireContext().packageManager) != null) {
            videoCaptureLauncher.launch(takeVideoIntent)
        }
    }

    /**
     * If the image file cannot be created, the camera still starts without EXTRA_OUTPUT, and the
     * result handler uploads nothing because capturedPhotoFile is null.
     */
    private fun dispatchCameraIntent() {
        val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)

        var photoFile: File? = null
        try {
            photoFile = createImageFile()
        } catch (e: IOException) {
        }

        // Stored before launch so the result callback can find the file the camera writes into.
        capturedPhotoFile = photoFile

        if (photoFile != null) {
            val photoURI =
                FileProvider.getUriForFile(
                    requireContext(),
                    "com.jallenor.mail.and.fileprovider",
                    photoFile,
                )
            takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
        }
        try {
            photoCaptureLauncher.launch(takePictureIntent)
        } catch (e: ActivityNotFoundException) {
        }
    }

    /**
     * Returns true when every permission for the request code is already granted; otherwise
     * requests only the missing ones and returns false, leaving the next step to
     * onRequestPermissionsResult. Unknown codes need nothing and return true.
     */
    private fun requestPermissionsIfNeeded(requestCode: Int): Boolean {
        val required: Array<String>
        when (requestCode) {
            1 -> {
                required =
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        arrayOf(
                            Manifest.permission.READ_MEDIA_AUDIO,
                            Manifest.permission.READ_MEDIA_IMAGES,
                            Manifest.permission.READ_MEDIA_VIDEO,
                        )
                    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                        arrayOf(
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                        )
                    } else {
                        arrayOf(
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        )
                    }
            }

            2 -> {
                required =
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        arrayOf(
                            Manifest.permission.CAMERA,
                            Manifest.permission.READ_MEDIA_AUDIO,
                            Manifest.permission.READ_MEDIA_IMAGES,
                            Manifest.permission.READ_MEDIA_VIDEO,
                        )
                    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                        arrayOf(
                            Manifest.permission.CAMERA,
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                        )
                    } else {
                        arrayOf(
                            Manifest.permission.CAMERA,
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        )
                    }
            }

            else -> required = arrayOf()
        }
        val missingPermissions = java.util.ArrayList<String>()
        for (permission in required) {
            if (ContextCompat.checkSelfPermission(requireContext(), permission) != PackageManager.PERMISSION_GRANTED) missingPermissions.add(permission)
        }
        // Example: on Android 13 with only CAMERA granted, code 2 requests the three media
        // permissions and the capture choice waits for the result.
        if (missingPermissions.isNotEmpty()) {
            ActivityCompat.requestPermissions(requireActivity(), missingPermissions.toTypedArray(), requestCode)
            return false
        }
        return true
    }

    /**
     * Ensures the cache folder under the app's external files directory exists and creates an
     * empty JPEG there for the camera to fill.
     */
    @Throws(IOException::class)
    private fun createImageFile(): File {
        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(Date())
        DirectoryRegistry.ensureDirectory(
            requireContext().getExternalFilesDir(null)!!.path + "/rediffmail/mail/temp/cache/",
            true,
        )
        val storageDir = File(requireContext().getExternalFilesDir(null)!!.path + "/rediffmail/mail/temp/cache/")
        // createTempFile adds a unique part between the timestamp prefix and ".jpg", so two
        // captures in the same second get different files.
        val imageFile = File.createTempFile("JPEG_${timeStamp}_", ".jpg", storageDir)
        return imageFile
    }

    /**
     * Posts the progress notification and hands its manager to the presenter, which hides it later
     * through hideProgressNotification.
     */
    private fun startUploadNotification(
        context: Context,
        notification_id: Int,
        filename: String,
    ) {
        notificationManager =
            NotificationUtils.showUploadProgressNotification(context, notification_id, "Uploading $filename... ", "")
        presenter!!.setUploadNotificationManager(notificationManager!!)
        showMessage(R.string.uploading_file)
        onUploadNotified()
    }

    /**
     * Replaces the progress notification with a done notification under id 2 and shows a snackbar.
     */
    private fun showUploadDone(msg: String) {
        presenter?.hideProgressNotification()
        NotificationUtils.showUploadDoneNotification(
            requireContext(),
            2,
            "Uploaded $msg ",
            "",
        )
        showMessage(R.string.uploaded_file)
    }

    /**
     * Needs the view to exist, because snackbarAnchor is dereferenced.
     */
    private fun showSnackbar(id: Int) {
        Snackbar.make(snackbarAnchor!!, id, Snackbar.LENGTH_SHORT).show()
    }

    /**
     * Download starts a fresh download, Cancel does nothing, and Open builds an intent from the
     * URI when isSample is true or from the local file otherwise.
     */
    private fun showDownloadOptions(
        localFile: File?,
        isSample: Boolean,
        existingUri: Uri?,
        extension: String,
    ) {
        val builder = androidx.appcompat.app.AlertDialog.Builder(requireContext(), R.style.CustomAlertDialog)

        builder
            .setMessage(
                getResources().getString(R.string.download_modal_body),
            ).setPositiveButton(
                getResources().getString(R.string.download),
            ) { dialog, id -> startDownload() }

            .setNegativeButton(
                getResources().getString(R.string.cancel),
            ) { dialog, id -> }

            .setNeutralButton(
                getResources().getString(R.string.open),
            ) { dialog, id ->
                val documentIntent =
                    if (isSample) {
                        // If no app can open the file, the ActivityNotFoundException is caught and
                        // nothing else happens.
                        presenter!!.getOpenFileIntentUsingUri(existingUri!!, extension)
                    } else {
                        presenter!!.getOpenFileIntent(localFile!!)
                    }
                try {
                    startActivity(documentIntent)
                } catch (e: ActivityNotFoundException) {
                }
            }.show()
    }
}

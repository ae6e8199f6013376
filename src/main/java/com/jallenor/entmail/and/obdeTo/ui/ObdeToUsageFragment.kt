/*
 * Shows the user's cloud storage usage. A circular gauge animates to the used percentage, a text
 * line shows used and total space, the account email is displayed, and a two-row horizontal grid
 * holds category cards with file counts from the presenter's filter map. The presenter is taken
 * from the application and asked for usage in onViewCreated. The fragment registers itself as the
 * presenter's view in onStart and unregisters in onStop. onGetUsage fills the gauge, and
 * onShowLoader and onHideLoader swap the progress bar with the usage panel. Tapping a card
 * replaces this screen with a file list filtered by that category.
 */
package com.jallenor.entmail.and.obdeTo.ui

import android.graphics.Rect
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import at.grabner.circleprogress.AnimationState
import at.grabner.circleprogress.CircleProgressView
import at.grabner.circleprogress.TextMode
import com.jallenor.entmail.and.R
import com.jallenor.entmail.and.RediffApplication
import com.jallenor.entmail.and.data.database.table.obdeto.CloudFileData
import com.jallenor.entmail.and.data.database.table.obdeto.CloudFolderData
import com.jallenor.entmail.and.data.network.response.fileList.FileListResponse
import com.jallenor.entmail.and.data.network.response.usage.UsageDetails
import com.jallenor.entmail.and.obdeTo.data.adapter.FileCategoryAdapter
import com.jallenor.entmail.and.obdeTo.data.model.FileCategoryModel
import com.jallenor.entmail.and.ui.obdeto.ObdeToContract
import com.jallenor.entmail.and.ui.obdeto.presenter.ObdeToPresenter
import com.jallenor.entmail.and.utils.SystemParamsConfig
import java.io.File
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

/**
 * Of the contract callbacks, only usage and the two loader callbacks do work here; the rest have
 * empty bodies.
 */
class ObdeToUsageFragment : Fragment(), ObdeToContract.View, FileCategoryAdapter.CategoryCardListener {

    var mCircleView: CircleProgressView? = null
    var mTextViewPercent: TextView? = null
    /**
     * Stays null until onViewCreated. onStart and onStop dereference it with !!, which relies on
     * onViewCreated running before onStart in the fragment lifecycle.
     */
    var mPresenter: ObdeToPresenter? = null
    var mCategoryAdapter: FileCategoryAdapter? = null
    var mRecyclerView: RecyclerView? = null
    /**
     * Read by the animation-state listener to decide whether the unit shows next to the
     * percentage. Nothing in this class changes it from true.
     */
    var mShowUnit: Boolean? = true
    var mUsageView:LinearLayout? = null
    private var mProgressBar: ProgressBar? = null
    private var mEmailTextView:TextView? = null

    override fun onStart() {
        super.onStart()
        // Attaching only between onStart and onStop limits presenter callbacks to the time the
        // fragment is started.
        mPresenter!!.onAttachFragment(this)
    }

    override fun onStop() {
        mPresenter!!.onDetachFragment()
        super.onStop()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        val fragmentView = inflater.inflate(R.layout.fragment_obdeto_usage, null)
        // The activity title is set again every time the view is created, including after
        // returning from the file list.
        requireActivity().setTitle("Profile")
        return fragmentView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The presenter comes from the application object rather than being created here, so the
        // filter map read later belongs to that instance.
        mPresenter = (requireActivity().application as RediffApplication).getCloudPresenter()
        mPresenter!!.getUsage()

        findViews(view)
        setupRecyclerView()
        // The usage panel stays hidden behind the progress bar until onHideLoader is called.
        onShowLoader()
    }

    private fun findViews(view: View) {
        mCircleView = view.findViewById<View>(R.id.circleView) as CircleProgressView
        mTextViewPercent = view.findViewById<View>(R.id.textView_percent) as TextView
        mRecyclerView = view.findViewById<View>(R.id.recyclerView_categories) as RecyclerView
        mUsageView = view.findViewById<View>(R.id.view_usage) as LinearLayout
        mProgressBar = view.findViewById(R.id.progress_bar_loader)
        mEmailTextView = view.findViewById(R.id.textView_mail_id)
        // TextUtils.isEmpty treats both null and "" as empty, so either case shows the fixed
        // fallback label.
        mEmailTextView?.text = if(!TextUtils.isEmpty(SystemParamsConfig.getEmail())) {
            SystemParamsConfig.getEmail()
        } else {
            "Rediff Cloud"
        }

        mCircleView!!.setOnProgressChangedListener { percentf ->

        }

        mCircleView?.setShowTextWhileSpinning(true) // Show/hide text in spinning mode
        mCircleView?.setText("Loading...")

        // "##.##" keeps at most two fraction digits, so 42.5678 renders as 42.57. The English
        // symbols force a period as the decimal separator whatever the device locale.
        val decimalFormat = DecimalFormat("##.##")
        decimalFormat.decimalFormatSymbols = DecimalFormatSymbols.getInstance(Locale.ENGLISH)
        mCircleView?.setDecimalFormat(decimalFormat)

        mCircleView?.isSeekModeEnabled = false // Disable seek-mode on press-drag gesture
        // While the gauge spins it shows the "Loading..." text without a unit. Once it idles or
        // animates toward a value, it switches to percent mode and the unit follows mShowUnit.
        mCircleView?.setOnAnimationStateChangedListener { state ->
            when (state) {
                AnimationState.IDLE, AnimationState.ANIMATING, AnimationState.START_ANIMATING_AFTER_SPINNING -> {
                    mCircleView?.textMode = TextMode.PERCENT
                    mCircleView?.setUnitVisible(mShowUnit!!)
                }
                AnimationState.SPINNING -> {
                    mCircleView?.textMode = TextMode.TEXT
                    mCircleView?.setUnitVisible(false)
                }
                else -> {}
            }
        }

    }

    private fun setupRecyclerView() {
        // Five cards are built in a fixed order: Photo, Documents, Video, Others, Music. A fresh
        // model object is created for each, so the list never holds the same instance twice.
        val categoryCards: MutableList<FileCategoryModel> = ArrayList<FileCategoryModel>()
        // Keys are looked up by exact category name. A missing key or an empty list yields "0",
        // and a list of 3 entries under "Photo" yields "3".
        val filterMap = mPresenter!!.getFilterMap()

        var fileCategory = FileCategoryModel()
        fileCategory.fileCount = if (!filterMap["Photo"].isNullOrEmpty()) {
            filterMap["Photo"]!!.size.toString()
        } else {
            "0"
        }
        fileCategory.categoryName = "Photo"
        fileCategory.imageResource = R.drawable.ic_photo_library_black_56dp
        categoryCards.add(fileCategory)

        fileCategory = FileCategoryModel()
        fileCategory.fileCount = if (!filterMap["Documents"].isNullOrEmpty()) {
            filterMap["Documents"]!!.size.toString()
        } else {
            "0"
        }
        fileCategory.categoryName = "Documents"
        fileCategory.imageResource = R.drawable.ic_insert_drive_file_blue_56dp
        categoryCards.add(fileCategory)

        fileCategory = FileCategoryModel()
        fileCategory.fileCount = if (!filterMap["Video"].isNullOrEmpty()) {
            filterMap["Video"]!!.size.toString()
        } else {
            "0"
        }
        fileCategory.categoryName = "Video"
        fileCategory.imageResource = R.drawable.ic_video_library_black_56dp
        categoryCards.add(fileCategory)

        fileCategory = FileCategoryModel()
        fileCategory.fileCount = if (!filterMap["Others"].isNullOrEmpty()) {
            filterMap["Others"]!!.size.toString()
        } else {
            "0"
        }
        fileCategory.categoryName = "Others"
        fileCategory.imageResource = R.drawable.ic_more_black_56dp
        categoryCards.add(fileCategory)

        fileCategory = FileCategoryModel()
        fileCategory.fileCount = if (!filterMap["Music"].isNullOrEmpty()) {
            filterMap["Music"]!!.size.toString()
        } else {
            "0"
        }
        fileCategory.categoryName = "Music"
        fileCategory.imageResource = R.drawable.ic_library_music_black_56dp
        categoryCards.add(fileCategory)

        // Passing this as the listener routes card taps to onCardClick.
        mCategoryAdapter = FileCategoryAdapter(requireContext(), categoryCards, this)

        // With span count 2 and horizontal orientation, items fill column by column: positions 0
        // and 1 in the first column, 2 and 3 in the second, and 4 alone in the third.
        val gridLayoutManager = GridLayoutManager(context, 2, RecyclerView.HORIZONTAL, false)
        mRecyclerView!!.layoutManager = gridLayoutManager
        mRecyclerView!!.itemAnimator = DefaultItemAnimator()
        mRecyclerView!!.adapter = mCategoryAdapter

        // The value is raw pixels, not dp, so the visible gap varies with screen density.
        val spacingInPixels = 10
        mRecyclerView!!.addItemDecoration(SpacesItemDecoration(spacingInPixels))
    }

    /**
     * Each card gets space pixels on its left, right and bottom. Neighbouring cards in a row
     * therefore sit 2 × 10 = 20 px apart.
     */
    inner class SpacesItemDecoration(private val space: Int) : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            outRect.left = space
            outRect.right = space
            outRect.bottom = space
            if (parent.getChildLayoutPosition(view) != 0) {
                outRect.top = 0
            }
        }
    }

    override fun onCardClick(position: Int, model: FileCategoryModel) {
        // The card's category name becomes the filter string, so it has to match the name used
        // when the card was built.
        openFileListFragment(model.categoryName)
    }

    override fun onGetUsage(usageDetails: UsageDetails?) {
        // A null result leaves the gauge spinning and the text unchanged.
        usageDetails ?: return
        if (mCircleView != null) {
            // Animates from the gauge's current value to the converted used percentage over 1500
            // ms. A value of 37.5 ends with the gauge at 37.5.
            mCircleView!!.setValueAnimated(usageDetails.usedPercentage!!.toFloat(), 1500)
        }
        // The string resource is a format pattern whose placeholders receive the used-space string
        // first and the total-size string second.
        mTextViewPercent!!.text = String.format(resources.getString(R.string.obdeto_usage), usageDetails.usedspacestr,usageDetails.totalSizeStr)
    }

    override fun onGetFileList(fileListResponse: FileListResponse) {
        // Empty implementation
    }

    override fun onGetFileListWithFilter(listFiles: List<CloudFileData>) {
        // Empty implementation
    }

    override fun onGetFileListWithSearch(fileListResponse: FileListResponse) {
        // Empty implementation
    }

    override fun onGetListDir(listFolder: List<CloudFolderData>) {
        // Empty implementation
    }

    /**
     * The null checks make this a no-op if it runs before findViews has bound the views.
     */
    override fun onShowLoader() {
        if (mProgressBar != null) {
            mProgressBar!!.visibility = View.VISIBLE
        }
        if (mUsageView != null) {
            mUsageView!!.visibility = View.GONE
        }
    }

    /**
     * Mirrors onShowLoader: the progress bar is removed from layout and the usage panel becomes
     * visible.
     */
    override fun onHideLoader() {
        if (mProgressBar != null) {
            mProgressBar!!.visibility = View.GONE
        }
        if (mUsageView != null) {
            mUsageView!!.visibility = View.VISIBLE
        }
    }

    override fun onShowLoaderOnly() {
        //empty implementation
    }

    override fun onHideLoaderOnly() {
        //empty implementation
    }

    override fun onShowSnackbar(stringid: Int) {
        //empty implementation
    }

    override fun onFileDeleteSuccess(isDeleted: Boolean) {
        //empty implementation
    }

    override fun onFolderRenameSuccess(isrenamed: Boolean) {
        //empty implementation
    }

    override fun onAddFolderSuccess(isAdded: Boolean) {
        //empty implementation
    }

    override fun onFileRenameSuccess(isRenamed: Boolean) {
        //empty implementation
    }

    override fun onFileMoveSuccess(isCopied: Boolean) {
        //empty implementation
    }

    override fun onFileDownloadSuccess(isDownloaded: Boolean) {
        //empty implementation
    }

    override fun onMultipleFileDeleteSuccess(isDeleted: Boolean) {
        //empty implementation
    }

    override fun onFolderDeleteSuccess(isDeleted: Boolean) {
        //empty implementation
    }

    override fun onUpdateProgress(progress: Int) {
        //empty implementation
    }

    override fun onUploadComplete(fileName: String, msg: String?, status: Boolean) {
        //empty implementation
    }

    override fun onCreateFileSuccess(isCreated: Boolean, parentId: String, fileName: String) {
        //empty implementation
    }

    override fun openInEditMode(srcFile: File) {
        //Not used
    }

    /**
     * Replacing with addToBackStack destroys this fragment's view. Pressing back recreates it, so
     * onViewCreated runs again and usage is re-requested and the cards rebuilt.
     */
    private fun openFileListFragment(filter:String) {
        val filterbundle = Bundle()
        // The bundle carries the category under "filter" and the integer 1 under "tab" for the
        // file list fragment.
        filterbundle.putString("filter",filter)
        filterbundle.putInt("tab",1)
        val fileListFragment = ObdeToFileListFragment.newInstance(filterbundle)
        val fm = requireActivity().supportFragmentManager
        // The back-stack entry is named after the filter, so each category opened adds an entry
        // with that name.
        fm.beginTransaction()
            .replace(R.id.frame_fragment, fileListFragment)
            .addToBackStack(filter)
            .commit()
    }

    companion object {

        /**
         * Setting the bundle as arguments lets the framework restore it if it recreates the
         * fragment.
         */
        fun getInstance(bundle: Bundle): ObdeToUsageFragment {
            val fragment = ObdeToUsageFragment()
            fragment.arguments = bundle
            return fragment
        }
    }


}

/*
 * Shows the account's storage usage as an animated circular progress indicator plus a text label.
 * onViewCreated gets the shared presenter, asks it for usage data, binds the views and shows the
 * loading state. The presenter is attached in onStart and detached in onStop, and its usage result
 * arrives in onUsageLoaded. That callback animates the circle to the used percentage and fills the
 * label. The circle displays "Loading..." while spinning and switches to percent text through its
 * animation-state listener.
 */
package com.jallenor.entmail.and.obdeTo.ui

import app.obdeto.view.FileListView
import com.jallenor.entmail.and.ui.obdeto.presenter.ObdeToPresenter
import model.FileNode
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import at.grabner.circleprogress.CircleProgressView
import app.util.AppSettings
import com.jallenor.entmail.and.R
import com.jallenor.entmail.and.RediffApplication
import com.jallenor.entmail.and.data.network.response.fileList.FileListResponse
import com.jallenor.entmail.and.data.network.response.usage.UsageDetails
import at.grabner.circleprogress.AnimationState
import at.grabner.circleprogress.TextMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

class ProfileFragment : Fragment(), FileListView {

    // ── UI ────────────────────────────────────────────────────────────────────
    private var recyclerView: RecyclerView? = null
    private var usageCircle: CircleProgressView? = null
    private var usageLabel: TextView? = null
    private var titleText: TextView? = null
    private var progressBar: ProgressBar? = null
    private var contentLayout: LinearLayout? = null

    // ── State ─────────────────────────────────────────────────────────────────
    private var presenter: ObdeToPresenter? = null
    /**
     * Decides whether the unit is shown when the circle displays a percentage; it is read with !!
     * in onAnimationStateChanged.
     */
    private var unitVisible: Boolean? = true

    // ── Views ─────────────────────────────────────────────────────────────────
    private fun bindViews(view: View) {
        usageCircle = view.findViewById<View>(R.id.circleProgress) as CircleProgressView
        usageLabel = view.findViewById<View>(R.id.usage_size) as TextView
        recyclerView = view.findViewById<View>(R.id.profile_summary_list) as RecyclerView
        contentLayout = view.findViewById<View>(R.id.profile_summary) as LinearLayout
        progressBar = view.findViewById<ProgressBar>(R.id.progressBar)
        titleText = view.findViewById<TextView>(R.id.title_text)
        // TextUtils.isEmpty treats both null and "" as empty, so either one falls back to the
        // fixed title.
        titleText?.text = if (!TextUtils.isEmpty(AppSettings.displayName))
            AppSettings.displayName else "Rediff Cloud"
        usageCircle!!.setOnProgressChangedListener { value -> onProgressChanged(value) }
        usageCircle?.setShowTextWhileSpinning(true)
        usageCircle?.setText("Loading...")
        // The pattern "##.##" keeps at most two fraction digits, so 33.333 shows as "33.33" and
        // 42.5 as "42.5". ENGLISH symbols keep '.' as the decimal separator whatever the device
        // locale.
        val df = DecimalFormat("##.##")
        df.setDecimalFormatSymbols(DecimalFormatSymbols.getInstance(Locale.ENGLISH))
        usageCircle?.setDecimalFormat(df)
        // With seek mode off, the user cannot drag the circle to change its value.
        usageCircle?.setSeekModeEnabled(false)
        usageCircle?.setOnAnimationStateChangedListener { animationState ->
            onAnimationStateChanged(animationState)
        }
    }

    private fun onProgressChanged(value: Float) {
    }

    /**
     * Spinning shows the custom "Loading..." text without a unit. Idle and animating states switch
     * to the percentage with the configured unit visibility. Both end-of-spinning states leave the
     * current mode unchanged.
     */
    private fun onAnimationStateChanged(animationState: AnimationState?) {
        when (animationState) {
            AnimationState.START_ANIMATING_AFTER_SPINNING,
            AnimationState.IDLE, AnimationState.ANIMATING -> {
                usageCircle?.setTextMode(TextMode.PERCENT)
                usageCircle?.setUnitVisible(unitVisible!!)
            }

            AnimationState.SPINNING -> {
                usageCircle?.setTextMode(TextMode.TEXT)
                usageCircle?.setUnitVisible(false)
            }

            AnimationState.END_SPINNING,
            AnimationState.END_SPINNING_START_ANIMATING -> {
            }

            null -> {
            }
        }
    }

    override fun onRenameResult(success: Boolean) {
    }

    override fun onDeleteResult(success: Boolean) {
    }

    override fun onUploadResult(fileName: String, msg: String, success: Boolean) {
    }

    override fun onFileListLoaded(response: FileListResponse?) {
    }

    override fun showContent() {
        progressBar?.visibility = View.GONE
        contentLayout?.visibility = View.VISIBLE
    }

    override fun onFileListRefreshed(response: FileListResponse?) {
    }

    override fun onCopyResult(success: Boolean) {
    }

    override fun showLoading() {
        progressBar?.visibility = View.VISIBLE
        contentLayout?.visibility = View.GONE
    }

    override fun onSelectionChanged(selectedNodes: List<*>?) {
    }

    override fun onFileMoved(success: Boolean, parentId: String, fileName: String) {
    }

    override fun onFolderCreateResult(success: Boolean) {
    }

    override fun onCreateFolderResult(success: Boolean) {
    }

    /**
     * usedPercentage must be non-null; it is converted with toFloat and animated over 1500 ms.
     * Circle calls are null-safe, but the label is dereferenced with !!, so the views must already
     * be bound.
     */
    override fun onUsageLoaded(usageDetails: UsageDetails) {
        usageCircle?.setValueAnimated(usageDetails.usedPercentage!!.toFloat(), 1500L)
        // obdeto_usage must take two string arguments: used space first, then total size.
        usageLabel!!.text = String.format(
            resources.getString(R.string.obdeto_usage),
            usageDetails.usedspacestr, usageDetails.totalSizeStr
        )
    }

    override fun onRemoveResult(success: Boolean) {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val root = inflater.inflate(R.layout.fragment_profile_summary, null)
        // Sets the host activity's title whenever the view is created.
        requireActivity().setTitle("Profile")
        return root
    }

    override fun onStart() {
        super.onStart()
        // The presenter is assigned in onViewCreated, which runs before onStart, so it is set by
        // this point.
        presenter!!.onAttachFragment(this)
    }

    override fun onStop() {
        presenter!!.onDetachFragment()
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val app = requireActivity().application as RediffApplication
        presenter = app.getCloudPresenter()
        // The usage request is sent on every view creation, so returning to this fragment
        // refreshes the figures.
        presenter!!.getUsage()
        bindViews(view)
        showLoading()
    }

    override fun showMessage(messageResId: Int) {
    }

    override fun onNodesLoaded(results: List<FileNode>?) {
    }

    override fun onMoveResult(success: Boolean) {
    }

    companion object {
        /**
         * Wraps the bundle as the fragment's arguments.
         */
        fun newInstance(bundle: Bundle): ProfileFragment {
            val fragment = ProfileFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
}

/*
 * A settings screen that turns taps on its rows into navigation, log sharing and signature
 * editing, with ProfilePresenter supplying URLs and doing the loading and saving. The profile and
 * change-password rows open a web view with a URL from the presenter, and the two log rows share a
 * log file through a FileProvider chooser. Signature editing runs in steps: the row asks the
 * presenter for the compose config, onPaymentOptions caches it and opens an editor dialog, the
 * save button sends the text to updateSignature, and setLoading then copies that text into the
 * cached config and persists it. The presenter holds this activity as its view only between
 * onResume and onPause.
 */
package com.jallenor.entmail.and.ui.settings.view

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.FileProvider
import app.ui.base.BaseDrawerActivity
import com.jallenor.entmail.and.R
import com.jallenor.entmail.and.data.network.response.profileInfo.ProfileInfoResponse
import com.jallenor.entmail.and.utils.customView.EditableWebView
import com.jallenor.entmail.and.ContextModule
import com.jallenor.entmail.and.di.component.DaggerControllerComponent
import com.jallenor.entmail.and.data.database.table.ComposeMailConfigData
import payment.contract.PaymentCallback
import profile.ProfilePresenter
import app.util.ActivityNavigator
import app.util.AppSettings
import app.util.DebugLogger
import java.io.File
import javax.inject.Inject

class SettingsActivity : BaseDrawerActivity(), PaymentCallback {

    /**
     * Keeps the open signature dialog so that onDialogShown can reach its positive button and
     * setLoading can dismiss it.
     */
    private var dialog: AlertDialog? = null
    /**
     * The text last sent by saveSignature; setLoading writes whatever this holds into the cached
     * config, and that is the empty string if nothing was saved.
     */
    private var signature: String? = ""

    @Inject
    lateinit var mPresenter: ProfilePresenter

    /**
     * Each lazy view is looked up on first access, so the layout must already be set when
     * setupViews first reads these.
     */
    private val layout_password_info: ConstraintLayout by lazy { findViewById<ConstraintLayout>(R.id.layoutProfileInfo) }
    private val layout_change_general_settings: ConstraintLayout by lazy { findViewById<ConstraintLayout>(R.id.layoutChangeGeneralSettings) }

    private val layout_signature: ConstraintLayout by lazy { findViewById<ConstraintLayout>(R.id.layoutSignature) }
    private val layout_privacy_policy: ConstraintLayout by lazy { findViewById<ConstraintLayout>(R.id.layoutPrivacyPolicy) }
    private val layout_change_password: ConstraintLayout by lazy { findViewById<ConstraintLayout>(R.id.layoutChangePassword) }
    private val layout_log: ConstraintLayout by lazy { findViewById<ConstraintLayout>(R.id.layoutLog) }
    private val layout_log_network: ConstraintLayout by lazy { findViewById<ConstraintLayout>(R.id.layoutLogNetwork) }
    private val layout_shared_mail: ConstraintLayout by lazy { findViewById<ConstraintLayout>(R.id.layoutSharedMail) }
    /**
     * Set only by onPaymentOptions; while it is null, setLoading shows its toast but persists
     * nothing.
     */
    private var composeMailConfig: ComposeMailConfigData? = null


    override fun setupViews() {
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        layout_password_info.setOnClickListener {
            openProfileUpdate(this, it)
        }
        layout_change_general_settings.setOnClickListener {
            openGeneralSettings(this, it)
        }
        layout_signature.setOnClickListener {
            onSignatureClick(this, it)
        }
        layout_privacy_policy.setOnClickListener {
            openPrivacyPolicy(this, it)
        }
        layout_change_password.setOnClickListener {
            openChangePassword(this, it)
        }
        layout_log.setOnClickListener {
            shareLogs(this, it)
        }
        layout_log_network.setOnClickListener {
            shareNetworkLogs(this, it)
        }
        layout_shared_mail.setOnClickListener {
            openSharedMail(this, it)
        }

        // Both log-sharing rows follow AppSettings.isAutoDownload, so they are shown or hidden
        // together.
        layout_log_network.visibility = if (AppSettings.isAutoDownload) View.VISIBLE else View.GONE
        layout_log.visibility = if (AppSettings.isAutoDownload) View.VISIBLE else View.GONE

        setupNavigation(null)
    }


    private fun openGeneralSettings(activity: SettingsActivity, v: View) {
        ActivityNavigator.openGeneralSettings(activity, Intent())
    }

    private fun onSignatureClick(activity: SettingsActivity, v: View) {
        // Only asks the presenter to load the config; the dialog itself is opened by
        // showSignatureDialog once onPaymentOptions receives a config.
        activity.mPresenter.loadComposeConfig()
    }

    private fun openPrivacyPolicy(activity: SettingsActivity, v: View) {
        val intent = Intent()
        intent.putExtra("url", "https://www.mailapp.example/w3c/policy.html")
        ActivityNavigator.openWebView(activity, intent)
    }

    private fun openChangePassword(activity: SettingsActivity, v: View) {
        // Example: if getChangePasswordUrl returns "" and getChangePasswordUrlFromLogin returns a
        // URL, the second branch opens the web view with that URL under the same
        // "changePasswordUrl" extra.
        val intent = Intent()
        // changePasswordUrl takes priority over changePasswordUrlFromLogin. If both are empty,
        // the tap does nothing.
        if (!TextUtils.isEmpty(activity.mPresenter.getChangePasswordUrl())) {
            intent.putExtra(
                "changePasswordUrl",
                activity.mPresenter.getChangePasswordUrl()
            )
            ActivityNavigator.openWebView(activity, intent)
        } else if (!TextUtils.isEmpty(activity.mPresenter.getChangePasswordUrlFromLogin())) {
            intent.putExtra("changePasswordUrl", activity.mPresenter.getChangePasswordUrlFromLogin())
            ActivityNavigator.openWebView(activity, intent)
        }
    }

    private fun shareLogs(activity: SettingsActivity, v: View) {
        val sharingIntent = Intent(Intent.ACTION_SEND)
        // The directory and file name are joined with no separator added, so the file lands inside
        // the directory only if getLogDirectory ends with one.
        val filePath: String = DebugLogger.getLogDirectory() + DebugLogger.debugLogFileName
        val file = File(filePath)
        // If the file is missing, the tap does nothing and shows no message.
        if (file.exists()) {
            sharingIntent.setType("text/plain")
            // A content URI is built instead of a file path; getUriForFile throws
            // IllegalArgumentException if the authority or path is not set up for a provider in
            // the manifest.
            val uri = FileProvider.getUriForFile(
                activity,
                "com.jallenor.mail.and.fileprovider",
                file
            )
            sharingIntent.putExtra(Intent.EXTRA_STREAM, uri)
            activity.startActivity(Intent.createChooser(sharingIntent, "Share logs"))
        }
    }

    private fun shareNetworkLogs(activity: SettingsActivity, v: View) {
        val sharingIntent = Intent(Intent.ACTION_SEND)

        // Same flow as shareLogs, but for the HTTP log file name.
        val filePath: String = DebugLogger.getLogDirectory() + DebugLogger.httpLogFileName
        val file = File(filePath)

        if (file.exists()) {
            sharingIntent.setType("text/plain")
            val uri = FileProvider.getUriForFile(
                activity,
                "com.jallenor.mail.and.fileprovider", file
            )
            sharingIntent.putExtra(Intent.EXTRA_STREAM, uri)
            activity.startActivity(Intent.createChooser(sharingIntent, "Share Newtork logs"))
        }
    }

    private fun openSharedMail(activity: SettingsActivity, v: View) {
        ActivityNavigator.openIxvoMexConfigure(activity, Intent())
    }

    private fun showSignatureDialog(config: ComposeMailConfigData) {

        val inflater = LayoutInflater.from(this)
        val content = inflater.inflate(R.layout.dialog_signature_edit, null)

        val builder = AlertDialog.Builder(this, R.style.AlertDialogCustom)

        builder.setView(content)

        val editSignature: EditableWebView = content.findViewById(R.id.dialog_edit_signature)
        // TextUtils.isEmpty is true for null, so the !! is reached only when the signature is
        // non-null and non-empty.
        editSignature.loadContent(if (TextUtils.isEmpty(config.signature)) "" else config.signature!!, false, "")

        // The positive button gets its listener once the dialog is shown, so that saving does not close it
        builder.setCancelable(false)
                .setPositiveButton(resources.getString(R.string.dialog_save), null)
                .setNegativeButton(resources.getString(R.string.dialog_cancel)) { dialogInterface, i -> cancelDialog(dialogInterface, i) }
        // Built and stored before the show listener is set, because that listener reads the dialog
        // through this field.
        dialog = builder.create()
        dialog?.setOnShowListener { dialogInterface -> onDialogShown(this, editSignature, dialogInterface) }
        dialog?.show()
    }

    /**
     * Cancelling leaves the signature field and the cached config unchanged.
     */
    private fun cancelDialog(dialogInterface: DialogInterface, which: Int) {
        dialogInterface.cancel()
    }

    private fun onDialogShown(activity: SettingsActivity, editSignature: EditableWebView, dialogInterface: DialogInterface) {
        // AlertDialog creates its buttons when it is shown, so getButton is called from the show
        // listener. Setting a listener here replaces the default one that would close the dialog.
        val button = activity.dialog?.getButton(DialogInterface.BUTTON_POSITIVE)
        button?.setOnClickListener { v -> saveSignature(activity, editSignature, v) }
    }

    private fun saveSignature(activity: SettingsActivity, editSignature: EditableWebView, v: View) {
        activity.signature = editSignature.content
        // An empty editor is sent as a single HTML non-breaking space, so the update always
        // carries a non-empty signature. Clearing the signature therefore stores "&nbsp;" rather
        // than an empty string.
        if (TextUtils.isEmpty(activity.signature)) activity.signature = "&nbsp;"
        // The !! cannot fail, because signature was just given either the editor content or
        // "&nbsp;".
        activity.mPresenter.updateSignature(activity.signature!!)
    }

    override fun getLayoutResId(): Int? {

        return R.layout.ui_settings_activity
    }

    override fun shouldHideActionBar(): Boolean {

        return true
    }

    override fun hasNavigationDrawer(): Boolean {
        // Locks the drawer each time this is queried, as well as reporting that there is none.
        lockDrawer()
        return false
    }


    /**
     * Left empty, so promotion text passed here is not shown.
     */
    override fun setPromotion(msg: String) {

    }

    override fun showMessage(msg: String) {

    }

    override fun injectDependencies() {
        // Builds the component from this activity's ContextModule and the shared appComponent,
        // then fills the @Inject fields, including mPresenter.
        DaggerControllerComponent.builder().contextModule(ContextModule(this)).commonRepositoryComponent(appComponent)
                .build()
                .inject(this)
    }

    override fun setupNavigationMenu() {

    }

    override fun populateNavItems(dynamicList: List<*>) {}

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        // mPresenter is lateinit, so injectDependencies must have run by this point; otherwise
        // this access throws UninitializedPropertyAccessException.
        mPresenter.loadProfileInfo()
        mPresenter.loadLoginItems()

        setSupportActionBar(toolbar)


    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's home arrow closes this screen rather than going up to a parent.
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onPause() {
        super.onPause()
        // Detaching on pause and attaching on resume keep the presenter from holding this activity
        // while it is in the background.
        mPresenter.detachView()
    }

    override fun onResume() {
        super.onResume()
        mPresenter.attachView(this)
    }

    override fun setLoading(isLoading: Boolean) {

        // true means the update succeeded. Example: after a save of "Hi", the cached config gets
        // signature "Hi" and is saved. false only shows the failure toast.
        if (isLoading) {
            if (composeMailConfig != null) {
                composeMailConfig?.signature = signature
                mPresenter.saveComposeConfigAsync(composeMailConfig!!)
            }
            Toast.makeText(this, "Successfully updated signature.", Toast.LENGTH_SHORT).show()
        }else{
            Toast.makeText(this, "Signature update failed, Please try again.", Toast.LENGTH_SHORT).show()
        }

    // Dismissed in both branches, so a failed save closes the editor and the user must tap the row
    // again to retry.
    dialog?.dismiss()

    }

    override fun showError(msg: String) {
    }

    override fun onPaymentOptions(composeMailConfigData: ComposeMailConfigData) {

        // Cached before the dialog opens so that setLoading can write the edited signature into
        // this same object.
        composeMailConfig = composeMailConfigData
        showSignatureDialog(composeMailConfigData)
    }

    override fun showOptions(promotionCardResponse: List<*>?, isOnRenew: Boolean) {

    }

    override fun onFinished() {

    }

    private fun openProfileUpdate(activity: SettingsActivity, v: View) {
        // Passes a new, empty response; the URLs come from the presenter, not from this object.
        activity.openProfileUpdateScreen(ProfileInfoResponse())
    }

    fun openProfileUpdateScreen(
            response: ProfileInfoResponse
    ) {

        // Both branches use the extra key "profileUpdateUrl", so the web view reads one key
        // whichever source wins.
        val intent = Intent()

        // profileUpdateUrl takes priority over profileUpdateUrlFromLogin. If both are
        // empty, nothing opens.
        if (!TextUtils.isEmpty(this.mPresenter.getProfileUpdateUrl())) {
            intent.putExtra("profileUpdateUrl", this.mPresenter.getProfileUpdateUrl())

            ActivityNavigator.openWebView(this, intent)
        } else if (!TextUtils.isEmpty(this.mPresenter.getProfileUpdateUrlFromLogin())) {
            intent.putExtra("profileUpdateUrl", this.mPresenter.getProfileUpdateUrlFromLogin())

            ActivityNavigator.openWebView(this, intent)
        }

    }

}

/*
 * Runs the app's launch work and then routes the user onward. onCreate injects the login and
 * navigation presenters, creates notification channels on Android O and later, and asks for a
 * device id. Each of those steps is logged and wrapped in its own catch, so one failing step does
 * not stop the next. onPostCreate clears notifications and the badge, runs the upgrade routine,
 * then either shows the EULA dialog or goes straight to the runtime-permission check. After that,
 * the presenter is asked to check the login or to read login parameters. The LoginView callbacks
 * openInboxActivity and openLoginActivity move on to the drawer screen, carrying a pending share,
 * or to the login screen.
 */
package com.jallenor.entmail.and.ui.splash.view

import android.Manifest
import android.app.AlertDialog
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.text.Html
import android.text.TextUtils
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.core.app.ActivityCompat
import badge.BadgeHelper
import app.login.LoginView
import app.util.ActivityNavigator
import app.util.DebugLogger
import app.util.NotificationUtils as NotificationHelper
import com.jallenor.entmail.and.ContextModule
import com.jallenor.entmail.and.R
import com.jallenor.entmail.and.RediffApplication
import com.jallenor.entmail.and.data.network.response.login.LoginResponse
import com.jallenor.entmail.and.data.network.response.saml.SamlVerifyResponse
import com.jallenor.entmail.and.di.component.DaggerControllerComponent
import com.jallenor.entmail.and.ui.login.presenter.LoginPresenter
import com.jallenor.entmail.and.ui.navigationDrawer.presenter.NavigationPresenter
import com.jallenor.entmail.and.utils.SystemParamsConfig
import com.jallenor.entmail.and.utils.extensions.isFreeMail
import com.jallenor.entmail.and.utils.extensions.isHandleWithProMailConfiguration
import javax.inject.Inject

class SplashActivity : ComponentActivity(), LoginView {
    /**
     * Set only on a fresh launch. It stays null when the activity is recreated from saved state,
     * so a share is not forwarded again after recreation.
     */
    private var launchIntent: Intent?=null
    /**
     * Filled by initPresenter. If injection fails, this lateinit stays unset and any later access
     * throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var mPresenter: LoginPresenter
    @Inject
    lateinit var mNavigationPresenter: NavigationPresenter


    private fun resetBadgeCount() {
        BadgeHelper.applyCount(applicationContext, 0)
    }
    /**
     * Called from onPostCreate, so every launch starts with no posted notifications and a badge
     * count of zero.
     */
    private fun resetNotificationState() {
        clearNotifications()
        resetBadgeCount()
    }
    /**
     * Notification channels exist only from API 26 (O), so older versions create nothing. The last
     * channel goes through the sound-enabled helper and the other three through the plain one.
     */
    private fun createNotificationChannels() {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            NotificationHelper.Companion.createChannel(
                this,
                "rediff_download",
                "system",
                "Download progress"
            )
            NotificationHelper.Companion.createChannel(
                this,
                "rediff_mail",
                "Mail",
                "incoming mail"
            )
            NotificationHelper.Companion.createChannel(
                this,
                "rediff_event",
                "calendar",
                "Calendar"
            )
            NotificationHelper.Companion.createChannelWithSound(
                this,
                "rediff_incoming_mail",
                "Mail",
                "incoming mail"
            )
        }
    }

    /**
     * Returns true only when every checked permission is already granted. Otherwise it starts a
     * request with code 1 and returns false, and the flow resumes in onRequestPermissionsResult.
     * For example, on API 33 with images granted but notifications denied, all four permissions
     * are requested again.
     */
    private fun ensurePermissions(): Boolean {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (checkSelfPermission(Manifest.permission.READ_MEDIA_AUDIO) != android.content.pm.PackageManager.PERMISSION_GRANTED
                || checkSelfPermission(Manifest.permission.READ_MEDIA_IMAGES) != android.content.pm.PackageManager.PERMISSION_GRANTED
                || checkSelfPermission(Manifest.permission.READ_MEDIA_VIDEO) != android.content.pm.PackageManager.PERMISSION_GRANTED
                || checkSelfPermission(Manifest.permission.POST_NOTIFICATIONS) != android.content.pm.PackageManager.PERMISSION_GRANTED
            ) {
                ActivityCompat.requestPermissions(
                    this, arrayOf(
                        Manifest.permission.READ_MEDIA_AUDIO,
                        Manifest.permission.READ_MEDIA_IMAGES,
                        Manifest.permission.READ_MEDIA_VIDEO,
                        Manifest.permission.POST_NOTIFICATIONS
                    ), 1
                )
                return false
            }
            return true
        } else {
            // Below API 33 only the write permission is checked, but read is requested alongside
            // it.
            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != android.content.pm.PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(
                    this, arrayOf(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE
                    ), 1
                )
                return false
            }
            return true
        }
    }
    /**
     * Grant results are not inspected here. The branch depends only on isFreeMail.
     */
    private fun continueAfterPermissions() {
        if (isFreeMail()) mPresenter.checkIfUserLoggedIn()
        else mPresenter.readLoginParams()
    }

    private fun showRationaleDialog() {
        // The disclaimer is HTML rendered with legacy mode. setCancelable(false) means the only
        // way out of the dialog is the OK button.
        val builder = AlertDialog.Builder(this, R.style.Base_Theme_Rediff)
        val html =
            Html.fromHtml(getString(R.string.disclaimer), Html.FROM_HTML_MODE_LEGACY)
        builder.setTitle(R.string.eula_text)
        builder.setMessage(html)
        builder.setCancelable(false)
        // Recording the EULA flag first lets later launches skip this dialog. If permissions are
        // already held, the flow continues at once; otherwise it waits for the permission result.
        builder.setPositiveButton(R.string.ok) { dialog, which ->
            mPresenter.setEULA(true)
            if (ensurePermissions()) {
                continueAfterPermissions()
            }
        }
        builder.create().show()
    }

    /**
     * Injection failures are logged here rather than rethrown, so the caller cannot tell from an
     * exception whether the presenters were set.
     */
    fun initPresenter() {
        try {
            DebugLogger.writeToFile(DebugLogger.debugLogFileName, "initPresenter: starting")
            // The application cast and the component build both sit inside the try, so a
            // ClassCastException or a build failure also ends up only in the log.
            DaggerControllerComponent.builder().contextModule(ContextModule(this))
                .commonRepositoryComponent((application as RediffApplication).commonItemRepositoryComponent).build().inject(this)
            DebugLogger.writeToFile(DebugLogger.debugLogFileName, "initPresenter: injection done")
        } catch (e: Exception) {
            DebugLogger.writeToFile(DebugLogger.debugLogFileName, "initPresenter: failed - ${e.message}\n${android.util.Log.getStackTraceString(e)}")
        }
    }
    private fun clearNotifications() {
        mPresenter.updateNotificationState()
        val notificationManager =
            getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // cancelAll removes every notification this app has posted, across all channels.
        notificationManager.cancelAll()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        DebugLogger.writeToFile(DebugLogger.debugLogFileName, "SplashActivity: onCreate")
        // The elapsed time is logged in finally, so a duration is recorded even when a step
        // throws.
        val startTime = System.currentTimeMillis()
        try {
            DebugLogger.writeToFile(DebugLogger.debugLogFileName, "SplashActivity: super.onCreate started")
            super.onCreate(savedInstanceState)
            DebugLogger.writeToFile(DebugLogger.debugLogFileName, "SplashActivity: super.onCreate done")
            setContentView(R.layout.activity_splash)
            DebugLogger.writeToFile(DebugLogger.debugLogFileName, "SplashActivity: setContentView done")
            // A non-null bundle means recreation, and launchIntent then keeps its null default.
            if (savedInstanceState == null) {
                launchIntent = this.intent
                DebugLogger.writeToFile(DebugLogger.debugLogFileName, "SplashActivity: savedInstanceState is null, intent assigned")
            } else {
                DebugLogger.writeToFile(DebugLogger.debugLogFileName, "SplashActivity: savedInstanceState is not null, skipping intent")
            }
            try {
                // initPresenter swallows its own exceptions, so "initPresenter completed" is
                // written even after a failed injection; look for its "failed" line instead.
                initPresenter()
                DebugLogger.writeToFile(DebugLogger.debugLogFileName, "SplashActivity: initPresenter completed")
            } catch (e: Exception) {
                DebugLogger.writeToFile(DebugLogger.debugLogFileName, "SplashActivity: initPresenter failed: ${e.message}\n${android.util.Log.getStackTraceString(e)}")
                // No toast here
            }
            try {
                createNotificationChannels()
                DebugLogger.writeToFile(DebugLogger.debugLogFileName, "SplashActivity: Notification channels created")
            } catch (e: Exception) {
                DebugLogger.writeToFile(DebugLogger.debugLogFileName, "SplashActivity: createNotificationChannel failed: ${e.message}\n${android.util.Log.getStackTraceString(e)}")
            }
            try {
                // If injection failed, reading mPresenter throws
                // UninitializedPropertyAccessException here, and the catch below logs it.
                mPresenter.generateDeviceId()
                DebugLogger.writeToFile(DebugLogger.debugLogFileName, "SplashActivity: deviceId generated by presenter")
            } catch (e: Exception) {
                DebugLogger.writeToFile(DebugLogger.debugLogFileName, "SplashActivity: generateDeviceId failed: ${e.message}\n${android.util.Log.getStackTraceString(e)}")
            }
        } catch (e: Exception) {
            DebugLogger.writeToFile(DebugLogger.debugLogFileName, "SplashActivity: onCreate outer catch: ${e.message}\n${android.util.Log.getStackTraceString(e)}")
            // No toast here
        } finally {
            val endTime = System.currentTimeMillis()
            DebugLogger.writeToFile(DebugLogger.debugLogFileName, "SplashActivity: onCreate completed in ${endTime - startTime}ms")
        }
    }

    override fun onPause() {
        mPresenter.onDetach()
        super.onPause()
    }

    /**
     * Runs after onStart and before onResume, so onAttach has not yet been called when this may
     * start the login check.
     */
    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        resetNotificationState()
        // Trace from a fresh state with both flags false: the first launch runs onAppUpgrade1 and
        // sets flag 1. The second launch finds flag 1 true and flag 2 false, runs the same routine
        // again and sets flag 2. From the third launch on, neither branch runs.
        if (!mPresenter.getUpgradeFlag1()) {
            mPresenter.onAppUpgrade1()
            mPresenter.setUpgradeFlag1(true)
        } else if (!mPresenter.getUpgradeFlag2()) {
            mPresenter.onAppUpgrade1()
            mPresenter.setUpgradeFlag2(true)
        }
        // Until the EULA flag is set, permissions and login wait behind the dialog; once it is
        // set, they start directly.
        if (!mPresenter.getEULAFlag()) {
            showRationaleDialog()
        } else {
            if (ensurePermissions()) {
                continueAfterPermissions()
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Code 1 is the only request code ensurePermissions uses; any other code goes only to
        // super.
        if (requestCode == 1) {
            continueAfterPermissions()
        }
    }

    override fun onResume() {
        super.onResume()
        mPresenter.onAttach(this)
    }

    override fun onSamlVerified(response: SamlVerifyResponse, domain: String) {
    }

    override fun onRequestFailed(errorMessage: String?, errorCode: Int) {
    }

    override fun onUrlReceived(url: String) {
    }

    override fun onSessionReset() {
    }

    /**
     * Only ACTION_SEND and ACTION_SEND_MULTIPLE from the launch intent are forwarded. Any other
     * action, or a null launchIntent, opens the drawer screen with an empty intent.
     */
    override fun openInboxActivity() {
        // An empty e-mail logs out instead of opening the inbox.
        if (TextUtils.isEmpty(SystemParamsConfig.email)) {
            DebugLogger.writeToFile(DebugLogger.debugLogFileName, "SSO Debug openInboxActivity " + SystemParamsConfig.email + " " + SystemParamsConfig.userId)
            DebugLogger.writeToFile(DebugLogger.debugLogFileName, "Logout_Debug SplashActivity openInboxActivity " + SystemParamsConfig.email + " " + SystemParamsConfig.userId)
            mPresenter.logout(null, null, false)
        } else {
            // Under the pro-mail configuration, a missing SMB list in the database triggers a
            // fetch from the server before navigation.
            if (isHandleWithProMailConfiguration() && mNavigationPresenter.getSMBListFromDB() == null) {
                mNavigationPresenter.getSMBListFromServer()
            }
            val action = launchIntent?.action
            if (action != null) {
                when (action) {
                    Intent.ACTION_SEND -> {
                        val newIntentSingle = Intent()
                        // API 33 and later use the typed getParcelableExtra, older versions the
                        // deprecated one. The safe cast turns a non-Uri stream into null, and the
                        // stream is then left out.
                        val fileUri: Uri?
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            fileUri = launchIntent?.getParcelableExtra(
                                Intent.EXTRA_STREAM, Parcelable::class.java
                            ) as? Uri
                        } else {
                            @Suppress("DEPRECATION")
                            fileUri = launchIntent?.getParcelableExtra<Parcelable>(Intent.EXTRA_STREAM) as? Uri
                        }
                        fileUri?.let {
                            newIntentSingle.putExtra(Intent.EXTRA_STREAM, it)
                        }
                        // Only extras that are present are copied, so a share holding just text
                        // carries no EXTRA_STREAM.
                        launchIntent?.getStringExtra(Intent.EXTRA_SUBJECT)?.let {
                            newIntentSingle.putExtra(Intent.EXTRA_SUBJECT, it)
                        }
                        launchIntent?.getStringExtra(Intent.EXTRA_TEXT)?.let {
                            newIntentSingle.putExtra(Intent.EXTRA_TEXT, it)
                        }
                        newIntentSingle.setAction(Intent.ACTION_SEND)
                        // These are marker extras for the drawer screen: single_share here,
                        // multi_share in the multiple case, and newWindow in both.
                        newIntentSingle.putExtra("single_share", true)
                        newIntentSingle.putExtra("newWindow", true)
                        // finishAffinity finishes this activity and the ones below it with the
                        // same affinity before the drawer screen starts. A SecurityException from
                        // the start is swallowed, and the method returns either way.
                        finishAffinity()
                        try {
                            ActivityNavigator.openNavigationDrawer(this, newIntentSingle)
                        } catch (e: SecurityException) {
                        }
                        return
                    }

                    Intent.ACTION_SEND_MULTIPLE -> {
                        val newIntent = Intent()
                        val uris = ArrayList<Uri>()
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            // The extra is read once to test for null and again to iterate. The
                            // list is attached only when the extra exists, so a text-only multiple
                            // share has no EXTRA_STREAM.
                            if (launchIntent?.getParcelableArrayListExtra(
                                    Intent.EXTRA_STREAM, Parcelable::class.java
                                ) != null
                            ) {
                                val parcelableList =  launchIntent?.getParcelableArrayListExtra(
                                    Intent.EXTRA_STREAM, Parcelable::class.java
                                )
                                for (parcelable in parcelableList!!) {
                                    // Each stream item is cast to Uri before being collected, in
                                    // the same order as the incoming list.
                                    val uri = parcelable as Uri
                                    uris.add(uri)
                                }
                                newIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris)
                            }
                        } else {
                            if (launchIntent?.getParcelableArrayListExtra<Parcelable>(Intent.EXTRA_STREAM) != null) {
                                val parcelableList = launchIntent?.getParcelableArrayListExtra<Parcelable>(Intent.EXTRA_STREAM)
                                for (parcelable in parcelableList!!) {
                                    val fileUri = parcelable
                                    uris.add(fileUri as Uri)
                                }
                                newIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris)
                            }
                        }
                        launchIntent?.getStringExtra(Intent.EXTRA_SUBJECT)?.let {
                            newIntent.putExtra(Intent.EXTRA_SUBJECT, it)
                        }
                        launchIntent?.getStringExtra(Intent.EXTRA_TEXT)?.let {
                            newIntent.putExtra(Intent.EXTRA_TEXT, it)
                        }
                        newIntent.putExtra("multi_share", true)
                        newIntent.putExtra("newWindow", true)
                        newIntent.setAction(Intent.ACTION_SEND_MULTIPLE)
                        finishAffinity()
                        try {
                            ActivityNavigator.openNavigationDrawer(this, newIntent)
                        } catch (e: SecurityException) {
                        }
                        return
                    }
                }
            }
            // Reached when there is no launch action or when the action is not a share, so the
            // drawer opens without extras.
            val newIntent = Intent()
            ActivityNavigator.openNavigationDrawer(this, newIntent)
        }
    }

    override fun openLoginActivity() {
        DebugLogger.writeToFile(DebugLogger.debugLogFileName, "SSO Debug OpenLogin Activity")
        val newIntent = Intent()
        ActivityNavigator.openLoginAndFinish(this, newIntent)
    }

    override fun onSessionCleared() {
    }

    override fun onError(errorCode: Int, msg: String) {
        // Only error code 1 shows the message, as a short toast; every other code produces nothing
        // here.
        if (errorCode == 1) {
            Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
        }
    }

    override fun onSyncRequested(enabled: Boolean) {

        // Every sync request becomes a server folder-list sync, with the fixed argument true.
        mPresenter.syncFolderListFromServer(true)
    }
    override fun onLoginResponse(response: LoginResponse, success: Boolean) {

    }

}

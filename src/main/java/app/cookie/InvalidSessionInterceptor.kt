/*
 * Scans the body of every HTTP 200 response for fixed markers and reacts outside the normal
 * response flow. An invalid-session or invalid-login marker triggers a one-time forced logout. An
 * unauthorized-access marker sends an access-denied broadcast. A refresh-list marker reloads
 * shared mail sources and restarts the main screen. The response itself is always returned
 * unchanged. The lateinit collaborators must be assigned before any response carries a marker,
 * because only the marker handlers use them.
 */
package app.cookie

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.mail.repository.MailRepository
import app.prefs2.SharedPreferenceDataSource
import utils.AppSettings
import app.util.DebugLogger
import app.util.DirectoryRegistry
import app.util.LoginSettings
import com.google.firebase.messaging.FirebaseMessaging
import com.jallenor.entmail.and.ui.navigationDrawer.view.NavigationDrawerActivity
import cloud.ObdeToLocalDataSource
import permissions.PermissionUtils
import okhttp3.Interceptor
import okhttp3.Response
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import login.LoginDataSource
import rx.disposables.CompositeDisposable

/**
 * Interceptor to handle Invalid Session flag from server response
 */
class InvalidSessionInterceptor() : Interceptor {

    /**
     * Used for local broadcasts, the external files directory, the content resolver and starting
     * the purge screen.
     */
    lateinit var mContext: Context
    lateinit var mSharedPreferencesDataSource: SharedPreferenceDataSource
    lateinit var mLoginDataSource: LoginDataSource
    lateinit var mObdeToLocalDataSource: ObdeToLocalDataSource
    lateinit var mMailDataSource: MailRepository

    /**
     * Each broadcast helper sends an in-process intent whose action string receivers match on,
     * with the message under the "msg" extra.
     */
    private fun broadcastInvalidSession(msg: String) {
        val intent = Intent("invalid_session")
        intent.putExtra("msg", msg)
        LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent)
    }

    private fun broadcastForceLogout(msg: String) {
        val intent = Intent("force_logout")
        intent.putExtra("msg", msg)
        LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent)
    }

    private fun broadcastAccessDenied(msg: String) {
        val intent = Intent("access_denied")
        intent.putExtra("msg", msg)
        LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent)
    }

    /**
     * Runs when the logout chain completes and also when it errors, so it must not rely on any of
     * the server calls having succeeded.
     */
    private fun clearUserData() {
        AppSettings.resetSettings()
        val dir = mContext.getExternalFilesDir(null)
        DirectoryRegistry.deleteAppDirs(dir!!.path)
        mSharedPreferencesDataSource.clearPreferences("type_fcm", 0)
        mSharedPreferencesDataSource.clearPreferences("type_settings", 0)
        mSharedPreferencesDataSource.clearPreferences("type_init_static_variable", 0)
        FirebaseMessaging.getInstance().deleteToken()
    }

    @SuppressLint("CheckResult")
    private fun reloadAccountData() {

        // The result of PermissionUtils.check selects which of two settings content providers is
        // acquired and handed to LoginSettings.release.
        val isEnterpriseApp = PermissionUtils.check(this)
        try {
            if (!isEnterpriseApp) {
                val client = mContext.contentResolver
                    .acquireContentProviderClient(Uri.parse("content://com.jallenor.android.enterprisechat.setting/setting"))
                LoginSettings.release(client)
            } else {
                val client = mContext.contentResolver
                    .acquireContentProviderClient(Uri.parse("content://com.jallenor.cloud.and.user_settings/user_settings"))
                LoginSettings.release(client)
            }
        } catch (ex: SecurityException) {
            // ignored when the settings provider is not accessible
        }

        val disposeBag = CompositeDisposable()

        // Steps run strictly in sequence: mail sources, login clear, cache clear, then
        // notification unsubscribe. Defer builds the middle two only when reached. The unsubscribe
        // Completable and its token read are built immediately, before anything is cleared.
        val obdeToCompletable = mMailDataSource.observeAllSources()
            .andThen(Completable.defer { loginCompletable() })
            .andThen(Completable.defer { cacheClearCompletable() })
            .andThen(mLoginDataSource.unsubscribeNotifications(mSharedPreferencesDataSource.getPreferences("type_fcm", 0).getString("fcm_token","")!!))

        // Local data is cleared whether the requests succeed or fail
        obdeToCompletable.doOnComplete {
            clearUserData()
        }.doOnError {
            clearUserData()
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
            }, {
            })
            .let { disposeBag.add(it) }
    }

    private fun loginCompletable(): Completable {
        return mLoginDataSource.clearAll()
    }

    private fun cacheClearCompletable(): Completable {
        return mObdeToLocalDataSource.clearCache()
    }

    // Checks and sets the force-logout flag as one step across threads.
    private fun claimLogoutGuard(): Boolean = synchronized(InvalidSessionInterceptor::class.java) {
        // Locking on the class object serializes callers across all interceptor instances. The
        // first caller gets true, and every later one gets false while the flag stays set.
        if (AppSettings.isForceLogout()) {
            false
        } else {
            AppSettings.setForceLogout(true)
            true
        }
    }




    /**
     * The purge screen opens only after observeAllSharedSources completes. Errors are swallowed
     * and no screen opens.
     */
    private fun navigateToPurgedMail() {
        val disposeBag = CompositeDisposable()

        mMailDataSource
            .observeAllSharedSources()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                launchPurgeScreen()
            }, {

            })
            .let { disposeBag.add(it) }
    }

    private fun launchPurgeScreen() {

        val intent = Intent(mContext, NavigationDrawerActivity::class.java).apply {
            putExtra(
                "mailPurge",
                true
            )
            // NEW_TASK is needed to start an activity from a non-activity context. CLEAR_TASK
            // drops the existing back stack, so the drawer restarts fresh with the mailPurge
            // extra.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        }

        mContext.startActivity(intent)

    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        // peekBody copies the body without consuming it, so the caller can still read the
        // original. Long.MAX_VALUE buffers the whole body in memory, which is why OutOfMemoryError
        // is caught below.
        val responseBody = response.peekBody(Long.MAX_VALUE)
        // Only 200 responses are scanned. Markers in error responses are ignored.
        if (response.code == 200) {
            if (responseBody != null) {
                try {
                    val body = responseBody.string()
                    // This is plain substring matching on the raw JSON text. A different spacing
                    // around the colon, other than the one leading space variant listed, would not
                    // match.
                    if (body.contains("\"reason\":\"INVALID_SESSION\"")
                        || body.contains("\"message\":\"Invalid Login.\"")
                        || body.contains("\"message\":\" Invalid Login.\"")
                    ) {

                        // Order: the force-logout broadcast goes first, then the cleanup chain
                        // starts on the io scheduler, then the invalid-session broadcast. The
                        // cleanup may still be running when that second broadcast goes out.
                        if (claimLogoutGuard()) {
                            DebugLogger.writeToFile(DebugLogger.getDebugLogFileName(),"Logout_Debug InvalidSessionInterceptor intercept invalidLogin")
                            broadcastForceLogout("")
                            reloadAccountData()
                            broadcastInvalidSession("invalidSession")

                        }

                    }  else if (body.contains("\"message\":\"Unauthorized Access\"")){
                        broadcastAccessDenied("")
                    } else if (body.contains("\"refreshlist\":\"1\"")
                    ) {
                        navigateToPurgedMail()
                    }

                    try {
                        DebugLogger.writeToFile(DebugLogger.getDebugLogFileName(), "InvalidSessionInterceptor --> body length ${body.length}")
                    } catch (me: OutOfMemoryError) {
                    }

                    return response
                } catch (me: OutOfMemoryError) {
                    DebugLogger.writeToFile(DebugLogger.getDebugLogFileName(),"Logout_Debug InvalidSessionInterceptor intercept OutOfMemory "+me.message)
                    return response
                } catch (e: Exception) {
                    // Other exceptions are logged only and fall through to return the same
                    // response.
                    DebugLogger.writeToFile(DebugLogger.getDebugLogFileName(),"Logout_Debug InvalidSessionInterceptor intercept exception "+e.message)
                }
            }
        }
        return response
    }
}

/*
 * Inspects each HTTP response after the server replies, reacts to markers in the body of a 200
 * reply, and returns the response unchanged either way. An invalid-session or invalid-login marker
 * starts a force logout once, guarded by the shared SystemParamsConfig.IS_FORCE_LOGOUT flag: it
 * broadcasts, clears login parameters through a content provider, runs the data-source logouts in
 * sequence, cleans local state and reopens LoginActivity. An unauthorized-access marker only
 * broadcasts, and a refreshlist marker purges local mails.
 */
package com.jallenor.entmail.and.data.network.api

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.firebase.messaging.FirebaseMessaging
import com.jallenor.entmail.and.data.repository.login.LoginDataSource
import com.jallenor.entmail.and.data.repository.mailItem.local.MailItemLocalDataSource
import com.jallenor.entmail.and.data.repository.preference.SharedPreferenceDataSource
import com.jallenor.entmail.and.data.repository.obdeto.local.ObdeToLocalDataSource
import com.jallenor.entmail.and.ui.login.view.LoginActivity
import com.jallenor.entmail.and.ui.navigationDrawer.view.NavigationDrawerActivity
import com.jallenor.entmail.and.utils.DirectoryBuilder
import com.jallenor.entmail.and.utils.Logger
import com.jallenor.entmail.and.utils.LogoutManager
import com.jallenor.entmail.and.utils.SystemParamsConfig
import com.jallenor.entmail.and.utils.extensions.isHandleWithProMailConfiguration
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import java.net.HttpURLConnection
import javax.inject.Inject
import okhttp3.Interceptor
import okhttp3.Response

/**
 * This interceptor needs to be applied to every request to Server.
 * Every response is inspected: if it reports an invalid session or an invalid login,
 * the user is logged out; an unauthorized access response is broadcast, and a
 * refresh list response purges the local mails.
 */
class InvalidSessionInterceptor @Inject
internal constructor() : Interceptor {
    // All fields are lateinit and filled by injection after construction; intercept or logout
    // running before that throws UninitializedPropertyAccessException.
    @Inject
    lateinit var mContext: Context
    @Inject
    lateinit var mMailDataSource: MailItemLocalDataSource

    @Inject
    lateinit var mSharedPreferencesDataSource: SharedPreferenceDataSource
    @Inject
    lateinit var mObdeToLocalDataSource: ObdeToLocalDataSource
    @Inject
    lateinit var mLoginDataSource: LoginDataSource
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        // peekBody copies the body without consuming it, so the caller can still read the full
        // response; with Long.MAX_VALUE the whole body is buffered in memory, which is why
        // OutOfMemoryError is caught below.
        val responseSource = response.peekBody(java.lang.Long.MAX_VALUE)
        if (response.code == HttpURLConnection.HTTP_OK) {
            if (responseSource != null) {
                try {
                    val result = responseSource.string()
                    // Matches are literal, case-sensitive substrings of the raw body, so a reply
                    // with a space after the colon, as in "message": "Invalid Login.", matches
                    // none of the three.
                    if (result.contains("\"reason\":\"INVALID_SESSION\"",false) || result.contains("\"message\":\"Invalid Login.\"",false) || result.contains("\"message\":\" Invalid Login.\"",false)) {
                        // The check and set run under a lock on the class object, so when several
                        // requests fail at once only the first sees the flag false and starts the
                        // logout; later ones skip it while the flag stays true.
                        val startLogout = synchronized(InvalidSessionInterceptor::class.java) {
                            val wasSet = SystemParamsConfig.IS_FORCE_LOGOUT
                            SystemParamsConfig.IS_FORCE_LOGOUT = true
                            !wasSet
                        }
                        if (startLogout) {
                            Logger.fileLogger(Logger.DEBUG_FILE_NAME, "Logout_Debug InvalidSessionInterceptor intercept invalidLogin")
                            // logout only subscribes and returns, its work running on the io
                            // scheduler, so both broadcasts go out before the stored data is
                            // cleared.
                            sendLogoutBroadCast("")
                            logout()
                            // The front activity hears this one and goes back to its sign-in.
                            sendInvalidSessionBroadCast("invalidSession")
                        }
                    }else if (result.contains("\"message\":\"Unauthorized Access\"",false)){
                        sendUnauthorisedAccessBroadcast("")
                    }
                    else if (result.contains("\"refreshlist\":\"1\"",false)){
                        mailPurge()
                    }
                    // Every 200 body's length is logged, matched or not. A body too large to log
                    // must not abort the checks above.
                    try {
                        Logger.fileLogger(Logger.DEBUG_FILE_NAME, "InvalidSessionInterceptor --> body length ${result.length}")
                    } catch (e: OutOfMemoryError) {
                        e.printStackTrace()
                    }

                } catch (e: Exception) {
                    Logger.fileLogger(Logger.DEBUG_FILE_NAME, "Logout_Debug InvalidSessionInterceptor intercept exception ${e.message}")
                    e.printStackTrace()
                }
                catch (e: OutOfMemoryError) {
                    Logger.fileLogger(Logger.DEBUG_FILE_NAME, "Logout_Debug InvalidSessionInterceptor intercept OutOfMemory ${e.message}")
                    e.printStackTrace()
                }
            }
        }
        return response
    }



    private fun logout() {
        // The settings provider is chosen by isHandleWithProMailConfiguration; a SecurityException
        // from acquiring it is printed and the logout continues.
        if(isHandleWithProMailConfiguration()){
            try {
                LogoutManager.clearLoginParams(mContext.contentResolver
                        .acquireContentProviderClient(Uri.parse("content://com.jallenor.android.enterprisechat.setting/setting")))
            } catch (e: SecurityException) {
                e.printStackTrace()
            }
        }
        else{
            try {
                LogoutManager.clearLoginParams(mContext.contentResolver
                        .acquireContentProviderClient(Uri.parse("content://com.jallenor.cloud.and.user_settings/user_settings")))
            } catch (e: SecurityException) {
                e.printStackTrace()
            }
        }

        val disposable = CompositeDisposable()

        // Each defer delays building the next logout Completable until the previous one completes,
        // but the unregister Completable is built now, so fcm_token is read before cleanup clears
        // type_fcm; a missing token yields an empty string.
        disposable.add(mMailDataSource.logout()
                .andThen(Completable.defer{ mLoginDataSource.logout() } )
                .andThen(Completable.defer { mObdeToLocalDataSource.logout() })
                .andThen(mLoginDataSource.unregisterRnsToken(mSharedPreferencesDataSource.getSharedPreference("type_fcm", Context.MODE_PRIVATE).getString("fcm_token", "")!!))
                .doOnComplete{
                    cleanup()
                }
                .doOnError{ cleanup() }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Action {
                    val intent = Intent(mContext, LoginActivity::class.java)
                    intent.putExtra("forceLogout", true)
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    mContext.startActivity(intent)
                }, Consumer {
                    it.printStackTrace()
                    mContext.startActivity(Intent(mContext, LoginActivity::class.java).putExtra("forceLogout", true)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
                }))
    }

    // Wipes local state after the logout chain: resets SystemParamsConfig, deletes everything
    // under the app's external files directory, clears five preference groups and deletes the FCM
    // token without awaiting its Task.
    private fun cleanup() {
        // Clean the system params
        SystemParamsConfig.resetAllParams()

        // Delete the directories
        DirectoryBuilder.deleteAllFolder(mContext.getExternalFilesDir(null)!!.path)
        // Clear the preferences
        mSharedPreferencesDataSource.clearPreference("type_fcm", Context.MODE_PRIVATE)
        mSharedPreferencesDataSource.clearPreference("type_settings", Context.MODE_PRIVATE)
        mSharedPreferencesDataSource.clearPreference("type_upgrade_1", Context.MODE_PRIVATE)
        mSharedPreferencesDataSource.clearPreference("type_upgrade_2", Context.MODE_PRIVATE)
        mSharedPreferencesDataSource.clearPreference("type_init_static_variable", Context.MODE_PRIVATE)
        FirebaseMessaging.getInstance().deleteToken()
        SystemParamsConfig.isFirebaseHackReq()
    }
    // On success the task is replaced by NavigationDrawerActivity with mailPurge set; the empty
    // error consumer swallows a failed purge, so nothing restarts and RxJava raises no
    // OnErrorNotImplementedException.
    private fun mailPurge() {
        val disposable = CompositeDisposable()
            disposable.add(mMailDataSource.mailPurge()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Action {
                    val intent = Intent(mContext, NavigationDrawerActivity::class.java)
                    intent.putExtra("mailPurge", true)
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    mContext.startActivity(intent)
                }, Consumer {
                }))

    }
    // These helpers send local broadcasts, heard only by receivers registered with
    // LocalBroadcastManager in this process; the action string tells them apart and msg rides as
    // an extra.
    private fun sendLogoutBroadCast(msg:String){
        val intent = Intent("force_logout")
        intent.putExtra("msg",msg)
        LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent)
    }
    private fun sendInvalidSessionBroadCast(msg:String){
        val intent = Intent("invalid_session")
        intent.putExtra("msg",msg)
        LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent)
    }
    private fun sendUnauthorisedAccessBroadcast(msg:String){
        val intent = Intent("access_denied")
        intent.putExtra("msg",msg)
        LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent)
    }
    private fun sendFailApiMessageBroadcast(msg:String){
        val intent = Intent("status_fail")
        intent.putExtra("msg",msg)
        LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent)
    }
}

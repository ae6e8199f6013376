/*
 * Drives Google Play in-app updates for the Activity passed in as the context. update() builds the
 * AppUpdateManager, fetches update info asynchronously, and starts a flexible update flow when one
 * is both allowed and stale enough. trackUpdateStatus() then registers a listener that offers a
 * restart snackbar once the download finishes. All later calls use lateinit fields, so update()
 * must run first, and trackUpdateStatus() must run before unregisterListener().
 */
package com.jallenor.entmail.and.utils

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.view.View
import com.google.android.material.snackbar.Snackbar
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import com.google.android.gms.tasks.Task
import com.jallenor.entmail.and.R

/**
 * The context is cast to Activity to start update flows and to find views, so it must be an
 * Activity.
 */
class InAppUpdateManager(private val mContext: Context) {
    lateinit var mAppUpdateManager: AppUpdateManager
    lateinit var mAppUpdateInfoTask: Task<AppUpdateInfo>
    lateinit var mListener: InstallStateUpdatedListener

    companion object {
        const val DAYS_FOR_FLEXIBLE_UPDATE = 5
        const val APP_UPDATE_REQUEST_CODE = 301
    }

    fun update() {
        mAppUpdateManager = AppUpdateManagerFactory.create(mContext)
        mAppUpdateInfoTask = mAppUpdateManager.appUpdateInfo
        mAppUpdateInfoTask.addOnSuccessListener { result ->
            if(result.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
                // A null staleness becomes -1, which never reaches the threshold. For example, 5
                // stale days starts the flow but 4 does not.
                val updatePriority = result.clientVersionStalenessDays() ?: -1

                if (updatePriority >= DAYS_FOR_FLEXIBLE_UPDATE && result.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)) {
                    mAppUpdateManager.startUpdateFlowForResult(result, AppUpdateType.FLEXIBLE, (mContext as Activity), APP_UPDATE_REQUEST_CODE)
                }
            }
        }
    }

    fun trackUpdateStatus() {
        mListener = InstallStateUpdatedListener { installState ->
            if(installState.installStatus() == InstallStatus.DOWNLOADING) {
                val bytesDownloaded = installState.bytesDownloaded()
                val totalBytesToDownload = installState.totalBytesToDownload()
            }
            else if(installState.installStatus() == InstallStatus.DOWNLOADED) {
                popupSnackbarForCompleteUpdate()
            }
        }
        // Registers only if update() has already created the manager; otherwise no listener is
        // attached.
        if(this::mAppUpdateManager.isInitialized) {
            mAppUpdateManager.registerListener(mListener)
        }
    }

    private fun popupSnackbarForCompleteUpdate() {
        // The Activity's layout must contain main_layout for the snackbar to attach to.
        val rootView = (mContext as Activity).findViewById<View>(R.id.main_layout)
        val snackbar = Snackbar.make(rootView, "An update has just been downloaded.", Snackbar.LENGTH_INDEFINITE)
        // completeUpdate() restarts the app to install the downloaded update.
        snackbar.setAction("RESTART") { mAppUpdateManager.completeUpdate() }
        snackbar.setActionTextColor(Color.parseColor("#303F9F"))
        snackbar.show()
    }

    fun unregisterListener() {
        // Throws if mAppUpdateManager or mListener was never initialized.
        mAppUpdateManager.unregisterListener(mListener)
    }

    fun checkIfAppIsUpdated() {
        //Returns a task that you use to check for an update.
        val appUpdateInfo = mAppUpdateManager.appUpdateInfo
        //Resumes an update that was started but has not finished.
        appUpdateInfo.addOnSuccessListener {
            // Resumes an update already in progress as an immediate flow.
            if (it.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
                mAppUpdateManager.startUpdateFlowForResult(it, AppUpdateType.IMMEDIATE, mContext as Activity, APP_UPDATE_REQUEST_CODE)
            }
        }
    }
}

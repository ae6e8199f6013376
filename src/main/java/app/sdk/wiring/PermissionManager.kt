/*
 * Requests runtime permissions for a fragment and reports one PermissionResult per request.
 * Callers fill pendingRequests with PermissionGroup entries and then call requestPermissions with
 * a callback. If everything is already granted, the result comes at once. Otherwise the system
 * dialog is launched and onPermissionResult classifies the answer. finishRequest delivers the
 * result, clears pendingRequests and swaps the callback for a no-op, so a later finishRequest does
 * not reach the same callback. Denied permissions are saved through the config provider.
 */
package app.sdk.wiring

import android.content.pm.PackageManager
import android.os.Build
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat

class PermissionManager(
    val fragment: UpswingWebViewFragment,
    private val prefsHolder: ConfigProvider
) {

    val pendingRequests = mutableListOf<PermissionGroup>()
    /**
     * Starts from the saved denied list and is replaced by each non-empty dialog result.
     */
    private var deniedPermissions: Map<String, Boolean> = prefsHolder.getDeniedPermissionList()
    private var callback: (PermissionResult) -> Unit = EmptyResultHandler
    /**
     * registerForActivityResult is only allowed before the fragment is created, so this object has
     * to be built early in the fragment's life.
     */
    private val launcher: ActivityResultLauncher<Array<String>> =
        fragment.registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        ) {
            onPermissionResult(it)
        }

    private fun onPermissionResult(result: Map<String, Boolean>) {
        // An empty result, as when the request is cancelled, counts as denied and leaves the saved
        // list as it was.
        if (result.isEmpty()) {
            finishRequest(PermissionResult.DENIED)
            return
        }
        // Keeps only the denied entries. For example, {CAMERA=true, LOCATION=false} leaves
        // {LOCATION=false}.
        deniedPermissions = result.filterValues { isGranted -> !isGranted }

        when {
            result.all { it.value } -> {
                finishRequest(PermissionResult.GRANTED)
            }

            // Rationale is true after a plain denial, so any permission in the batch that may
            // still be asked gives DENIED. If none may be asked, the result is NEVER_ASK.
            // pendingRequests is still intact here because it is only cleared inside
            // finishRequest.
            pendingRequests.any { request ->
                request.permissions.any { permission ->
                    fragment.shouldShowRequestPermissionRationale(permission)
                }
            } -> {
                finishRequest(PermissionResult.DENIED)
            }

            else -> {
                finishRequest(PermissionResult.NEVER_ASK)
            }
        }
        // This runs after finishRequest. On GRANTED it overwrites the empty map that finishRequest
        // saved, but with a map that is also empty, since every entry was true.
        prefsHolder.saveDeniedPermissions(deniedPermissions)
    }

    fun requestPermissions(callback: (PermissionResult) -> Unit) {
        this.callback = callback

        // Only ungranted permissions decide whether to launch. For example, two groups with one
        // granted and one missing permission still launch.
        val missingPermissions = pendingRequests
            .flatMap { it.permissions.asList() }
            .filter { !isPermissionGranted(it) }

        if (missingPermissions.isEmpty()) {
            finishRequest(PermissionResult.GRANTED)
        } else {
            // The launch asks for every pending permission, including ones already granted, so the
            // result map covers the whole batch.
            val requestList = pendingRequests.flatMap { it.permissions.asList() }
            launcher.launch(requestList.toTypedArray())
        }
    }

    fun finishRequest(result: PermissionResult) {
        // The callback runs before pendingRequests is cleared, so it can still read the batch.
        callback(result)
        if (result == PermissionResult.GRANTED) {
            // A full grant clears the saved denied list.
            prefsHolder.saveDeniedPermissions(emptyMap())
        }
        pendingRequests.clear()
        callback = NoOpPermissionHandler
    }

    fun hasNotificationPermission(): Boolean {
        // Android versions below 13 have no runtime notification permission, so the app-level
        // notifications-enabled setting is used instead.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            isPermissionGranted(android.Manifest.permission.POST_NOTIFICATIONS)
        } else {
            val notificationManager = NotificationManagerCompat.from(
                fragment.requireContext().applicationContext
            )
            notificationManager.areNotificationsEnabled()
        }
    }

    fun isPermissionGranted(permission: String): Boolean {
        // requireContext throws if the fragment is not attached.
        return ContextCompat.checkSelfPermission(
            fragment.requireContext().applicationContext,
            permission
        ) == PackageManager.PERMISSION_GRANTED
    }
}

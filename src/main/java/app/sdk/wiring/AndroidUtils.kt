/*
 * Android helpers for Base64, app lookups and the clipboard. Encoding and decoding both use
 * URL-safe Base64 without line wraps, so a string from encodeBase64 round-trips through
 * decodeBase64. The package-manager calls use the flags-object API on Android 13 and later and the
 * int-flag API below it. Clipboard copies mark the clip as sensitive so the system can keep its
 * content out of view.
 */
package app.sdk.wiring

import android.content.ClipData
import android.content.ClipDescription
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Build
import android.os.PersistableBundle
import android.util.Base64
import androidx.fragment.app.FragmentActivity
import one.upswing.sdk.upiintent.data.AvailableApp

object AndroidUtils {

    fun encodeBase64(data: ByteArray): String =
        Base64.encodeToString(data, Base64.URL_SAFE or Base64.NO_WRAP).trim()


    /**
     * Lists each activity that can open the URI with ACTION_VIEW as a package name and label. An
     * app with several matching activities appears once per activity, and the list is empty when
     * nothing matches.
     */
    fun queryBrowserApps(activity: FragmentActivity, uri: Uri): ArrayList<AvailableApp> {
        val intent = Intent(Intent.ACTION_VIEW).setData(uri)
        val resolvedActivityList: List<ResolveInfo> =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // This branch asks for MATCH_DEFAULT_ONLY while the older branch passes
                // GET_META_DATA, so the two branches can return different sets of activities.
                activity.packageManager.queryIntentActivities(
                    intent,
                    PackageManager.ResolveInfoFlags.of(PackageManager.MATCH_DEFAULT_ONLY.toLong())
                )
            } else {
                @Suppress("DEPRECATION")
                (activity.packageManager.queryIntentActivities(intent, PackageManager.GET_META_DATA))
            }
        return ArrayList<AvailableApp>().apply {
            resolvedActivityList.forEach {
                val availableApp = AvailableApp(
                    applicationId = it.activityInfo.packageName,
                    applicationName = it.loadLabel(activity.packageManager).toString()
                )
                add(availableApp)
            }
        }
    }

    /**
     * Returns true when getPackageInfo finds the package. It logs and returns false only on
     * NameNotFoundException, and any other exception propagates.
     */
    fun isPackageInstalled(activity: FragmentActivity, packageName: String): Boolean {
        return try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                activity.packageManager.getPackageInfo(
                    packageName,
                    PackageManager.PackageInfoFlags.of(PackageManager.GET_ACTIVITIES.toLong())
                )
            } else {
                @Suppress("DEPRECATION")
                activity.packageManager.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES)
            }
            true
        } catch (e: PackageManager.NameNotFoundException) {
            UpswingLogger.error(e)
            false
        }
    }

    /**
     * Android's Base64.decode throws IllegalArgumentException when the input is not valid Base64.
     */
    fun decodeBase64(encoded: String): ByteArray = Base64.decode(encoded, Base64.URL_SAFE or Base64.NO_WRAP)

    fun copySensitiveToClipboard(activity: FragmentActivity, sensitiveData: String) {
        val clipboard =
            activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

        val clip = ClipData.newPlainText("Sensitive Data", sensitiveData)
        val currentSdk: Int = Build.VERSION.SDK_INT
        // ClipDescription.EXTRA_IS_SENSITIVE is only available from Android 13, so older versions
        // set the same key as a raw string.
        if (currentSdk >= Build.VERSION_CODES.TIRAMISU) {
            clip.description.extras = PersistableBundle().apply {
                putBoolean(ClipDescription.EXTRA_IS_SENSITIVE, true)
            }
        } else {
            clip.description.extras = PersistableBundle().apply {
                putBoolean("android.content.extra.IS_SENSITIVE", true)
            }
        }
        clipboard.setPrimaryClip(clip)
    }
}

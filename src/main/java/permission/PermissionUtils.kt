package permission

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import app.util.AppSettings

object PermissionUtils {
    /**
     * True when the user has granted calendar access; the sync service fetches the event
     * reminders only then.
     */
    fun hasCalendarPermission(context: Context): Boolean =
        ContextCompat.checkSelfPermission(context, Manifest.permission.READ_CALENDAR) == PackageManager.PERMISSION_GRANTED

    /**
     * True when the settings hold a signed-in session (both session cookies); only then may the
     * drive take the server host from the stored login.
     */
    fun isAppSettingsValid(settings: AppSettings.Companion): Boolean =
        !settings.userId.isNullOrEmpty() && !settings.sessionToken.isNullOrEmpty()

    /**
     * A drive preview opens the file's page from the server inside the app, so it is restricted
     * while the fragment's device has no connected network.
     */
    fun isPreviewRestricted(fragment: Fragment): Boolean {
        val cm = fragment.requireContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        return cm.activeNetworkInfo?.isConnected != true
    }

    /** The MIME filter for reading a picked document: its own type, or any type when unknown. */
    fun normalizeMimeType(mimeType: String?): String = if (mimeType.isNullOrEmpty()) "*/*" else mimeType
}

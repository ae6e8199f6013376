/*
 * Answers whether the active network claims internet access; no active network, or no capabilities
 * for it, answers false.
 */
package webbridge

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

/** Whether the device has a network with internet access. */
object NetworkUtils {
    @JvmStatic
    fun isNetworkAvailable(context: Context): Boolean {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val capabilities = cm.getNetworkCapabilities(cm.activeNetwork ?: return false) ?: return false
        // This is the declared capability, not NET_CAPABILITY_VALIDATED, so an unverified network
        // still counts.
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }
}

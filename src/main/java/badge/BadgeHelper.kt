package badge

import android.content.Context
import android.content.Intent

/**
 * Sets the unread count on the launcher icon through the launcher badge broadcast
 * (BADGE_COUNT_UPDATE with the package and the launcher activity). Without a context or a
 * launcher activity nothing is sent.
 */
object BadgeHelper {
    fun applyCount(context: Context?, count: Int) {
        val launcher = context?.packageManager?.getLaunchIntentForPackage(context.packageName)?.component ?: return
        context.sendBroadcast(
            Intent("android.intent.action.BADGE_COUNT_UPDATE")
                .putExtra("badge_count", count)
                .putExtra("badge_count_package_name", context.packageName)
                .putExtra("badge_count_class_name", launcher.className)
        )
    }
}

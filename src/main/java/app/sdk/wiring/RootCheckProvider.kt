package app.sdk.wiring

import android.os.Build
import java.io.File

/** True when the device looks rooted: a test-keys build or an su binary in the usual places. */
object RootCheckProvider : () -> Boolean {
    private val suPaths = listOf(
        "/system/bin/su", "/system/xbin/su", "/sbin/su", "/system/su", "/su/bin/su",
        "/data/local/su", "/data/local/bin/su", "/data/local/xbin/su", "/system/app/Superuser.apk"
    )

    override fun invoke(): Boolean =
        Build.TAGS?.contains("test-keys") == true || suPaths.any { File(it).exists() }
}

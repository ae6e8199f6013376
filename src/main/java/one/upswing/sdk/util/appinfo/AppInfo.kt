package one.upswing.sdk.util.appinfo

/** The host app's package details that getAppInformation hands to the web page. */
data class AppInfo(
    val versionName: String,
    val versionCode: Long,
    val appName: String,
    val packageName: String,
    val isDebug: Boolean,
    val isSystemApp: Boolean,
    val targetSdk: Int,
    val minSdk: Int,
    val installingPackage: String,
    val firstInstallTime: Long,
    val lastUpdateTime: Long,
)

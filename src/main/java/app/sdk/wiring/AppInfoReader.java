/*
 * Builds an AppInfo snapshot of the host app from PackageManager: its version, label, flags, SDK
 * levels, installer and install and update times. A failed lookup of the package itself propagates
 * to the caller, and only the installer lookup is guarded.
 */
package app.sdk.wiring;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.pm.PackageInfoCompat;
import androidx.fragment.app.FragmentActivity;

import one.upswing.sdk.util.appinfo.AppInfo;

public abstract class AppInfoReader {
    /**
     * Extract app info from PackageManager.
     *
     * @throws PackageManager.NameNotFoundException if info retrieval fails
     */
    public static final AppInfo readAppInfo(FragmentActivity context) throws PackageManager.NameNotFoundException {
        PackageManager packageManager = context.getPackageManager();
        String packageName = context.getPackageName();
        PackageInfo packageInfo = packageManager.getPackageInfo(packageName, 0);
        ApplicationInfo applicationInfo = packageManager.getApplicationInfo(packageName, 0);
        String versionName = packageInfo.versionName;
        // PackageInfo.versionName may be null, so it is normalised to an empty string.
        if (versionName == null) {
            versionName = "";
        }
        // The compat helper returns the full long version code on newer platforms and the int
        // versionCode on older ones.
        long versionCode = PackageInfoCompat.getLongVersionCode(packageInfo);
        String appName = packageManager.getApplicationLabel(applicationInfo).toString();
        long firstInstallTime = packageInfo.firstInstallTime;
        long lastUpdateTime = packageInfo.lastUpdateTime;
        // Both flags are bit masks, so a non-zero AND means that bit is set.
        boolean isDebug = (applicationInfo.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        boolean isSystemApp = (applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0;
        int targetSdk = applicationInfo.targetSdkVersion;
        int minSdk = applicationInfo.minSdkVersion;
        String installingPackage = "unknown";
        try {
            // From API 30 (R) the install source API is used, and older releases fall back to
            // getInstallerPackageName. A null result or any exception leaves the value as
            // "unknown".
            String installer = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R ? packageManager.getInstallSourceInfo(packageName).getInstallingPackageName() : packageManager.getInstallerPackageName(packageName);
            if (installer != null) {
                installingPackage = installer;
            }
        } catch (Exception unused) {
        }

        // Argument order must match the AppInfo constructor, with the two timestamps last.
        return new AppInfo(versionName, versionCode, appName, packageName, isDebug, isSystemApp, targetSdk, minSdk, installingPackage, firstInstallTime, lastUpdateTime);
    }
}

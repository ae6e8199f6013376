package com.jallenor.entmail.and.utils

import android.content.Context
import android.os.Build
import java.io.File

object DeviceUtils {

    /** A test-keys build or an su binary on the usual paths counts as rooted. */
    fun isDeviceRooted(context: Context): Boolean =
        Build.TAGS?.contains("test-keys") == true ||
            listOf("/system/bin/su", "/system/xbin/su", "/sbin/su", "/system/app/Superuser.apk").any { File(it).exists() }
}

/*
 * A predicate that is true only when a non-null PackageInfo has exactly the given package name; a
 * null PackageInfo gives false.
 */
package com.jallenor.entmail.and.ui.navigationDrawer.view

import android.content.pm.PackageInfo

internal class PackageNameMatcher(private val packageName: String) : Function1<PackageInfo?, Boolean> {
    override fun invoke(packageInfo: PackageInfo?): Boolean {
        return packageInfo?.packageName == packageName
    }
}

// Stand-in for the Simple Mobile Tools commons library (not served by the registry): only the members this app calls.
package com.simplemobiletools.commons.activities

import android.view.Menu
import androidx.appcompat.app.AppCompatActivity
import com.simplemobiletools.commons.extensions.getContrastColor
import com.simplemobiletools.commons.extensions.getProperPrimaryColor

/** The base of the library's screens; an app names its launcher icons and label. */
abstract class BaseSimpleActivity : AppCompatActivity() {
    abstract fun getAppIconIDs(): ArrayList<Int>

    abstract fun getAppLauncherName(): String

    /** Tints the menu's icons so that they read on the primary colour of the action bar. */
    fun updateMenuItemColors(menu: Menu) {
        val color = getProperPrimaryColor().getContrastColor()
        for (i in 0 until menu.size()) {
            menu.getItem(i).icon?.setTint(color)
        }
    }
}

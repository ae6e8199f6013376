// Stand-in for the Simple Mobile Tools commons library (not served by the registry): only the members this app calls.
package com.simplemobiletools.commons.activities

import androidx.appcompat.app.AppCompatActivity

/** The base of the library's screens; an app names its launcher icons and label. */
abstract class BaseSimpleActivity : AppCompatActivity() {
    abstract fun getAppIconIDs(): ArrayList<Int>

    abstract fun getAppLauncherName(): String
}

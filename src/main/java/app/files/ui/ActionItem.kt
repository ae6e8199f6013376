/*
 * Plain holder for one action entry: display title, icon, key.
 */
package app.files.ui

import androidx.annotation.DrawableRes

class ActionItem {
    var title: String = ""
    @DrawableRes var iconRes: Int = 0
    var key: String = ""
}

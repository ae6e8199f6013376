// Stand-in for the Simple Mobile Tools commons library (not served by the registry): only the members this app calls.
package com.simplemobiletools.commons.extensions

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Point
import android.provider.Settings
import android.util.TypedValue
import android.view.ViewGroup
import android.view.WindowManager
import com.simplemobiletools.commons.views.MyFloatingActionButton
import com.simplemobiletools.commons.views.MyTextView

/** False when the animator duration scale is set to off. */
val Context.areSystemAnimationsEnabled: Boolean
    get() = Settings.Global.getFloat(contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 1f) > 0f

/** The theme's primary colour. */
fun Context.getProperPrimaryColor() = themeColor(android.R.attr.colorPrimary, Color.BLACK)

/** The primary colour, or the colour that reads on the background when the two are alike. */
fun Context.getAdjustedPrimaryColor(): Int {
    val primary = getProperPrimaryColor()
    val background = themeColor(android.R.attr.colorBackground, Color.WHITE)
    return if (primary.getContrastColor() == background.getContrastColor()) background.getContrastColor() else primary
}

/** A dialog theme, dark or light as the theme's background is. */
fun Context.getDialogTheme() =
    if (themeColor(android.R.attr.colorBackground, Color.WHITE).getContrastColor() == Color.WHITE) {
        android.R.style.Theme_DeviceDefault_Dialog
    } else {
        android.R.style.Theme_DeviceDefault_Light_Dialog
    }

/** Gives the library's text views in [group] the theme's text colour and its buttons the primary colour. */
fun Context.updateTextColors(group: ViewGroup) {
    val textColor = themeColor(android.R.attr.textColorPrimary, Color.BLACK)
    val primaryColor = getProperPrimaryColor()
    for (i in 0 until group.childCount) {
        when (val view = group.getChildAt(i)) {
            is MyTextView -> view.setTextColor(textColor)
            is MyFloatingActionButton -> view.backgroundTintList = ColorStateList.valueOf(primaryColor)
            is ViewGroup -> updateTextColors(view)
        }
    }
}

/** The display size less the system bars. */
fun Context.getUsableScreenSize() = Point().also {
    @Suppress("DEPRECATION")
    (getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay.getSize(it)
}

/** The whole display size. */
fun Context.getRealScreenSize() = Point().also {
    @Suppress("DEPRECATION")
    (getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay.getRealSize(it)
}

private fun Context.themeColor(attr: Int, default: Int): Int {
    val value = TypedValue()
    if (!theme.resolveAttribute(attr, value, true)) return default
    return if (value.resourceId != 0) getColor(value.resourceId) else value.data
}

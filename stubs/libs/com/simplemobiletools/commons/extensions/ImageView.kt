// Stand-in for the Simple Mobile Tools commons library (not served by the registry): only the members this app calls.
package com.simplemobiletools.commons.extensions

import android.graphics.PorterDuff
import android.widget.ImageView

/** Tints the image with [color]. */
fun ImageView.applyColorFilter(color: Int) = setColorFilter(color, PorterDuff.Mode.SRC_IN)

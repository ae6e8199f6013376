/*
 * Mutable per-item state for a file list entry: position, label, thumbnail, selection, chip and
 * display text.
 */
package app.model

import android.graphics.Bitmap
import com.google.android.material.chip.Chip

class FileItemState {
    /**
     * Starts at -1 until a real list position is assigned.
     */
    var position: Int = -1
    var label: String? = ""
    var fileName: String? = null
    var thumbnail: Bitmap? = null
    var selected: Boolean = false
    var chip: Chip? = null
    var enabled: Boolean = false
    var summary: String? = ""
    var description: String = ""
    var size: String = ""
    var date: String = ""
}

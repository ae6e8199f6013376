package dialogs

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import models.ViewTypeItem

/** Lists the calendar views with the current one checked; picking one hands its id to [callback]. */
class ViewTypeDialog(activity: Activity, items: ArrayList<ViewTypeItem>, checkedItemId: Int, callback: (Any) -> Unit) {
    init {
        AlertDialog.Builder(activity)
            .setSingleChoiceItems(items.map { it.title }.toTypedArray(), items.indexOfFirst { it.id == checkedItemId }) { dialog, which ->
                dialog.dismiss()
                callback(items[which].id)
            }
            .show()
    }
}

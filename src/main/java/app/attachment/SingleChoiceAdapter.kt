/*
 * Shows ActionItem titles as a single-choice list in which at most one row shows a check mark.
 * Selection state lives in the selections map, keyed by row position. clearSelections fills that
 * map, a tap sets the tapped key to true and every other key to false, and getSelectedPosition
 * reads it back. A tap only updates keys that are already in the map, so clearSelections must run
 * before the first tap for any check mark to appear.
 */
package app.attachment

import com.jallenor.entmail.and.R
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.files.ui.ActionItem

class SingleChoiceAdapter() : RecyclerView.Adapter<SingleChoiceAdapter.ViewHolder>() {

    private var items: List<ActionItem> = emptyList()
    private var context: Context? = null
    /**
     * Insertion order is kept, so getSelectedPosition returns the earliest inserted key that is
     * true.
     */
    private val selections = LinkedHashMap<Int, Boolean>()
    private var listener: SelectionListener? = null

    interface SelectionListener {
        fun onSelected(tag: String)
    }

    constructor(list: List<ActionItem>, context: Context, listener: SelectionListener) : this() {
        this.items = list
        this.context = context
        this.listener = listener
    }

    /**
     * Scans keys in insertion order and returns -1 when none is true, including when the map is
     * still empty.
     */
    fun getSelectedPosition(): Int { // Returns the position of the selected item
        for (key in selections.keys) {
            if (selections[key]!!) {
                return key
            }
        }
        return -1
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.item_choice, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        bindItem(holder, position)
    }

    fun bindItem(holder: ViewHolder, position: Int) {
        val item = items[position]
        // Every "---" in a title is shown as a slash, so "Inbox---Work" reads "Inbox/Work".
        holder.labelView.text = item.title.replace("---", "/")
        // A position missing from the map is treated the same as false.
        if (selections.containsKey(position)) {
            if (selections[position]!!) {
                holder.checkView.visibility = View.VISIBLE
            } else {
                holder.checkView.visibility = View.GONE
            }
        } else {
            holder.checkView.visibility = View.GONE
        }

        holder.itemView.setOnClickListener { onItemSelected(this, position, item, it) }
    }

    fun clearSelections() {
        // Only resets the map and does not notify the adapter, so the caller must refresh the list
        // for cleared check marks to disappear.
        for (index in 0..items.size) {
            selections[index] = false
        }
    }



    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var labelView = view.findViewById<View>(R.id.label_view) as TextView
        var iconView = view.findViewById<View>(R.id.icon_view) as ImageView
        var checkView = view.findViewById<View>(R.id.check_view) as ImageView
    }

    companion object {

        /**
         * Updates existing keys only, making the tapped position true and all others false. It
         * then reports the item's key and rebinds every row so the previous check mark is hidden.
         */
        private fun onItemSelected(adapter: SingleChoiceAdapter, position: Int, item: ActionItem, view: View) {
            for (key in adapter.selections.keys) {
                if (key == position) {
                    adapter.selections[key] = true
                } else {
                    adapter.selections[key] = false
                }
            }
            if (adapter.listener != null) {
                adapter.listener!!.onSelected(item.key)
            }
            adapter.notifyDataSetChanged()
        }
    }

}

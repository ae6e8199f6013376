/*
 * Shows ActionItem entries as icon-and-title rows and reports taps to an ItemListener. Each tap
 * passes the item's key together with the integer tag given at construction, so one listener can
 * tell several lists apart.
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

class IconListAdapter() : RecyclerView.Adapter<IconListAdapter.ViewHolder>() {

    private var items: List<ActionItem> = emptyList()
    private var context: Context? = null
    private var listener: ItemListener? = null
    /**
     * Echoed back with every selection. It is dereferenced with !!, so the four-argument
     * constructor must have set it.
     */
    private var tag: Int? = null

    interface ItemListener {
        fun onItemSelected(key: String, tag: Int)
    }

    constructor(list: List<ActionItem>, context: Context, listener: ItemListener, tag: Int) : this() {
        this.items = list
        this.context = context
        this.listener = listener
        this.tag = tag
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.item_icon_list, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        bindItem(holder, position)
    }

    fun bindItem(holder: ViewHolder, position: Int) {
        val item = items[position]
        // The icon is applied as the view's background, not as its image source.
        holder.iconView.setBackgroundResource(item.iconRes)
        holder.labelView.text = item.title
        // Replaced on each bind, so a reused holder always reports the item it currently shows.
        holder.itemView.setOnClickListener { onItemClick(this, item, it) }
    }


    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var labelView = view.findViewById<View>(R.id.label_view) as TextView
        var iconView = view.findViewById<View>(R.id.icon_view) as ImageView
    }


    companion object {

        /**
         * If no listener was given, taps are ignored.
         */
        private fun onItemClick(adapter: IconListAdapter, item: ActionItem, view: View) {
            if (adapter.listener != null) {
                adapter.listener!!.onItemSelected(item.key, adapter.tag!!)
            }
        }
    }

}

/*
 * Binds a list of FileNode entries to single-text rows and reports taps by position to an
 * ItemClickListener. The list is held by reference and must be supplied through the three-argument
 * constructor before the RecyclerView asks for a count.
 */
package app.files

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import model.FileNode
import model.title
import com.jallenor.entmail.and.R

class ItemListAdapter : RecyclerView.Adapter<ItemListAdapter.ItemViewHolder> {
    private var context: Context? = null

    // List of items
    private var items: MutableList<FileNode>? = null

    // Listener for item interactions
    private var listener: ItemClickListener? = null

    /**
     * Leaves items null, so getItemCount and bindItem would throw.
     */
    constructor()

    constructor(context: Context, itemDataList: MutableList<FileNode>, listener: ItemClickListener) {
        this.context = context
        this.items = itemDataList
        this.listener = listener
    }

    /**
     * The tap handler reports the position captured at bind time, so inserts or removals must be
     * signalled to the adapter for taps to keep matching their rows.
     */
    fun bindItem(holder: ItemViewHolder, position: Int) {
        val itemData = items!!.get(position)
        holder.titleView.setText(itemData.title)

        holder.itemView.setOnClickListener {
            // A null listener makes taps do nothing instead of throwing.
            if (listener != null) {
                listener!!.onItemClick(position)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, type: Int): ItemViewHolder {
        val view = LayoutInflater.from(parent.getContext())
            .inflate(R.layout.item_move_file_list, parent, false)
        return ItemViewHolder(view)
    }

    override fun getItemCount(): Int = items!!.size

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        bindItem(holder, position)
    }

    inner class ItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * Holds null if the inflated layout lacks this id.
         */
        val titleView = view.findViewById<TextView>(R.id.textView_folderName)
    }

    interface ItemClickListener {
        fun onItemClick(position: Int)
    }
}

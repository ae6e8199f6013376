/*
 * Shows a list of calendar-sharing entries in a RecyclerView, with a header at adapter position 0.
 * Item rows are shifted down by one, so adapter position p shows items[p - 1]. The shared flag
 * picks one of two modes. When true, the action area is hidden and a tap opens the calendar
 * through ActivityNavigator with the entry's details as extras. When false, a tap opens a bottom
 * sheet whose edit and remove choices are forwarded to CalendarShareListener.
 */
package app.attachment

import com.jallenor.entmail.and.R
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.model.LabelState
import app.util.ActivityNavigator

class ShareCalendarAdapter() : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Stays null unless a secondary constructor runs. getItemCount and onBindViewHolder
     * dereference it with !!.
     */
    private var items: List<LabelState>? = null
    private var mContext: Context? = null
    private var listener: CalendarShareListener? = null
    private var shared = false

    constructor(context: Context, list: List<LabelState>, shared: Boolean) : this() {
        this.items = list
        this.mContext = context
        this.shared = shared
    }

    /**
     * The three-argument constructor leaves the listener null, so edit and remove in the sheet
     * only close the dialog.
     */
    constructor(context: Context, list: List<LabelState>, shared: Boolean, listener: CalendarShareListener) : this() {
        this.items = list
        this.mContext = context
        this.shared = shared
        this.listener = listener
    }

    // One extra row for the header at position 0
    override fun getItemCount(): Int {
        return items!!.size + 1
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ItemHolder) {
            // Position 0 is the header, which holds no entry in items.
            if (position <= 0) {
                return
            }
            // For example, adapter position 3 binds items[2].
            val state = items!![position - 1]

            // The action area is shown only for calendars that are not shared.
            if (shared) {
                holder.actionsLayout!!.visibility = View.GONE
            } else {
                holder.actionsLayout!!.visibility = View.VISIBLE
            }
            holder.titleText!!.text = state.subtitle
            holder.subtitleText!!.text = state.title
            holder.dateText!!.text = state.footer
            holder.itemView.setOnClickListener {
                // The subtitle is treated as the email everywhere: it is sent as
                // SHARED_CALENDAR_EMAIL here and passed to the options sheet below. The footer
                // goes as the permission extra.
                if (shared) {
                    val intent = Intent().apply {
                        putExtra("SHARED_CALENDAR_EMAIL", state.subtitle)
                        putExtra("SHARE_CALENDAR_PERMISSION", state.footer)
                        putExtra("IS_SHARED_CALENDAR", true)
                    }
                    ActivityNavigator.openCalendar(mContext!!, intent)
                } else {
                    // Passes the index into items, not the adapter position, so listeners can
                    // index the same list directly.
                    showOptionsSheet(position - 1, state.subtitle)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // View type 0 is returned by getItemViewType only for position 0.
        return if (viewType == 0) {
            val itemView = LayoutInflater.from(parent.context).inflate(R.layout.share_calendar_list_group_item, parent, false)
            HeaderHolder(itemView)
        } else {
            val itemView = LayoutInflater.from(parent.context).inflate(R.layout.share_calendar_list_row, parent, false)
            ItemHolder(itemView)
        }
    }

    /**
     * The dialog is shown before its listeners are attached. Taps can only arrive later on the
     * main thread, so none are missed.
     */
    private fun showOptionsSheet(position: Int, email: String) {
        val sheetView = LayoutInflater.from(mContext).inflate(R.layout.bottom_sheet_actions, null)
        val dialog = com.google.android.material.bottomsheet.BottomSheetDialog(mContext!!)
        dialog.setContentView(sheetView)
        dialog.show()

        val editOption = sheetView.findViewById<RelativeLayout>(R.id.relative_contact_edit)
        val removeOption = sheetView.findViewById<RelativeLayout>(R.id.relative_contact_remove)

        editOption.setOnClickListener {
            // With no listener, the tap only dismisses the sheet.
            listener?.onEditOption(position, email)
            dialog.dismiss()
        }

        removeOption.setOnClickListener {
            listener?.onRemoveOption(position, email)
            dialog.dismiss()
        }
    }

    override fun getItemViewType(position: Int): Int {
        return if (position == 0) 0 else 1
    }

    /**
     * The header view is looked up but never filled, so the header shows whatever its layout
     * defines.
     */
    inner class HeaderHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val titleView: TextView = view.findViewById(R.id.header_title)
    }

    /**
     * The views are found once when the holder is created and reused across binds.
     */
    inner class ItemHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val iconView: ImageView
        val actionsLayout: RelativeLayout
        val titleText: TextView
        val subtitleText: TextView
        val dateText: TextView

        init {
            titleText = view.findViewById(R.id.calendar_title)
            subtitleText = view.findViewById(R.id.calendar_id)
            dateText = view.findViewById(R.id.last_modified)
            actionsLayout = view.findViewById(R.id.calendar_actions_layout)
            iconView = view.findViewById(R.id.calendar_icon)
        }
    }

    /**
     * Both callbacks receive the index into the list and the entry's subtitle, used as the email.
     */
    interface CalendarShareListener {
        fun onEditOption(position: Int, email: String)
        fun onRemoveOption(position: Int, email: String)
    }

    companion object
}

/*
 * RecyclerView adapter that mixes two kinds of row in one list. ListSection items become headers
 * (view type 0, event_list_section_day) and the other items use event_list_item (type 1), where
 * ListEvent items are filled in. The holders are bare anonymous ViewHolders, so onBindViewHolder
 * looks each view up by id on every bind. updateListItems replaces the whole list and redraws
 * every row.
 */
package com.jallenor.entmail.and.ui.calendar.simple_calendar.adapters

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.jallenor.entmail.and.R
import com.jallenor.entmail.and.ui.calendar.simple_calendar.extensions.config
import com.jallenor.entmail.and.ui.calendar.simple_calendar.helpers.Formatter
import com.jallenor.entmail.and.ui.calendar.simple_calendar.models.ListEvent
import com.jallenor.entmail.and.ui.calendar.simple_calendar.models.ListItem
import com.jallenor.entmail.and.ui.calendar.simple_calendar.models.ListSection
import com.simplemobiletools.commons.interfaces.RefreshRecyclerViewListener
import com.simplemobiletools.commons.views.MyRecyclerView

/** A list of section titles and events; a tap on an event hands it to [itemClick]. */
class EventListAdapter(
    private val activity: Activity,
    private var listItems: ArrayList<ListItem>,
    private val allowLongClick: Boolean,
    private val listener: RefreshRecyclerViewListener?,
    recyclerView: MyRecyclerView,
    private val itemClick: (Any) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    fun updateListItems(newListItems: ArrayList<ListItem>) {
        // The adapter now reads the caller's new list itself, and notifyDataSetChanged redraws
        // every row because no diff is computed.
        listItems = newListItems
        notifyDataSetChanged()
    }

    /**
     * The type depends only on the item's class: ListSection is 0 and anything else is 1, which
     * matches the layout choice in onCreateViewHolder.
     */
    override fun getItemViewType(position: Int) = if (listItems[position] is ListSection) 0 else 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layout = if (viewType == 0) R.layout.event_list_section_day else R.layout.event_list_item
        return object : RecyclerView.ViewHolder(LayoutInflater.from(activity).inflate(layout, parent, false)) {}
    }

    override fun getItemCount() = listItems.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val view = holder.itemView
        when (val item = listItems[position]) {
            is ListSection -> view.findViewById<TextView>(R.id.event_section_title).text = item.title
            is ListEvent -> {
                view.findViewById<TextView>(R.id.event_item_title).text = item.title
                view.findViewById<TextView>(R.id.event_item_description).text = item.location
                // getEventListItemsForMonthDay builds isAllDay from allDay == true, so an event
                // with a null allDay shows its time range.
                view.findViewById<TextView>(R.id.event_item_time).text = if (item.isAllDay) {
                    activity.getString(R.string.all_day)
                } else {
                    "${Formatter.getTime12Format(activity, Formatter.getDateTimeFromTS(item.startTS))} - ${Formatter.getTime12Format(activity, Formatter.getDateTimeFromTS(item.endTS))}"
                }
                // Without an event colour the bar takes the primary colour from Config.
                view.findViewById<ImageView>(R.id.event_item_color_bar).setBackgroundColor(item.color ?: activity.config.primaryColor)
                // The listener is set on every bind so that a reused row hands its current item to
                // itemClick.
                view.setOnClickListener { itemClick(item) }
            }
        }
    }
}

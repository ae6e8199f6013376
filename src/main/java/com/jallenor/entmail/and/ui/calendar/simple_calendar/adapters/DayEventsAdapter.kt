/*
 * RecyclerView adapter over a list of CalendarEventData that uses event_list_item for every row.
 * ViewHolder.bind fills the title, the location, the time range or an all-day label, and a colour
 * bar. togglePrintMode flips a flag that bind reads and redraws every row, so the colour bar hides
 * or shows on all rows at once.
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
import com.jallenor.entmail.and.data.database.table.CalendarEventData
import com.jallenor.entmail.and.ui.calendar.simple_calendar.extensions.config
import com.jallenor.entmail.and.ui.calendar.simple_calendar.helpers.Formatter
import com.simplemobiletools.commons.views.MyRecyclerView

/** The events of one day; a tap hands the event to [itemClick]. */
class DayEventsAdapter(
    private val activity: Activity,
    private val events: ArrayList<CalendarEventData>,
    recyclerView: MyRecyclerView,
    private val itemClick: (Any) -> Unit
) : RecyclerView.Adapter<DayEventsAdapter.ViewHolder>() {
    private var isPrintVersion = false

    fun togglePrintMode() {
        isPrintVersion = !isPrintVersion
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(LayoutInflater.from(activity).inflate(R.layout.event_list_item, parent, false))

    override fun getItemCount() = events.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) = holder.bind(events[position])

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        fun bind(event: CalendarEventData) {
            itemView.findViewById<TextView>(R.id.event_item_title).text = event.eventTitle
            itemView.findViewById<TextView>(R.id.event_item_description).text = event.location
            // allDay is nullable, and only true gives the all-day label, so null counts as a timed
            // event.
            itemView.findViewById<TextView>(R.id.event_item_time).text = if (event.allDay == true) {
                activity.getString(R.string.all_day)
            } else {
                "${Formatter.getTime12Format(activity, Formatter.getDateTimeFromTS(event.startTS))} - ${Formatter.getTime12Format(activity, Formatter.getDateTimeFromTS(event.endTS))}"
            }
            // The print version leaves the colour bar out.
            itemView.findViewById<ImageView>(R.id.event_item_color_bar).apply {
                visibility = if (isPrintVersion) View.GONE else View.VISIBLE
                // An event without its own colour falls back to the calendar's primary colour.
                setBackgroundColor(event.color ?: activity.config.primaryColor)
            }
            // The listener is set again on every bind so that a recycled row reports the event it
            // now shows.
            itemView.setOnClickListener { itemClick(event) }
        }
    }
}

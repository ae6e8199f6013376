/*
 * Shows calendar events in a RecyclerView. Each row shows the event title, plus either an all-day
 * label or a start–end time range taken from the stored date strings. Tapping a row passes its
 * position to the listener. Use the three-argument constructor: binding reads the context and
 * listener, and only that constructor sets them.
 */
package com.jallenor.entmail.and.data.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.jallenor.entmail.and.R
import com.jallenor.entmail.and.data.database.table.CalendarEventData
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class EventListAdapter : RecyclerView.Adapter<EventListAdapter.EventListHolder> {
    private var mCalendarEventData: MutableList<CalendarEventData>? = mutableListOf<CalendarEventData>()
    lateinit var mListener: EventActionListener
    var mContext: Context? = null


    constructor()

    constructor(
        context: Context,
        eventData: MutableList<CalendarEventData>?,
        listener: EventActionListener
    ) : this() {
        mContext = context
        mCalendarEventData = eventData
        mListener = listener
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EventListHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.list_item_event, parent, false)
        return EventListHolder(view)
    }

    override fun getItemCount(): Int {
        // A null list given to the constructor makes this throw, since the size is read through
        // !!.
        return mCalendarEventData!!.size
    }

    override fun onBindViewHolder(holder: EventListHolder, position: Int) {
        val item = mCalendarEventData!![position]
        holder.title.text = item.eventTitle

        // A null allDay throws here; for timed events, a null start or end throws below.
        if (item.allDay!!) {
            holder.intervalInfo.text = mContext!!.resources.getString(R.string.all_day)
        } else {
            // Fills the interval_view format with two HH:mm strings, so an event from 9:30 to
            // 11:00 shows its pattern filled with "09:30" and "11:00".
            holder.intervalInfo.text = String.format(
                Locale.ENGLISH,
                mContext!!.resources.getString(R.string.interval_view),
                getHourFromDate(item.start!!), getHourFromDate(item.end!!)
            )
        }

        holder.interval.visibility = View.GONE
        // The listener receives the position captured when the row was bound.
        holder.itemView.setOnClickListener {
            mListener.onEventClick(position)
        }
    }

    /**
     * Reads a "yyyy-MM-dd HH:mm" string in the default time zone and returns its 24-hour time,
     * zero-padded: a 9:05 pm value gives "21:05". Text that does not match the pattern throws.
     */
    private fun getHourFromDate(date: String): String {
        val df = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US)
        val formatedDate: Date? = df.parse(date)
        val cal: Calendar = Calendar.getInstance().apply {
            timeInMillis = formatedDate!!.time
        }
        return String.format(
            "%02d:%02d",
            cal.get(Calendar.HOUR_OF_DAY),
            cal.get(Calendar.MINUTE)
        )
    }


    inner class EventListHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var intervalInfo: TextView = itemView.findViewById(R.id.textView_interval_info)
        var interval: TextView = itemView.findViewById(R.id.textView_interval)
        var title: TextView = itemView.findViewById(R.id.textView_title)
    }

    interface EventActionListener {
        fun onEventClick(position: Int)
    }
}

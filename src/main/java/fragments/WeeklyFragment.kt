/*
 * Pages through weeks beside a column of 24 hour labels, and keeps that column in line with the
 * pages through WeekFragmentListener callbacks. onCreateView fills the column with labels from
 * 00:00 to 23:00 at the weekly row height, connects the arrows to goLeft and goRight, and then
 * sets up the pager. The anchor is the week start from the "week_start_date_time" argument, or the
 * start of the current week. When a page scrolls, changes its row height or moves its top margin,
 * the callbacks apply the same change to the column and, for scrolling and row height, to every
 * WeekFragment in pages.
 */
package fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.jallenor.entmail.and.R
import com.jallenor.entmail.and.databinding.FragmentWeekHolderBinding
import com.jallenor.entmail.and.ui.calendar.simple_calendar.extensions.getWeeklyViewItemHeight
import com.jallenor.entmail.and.ui.calendar.simple_calendar.extensions.seconds
import com.jallenor.entmail.and.ui.calendar.simple_calendar.fragments.WeekFragment
import com.jallenor.entmail.and.ui.calendar.simple_calendar.helpers.Formatter
import com.jallenor.entmail.and.ui.calendar.simple_calendar.interfaces.WeekFragmentListener
import com.simplemobiletools.commons.views.MyTextView
import extensions.weekStartDateTime
import org.joda.time.DateTime

/** The week view: one page per week beside a column of the hours, which scrolls with the page. */
class WeeklyFragment : CalendarFragment(), WeekFragmentListener {
    /**
     * Set only while the view exists and cleared in onDestroyView. Callbacks that arrive after
     * that find null and do nothing.
     */
    private var binding: FragmentWeekHolderBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        FragmentWeekHolderBinding.inflate(inflater, container, false).also {
            binding = it
            // Exactly 24 children, so updateRowHeight below resizes these labels and nothing else
            // in the holder.
            for (hour in 0 until 24) {
                (inflater.inflate(R.layout.weekly_view_hour_textview, it.weekViewHoursHolder, false) as MyTextView).apply {
                    text = String.format("%02d:00", hour)
                    it.weekViewHoursHolder.addView(this, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, requireContext().getWeeklyViewItemHeight().toInt()))
                }
            }
            it.floatLeftArrow.setOnClickListener { goLeft() }
            it.floatRightArrow.setOnClickListener { goRight() }
            setupPager(it.weekViewViewPager)
        }.root

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun getViewType() = 4

    /**
     * Snaps any date to the first day of its week by converting it to the week-start day code and
     * back. Whether that is Sunday or Monday follows the settings.
     */
    override fun pageStart(dateTime: DateTime): DateTime = Formatter.getDateTimeFromCode(requireContext().weekStartDateTime(dateTime))

    override fun readAnchor(arguments: Bundle?): DateTime =
        arguments?.getString("week_start_date_time")?.let { Formatter.getDateTimeFromCode(it) } ?: pageStart(DateTime())

    /**
     * Whole weeks from the anchor. For example, MIDDLE - 2 starts two weeks before the anchor
     * week.
     */
    override fun getDateAt(position: Int): DateTime = anchor.plusWeeks(position - MIDDLE)

    override fun createPage(position: Int) = WeekFragment().apply {
        arguments = pageArguments().apply {
            // Each page gets its week start in two forms, as seconds and as a day code, along with
            // its pager position.
            putLong("week_start_timestamp", getDateAt(position).seconds())
            putInt("week_frag_pos", position)
            putString("day_code", dayCodeOf(getDateAt(position)))
        }
        listener = this@WeeklyFragment
    }

    override fun refreshPage(page: Fragment, fromServer: Boolean) {
        (page as? WeekFragment)?.apply { if (fromServer) updateCalendarFromServer(true) else updateCalendar() }
    }

    override val fullFragmentHeight: Int
        get() = view?.height ?: 0

    override fun scrollTo(y: Int) {
        // The hour column follows the scrolled page. Every cached page is then moved to the same
        // offset, so switching weeks keeps the same hours in view.
        binding?.weekViewHoursScrollview?.scrollY = y
        for (i in 0 until pages.size()) {
            (pages.valueAt(i) as? WeekFragment)?.updateScrollY(y)
        }
    }

    override fun updateHoursTopMargin(margin: Int) {
        // Only the top padding changes, so the labels shift down by the page's header margin.
        binding?.weekViewHoursHolder?.apply { setPadding(paddingLeft, margin, paddingRight, paddingBottom) }
    }

    override fun updateRowHeight(rowHeight: Int) {
        val holder = binding?.weekViewHoursHolder ?: return
        for (i in 0 until holder.childCount) {
            // Every hour label gets the new height. requestLayout below makes the column measure
            // again.
            holder.getChildAt(i).layoutParams.height = rowHeight
        }
        holder.requestLayout()
        // After the rows change, every cached WeekFragment is told through
        // updateNotVisibleViewScaleLevel, not only the page on screen.
        for (i in 0 until pages.size()) {
            (pages.valueAt(i) as? WeekFragment)?.updateNotVisibleViewScaleLevel()
        }
    }
}

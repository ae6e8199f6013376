/*
 * Pages through months, each page a MonthDayFragment that shows the grid and the chosen day's
 * events. Position MIDDLE is the anchor's month, read from the "day_code" argument or now. Each
 * page receives the first day of its month as its day code. A new event's start comes from the
 * resumed page. It falls back to CalendarFragment's default when no MonthDayFragment is resumed or
 * the page returns null.
 */
package fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.jallenor.entmail.and.databinding.FragmentMonthsDaysHolderBinding
import com.jallenor.entmail.and.ui.calendar.simple_calendar.fragments.MonthDayFragment
import com.jallenor.entmail.and.ui.calendar.simple_calendar.helpers.Formatter
import org.joda.time.DateTime

/** The month view with the list of the picked day's events: one page per month. */
class MonthFragment : CalendarFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        FragmentMonthsDaysHolderBinding.inflate(inflater, container, false).root.also { setupPager(it) }

    override fun getViewType() = 7

    override fun readAnchor(arguments: Bundle?): DateTime =
        arguments?.getString("day_code")?.let { Formatter.getDateTimeFromCode(it) } ?: DateTime()

    /**
     * The date is set to day 1 before months are added, so month-end clamping cannot move a page.
     * For example, an anchor of 30 Jan gives 1 Feb at MIDDLE + 1 and 1 Mar at MIDDLE + 2.
     */
    override fun getDateAt(position: Int): DateTime = anchor.withDayOfMonth(1).plusMonths(position - MIDDLE)

    override fun createPage(position: Int) = MonthDayFragment().apply {
        arguments = pageArguments().apply { putString("day_code", dayCodeOf(getDateAt(position))) }
        listener = this@MonthFragment
    }

    /** The day picked on the shown month, else its first day. */
    override fun getStartTimestamp(): String =
        (childFragmentManager.fragments.firstOrNull { it.isResumed } as? MonthDayFragment)?.getNewEventDayCode() ?: super.getStartTimestamp()

    /**
     * The as? cast leaves pages that are not MonthDayFragment untouched.
     */
    override fun refreshPage(page: Fragment, fromServer: Boolean) {
        (page as? MonthDayFragment)?.apply { if (fromServer) updateCalendarFromServer(true) else updateCalendar() }
    }
}

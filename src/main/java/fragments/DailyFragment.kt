/*
 * Pages through months, each page a month grid from the simple calendar package. The anchor comes
 * from the "day_code" argument, or is now when that argument is absent. Position MIDDLE shows the
 * anchor's month, and each step away adds or removes one month. Every page receives the first day
 * of its month as its day code and reports back to this fragment as its listener.
 */
package fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.jallenor.entmail.and.databinding.FragmentMonthsHolderBinding
import com.jallenor.entmail.and.ui.calendar.simple_calendar.fragments.MonthFragment as MonthPage
import com.jallenor.entmail.and.ui.calendar.simple_calendar.helpers.Formatter
import org.joda.time.DateTime

/** The month view: one month grid per page; a day opens the day view. */
class DailyFragment : CalendarFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        FragmentMonthsHolderBinding.inflate(inflater, container, false).root.also { setupPager(it) }

    override fun getViewType() = 1

    override fun readAnchor(arguments: Bundle?): DateTime =
        arguments?.getString("day_code")?.let { Formatter.getDateTimeFromCode(it) } ?: DateTime()

    /**
     * The date is moved to day 1 before months are added, so Joda's end-of-month clamping cannot
     * shift pages. For example, an anchor of 31 Jan at MIDDLE + 1 gives 1 Feb.
     */
    override fun getDateAt(position: Int): DateTime = anchor.withDayOfMonth(1).plusMonths(position - MIDDLE)

    override fun createPage(position: Int) = MonthPage().apply {
        arguments = pageArguments().apply { putString("day_code", dayCodeOf(getDateAt(position))) }
        listener = this@DailyFragment
    }

    /**
     * The as? cast leaves pages of any other type untouched.
     */
    override fun refreshPage(page: Fragment, fromServer: Boolean) {
        (page as? MonthPage)?.apply { if (fromServer) reloadEvents(true) else loadEventsForDay() }
    }
}

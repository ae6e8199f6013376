/*
 * Pages through single days. Position MIDDLE is the anchor day, taken from the "day_code" argument
 * or now, and each position away moves one day. createPage gives each DayPage its date's day code
 * and sets this fragment as its mListener. refreshPage either asks the page to update from the
 * server or only to update, depending on fromServer.
 */
package fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.jallenor.entmail.and.databinding.FragmentDaysHolderBinding
import com.jallenor.entmail.and.ui.calendar.simple_calendar.fragments.DayFragment as DayPage
import com.jallenor.entmail.and.ui.calendar.simple_calendar.helpers.Formatter
import org.joda.time.DateTime

/** The day view: one page per day, opened on the "day_code" argument. */
class DayFragment : CalendarFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        FragmentDaysHolderBinding.inflate(inflater, container, false).root.also { setupPager(it) }

    override fun getViewType() = 5

    override fun readAnchor(arguments: Bundle?): DateTime =
        arguments?.getString("day_code")?.let { Formatter.getDateTimeFromCode(it) } ?: DateTime()

    /**
     * For example, position MIDDLE - 3 is three days before the anchor. plusDays keeps the
     * anchor's time of day.
     */
    override fun getDateAt(position: Int): DateTime = anchor.plusDays(position - MIDDLE)

    override fun createPage(position: Int) = DayPage().apply {
        arguments = pageArguments().apply { putString("day_code", dayCodeOf(getDateAt(position))) }
        mListener = this@DayFragment
    }

    /**
     * The as? cast leaves pages that are not DayPage untouched.
     */
    override fun refreshPage(page: Fragment, fromServer: Boolean) {
        (page as? DayPage)?.apply { if (fromServer) updateCalendarFromServer(true) else updateCalendar() }
    }
}

/*
 * Inflates the years holder and hands its root to setupPager; the pager then asks getDateAt for
 * each position's date and createPage for a YearFragment carrying only that year number, while
 * refreshPage stays empty.
 */
package fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.jallenor.entmail.and.databinding.FragmentYearsHolderBinding
import com.jallenor.entmail.and.ui.calendar.simple_calendar.fragments.YearFragment
import org.joda.time.DateTime

/** The year view: one year per page, opened on the "year_to_open" argument. */
class YearlyFragment : CalendarFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        FragmentYearsHolderBinding.inflate(inflater, container, false).root.also { setupPager(it) }

    override fun getViewType() = 2

    /**
     * A missing argument falls back to the current date and time, and a string that DateTime.parse
     * cannot read makes it throw.
     */
    override fun readAnchor(arguments: Bundle?): DateTime =
        arguments?.getString("year_to_open")?.let { DateTime.parse(it) } ?: DateTime()

    /**
     * Position MIDDLE gives January 1 of the anchor's year, so with a 2024 anchor, position MIDDLE
     * + 1 gives 2025-01-01.
     */
    override fun getDateAt(position: Int): DateTime = anchor.withDayOfYear(1).plusYears(position - MIDDLE)

    override fun createPage(position: Int) = YearFragment().apply {
        arguments = pageArguments().apply { putInt("year", getDateAt(position).year) }
    }

    /** A year page shows no events. */
    override fun refreshPage(page: Fragment, fromServer: Boolean) {
    }
}

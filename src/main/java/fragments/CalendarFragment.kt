package fragments

import android.os.Bundle
import android.util.SparseArray
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager
import com.jallenor.entmail.and.R
import com.jallenor.entmail.and.data.database.table.CalendarEventData
import com.jallenor.entmail.and.ui.calendar.CalendarViewContract
import com.jallenor.entmail.and.ui.calendar.simple_calendar.activities.MainCalendarActivity
import com.jallenor.entmail.and.ui.calendar.simple_calendar.interfaces.NavigationListener
import com.simplemobiletools.commons.extensions.updateActionBarTitle
import org.joda.time.DateTime

/**
 * A calendar view of the host: a pager of pages (days, weeks or months) around a date, with the
 * page in the middle showing that date. The host hands the presenter's results to it, and it
 * hands them to the page shown, or to the page they were asked for.
 */
abstract class CalendarFragment : Fragment(), NavigationListener {
    protected lateinit var viewPager: ViewPager
    protected val pages = SparseArray<Fragment>()
    private var addVisible = false

    /** The date shown by the middle page. */
    protected lateinit var anchor: DateTime

    abstract fun getViewType(): Int

    /** The date of the page at [position]. */
    protected abstract fun getDateAt(position: Int): DateTime

    /** A new page for [position], with its arguments. */
    protected abstract fun createPage(position: Int): Fragment

    /** Reloads a page's events from the database, or first syncs them with the server. */
    protected abstract fun refreshPage(page: Fragment, fromServer: Boolean)

    /** The date read from the arguments, today when they have none. */
    protected abstract fun readAnchor(arguments: Bundle?): DateTime

    /** The day code that a new event made from this view starts on. */
    open fun getStartTimestamp(): String = dayCodeOf(getDateAt(viewPager.currentItem))

    protected fun dayCodeOf(dateTime: DateTime) =
        com.jallenor.entmail.and.ui.calendar.simple_calendar.helpers.Formatter.getDayCodeFromDateTime(dateTime)

    /** The shared-calendar arguments of the host, for each page. */
    protected fun pageArguments() = Bundle().apply {
        val args = arguments
        putBoolean("IS_SHARED_CALENDAR", args?.getBoolean("IS_SHARED_CALENDAR", false) ?: false)
        putString("SHARED_CALENDAR_EMAIL", args?.getString("SHARED_CALENDAR_EMAIL") ?: "")
        putString("SHARE_CALENDAR_PERMISSION", args?.getString("SHARE_CALENDAR_PERMISSION") ?: "")
    }

    protected fun setupPager(pager: ViewPager) {
        viewPager = pager
        if (!::anchor.isInitialized) anchor = readAnchor(arguments)
        pages.clear()
        pager.adapter = object : FragmentStatePagerAdapter(childFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getCount() = PAGES

            override fun getItem(position: Int) = createPage(position)

            override fun instantiateItem(container: ViewGroup, position: Int) =
                (super.instantiateItem(container, position) as Fragment).also { pages.put(position, it) }

            override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
                pages.remove(position)
                super.destroyItem(container, position, item)
            }
        }
        pager.currentItem = MIDDLE
    }

    fun getDisplayedTime(): DateTime? = if (::viewPager.isInitialized) getDateAt(viewPager.currentItem) else null

    private fun currentPage(): Fragment? = if (::viewPager.isInitialized) pages[viewPager.currentItem] else null

    override fun goLeft() {
        viewPager.currentItem = viewPager.currentItem - 1
    }

    override fun goRight() {
        viewPager.currentItem = viewPager.currentItem + 1
    }

    /** The date that a page of this view starts on, for any date in it. */
    protected open fun pageStart(dateTime: DateTime) = dateTime

    /** Shows the pages around [dateTime]. */
    fun goToDateTime(dateTime: DateTime) {
        anchor = pageStart(dateTime)
        setupPager(viewPager)
    }

    /** Goes back to today. */
    fun reloadEvents() = goToDateTime(DateTime())

    /** Syncs the shown page with the server; the page then shows what the database holds. */
    fun refreshEvents() {
        currentPage()?.let { refreshPage(it, true) }
    }

    /**
     * Marks that the shown events changed (an event was added, edited or deleted): the add item
     * of the host's menu follows [visible], and the shown page is synced again.
     */
    fun setAddVisible(visible: Boolean) {
        addVisible = visible
        (activity as? MainCalendarActivity)?.setAddMenuVisible(visible)
        refreshEvents()
    }

    fun isAddVisible() = addVisible

    /** Shown again after a view on top of it was closed. */
    fun restoreState() {
        currentPage()?.let { refreshPage(it, false) }
    }

    fun updateTitleFromFragment() {
        (activity as? AppCompatActivity)?.updateActionBarTitle(getString(R.string.calendar))
    }

    private fun deliver(position: Int?, block: (CalendarViewContract.View) -> Unit): Fragment? {
        val page = if (position == null) currentPage() else pages[position]
        (page as? CalendarViewContract.View)?.let(block)
        return page
    }

    /** Events of the database for the shown page. */
    fun addEvents(list: List<CalendarEventData>) {
        deliver(null) { it.setAllEventsFromDB(list) }
    }

    fun addEventsWithId(list: List<CalendarEventData>, position: Int) {
        deliver(position) { it.setAllEventsFromDB(list) }
    }

    /** Events that a server sync brought for the shown page. */
    fun setEventsAll(list: List<CalendarEventData>) = synced(null, list)

    fun setEventsWithId(list: List<CalendarEventData>, position: Int) = synced(position, list)

    /** Events of the day picked on a month page. */
    fun setEvents(list: List<CalendarEventData>) {
        deliver(null) { it.setAllEventForMonthDay(list) }
    }

    /** The sync has stored the events, so the page then shows what the database holds. */
    private fun synced(position: Int?, list: List<CalendarEventData>) {
        deliver(position) { it.onEventSyncResponse(list) }?.let { if (it.isAdded) refreshPage(it, false) }
    }

    companion object {
        const val PAGES = 151

        /** The page of the anchor date; week pages also default to it. */
        const val MIDDLE = 75
    }
}

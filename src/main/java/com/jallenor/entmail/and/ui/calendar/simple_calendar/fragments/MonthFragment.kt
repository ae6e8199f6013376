package com.jallenor.entmail.and.ui.calendar.simple_calendar.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.jallenor.entmail.and.data.database.table.CalendarEventData
import com.jallenor.entmail.and.data.network.response.calendar.event.CalendarItem
import com.jallenor.entmail.and.databinding.FragmentMonthBinding
import com.jallenor.entmail.and.ui.calendar.CalendarViewContract
import com.jallenor.entmail.and.ui.calendar.presenter.CalendarViewPresenter
import com.jallenor.entmail.and.ui.calendar.simple_calendar.activities.MainCalendarActivity
import com.jallenor.entmail.and.ui.calendar.simple_calendar.extensions.seconds
import com.jallenor.entmail.and.ui.calendar.simple_calendar.helpers.Formatter
import com.jallenor.entmail.and.ui.calendar.simple_calendar.helpers.MonthlyCalendarImpl
import com.jallenor.entmail.and.ui.calendar.simple_calendar.interfaces.MonthlyCalendar
import com.jallenor.entmail.and.ui.calendar.simple_calendar.interfaces.NavigationListener
import com.jallenor.entmail.and.ui.calendar.simple_calendar.models.DayMonthly
import javax.inject.Inject
import org.joda.time.DateTime

/** One month grid of the month view; a day opens the day view. */
class MonthFragment : Fragment(), MonthlyCalendar, CalendarViewContract.View {
    @Inject
    lateinit var mPresenter: CalendarViewPresenter
    var listener: NavigationListener? = null
    private var binding: FragmentMonthBinding? = null
    private var mCalendar: MonthlyCalendarImpl? = null
    private var mDayCode = ""
    private var mShareCalMail = ""

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentMonthBinding.inflate(inflater, container, false)
        mDayCode = requireArguments().getString("day_code")!!
        mShareCalMail = requireArguments().getString("SHARED_CALENDAR_EMAIL") ?: ""
        mCalendar = MonthlyCalendarImpl(this, requireContext()).apply { mTargetDate = Formatter.getDateTimeFromCode(mDayCode) }
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mPresenter = (requireActivity() as MainCalendarActivity).mPresenter
        updateCalendar(true)
    }

    override fun onResume() {
        super.onResume()
        mPresenter.onAttach(this)
        mCalendar!!.getDays(false)
        updateCalendar(false)
    }

    override fun onPause() {
        mPresenter.onDetach()
        super.onPause()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /** Loads the six weeks of the grid from the database, or syncs them with the server first. */
    fun updateCalendar(fromServer: Boolean) {
        val start = Formatter.getDateTimeFromCode(mDayCode).minusDays(7)
        val end = start.plusDays(50)
        if (fromServer) {
            mPresenter.getCalendarEventFromServer(3, start, end, mShareCalMail)
        } else {
            mPresenter.getCalendarEventFromDb(start.seconds(), end.seconds(), mShareCalMail, false)
        }
    }

    override fun updateMonthlyCalendar(context: Context, month: String, days: ArrayList<DayMonthly>, checkedEvents: Boolean, currTargetDate: DateTime) {
        activity?.title = month
        binding?.monthViewWrapper?.updateDays(days, true) {
            (activity as? MainCalendarActivity)?.showDayView(Formatter.getDateTimeFromCode(it.code))
        }
    }

    override fun setAllEventsFromDB(list: List<CalendarEventData>) {
        mCalendar?.gotEvents(list)
    }

    override fun onEventSyncResponse(allCalendarEvent: List<CalendarEventData>) {}

    override fun OnErrorEventFetch() {}

    override fun setAllEvents(list: List<CalendarEventData>) {}

    override fun OnErrorEventFetch(pos: Int) {}

    override fun setAllEventsFromDB(list: List<CalendarEventData>, pos: Int) {}

    override fun onEventSyncResponse(allCalendarEvent: List<CalendarEventData>, pos: Int) {}

    override fun setDescription(eventId: String, startDate: String, item: CalendarItem, isOranizer: Int, isRecurrence: Int) {}

    override fun onDeleteEventSuccess(isSuccess: Boolean) {}

    override fun setAllEventForMonthDay(list: List<CalendarEventData>) {}
}

/*
 * Draws one year as twelve small month views, taking the year from the "year" argument. For each
 * month it builds a MonthlyCalendarImpl aimed at the 1st of that month, and its callback passes
 * the computed days straight to that month's view. Tapping a month asks a hosting
 * MainCalendarActivity to show the week view from that first day; under any other activity the tap
 * does nothing.
 */
package com.jallenor.entmail.and.ui.calendar.simple_calendar.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.jallenor.entmail.and.databinding.FragmentYearBinding
import com.jallenor.entmail.and.ui.calendar.simple_calendar.activities.MainCalendarActivity
import com.jallenor.entmail.and.ui.calendar.simple_calendar.helpers.MonthlyCalendarImpl
import com.jallenor.entmail.and.ui.calendar.simple_calendar.interfaces.MonthlyCalendar
import com.jallenor.entmail.and.ui.calendar.simple_calendar.models.DayMonthly
import org.joda.time.DateTime

/** The twelve small months of one year ("year" argument); a month opens the month view. */
class YearFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentYearBinding.inflate(inflater, container, false)
        // getInt gives 0 when the argument is missing.
        val year = requireArguments().getInt("year")
        val months = listOf(binding.month1, binding.month2, binding.month3, binding.month4, binding.month5, binding.month6,
            binding.month7, binding.month8, binding.month9, binding.month10, binding.month11, binding.month12)
        months.forEachIndexed { i, monthView ->
            val firstDay = DateTime(year, i + 1, 1, 0, 0)
            MonthlyCalendarImpl(object : MonthlyCalendar {
                override fun updateMonthlyCalendar(context: Context, month: String, days: ArrayList<DayMonthly>, checkedEvents: Boolean, currTargetDate: DateTime) =
                    monthView.setDays(days)
            }, requireContext()).apply { mTargetDate = firstDay }.getDays(false)
            monthView.setOnClickListener { (activity as? MainCalendarActivity)?.showWeekView(firstDay) }
        }
        activity?.title = "$year"
        return binding.root
    }
}

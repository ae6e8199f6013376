/*
 * Holds one calendar month as a 0-based month index (0 to 11) plus a year, and works out its first
 * and last day. It steps to the neighbouring month across year boundaries, and orders periods by
 * year and then month.
 */
package com.alamkanak.weekview

import java.util.Calendar

data class Period(val month: Int, val year: Int) : Comparable<Period> {

    val startDate = newDate(year, month, 1)
    val endDate = startDate.withDayOfMonth(startDate.lengthOfMonth)

    val previous: Period
        get() {
            // Local copies are needed because month and year are read-only properties; for
            // example, month 0 of year Y gives month 11 of year Y-1.
            var month = this.month
            var year = this.year

            if (month == 0) {
                year--
            }

            month = if (month == 0) 11 else --month
            return Period(month, year)
        }

    val next: Period
        get() {
            var month = this.month
            var year = this.year

            // Month 11 of year Y rolls over to month 0 of year Y+1; any other month only moves up
            // by one.
            if (month == 11) {
                year++
            }

            month = if (month == 11) 0 else ++month
            return Period(month, year)
        }

    /**
     * Year decides first, so month 11 of year Y sorts before month 0 of year Y+1.
     */
    override fun compareTo(other: Period): Int {
        return if (year < other.year) {
            -1
        } else if (year > other.year) {
            1
        } else {
            month.compareTo(other.month)
        }
    }

    companion object {

        fun fromDate(date: Calendar): Period {
            return Period(date.month, date.year)
        }
    }
}

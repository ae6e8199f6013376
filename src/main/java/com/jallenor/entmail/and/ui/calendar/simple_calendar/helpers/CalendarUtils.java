/*
 * Static helpers for the current Unix time in whole seconds and a weekend test on day numbers.
 */
package com.jallenor.entmail.and.ui.calendar.simple_calendar.helpers;

public abstract class CalendarUtils {
    public static final long currentTimeSeconds() {
        return System.currentTimeMillis() / 1000;
    }

    public static final boolean isWeekend(int dayNo, boolean sundayFirst) {
        if (sundayFirst) {
            // With sundayFirst, days 0, 6, 7 and 13 are weekend days. Otherwise days 5, 6, 12 and
            // 13 are.
            if (dayNo == 0 || dayNo == 6 || dayNo == 7 || dayNo == 13) {
                return true;
            }
        } else if (dayNo == 5 || dayNo == 6 || dayNo == 12 || dayNo == 13) {
            return true;
        }
        return false;
    }
}

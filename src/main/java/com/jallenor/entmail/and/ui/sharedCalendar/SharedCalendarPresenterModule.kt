/*
 * Dagger module providing the three shared calendar fragments; with no scope annotation each
 * injection point receives a newly constructed instance.
 */
package com.jallenor.entmail.and.ui.sharedCalendar

import com.jallenor.entmail.and.ui.sharedCalendar.view.CalendarSharedByMeFragment
import com.jallenor.entmail.and.ui.sharedCalendar.view.CalendarSharedWithMeFragment
import com.jallenor.entmail.and.ui.sharedCalendar.view.ShareCalendarDialogFragment

import dagger.Module
import dagger.Provides

@Module
class SharedCalendarPresenterModule  {
    @Provides
    fun provideSharedByMeFragment(): CalendarSharedByMeFragment {
        return CalendarSharedByMeFragment()
    }
    @Provides
    fun provideReadMailFragment(): CalendarSharedWithMeFragment {
        return CalendarSharedWithMeFragment()
    }
    /**
     * Provider method names do not affect Dagger binding; only the return types select what is
     * injected.
     */
    @Provides
    fun provideGlobalSearchFragment(): ShareCalendarDialogFragment {
        return ShareCalendarDialogFragment()
    }
}

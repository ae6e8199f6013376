/*
 * Supplies CalendarSharedByMeFragment objects through the module's provideSharedByMeFragment
 * method. get() delegates to the static method, which passes the result through
 * checkNotNullFromProvides, so a null from the module throws instead of being handed out. Nothing
 * is cached, so each get() calls the module once more.
 */
package com.jallenor.entmail.and.ui.sharedCalendar;

import com.jallenor.entmail.and.ui.sharedCalendar.view.CalendarSharedByMeFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SharedCalendarPresenterModule_ProvideSharedByMeFragmentFactory implements Factory<CalendarSharedByMeFragment> {
    private final SharedCalendarPresenterModule module;

    public SharedCalendarPresenterModule_ProvideSharedByMeFragmentFactory(
            SharedCalendarPresenterModule module) {
        this.module = module;
    }

    @Override
    public CalendarSharedByMeFragment get() {
        return provideSharedByMeFragment(module);
    }

    public static SharedCalendarPresenterModule_ProvideSharedByMeFragmentFactory create(
            SharedCalendarPresenterModule module) {
        return new SharedCalendarPresenterModule_ProvideSharedByMeFragmentFactory(module);
    }

    public static CalendarSharedByMeFragment provideSharedByMeFragment(
            SharedCalendarPresenterModule instance) {
        // The module instance must be non-null here, since its method is called before the null
        // check runs.
        return Preconditions.checkNotNullFromProvides(instance.provideSharedByMeFragment());
    }
}

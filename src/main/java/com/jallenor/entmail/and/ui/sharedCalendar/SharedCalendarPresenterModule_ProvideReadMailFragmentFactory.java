/*
 * Supplies CalendarSharedWithMeFragment objects through the module's provideReadMailFragment
 * method. get() routes through the static method, where checkNotNullFromProvides throws on a null
 * result, so a null never reaches consumers. The factory caches nothing: every get() asks the
 * module again, and the module method decides whether that means a new fragment.
 */
package com.jallenor.entmail.and.ui.sharedCalendar;

import com.jallenor.entmail.and.ui.sharedCalendar.view.CalendarSharedWithMeFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SharedCalendarPresenterModule_ProvideReadMailFragmentFactory implements Factory<CalendarSharedWithMeFragment> {
    private final SharedCalendarPresenterModule module;

    public SharedCalendarPresenterModule_ProvideReadMailFragmentFactory(
            SharedCalendarPresenterModule module) {
        this.module = module;
    }

    @Override
    public CalendarSharedWithMeFragment get() {
        return provideReadMailFragment(module);
    }

    public static SharedCalendarPresenterModule_ProvideReadMailFragmentFactory create(
            SharedCalendarPresenterModule module) {
        return new SharedCalendarPresenterModule_ProvideReadMailFragmentFactory(module);
    }

    public static CalendarSharedWithMeFragment provideReadMailFragment(
            SharedCalendarPresenterModule instance) {
        // The declared return type, CalendarSharedWithMeFragment, fixes what this yields, not the
        // method name.
        return Preconditions.checkNotNullFromProvides(instance.provideReadMailFragment());
    }
}

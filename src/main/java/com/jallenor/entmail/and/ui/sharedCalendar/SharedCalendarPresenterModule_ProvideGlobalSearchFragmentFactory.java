/*
 * Supplies ShareCalendarDialogFragment objects by calling the module's provideGlobalSearchFragment
 * method. get() delegates to the static method, and checkNotNullFromProvides throws if the module
 * returns null, so consumers of this factory never get null. Each get() calls the module again,
 * and whether that creates a new fragment depends on the module method.
 */
package com.jallenor.entmail.and.ui.sharedCalendar;

import com.jallenor.entmail.and.ui.sharedCalendar.view.ShareCalendarDialogFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SharedCalendarPresenterModule_ProvideGlobalSearchFragmentFactory implements Factory<ShareCalendarDialogFragment> {
    private final SharedCalendarPresenterModule module;

    public SharedCalendarPresenterModule_ProvideGlobalSearchFragmentFactory(
            SharedCalendarPresenterModule module) {
        this.module = module;
    }

    @Override
    public ShareCalendarDialogFragment get() {
        return provideGlobalSearchFragment(module);
    }

    public static SharedCalendarPresenterModule_ProvideGlobalSearchFragmentFactory create(
            SharedCalendarPresenterModule module) {
        return new SharedCalendarPresenterModule_ProvideGlobalSearchFragmentFactory(module);
    }

    public static ShareCalendarDialogFragment provideGlobalSearchFragment(
            SharedCalendarPresenterModule instance) {
        // The declared return type, ShareCalendarDialogFragment, fixes what this factory yields,
        // whatever the module method's name suggests.
        return Preconditions.checkNotNullFromProvides(instance.provideGlobalSearchFragment());
    }
}

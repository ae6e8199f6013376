/*
 * Fills the injectable fields of an existing GlobalSearchFragment. The constructor and create only
 * capture two providers, and injectMembers does the work by passing them to the two static
 * setters, which can also be called alone. The ReadMailFragment provider is stored as it is, so
 * the fragment can ask it for fragments later. The NavigationPresenter is resolved once, when
 * injection runs.
 */
package com.jallenor.entmail.and.ui.search;

import com.jallenor.entmail.and.ui.navigationDrawer.presenter.NavigationPresenter;
import com.jallenor.entmail.and.ui.readMail.view.ReadMailFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GlobalSearchFragment_MembersInjector implements MembersInjector<GlobalSearchFragment> {
    private final Provider<ReadMailFragment> mReadMailFragmentProvider;

    private final Provider<NavigationPresenter> mPresenterProvider;

    public GlobalSearchFragment_MembersInjector(Provider<ReadMailFragment> mReadMailFragmentProvider, Provider<NavigationPresenter> mPresenterProvider) {
        this.mReadMailFragmentProvider = mReadMailFragmentProvider;
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<GlobalSearchFragment> create(Provider<ReadMailFragment> mReadMailFragmentProvider, Provider<NavigationPresenter> mPresenterProvider) {
        return new com.jallenor.entmail.and.ui.search.GlobalSearchFragment_MembersInjector(mReadMailFragmentProvider, mPresenterProvider);
    }

    @Override
    public void injectMembers(GlobalSearchFragment instance) {
        injectMReadMailFragmentProvider(instance, mReadMailFragmentProvider);
        // get() is called here, so the fragment keeps the single presenter returned now. The
        // ReadMailFragment field set just above holds a provider instead and can be asked again at
        // any time.
        injectMPresenter(instance, mPresenterProvider.get());
    }

    public static void injectMReadMailFragmentProvider(GlobalSearchFragment instance,
            Provider<ReadMailFragment> mReadMailFragmentProvider) {
        instance.mReadMailFragmentProvider = mReadMailFragmentProvider;
    }

    public static void injectMPresenter(GlobalSearchFragment instance, NavigationPresenter mPresenter) {
        instance.mPresenter = mPresenter;
    }
}

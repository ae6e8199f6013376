/*
 * Creates the fragment with its no-argument constructor, then writes its two fields through the
 * static setters of ObdeToSaveAttachmentFragment_MembersInjector. The dependency of the fragment's
 * own type is stored as an unresolved Provider, so building one fragment does not request another
 * here. A further fragment is made only when code later calls get on that stored provider. The
 * presenter, by contrast, is fetched once for each fragment built.
 */
package com.jallenor.entmail.and.obdeTo.ui;

import com.jallenor.entmail.and.ui.obdeto.presenter.ObdeToShareAttachmentPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds ObdeToSaveAttachmentFragment and sets its members; the fragment receives a provider of
 * its own type.
 */
public final class ObdeToSaveAttachmentFragment_Factory implements Factory<ObdeToSaveAttachmentFragment> {
  private final Provider<ObdeToSaveAttachmentFragment> mObdeToSaveAttachmentFragmentProvider;

  private final Provider<ObdeToShareAttachmentPresenter> mPresenterProvider;

  public ObdeToSaveAttachmentFragment_Factory(
      Provider<ObdeToSaveAttachmentFragment> mObdeToSaveAttachmentFragmentProvider,
      Provider<ObdeToShareAttachmentPresenter> mPresenterProvider) {
    this.mObdeToSaveAttachmentFragmentProvider = mObdeToSaveAttachmentFragmentProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public ObdeToSaveAttachmentFragment get() {
    ObdeToSaveAttachmentFragment instance = newInstance();
    // Passes the provider itself rather than a fragment, which keeps this get from asking for a
    // second instance of the type it is building.
    ObdeToSaveAttachmentFragment_MembersInjector.injectMRCloudSaveAttachmentFragmentProvider(instance, mObdeToSaveAttachmentFragmentProvider);
    // Resolved at build time, so each fragment holds whatever presenter its provider returns for
    // that call.
    ObdeToSaveAttachmentFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    return instance;
  }

  public static ObdeToSaveAttachmentFragment_Factory create(
      Provider<ObdeToSaveAttachmentFragment> mObdeToSaveAttachmentFragmentProvider,
      Provider<ObdeToShareAttachmentPresenter> mPresenterProvider) {
    return new ObdeToSaveAttachmentFragment_Factory(mObdeToSaveAttachmentFragmentProvider, mPresenterProvider);
  }

  public static ObdeToSaveAttachmentFragment newInstance() {
    return new ObdeToSaveAttachmentFragment();
  }
}

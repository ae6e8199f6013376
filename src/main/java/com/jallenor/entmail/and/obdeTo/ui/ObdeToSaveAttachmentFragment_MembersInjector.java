/*
 * Writes a self-typed fragment Provider and a presenter into an existing
 * ObdeToSaveAttachmentFragment. injectMembers runs the two static setters in the same order the
 * factory uses, provider first and presenter second. Only the presenter is resolved during
 * injection; the provider is kept as given, so the fragment can ask it for more fragments of its
 * own type later. The setters are public and static so the factory can reuse them.
 */
package com.jallenor.entmail.and.obdeTo.ui;

import com.jallenor.entmail.and.ui.obdeto.presenter.ObdeToShareAttachmentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects members into an ObdeToSaveAttachmentFragment built elsewhere.
 */
public final class ObdeToSaveAttachmentFragment_MembersInjector implements MembersInjector<ObdeToSaveAttachmentFragment> {
  private final Provider<ObdeToSaveAttachmentFragment> mObdeToSaveAttachmentFragmentProvider;

  private final Provider<ObdeToShareAttachmentPresenter> mPresenterProvider;

  public ObdeToSaveAttachmentFragment_MembersInjector(
      Provider<ObdeToSaveAttachmentFragment> mObdeToSaveAttachmentFragmentProvider,
      Provider<ObdeToShareAttachmentPresenter> mPresenterProvider) {
    this.mObdeToSaveAttachmentFragmentProvider = mObdeToSaveAttachmentFragmentProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ObdeToSaveAttachmentFragment> create(
      Provider<ObdeToSaveAttachmentFragment> mObdeToSaveAttachmentFragmentProvider,
      Provider<ObdeToShareAttachmentPresenter> mPresenterProvider) {
    return new ObdeToSaveAttachmentFragment_MembersInjector(mObdeToSaveAttachmentFragmentProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(ObdeToSaveAttachmentFragment instance) {
    // No fragment is built here, since the provider goes in unresolved.
    injectMRCloudSaveAttachmentFragmentProvider(instance, mObdeToSaveAttachmentFragmentProvider);
    // Each injection asks the presenter provider once. Injecting the same fragment twice replaces
    // its presenter with the result of a new call.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMRCloudSaveAttachmentFragmentProvider(
      ObdeToSaveAttachmentFragment instance,
      Provider<ObdeToSaveAttachmentFragment> mObdeToSaveAttachmentFragmentProvider) {
    // Writes the field directly, so it must be visible from this package.
    instance.mObdeToSaveAttachmentFragmentProvider = mObdeToSaveAttachmentFragmentProvider;
  }

  public static void injectMPresenter(ObdeToSaveAttachmentFragment instance,
      ObdeToShareAttachmentPresenter mPresenter) {
    // Overwrites any presenter the fragment already holds.
    instance.mPresenter = mPresenter;
  }
}

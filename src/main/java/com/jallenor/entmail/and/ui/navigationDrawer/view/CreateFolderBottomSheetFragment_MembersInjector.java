package com.jallenor.entmail.and.ui.navigationDrawer.view;

import com.jallenor.entmail.and.ui.navigationDrawer.presenter.NavigationPresenter;

/**
 * Sets the presenter field of a CreateFolderBottomSheetFragment that already exists.
 */
public final class CreateFolderBottomSheetFragment_MembersInjector {
  private CreateFolderBottomSheetFragment_MembersInjector() {
  }

  public static void injectMPresenter(CreateFolderBottomSheetFragment instance,
      NavigationPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}

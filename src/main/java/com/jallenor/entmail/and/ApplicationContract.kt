/*
 * Pairs the application-level view and presenter, whose one extra task is loading system
 * parameters.
 */
package com.jallenor.entmail.and

import com.jallenor.entmail.and.ui.base.BasePresenter
import com.jallenor.entmail.and.ui.base.BaseView

interface ApplicationContract {
    interface View : BaseView<Presenter>

    interface Presenter : BasePresenter<View> {
        fun initSystemParams()
    }
}

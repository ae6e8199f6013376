package com.jallenor.entmail.and.ui.navigationDrawer.presenter

class DeleteMailCallback(
    private val fromFcm: Boolean,
    private val presenter: NavigationPresenter,
    private val position: Int?
) :
    (String?) -> Unit {
    override fun invoke(s: String?) {
        // When `fromFcm` is false, `position` must be non-null, or `!!` throws a
        // NullPointerException.
        if(fromFcm)
            presenter.mView?.onMailDelete()
        else
            presenter.mView?.onMailDelete(position!!)
    }
}

/*
 * Reports a successful mail recall to the view only while the shared failure flag is set. It
 * clears the flag first, so repeated responses notify only once. When the view is null, no call is
 * made.
 */
package com.jallenor.entmail.and.ui.navigationDrawer.presenter

import com.jallenor.entmail.and.data.network.response.recallmail.RecallMailResponse
import kotlin.jvm.internal.Ref

internal class MailRecallHandler(
    private val failedRecallResponse: Ref.BooleanRef,
    private val presenter: NavigationPresenter,
) : (RecallMailResponse) -> Unit {
    override fun invoke(response: RecallMailResponse) {
        if (failedRecallResponse.element) {
            failedRecallResponse.element = false
            presenter.mView?.onMailRecall(true, "")
        }
    }
}

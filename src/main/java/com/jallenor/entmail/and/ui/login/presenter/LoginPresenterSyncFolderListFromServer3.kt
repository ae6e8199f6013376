/*
 * Reacts to a finished folder-list sync. The list contents are ignored, and fromSSO alone decides
 * the next step.
 */
package com.jallenor.entmail.and.ui.login.presenter

import com.jallenor.entmail.and.data.database.table.FolderItemData
import com.jallenor.entmail.and.utils.Logger
import com.jallenor.entmail.and.utils.SystemParamsConfig

internal class LoginPresenterSyncFolderListFromServer3 constructor(
    private val fromSSO: Boolean,
    private val presenter: LoginPresenter
) : (List<FolderItemData>) -> Unit {
    override fun invoke(list: List<FolderItemData>) {
        Logger.fileLogger(Logger.DEBUG_FILE_NAME, "debug_screen_freeze----syncFolderListFromServer----subscribe")
        // SSO logins continue with initApplicationParameters; other logins log the email and user
        // id, then hide the progress bar before opening the inbox.
        if (fromSSO) {
            Logger.fileLogger(Logger.DEBUG_FILE_NAME, "debug_screen_freeze----syncFolderListFromServer----initApplicationParameters()")
            presenter.initApplicationParameters()
        } else {
            Logger.fileLogger(Logger.DEBUG_FILE_NAME, "SSO Debug syncFolderListFromServer ${SystemParamsConfig.email} ${SystemParamsConfig.userId}")
            // With no view attached, both view calls are skipped.
            presenter.mView?.hideProgressBar()
            presenter.mView?.openInboxActivity()
        }
    }
}

/*
 * Checks stored login users: logs the list size and contents to the debug file and passes only
 * when at least one user exists.
 */
package com.jallenor.entmail.and.ui.navigationDrawer.presenter

import com.jallenor.entmail.and.data.database.table.LoginDetailData
import com.jallenor.entmail.and.utils.Logger

object HasUserListPredicate : (List<LoginDetailData>) -> Boolean {
    override fun invoke(users: List<LoginDetailData>): Boolean {
        Logger.fileLogger(Logger.DEBUG_FILE_NAME, "----NON_SYNC_STATE NavigationPresenter SyncmailFromService " + "getUserList() => " + users.size + " ---- " + users)
        return users.isNotEmpty()
    }
}

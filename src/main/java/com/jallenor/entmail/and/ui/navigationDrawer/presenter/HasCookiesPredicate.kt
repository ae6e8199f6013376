package com.jallenor.entmail.and.ui.navigationDrawer.presenter

import com.jallenor.entmail.and.data.database.table.LoginCookiesData
import com.jallenor.entmail.and.utils.Logger

object HasCookiesPredicate: (List<LoginCookiesData>) -> Boolean {
    /**
     * Logs the cookie count; passes only when at least one cookie is stored.
     */
    override fun invoke(cookies: List<LoginCookiesData>): Boolean {
        Logger.fileLogger(Logger.DEBUG_FILE_NAME, "----NON_SYNC_STATE NavigationPresenter SyncmailFromService " + "COOKIES_SIZE = " + cookies.size)
        return cookies.isNotEmpty()
    }
}

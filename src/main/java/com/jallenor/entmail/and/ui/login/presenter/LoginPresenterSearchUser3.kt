/*
 * Accepts a LoginDetailData value and does nothing, for places that require a consumer.
 */
package com.jallenor.entmail.and.ui.login.presenter

import com.jallenor.entmail.and.data.database.table.LoginDetailData

internal object LoginPresenterSearchUser3 : (LoginDetailData) -> Unit {
    override fun invoke(loginDetail: LoginDetailData) {
    }
}

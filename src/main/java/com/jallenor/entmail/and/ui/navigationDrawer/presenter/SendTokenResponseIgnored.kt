/*
 * Success callback for the app registration response; its empty body ignores what it receives.
 */
package com.jallenor.entmail.and.ui.navigationDrawer.presenter

import com.jallenor.entmail.and.data.network.response.registerapp.RegisterAppResponse

internal object SendTokenResponseIgnored : (RegisterAppResponse) -> Unit {
    override fun invoke(response: RegisterAppResponse) {

    }
}

/*
 * Success callback for a signature response, which returns at once without reading any field of
 * the response.
 */
package com.jallenor.entmail.and.ui.login.presenter

import com.jallenor.entmail.and.data.network.response.signature.GetSignatureResponse

internal object LoginPresenterGetSignature1 : (GetSignatureResponse) -> Unit {
    override fun invoke(response: GetSignatureResponse) {

    }
}

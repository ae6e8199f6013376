package com.jallenor.entmail.and.ui.navigationDrawer.presenter

import com.jallenor.entmail.and.data.network.response.signature.GetSignatureResponse

/**
 * Deliberately empty, so the signature response is discarded.
 */
object ComposeMailConfigSignatureIgnorer : (GetSignatureResponse?) -> Unit {
    override fun invoke(response: GetSignatureResponse?) {
    }
}

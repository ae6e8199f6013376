/*
 * Callback that accepts a Unit value and does nothing with it.
 */
package com.jallenor.entmail.and.ui.obdeto.presenter

internal object FileUploadNoOp : (Unit) -> Unit {
    override fun invoke(unit: Unit) {
    }
}

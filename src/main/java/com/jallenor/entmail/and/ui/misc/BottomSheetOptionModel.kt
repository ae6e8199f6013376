/*
 * Mutable row data for the bottom sheet: icon resource, label and action key.
 */
package com.jallenor.entmail.and.ui.misc

class BottomSheetOptionModel {
    var resourceIcon = 0
    var optionName = ""
    var optionAction = ""
}

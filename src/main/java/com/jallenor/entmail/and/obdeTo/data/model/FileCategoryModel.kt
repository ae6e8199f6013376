/*
 * Mutable holder for a category label, image resource id and count text.
 */
package com.jallenor.entmail.and.obdeTo.data.model

class FileCategoryModel {
    var categoryName: String = ""
    var imageResource: Int = -1
    var fileCount: String = ""
}

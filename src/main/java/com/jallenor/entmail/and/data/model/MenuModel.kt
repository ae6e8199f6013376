/*
 * Holds one menu entry; the SMB fields and searchText are optional and default to false or null.
 */
package com.jallenor.entmail.and.data.model

class MenuModel(name: String?, var id: String, var resourceId: Int?, var isGroup: Boolean,
                var hasChildren: Boolean, var isSMBList: Boolean = false,
                var smbId: String? = null, var smbGrantor: String? = null,
                var smbType: String? = null, var searchText : String? = null) {
    /**
     * The name parameter is not a property, so menuName is its only stored copy.
     */
    var menuName: String? = name
}

/*
 * Match criteria of one shared-mailbox rule, which Gson reads from upper-case JSON keys. Every
 * criterion is nullable, so a key absent from the reply leaves its property null.
 */
package com.jallenor.entmail.and.data.network.response.shared_mailbox

import com.google.gson.annotations.SerializedName

class RuleValue {
    @SerializedName(value = "TO")
    var to: String? = null
        /**
         * With private setters, other code can read these values but not change them. Gson fills
         * them by writing the backing fields through reflection.
         */
        private set

    @SerializedName(value = "FROM")
    var from: String? = null
        private set

    @SerializedName(value = "SUBJECT")
    var subject: String? = null
        private set

    @SerializedName(value = "FROMDATE")
    var fromDate: String? = null
        private set

    @SerializedName(value = "TODATE")
    var toDate: String? = null
        private set

    @SerializedName(value = "LABEL")
    var label: String? = null
        private set

    /**
     * Has no SerializedName, unlike the fields above.
     */
    var folderList: List<String>? = null
        private set

    /**
     * Because folderList has no SerializedName, Gson fills it only from a key spelled
     * "folderList". Other code sets it through this method, which replaces any earlier list.
     */
    fun setFolderList(list: List<String>) {
        folderList = list
    }
}

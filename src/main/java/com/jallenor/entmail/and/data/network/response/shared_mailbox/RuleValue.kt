package com.jallenor.entmail.and.data.network.response.shared_mailbox

import json.JsonName

/**
 * Outside code can read these fields but not assign them; setFolderList is the only public writer.
 */
class RuleValue {
    @JsonName(value = "TO")
    var to: String? = null
        private set

    @JsonName(value = "FROM")
    var from: String? = null
        private set

    @JsonName(value = "SUBJECT")
    var subject: String? = null
        private set

    @JsonName(value = "FROMDATE")
    var fromDate: String? = null
        private set

    @JsonName(value = "TODATE")
    var toDate: String? = null
        private set

    @JsonName(value = "LABEL")
    var label: String? = null
        private set

    /**
     * Has no JsonName, unlike the fields above.
     */
    var folderList: List<String>? = null
        private set

    fun setFolderList(list: List<String>) {
        folderList = list
    }
}

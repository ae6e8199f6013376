/*
 * Holds the four upper-case RESULTS keys as nullable Strings; Gson leaves missing keys null, and
 * callers parse any values they need.
 */
package com.jallenor.entmail.and.data.network.response.globalSearch.keyword

import com.google.gson.annotations.SerializedName

data class RESULTS(

    @SerializedName("USERSRCHTXT")
    val uSERSRCHTXT: String? = null,

    @SerializedName("INTSTART")
    val iNTSTART: String? = null,

    @SerializedName("KEYWORD")
    val kEYWORD: String? = null,

    @SerializedName("INTLENGTH")
    val iNTLENGTH: String? = null
)

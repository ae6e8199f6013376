package com.jallenor.entmail.and.data.network.response.globalSearch.keyword

import x9.c_2

/**
 * INTSTART and INTLENGTH stay as strings; callers must parse them and handle null or non-numeric
 * values.
 */
data class RESULTS(

    @c_2("USERSRCHTXT")
    val uSERSRCHTXT: String? = null,

    @c_2("INTSTART")
    val iNTSTART: String? = null,

    @c_2("KEYWORD")
    val kEYWORD: String? = null,

    @c_2("INTLENGTH")
    val iNTLENGTH: String? = null
)

/*
 * Holds one nullable value of any type, which defaults to null.
 */
package com.jallenor.entmail.and.data.network.response.fileList

data class Filescatcnt(
    val any: Any? = null
)

/*
 * Holds the password rules as a list of strings read from the rules key.
 */
package com.jallenor.entmail.and.data.network.response.passwordComplexity

import com.google.gson.annotations.SerializedName

data class Rmail(
    @SerializedName("rules")
    val rules: List<String>
)

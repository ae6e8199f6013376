package com.jallenor.entmail.and.data.network.response.login

import com.google.gson.annotations.SerializedName
import com.jallenor.entmail.and.data.database.table.LoginDetailData

/**
 * Reply of applogin.php; the account and its session values are under "rmail".
 */
data class LoginResponse(
    @SerializedName("rmail")
    val rmail: LoginDetailData
)

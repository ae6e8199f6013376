/*
 * Each property carries a Gson @SerializedName key, and the same class is also a Room entity for
 * the login detail table. A parsed login response can therefore be saved as a row without a
 * separate mapping step. The userid and ssoLogin properties have no @SerializedName, so Gson
 * matches them only by their Kotlin field names. Room generates id when it is null on insert.
 */
package com.jallenor.entmail.and.data.database.table

import androidx.annotation.NonNull
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName
import com.jallenor.entmail.and.data.database.DatabaseConstants
import com.jallenor.entmail.and.data.network.response.login.ShowButton

@Entity(tableName = DatabaseConstants.TableNames.LOGIN_DETAIL_DATA)
data class LoginDetailData (

    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    @NonNull
    var id: Long?,

    @ColumnInfo(name = "user_id")
    var userid: Long? = null,

    @ColumnInfo(name = "sso_login")
    var ssoLogin: Int? = null,

    @ColumnInfo(name = DatabaseConstants.LoginDetailColumns.RH)
    @SerializedName("Rh")
    val rh: String? = null,

    @SerializedName("msg")
    val msg: String? = null,

    @SerializedName("status")
    val status: String? = null,

    @SerializedName("twoFA")
    val twoFA: String? = null,

    @SerializedName("twoFAUrl")
    val twoFAUrl: String? = null,

    @SerializedName("Ruad")
    val ruad: String? = null,

    @SerializedName("Rt")
    val rt: String? = null,

    @SerializedName("Rsc")
    val rsc: String? = null,

    @SerializedName("accounttype")
    val accounttype: String? = null,

    @SerializedName("show_button")
    val showButton: ShowButton? = null,

    @SerializedName("els")
    val els: String? = null,

    @SerializedName("IDPT4")
    val iDPT4: String? = null,

    @SerializedName("RCdom")
    val rCdom: String? = null,

    @SerializedName("versionupdate")
    var versionupdate: String? = null,

    @SerializedName("Rdom")
    val rdom: String? = null,

    @SerializedName("ols")
    val ols: String? = null,

    @SerializedName("Rl")
    val rl: String? = null,

    @SerializedName("Rm")
    val rm: String? = null,

    @SerializedName("cloud2html")
    val cloud2html: String? = null,

    @SerializedName("chpass_webview_url")
    val changePasswordUrl: String? = null,

    @SerializedName("profile_update_webview_url")
    val profileUpdateUrl: String? = null
)

package app.mail.model

import com.jallenor.entmail.and.data.network.response.login.ShowButton
import com.google.gson.annotations.SerializedName

/**
 * Only id, userid and ssoLogin carry no SerializedName key. Of the rest, only versionupdate is var and can
 * change after construction, as userid and ssoLogin can. Every field is nullable, so callers must
 * handle nulls.
 */
data class LoginDetailData(
    val id: Long?,
    var userid: Long?,
    var ssoLogin: Int?,
    @SerializedName("Rh") val rh: String?,
    @SerializedName("msg") val msg: String?,
    @SerializedName("status") val status: String?,
    @SerializedName("twoFA") val twoFA: String?,
    @SerializedName("twoFAUrl") val twoFAUrl: String?,
    @SerializedName("Ruad") val ruad: String?,
    @SerializedName("Rt") val rt: String?,
    @SerializedName("Rsc") val rsc: String?,
    @SerializedName("accounttype") val accounttype: String?,
    @SerializedName("show_button") val showButton: ShowButton?,
    @SerializedName("els") val els: String?,
    @SerializedName("IDPT4") val iDPT4: String?,
    @SerializedName("RCdom") val rCdom: String?,
    @SerializedName("versionupdate") var versionupdate: String?,
    @SerializedName("Rdom") val rdom: String?,
    @SerializedName("ols") val ols: String?,
    @SerializedName("Rl") val rl: String?,
    @SerializedName("Rm") val rm: String?,
    @SerializedName("cloud2html") val cloud2html: String?,
    @SerializedName("chpass_webview_url") val changePasswordUrl: String?,
    @SerializedName("profile_update_webview_url") val profileUpdateUrl: String?,
)

package app.mail.model

import com.jallenor.entmail.and.data.network.response.login.ShowButton
import x9.c_2

/**
 * Only id, userid and ssoLogin carry no c_2 key. Of the rest, only versionupdate is var and can
 * change after construction, as userid and ssoLogin can. Every field is nullable, so callers must
 * handle nulls.
 */
data class LoginDetailData(
    val id: Long?,
    var userid: Long?,
    var ssoLogin: Int?,
    @c_2("Rh") val rh: String?,
    @c_2("msg") val msg: String?,
    @c_2("status") val status: String?,
    @c_2("twoFA") val twoFA: String?,
    @c_2("twoFAUrl") val twoFAUrl: String?,
    @c_2("Ruad") val ruad: String?,
    @c_2("Rt") val rt: String?,
    @c_2("Rsc") val rsc: String?,
    @c_2("accounttype") val accounttype: String?,
    @c_2("show_button") val showButton: ShowButton?,
    @c_2("els") val els: String?,
    @c_2("IDPT4") val iDPT4: String?,
    @c_2("RCdom") val rCdom: String?,
    @c_2("versionupdate") var versionupdate: String?,
    @c_2("Rdom") val rdom: String?,
    @c_2("ols") val ols: String?,
    @c_2("Rl") val rl: String?,
    @c_2("Rm") val rm: String?,
    @c_2("cloud2html") val cloud2html: String?,
    @c_2("chpass_webview_url") val changePasswordUrl: String?,
    @c_2("profile_update_webview_url") val profileUpdateUrl: String?,
)

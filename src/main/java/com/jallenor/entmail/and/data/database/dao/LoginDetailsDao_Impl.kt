package com.jallenor.entmail.and.data.database.dao

import android.database.Cursor
import androidx.room.RoomDatabase
import com.jallenor.entmail.and.data.database.table.LoginDetailData
import com.jallenor.entmail.and.data.network.response.login.ShowButton
import io.reactivex.Completable
import io.reactivex.Maybe

/** LoginDetailsDao over LoginDetailTable; the show_button flags are kept in columns of their own. */
class LoginDetailsDao_Impl(private val db: RoomDatabase) : LoginDetailsDao {

    private val insertReplace = db.insertAdapter<LoginDetailData>("REPLACE", "LoginDetailTable", listOf(
        "id", "userid", "sso_login", "rh", "msg", "status", "twoFA", "twoFAUrl", "Ruad", "Rt", "Rsc", "accounttype",
        "els", "IDPT4", "RCdom", "versionupdate", "Rdom", "ols", "Rl", "Rm", "cloud2html", "chpass_webview_url",
        "profile_update_webview_url", "blocksender", "rcloudpreview", "signature", "rcloudshareinternal",
        "previewattachment", "sapablock", "sharedmailboxIshandler", "idprotectNotificationForAdmin",
        "sharedmailboxMonitor", "rcloudupload", "sharedmailboxIsgrantor", "rbolchat", "rcloudedit", "resetpassword",
        "downloadattachment", "rbolchatdownload", "conversation", "changepassword", "savetorcloud", "pullothermails",
        "idprotectNotificationForUser", "composebcc", "saveSentSmtp", "obdeto", "rbolchatupload", "autoforward",
        "chat", "idprotectBypass", "rclouddownload", "rbolindividualchat", "privacypolicyData", "vacationreply",
        "savedraft", "rbolchatcreategroup", "rcloudshareexternal", "screenshot_mobileapp", "rbolcall",
        "onscreen_polling")) {
        listOf(
            it.id, it.userid, it.ssoLogin, it.rh, it.msg, it.status, it.twoFA, it.twoFAUrl, it.ruad, it.rt, it.rsc,
            it.accounttype, it.els, it.iDPT4, it.rCdom, it.versionupdate, it.rdom, it.ols, it.rl, it.rm,
            it.cloud2html, it.changePasswordUrl, it.profileUpdateUrl, it.showButton?.blocksender,
            it.showButton?.rcloudpreview, it.showButton?.signature, it.showButton?.rcloudshareinternal,
            it.showButton?.previewattachment, it.showButton?.sapablock, it.showButton?.sharedmailboxIshandler,
            it.showButton?.idprotectNotificationForAdmin, it.showButton?.sharedmailboxMonitor,
            it.showButton?.rcloudupload, it.showButton?.sharedmailboxIsgrantor, it.showButton?.rbolchat,
            it.showButton?.rcloudedit, it.showButton?.resetpassword, it.showButton?.downloadattachment,
            it.showButton?.rbolchatdownload, it.showButton?.conversation, it.showButton?.changepassword,
            it.showButton?.savetorcloud, it.showButton?.pullothermails, it.showButton?.idprotectNotificationForUser,
            it.showButton?.composebcc, it.showButton?.saveSentSmtp, it.showButton?.obdeto,
            it.showButton?.rbolchatupload, it.showButton?.autoforward, it.showButton?.chat,
            it.showButton?.idprotectBypass, it.showButton?.rclouddownload, it.showButton?.rbolindividualchat,
            it.showButton?.privacypolicyData, it.showButton?.vacationreply, it.showButton?.savedraft,
            it.showButton?.rbolchatcreategroup, it.showButton?.rcloudshareexternal,
            it.showButton?.screenshot_mobileapp, it.showButton?.rbolcall, it.showButton?.onscreen_polling)
    }

    override fun insertIfExist(mailItemData: LoginDetailData) {
        db.inTransaction { insertReplace.insert(mailItemData) }
    }

    override fun getAll(): Maybe<List<LoginDetailData>> =
        Maybe.fromCallable { db.queryList("SELECT * FROM LoginDetailTable", arrayOf(), ::read) }

    override fun deleteAll(): Completable = Completable.fromCallable { db.write("DELETE FROM LoginDetailTable") }

    override fun getUserByEmail(email: String): Maybe<LoginDetailData> =
        Maybe.fromCallable { db.queryList("SELECT * FROM LoginDetailTable WHERE Rl = ?", arrayOf(email), ::read).firstOrNull() }

    private fun read(c: Cursor) = LoginDetailData(
        c.lng("id"), c.lng("userid"), c.int("sso_login"), c.str("rh"), c.str("msg"), c.str("status"), c.str("twoFA"),
        c.str("twoFAUrl"), c.str("Ruad"), c.str("Rt"), c.str("Rsc"), c.str("accounttype"), readShowButton(c),
        c.str("els"), c.str("IDPT4"), c.str("RCdom"), c.str("versionupdate"), c.str("Rdom"), c.str("ols"),
        c.str("Rl"), c.str("Rm"), c.str("cloud2html"), c.str("chpass_webview_url"),
        c.str("profile_update_webview_url"))

    private fun readShowButton(c: Cursor) = ShowButton(
        c.int("blocksender"), c.int("rcloudpreview"), c.int("signature"), c.int("rcloudshareinternal"),
        c.int("previewattachment"), c.int("sapablock"), c.int("sharedmailboxIshandler"),
        c.str("idprotectNotificationForAdmin"), c.int("sharedmailboxMonitor"), c.int("rcloudupload"),
        c.int("sharedmailboxIsgrantor"), c.int("rbolchat"), c.int("rcloudedit"), c.int("resetpassword"),
        c.int("downloadattachment"), c.int("rbolchatdownload"), c.int("conversation"), c.int("changepassword"),
        c.int("savetorcloud"), c.int("pullothermails"), c.int("idprotectNotificationForUser"), c.int("composebcc"),
        c.int("saveSentSmtp"), c.int("obdeto"), c.int("rbolchatupload"), c.int("autoforward"), c.int("chat"),
        c.int("idprotectBypass"), c.int("rclouddownload"), c.int("rbolindividualchat"), c.str("privacypolicyData"),
        c.int("vacationreply"), c.int("savedraft"), c.int("rbolchatcreategroup"), c.int("rcloudshareexternal"),
        c.int("screenshot_mobileapp"), c.int("rbolcall"), c.int("onscreen_polling"))

    companion object {
        @JvmStatic
        fun getRequiredConverters(): List<Class<*>> = emptyList()
    }
}

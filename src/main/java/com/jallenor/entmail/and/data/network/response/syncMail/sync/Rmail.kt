package com.jallenor.entmail.and.data.network.response.syncMail.sync

import x9.c_2

/**
 * Every property is nullable and defaults to null, so a missing value stays null and Rmail()
 * builds with no arguments. Counts, times and flags such as mailcount, nextpollsecond and
 * chatEnabled stay Strings, so callers must parse them and handle non-numeric text. Entries in
 * mail may be null, and folderTree entries are untyped Any?.
 */
data class Rmail(
    @field:c_2("user_home_number_fallback")
    val userHomeNumberFallback: String? = null,

    @field:c_2("gab_sns_call")
    val gabSnsCall: String? = null,

    @field:c_2("syncts")
    val syncts: String? = null,

    @field:c_2("mail")
    val mail: List<MailItem?>? = null,

    @field:c_2("show_button")
    val showButton: ShowButton? = null,

    @field:c_2("folderTree")
    val folderTree: List<Any?>? = null,

    @field:c_2("sessionid")
    val sessionid: String? = null,

    @field:c_2("chatEnabled")
    val chatEnabled: String? = null,

    @field:c_2("sharedmailbox")
    val sharedmailbox: Sharedmailbox? = null,

    @field:c_2("versionupdate")
    val versionupdate: String? = null,

    @field:c_2("mobilejsVersion")
    val mobilejsVersion: String? = null,

    @field:c_2("gab_api")
    val gabApi: String? = null,

    @field:c_2("nodeservercount")
    val nodeservercount: String? = null,

    @field:c_2("folder_ttls")
    val folderTtls: FolderTtls? = null,

    @field:c_2("refreshlist")
    val refreshlist: String? = null,

    @field:c_2("jsVersion")
    val jsVersion: String? = null,

    @field:c_2("nextpollsecond")
    val nextpollsecond: String? = null,

    @field:c_2("currtime")
    val currtime: String? = null,

    @field:c_2("caluser")
    val caluser: String? = null,

    @field:c_2("mailcount")
    val mailcount: String? = null,

    @field:c_2("user_home_number")
    val userHomeNumber: String? = null,

    @field:c_2("folder")
    val folder: List<FolderItem>? = null,

    @field:c_2("domChangeRedUrl")
    val domChangeRedUrl: String? = null,

    @field:c_2("cloud2htmlweb")
    val cloud2htmlweb: String? = null,

    @field:c_2("ols")
    val ols: String? = null,

    @field:c_2("rm")
    val rm: String? = null,

    @field:c_2("status")
    val status: String? = null,

    @field:c_2("cloud2html")
    val cloud2html: String? = null
)

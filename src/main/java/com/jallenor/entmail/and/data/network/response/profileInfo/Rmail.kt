/*
 * Carries the profile fields of one reply. Every field is nullable, so a key missing from the JSON
 * reads as null instead of failing. SerializedName maps each JSON key to its Kotlin property name.
 */
package com.jallenor.entmail.and.data.network.response.profileInfo

import com.google.gson.annotations.SerializedName

/**
 * Two keys feed the country data: country_list gives plain strings, and countryList gives Country
 * objects. When reading, mobile also accepts the key cellular, and country_code also accepts
 * countryCode. When writing, only the first name of each is used.
 */
data class Rmail(
    @SerializedName("hintq")
    val hintq: String? = null,
    @SerializedName("message")
    val message: String? = null,
    @SerializedName("hintq_set")
    val hintqSet: List<String>? = null,
    @SerializedName("year")
    val year: String? = null,
    @SerializedName("country_list_text")
    var countryListText: List<String>? = null,
    @SerializedName(value = "mobile", alternate = ["cellular"])
    val mobile: String? = null,
    @SerializedName("sessionid")
    val sessionid: String? = null,
    @SerializedName("login")
    val login: String? = null,
    @SerializedName("country_list")
    var countryList: List<String>? = null,
    @SerializedName("countryList")
    var countryListFreemail: List<Country>?,
    @SerializedName("alternate_email")
    val alternateEmail: String? = null,
    @SerializedName("hinta")
    val hinta: String? = null,
    @SerializedName(value = "country_code", alternate = ["countryCode"])
    val countryCode: String? = null,
    @SerializedName("mothers_name")
    val mothersName: String? = null,
    @SerializedName("city")
    val city: String? = null,
    @SerializedName("month")
    val month: String? = null,
    @SerializedName("hintq1")
    val hintq1: String? = null,
    @SerializedName("action")
    val action: String? = null,
    @SerializedName("day")
    val day: String? = null,
    @SerializedName("status")
    val status: String? = null
)

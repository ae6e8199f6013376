/*
 * Carries the rmail object of a preview-edit response, with every value typed as a string.
 */
package com.jallenor.entmail.and.data.network.response.obdeto_preview_edit

/**
 * Every property is non-null and has no default, so a caller building one must supply all sixteen
 * values.
 */
data class Rmail(
    val action: String,
    val attach_filename: String,
    val attach_id: String,
    val attach_parentid: String,
    val attach_size: String,
    val attach_sizeformated: String,
    val attach_type: String,
    val attach_uidl: String,
    val attach_url: String,
    val link: String,
    val login: String,
    val message: String,
    val modifiedts: String,
    val sessionid: String,
    val status: String,
    val ts: String
)

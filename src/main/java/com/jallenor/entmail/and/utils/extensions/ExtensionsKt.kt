/*
 * Kotlin extension helpers: a root check that blocks the screen with an exit-only dialog,
 * mail-domain and configuration checks, recursive conversion of org.json objects into plain maps
 * and lists, a Snackbar shortcut, and string helpers. They keep no state of their own.
 */
package com.jallenor.entmail.and.utils.extensions

import android.app.Activity
import android.content.Context
import androidx.appcompat.app.AlertDialog
import android.view.View
import com.google.android.material.snackbar.Snackbar
import com.jallenor.entmail.and.R
import com.jallenor.entmail.and.utils.DeviceUtils
import com.jallenor.entmail.and.utils.SystemParamsConfig
import org.json.JSONArray
import org.json.JSONObject

/**
 * Returns true as soon as the dialog is shown, without waiting. The dialog cannot be dismissed and
 * its button ends the process, so callers should halt their own startup when this returns true.
 */
fun Activity.checkDeviceRoot(): Boolean {
    var result = false
    if (DeviceUtils.isDeviceRooted(this)) {
        AlertDialog.Builder(this)
            .setMessage(R.string.rooted_msg)
            .setCancelable(false)
            .setPositiveButton(R.string.ok) { _, _ -> System.exit(0) }
            .show()
        result = true
    }
    return result
}

fun Any.isFreeMail(): Boolean {
    return true
}

fun Any.isFreeMailLoginInFreeMailApp(email: String): Boolean {

    var result = false
    if (email.isEmpty()) {
        return result
    }

    val list = email.split("@")
    if (list.isNotEmpty()) {
        val domain = list[list.size - 1]
        if (domain.equals("rediffmail.com", true) || domain.equals(
                "jallenor.com",
                true
            )
        ) {
            result = true
        }
    }

    return result
}

fun Any.isHandleWithProMailConfiguration(): Boolean {
    // Because isFreeMail returns true, this evaluates to the value of
    // IS_PRO_MAIL_LOGIN_IN_FREE_MAIL_APP.
    return (!isFreeMail() || (isFreeMail() && SystemParamsConfig.IS_PRO_MAIL_LOGIN_IN_FREE_MAIL_APP))
}

fun JSONObject.toMap(): Map<String, Any?> = keys().asSequence().associateWith {
    when(val value = get(it)) {
        is JSONArray -> {
            // Arrays are converted via an index-keyed object so nested values are mapped too
            val map = JSONObject((0 until value.length()).associate { index -> index.toString() to value.get(index) }).toMap().values.toList()
            map
        }
        is JSONObject -> value.toMap()
        JSONObject.NULL -> null
        else            -> value
    }
}

fun View.snack(message: String, duration: Int = Snackbar.LENGTH_LONG) {
    Snackbar.make(this, message, duration).show()
}

fun String?.toNonNullString(): String = this ?: ""

/**
 * True for an empty string, since all() holds when there are no characters; Character.isDigit also
 * accepts non-ASCII digits.
 */
fun String.isNumeric() = all { Character.isDigit(it) }

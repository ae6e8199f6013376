package one.upswing.sdk

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri

import androidx.annotation.ColorInt
import androidx.annotation.Keep

import wiring.InitiateCustomerRegistry
import app.sdk.wiring.PartnerConfigStore

import one.upswing.sdk.partner.UpswingTheme
import one.upswing.sdk.ui.UpswingActivity

@Keep
class UpswingSdk private constructor(
    private val context: Context,
    private val partnerCode: String,
    private val statusBarColorRes: Int,
    private val upswingTheme: UpswingTheme,
    private val initiateCustomer: IUpswingInitiateCustomer
) {

    /**
     * Building an instance already saves the partner settings, even if neither initialize method
     * is ever called.
     */
    init {
        savePartnerConfigData(context, partnerCode, statusBarColorRes, upswingTheme)
    }

    private fun savePartnerConfigData(
        context: Context,
        partnerCode: String,
        statusBarColorRes: Int,
        theme: UpswingTheme
    ) {
        // The store is always given the application context, not the caller's context.
        PartnerConfigStore.getInstance(context.applicationContext).apply {
            preferences.value.putString("partner_code", partnerCode)
            preferences.value.setStatusBarColor(statusBarColorRes)
            preferences.value.putString("upswing_web_ui_theme_mode", theme.name)
        }
    }

    /**
     * Registers the handler of IUpswingInitiateCustomer for further callbacks and starts the SDK's activity.
     */
    fun initializeSdk() {
        // This is a single shared slot, so the last initialize call's handler replaces any earlier
        // one. It is set before the activity starts.
        InitiateCustomerRegistry.initiateCustomer = initiateCustomer
        val intent = Intent(context, UpswingActivity::class.java)
        context.startActivity(intent)
    }

    /**
     * Registers the handler of IUpswingInitiateCustomer for further callbacks and starts the SDK's activity
     * with the given deep link, so that it opens the page configured via the deep link.
     */
    fun initializeSdkViaDeepLink(uri: Uri) {
        InitiateCustomerRegistry.initiateCustomer = initiateCustomer
        // The URI is passed as a string extra, along with a flag that marks the start as deep-link
        // driven.
        val intent = Intent(context, UpswingActivity::class.java).apply {
            action = Intent.ACTION_VIEW
            putExtra("start_upswing_act_via_deep_link", true)
            putExtra("deeplink_value_sent_via_partner", uri.toString())
        }
        context.startActivity(intent)
    }

    @Keep
    class Builder(
        private val context: Context,
        private val partnerCode: String,
        initiateCustomer: IUpswingInitiateCustomer,
    ) {

        private var statusBarColor: Int = Color.BLACK
        private var upswingTheme: UpswingTheme = UpswingTheme.LIGHT
        /**
         * This is public and mutable, so the handler can be swapped at any time before build().
         */
        var initiateCustomer: IUpswingInitiateCustomer = initiateCustomer

        /**
         * Sets the status bar color for the Activities. Default color is Color.BLACK.
         */
        fun setStatusBarColor(@ColorInt statusBarColor: Int) = apply {
            this.statusBarColor = statusBarColor
        }

        /**
         * Sets the UI mode of SDK to light or dark theme.
         * Default theme is LIGHT.
         */
        fun setUIMode(theme: UpswingTheme) = apply {
            this.upswingTheme = theme
        }

        /**
         * Builds an [UpswingSdk] instance.
         */
        fun build(): UpswingSdk = UpswingSdk(
            context,
            partnerCode,
            statusBarColor,
            upswingTheme,
            initiateCustomer
        )

        /**
         * Has no effect.
         */
        fun setDeviceLockedEnabled(enabled: Boolean): Builder {
            // The argument is ignored. This returns the same builder so call chains still compile.
            return this
        }
    }
}

@Keep
fun getUpswingSdkVersion(): String {
    return "1.2.7"
}

@Keep
fun upswingSdkLogout(context: Context) {
    PartnerConfigStore.getInstance(context.applicationContext).clearAll()
}

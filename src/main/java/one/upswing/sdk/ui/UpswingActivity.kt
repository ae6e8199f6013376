/*
 * Hosts the SDK's web UI. onCreate binds an offline-error panel, sets up a biometric authenticator
 * and a remote-config view model. onPostCreate starts collecting the view model's event flow
 * before asking it to load config, and each emission reapplies the partner theme and routes the
 * launch intent; later intents arrive through onNewIntent. Routing turns intent extras into an
 * action and web route, then either hands them to the biometric authenticator with navigation,
 * cancel and failure handlers, or calls showMainFragment directly. onStop clears the web view
 * registry and closes the reporter.
 */
package one.upswing.sdk.ui

import android.content.Intent
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.net.toUri
import androidx.core.view.WindowCompat
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.biometric.BiometricController
import kotlinx.coroutines.launch
import one.upswing.sdk.partner.UpswingTheme
import one.upswing.sdk.ui.util.UpswingDeeplinkData
import app.sdk.wiring.AuthFailureHandler
import app.sdk.wiring.CancellationHandler
import app.sdk.wiring.ConfigProvider
import app.sdk.wiring.PrefStoreHolder
import app.sdk.wiring.DeeplinkNavigator
import webbridge.NetworkUtils
import app.sdk.wiring.PartnerConfigStore
import app.sdk.wiring.ResourceIds
import app.sdk.wiring.SdkRemoteConfigViewModel
import app.sdk.wiring.ServiceContainer
import app.sdk.wiring.ThemeColorResolver
import app.sdk.wiring.ThemeColorRole
import app.sdk.wiring.UpswingWebViewFragment
import webbridge.ViewIds
import app.sdk.wiring.ViewModelFactory
import app.sdk.wiring.WebViewRegistry

class UpswingActivity : AppCompatActivity() {

    /**
     * These views are bound in onCreate, and applyTheme tints them, so applyTheme must not run
     * before binding.
     */
    lateinit var containerLayout: LinearLayout
    lateinit var internetErrorLayout: LinearLayout
    lateinit var retryBtn: Button
    lateinit var gotBackTextBtn: TextView
    lateinit var errorMsgTv: TextView
    /**
     * Built in onCreate from the activity's result registry. Its authenticator is added as a
     * lifecycle observer and later used by handleDeeplinkIntent.
     */
    lateinit var biometricAuthLifecycleObserverProvider: BiometricController
    lateinit var sharedPreferenceStore: ConfigProvider
    lateinit var sdkRemoteConfigViewModel: SdkRemoteConfigViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContentView(ResourceIds.upswingActivityLayout)

        // Bind Views
        containerLayout = findViewById(ViewIds.containerLayout)
        internetErrorLayout = findViewById(ViewIds.internetErrorLayout)
        retryBtn = findViewById(ViewIds.retryBtn)
        gotBackTextBtn = findViewById(ViewIds.gotBackTextBtn)
        errorMsgTv = findViewById(ViewIds.errorMsgTv)

        // The panel starts hidden. Only showInternetError makes it visible.
        internetErrorLayout.visibility = View.GONE

        // Initialize Biometric
        biometricAuthLifecycleObserverProvider = BiometricController(this, activityResultRegistry)
        // The authenticator is registered during onCreate, so it observes the lifecycle from the
        // start.
        biometricAuthLifecycleObserverProvider.let { lifecycle.addObserver(it.authenticator) }

        sharedPreferenceStore = PartnerConfigStore.getInstance(applicationContext)
        val factory = ViewModelFactory(this)
        sdkRemoteConfigViewModel = ViewModelProvider(this, factory).get(SdkRemoteConfigViewModel::class.java)

        // Connectivity is checked once, at creation. The config load in onPostCreate still runs
        // when offline.
        if (!NetworkUtils.isNetworkAvailable(this)) {
            showInternetError()
        }
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        val sdkRemoteConfigFlow = sdkRemoteConfigViewModel.eventFlow
        // repeatOnLifecycle(CREATED) keeps collecting from creation until destruction, through
        // stop and start. Each event reapplies the theme and handles the current intent again, so
        // the fragment can be replaced once per emission.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                sdkRemoteConfigFlow.collect {
                    applyTheme(resources.configuration)
                    handleDeeplinkIntent(intent)
                }
            }
        }

        // Load configuration after observers are set up
        sdkRemoteConfigViewModel.loadSdkRemoteConfig()
    }

    fun showInternetError() {
        internetErrorLayout.visibility = View.VISIBLE
        // The listeners are attached only when the panel is shown.
        retryBtn.setOnClickListener { restartActivity(it) }
        gotBackTextBtn.setOnClickListener { closeActivity(it) }
        gotBackTextBtn.visibility = View.VISIBLE
    }

    /**
     * Relaunches with the same intent only when the network is back; otherwise the tap does
     * nothing and the panel stays. finish runs first so the old instance goes away and the new one
     * starts from onCreate.
     */
    private fun restartActivity(view: View) {
        if (NetworkUtils.isNetworkAvailable(this)) {
            val intent = intent
            finish()
            startActivity(intent)
        }
    }

    /** The device lock check failed: the SDK closes, as when the user cancels it. */
    fun handleAuthenticationFailure(message: String) {
        finish()
    }

    private fun closeActivity(view: View) {
        finish()
    }

    /**
     * An intent delivered to a running activity is routed at once, without waiting for a config
     * emission.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handleDeeplinkIntent(intent)
    }

    fun handleDeeplinkIntent(intent: Intent?) {
        intent?.let {
            val isFromDeepLink = it.getBooleanExtra("start_upswing_act_via_deep_link", false)
            val deeplinkData = if (isFromDeepLink) {
                val action = it.action
                val data = it.getStringExtra("deeplink_value_sent_via_partner")?.toUri()
                if (action == Intent.ACTION_VIEW && data != null) {
                    val deeplinkValueSentViaPartner = it.getStringExtra("deeplink_value_sent_via_partner")?.toUri()
                    val actionQuery = deeplinkValueSentViaPartner?.getQueryParameter("action") ?: "webview"
                    val rawWebRoute = deeplinkValueSentViaPartner?.getQueryParameter("redirect") ?: "pciInput"
                    UpswingDeeplinkData(actionQuery, rawWebRoute)
                } else UpswingDeeplinkData("webview", "pciInput")
            } else UpswingDeeplinkData("webview", "pciInput")

            // When the biometric feature is enabled, the authenticator receives a
            // DeeplinkNavigator carrying the same flag and data. Otherwise the fragment is shown
            // straight away.
            val biometricFeature = ServiceContainer(this).biometricFeature
            if (biometricFeature.isEnabled()) {
                biometricAuthLifecycleObserverProvider.authenticator.authenticate(
                    DeeplinkNavigator(this, isFromDeepLink, deeplinkData),
                    CancellationHandler(this),
                    AuthFailureHandler(this)
                )
            } else {
                showMainFragment(isFromDeepLink, deeplinkData)
            }
        }
    }

    /**
     * Both branches replace the container's content with a new UpswingWebViewFragment. The
     * deeplink branch passes the action and route as arguments. It adds the transaction to the
     * back stack only when more than one fragment is already registered, so a first launch with no
     * fragments never adds one. The plain branch passes empty arguments and never uses the back
     * stack.
     */
    fun showMainFragment(isFromDeepLink: Boolean, deeplinkData: UpswingDeeplinkData) {
        if (isFromDeepLink) {
            val action = deeplinkData.action
            val rawWebRoute = deeplinkData.webRoute
            val fragment = UpswingWebViewFragment()
            val fragArg = Bundle().apply {
                putBoolean("is_fromDeep_link", true)
                putString("deep_link_action", action)
                putString("deep_link_web_route", rawWebRoute)
            }
            fragment.arguments = fragArg
            val transaction = supportFragmentManager.beginTransaction()
            transaction.replace(ViewIds.containerLayout, fragment)
            if (supportFragmentManager.fragments.size> 1) { transaction.addToBackStack(null) }
            commitFragmentTransaction(transaction)
        } else if (!isFromDeepLink) {

            val fragment = UpswingWebViewFragment()
            fragment.arguments = Bundle()
            val transaction = supportFragmentManager.beginTransaction()
            transaction.replace(ViewIds.containerLayout, fragment)
            commitFragmentTransaction(transaction)
        }
    }

    /**
     * After state is saved, commit would throw, so commitAllowingStateLoss is used instead. Any
     * IllegalStateException that still escapes is sent to the reporter rather than crashing the
     * activity.
     */
    fun commitFragmentTransaction(transaction: FragmentTransaction) {
        try {
            if (supportFragmentManager.isStateSaved) {
                transaction.commitAllowingStateLoss()
            } else {
                transaction.commit()
            }
        } catch (e: IllegalStateException) {
            PrefStoreHolder.DEFAULT.getInstance(applicationContext).reporter.captureException(e)
        }
    }

    override fun onStart() {
        super.onStart()
        // The returned instance is discarded; only the getInstance call itself happens here.
        PrefStoreHolder.DEFAULT.getInstance(applicationContext)
    }

    /**
     * Reapplying the theme here lets SYSTEM mode follow a night-mode switch without recreating the
     * activity.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        applyTheme(newConfig)
    }

    fun applyTheme(config: Configuration) {
        // applyTheme needs the store to be a PartnerConfigStore, otherwise the cast throws.
        val store = sharedPreferenceStore as PartnerConfigStore
        val sharedPrefsStore = store.preferences.value

        // The stored name must match an UpswingTheme constant, because valueOf throws
        // IllegalArgumentException for any other string. An absent key falls back to LIGHT.
        val webTheme = sharedPrefsStore.getString("upswing_web_ui_theme_mode", UpswingTheme.LIGHT.name)

        val activeTheme = when (UpswingTheme.valueOf(webTheme)) {
            UpswingTheme.LIGHT -> UpswingTheme.LIGHT
            UpswingTheme.DARK -> UpswingTheme.DARK
            UpswingTheme.SYSTEM -> {
                // In SYSTEM mode, a masked value of UI_MODE_NIGHT_YES gives DARK; NO or UNDEFINED
                // gives LIGHT.
                val nightMode = config.uiMode and Configuration.UI_MODE_NIGHT_MASK
                when (nightMode) {
                    Configuration.UI_MODE_NIGHT_YES -> UpswingTheme.DARK
                    else -> UpswingTheme.LIGHT
                }
            }
        }

        val isDarkMode = activeTheme == UpswingTheme.DARK

        // Status bar
        try {
            // On API 35 and newer only the bar icon appearance changes, with dark icons in light
            // mode and light icons in dark mode. Older versions set the status bar color from a
            // stored int, defaulting to black. Any exception in this block is swallowed, so
            // theming continues.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
                val insetsController = WindowCompat.getInsetsController(window, window.decorView)
                insetsController.isAppearanceLightStatusBars = !isDarkMode
                insetsController.isAppearanceLightNavigationBars = !isDarkMode

            } else {
                @Suppress("DEPRECATION")
                window.statusBarColor = sharedPrefsStore.prefs.value.getInt(
                    "status_bar_color",
                    Color.BLACK
                )
            }
        } catch (e: Exception) {
            e.message
        }

        // 1. Button Background
        val btnBgHex = ThemeColorResolver.resolveThemeColor(store.getPartnerTheme(), activeTheme, ThemeColorRole.BTN_BG_COLOR)
        // Each role is resolved from the partner theme for the active theme. If parseColor rejects
        // the hex, for example "blue-ish", it throws IllegalArgumentException and the fixed
        // fallback on that line is used instead.
        val btnBgColor = try { Color.parseColor(btnBgHex) } catch (_: IllegalArgumentException) { Color.parseColor("#373084") }
        // 2. Button Text
        val btnTextHex = ThemeColorResolver.resolveThemeColor(store.getPartnerTheme(), activeTheme, ThemeColorRole.BTN_TEXT_COLOR)
        val btnTextColor = try { Color.parseColor(btnTextHex) } catch (_: IllegalArgumentException) { Color.parseColor("#FFFFFF") }
        // 3. Body Background
        val bgHex = ThemeColorResolver.resolveThemeColor(store.getPartnerTheme(), activeTheme, ThemeColorRole.BACKGROUND)
        val bgColor = try { Color.parseColor(bgHex) } catch (_: IllegalArgumentException) { Color.parseColor("#FFFFFF") }
        // 4. Body Text
        val textHex = ThemeColorResolver.resolveThemeColor(store.getPartnerTheme(), activeTheme, ThemeColorRole.TEXT_COLOR)
        val textColor = try { Color.parseColor(textHex) } catch (_: IllegalArgumentException) { Color.parseColor("#000000") }

        // The body background tints both the content container and the error panel, so the error
        // screen matches the web content.
        containerLayout.backgroundTintList = ColorStateList.valueOf(bgColor)
        internetErrorLayout.backgroundTintList = ColorStateList.valueOf(bgColor)

        retryBtn.backgroundTintList = ColorStateList.valueOf(btnBgColor)
        retryBtn.setTextColor(ColorStateList.valueOf(btnTextColor))
        gotBackTextBtn.setTextColor(ColorStateList.valueOf(textColor))
        errorMsgTv.setTextColor(ColorStateList.valueOf(textColor))

    }

    override fun onStop() {
        super.onStop()
        // Runs on every stop, including when the app goes to the background. The registry is
        // emptied and the reporter closed each time.
        WebViewRegistry.entries.clear()
        WebViewRegistry.entries.isEmpty()
        PrefStoreHolder.DEFAULT.getInstance(applicationContext).reporter.close()
    }

    companion object {
        const val defaultCode: Int = 0
    }
}

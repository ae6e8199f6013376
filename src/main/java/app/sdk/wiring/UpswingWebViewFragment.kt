/*
 * Hosts a partner web app in a WebView and links it to native helpers through a JavaScript bridge,
 * with events sent back to the page through a status reporter. onCreate builds the biometric
 * controller. onViewCreated then builds the stores, views, helpers and bridge in dependency order,
 * applies theme colors, configures the WebView, restores an Ed25519 key pair from persistent
 * storage, and either shows a rooted-device error or loads the start URL. Activity-result
 * launchers registered at construction report UPI returns, media picks and GPS prompts.
 * onDestroyView releases the WebView, and the activity is held in portrait while the fragment is
 * attached.
 */
package app.sdk.wiring

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.pm.ActivityInfo
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.CookieManager
import android.webkit.ValueCallback
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.RequiresApi
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import java.lang.ref.WeakReference
import one.upswing.sdk.partner.UpswingTheme
import one.upswing.sdk.webviewcore.webclient.WebViewErrorData
import app.biometric.BiometricController
import com.jallenor.entmail.and.R
import org.bouncycastle.crypto.params.Ed25519PrivateKeyParameters
import org.bouncycastle.crypto.params.Ed25519PublicKeyParameters
import gps.GpsHelper

class UpswingWebViewFragment : Fragment() {

    /**
     * View references are filled by initViews and nulled by releaseWebView, so every use goes
     * through ?. and does nothing once the view is gone.
     */
    var webView: WebView? = null
    var errorLayout: LinearLayout? = null
    var errorTitleView: TextView? = null
    var retryButton: Button? = null
    var contentLayout: LinearLayout? = null

    var currentUrl: String? = null

    /**
     * Receives the URIs delivered by fileChooserLauncher; if nothing has set it when a result
     * arrives, the result is dropped.
     */
    var fileChooserCallback: ValueCallback<Array<Uri>>? = null

    // -Dentmail.sdk.web.url points the partner web app at this machine (README, tests).
    val baseUrl = System.getProperty("entmail.sdk.web.url") ?: "https://webapp.sdkvendor.example"
    val logTag = "UpswingWebViewFragment"
    /**
     * The same name must be used to add the interface in setupWebView and to remove it in
     * releaseWebView, or the bridge stays attached to the destroyed view.
     */
    val jsBridgeName = "AndroidBridge"

    var silentReloadCount: Int = RESULT_NONE

    /**
     * These lateinit helpers are assigned in onViewCreated, and reading one before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var deviceInfo: DeviceInfoProvider
    lateinit var permissionUtil: PermissionManager
    lateinit var sharedPreferenceStore: ConfigProvider
    lateinit var upswingEventTrackerProvider: LazyContextHolder
    lateinit var smsUtil: SimSmsSender

    lateinit var jsEntryPoint: JsBridge
    lateinit var jsInterfaceProxy: JsUrlValidator

    /**
     * Both keys stay null unless onViewCreated finds a non-blank "pvtKey" in persistent storage.
     */
    var sessionKey: Ed25519PublicKeyParameters? = null
    var keyGenerator: Ed25519PrivateKeyParameters? = null
    var guestSessionToken: String = ""

    lateinit var upswingLocationManager: LocationFetcher
    /**
     * The ViewModelCreator(this) initializer runs only on the first .value, which is the JsBridge
     * construction in onViewCreated; later reads return the same instance.
     */
    val lazyCardCopyHandler = lazy(ViewModelCreator(this))

    lateinit var biometricAuthLifecycleObserverProvider: BiometricController

    lateinit var publishEventHandler: StatusReporter
    val ignoredErrorCodes = listOf(WebViewClient.ERROR_CONNECT, WebViewClient.ERROR_HOST_LOOKUP)
    lateinit var gpsHelper: GpsHelper

    /**
     * Registering as a property initializer runs during construction, before the fragment reaches
     * CREATED, as the Activity Result API requires. The TransactionResult is ignored, and the page
     * only learns that the user came back, with a JSON empty string as the payload.
     */
    val upiResultLauncher = registerForActivityResult(UpiIntentContract()) { _: TransactionResult ->
        publishEventHandler.bridge.value.publishEvent(
            BridgeEventType.RETURNED_FROM_UPI_APP,
            publishEventHandler.gson.toJson(""),
        )
    }

    /**
     * An empty selection passes null to the callback, which tells the page that nothing was
     * picked; otherwise the list is converted to the array the WebView callback expects.
     */
    val fileChooserLauncher =
        registerForActivityResult(ActivityResultContracts.PickMultipleVisualMedia()) { uriList ->
            if (uriList.isNotEmpty()) {
                fileChooserCallback?.onReceiveValue(uriList.toTypedArray())
            } else {
                fileChooserCallback?.onReceiveValue(null)
            }
        }

    /**
     * Only RESULT_OK counts as enabled; a cancel or any other code reports false to the page.
     */
    val gpsEnableLauncher =
        registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                requireContext()
                publishEventHandler.reportStatus(
                    "GPS enabled by the user",
                    true,
                )
            } else {
                publishEventHandler.reportStatus("User denied GPS enable request", false)
                requireContext()
            }
        }

    lateinit var upswingCrashMonitor: PrefStoreHolder

    /**
     * attachToRoot is false because the fragment manager adds the returned view to the container
     * itself.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_upswing_webview, container, false)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Set on attach and reset to UNSPECIFIED in onDetach, so the activity is locked to
        // portrait only while this fragment is attached.
        requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

    override fun onDetach() {
        super.onDetach()
        requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
    }

    /**
     * Callers never get SYSTEM back, because it is resolved here to DARK or LIGHT. For example, on
     * P with the night mode set to automatic and night bits of UI_MODE_NIGHT_YES in the
     * configuration, it returns DARK.
     */
    fun getUpswingTheme(): UpswingTheme {
        val theme = sharedPreferenceStore.getActiveUiMode()
        return when (theme) {
            UpswingTheme.LIGHT -> UpswingTheme.LIGHT
            UpswingTheme.DARK -> UpswingTheme.DARK
            UpswingTheme.SYSTEM -> {
                // On P and later the app-wide night mode from UiModeManager decides, and automatic
                // or custom modes read the configuration's night bits. Earlier
                // versions read the night bits of the activity's current configuration.
                val isDark = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    val uiMode = requireActivity().getSystemService(android.content.Context.UI_MODE_SERVICE) as android.app.UiModeManager
                    uiMode.nightMode == android.app.UiModeManager.MODE_NIGHT_YES ||
                        (uiMode.nightMode != android.app.UiModeManager.MODE_NIGHT_NO &&
                            (requireActivity().resources.configuration.uiMode and android.content.res.Configuration.UI_MODE_NIGHT_MASK) == android.content.res.Configuration.UI_MODE_NIGHT_YES)
                } else {
                    val nightModeFlags = requireActivity().resources.configuration.uiMode and android.content.res.Configuration.UI_MODE_NIGHT_MASK
                    nightModeFlags == android.content.res.Configuration.UI_MODE_NIGHT_YES
                }
                if (isDark) UpswingTheme.DARK else UpswingTheme.LIGHT
            }
        }
    }

    /**
     * Must run after the layout is inflated, and before the StatusReporter is built, because that
     * reporter takes the WebView found here. The error subtitle is hidden here once, since
     * showError fills in only the title and the button.
     */
    fun initViews() {
        webView = requireView().findViewById(R.id.upswing_webview)
        errorLayout = requireView().findViewById(R.id.error_layout)
        errorTitleView = errorLayout?.findViewById(R.id.error_title)
        retryButton = errorLayout?.findViewById(R.id.retry_button)
        errorLayout?.findViewById<TextView>(R.id.error_subtitle)?.visibility = View.GONE
        contentLayout = requireView().findViewById(R.id.webview_content)

        applyWindowInsets()
    }

    /**
     * Combining the types gives the per-side maximum of their insets, so an open keyboard pushes
     * the bottom padding up to its height. Returning CONSUMED stops the insets from reaching child
     * views, so the WebView does not pad a second time.
     */
    fun applyWindowInsets() {
        val layout = requireView().findViewById<LinearLayout>(R.id.webview_content)
        ViewCompat.setOnApplyWindowInsetsListener(layout) { _, insets ->
            val systemInsets = insets.getInsets(
                WindowInsetsCompat.Type.systemBars() or
                WindowInsetsCompat.Type.ime() or
                WindowInsetsCompat.Type.displayCutout()
            )
            layout.setPadding(
                systemInsets.left,
                systemInsets.top,
                systemInsets.right,
                systemInsets.bottom
            )
            WindowInsetsCompat.CONSUMED
        }
    }

    /**
     * Each of the four color roles is resolved from the partner theme and the current mode.
     * Color.parseColor throws IllegalArgumentException, a RuntimeException, on a malformed string,
     * and each role then falls back to a fixed color. This runs in onViewCreated and again on
     * every configuration change.
     */
    @RequiresApi(Build.VERSION_CODES.LOLLIPOP_MR1)
    fun applyThemeColors() {
        val theme = getUpswingTheme()
        val btnColor = ThemeColorResolver.resolveThemeColor(
            sharedPreferenceStore.getPartnerTheme(), theme, ThemeColorRole.BTN_BG_COLOR
        )
        val resolvedBtnColor = try {
            Color.parseColor(btnColor)
        } catch (e: RuntimeException) {
            Color.parseColor("#373084")
        }

        val btnTextColor = ThemeColorResolver.resolveThemeColor(
            sharedPreferenceStore.getPartnerTheme(), theme, ThemeColorRole.BTN_TEXT_COLOR
        )
        val resolvedBtnTextColor = try {
            Color.parseColor(btnTextColor)
        } catch (e: RuntimeException) {
            Color.parseColor("#FFFFFF")
        }

        val bgColor = ThemeColorResolver.resolveThemeColor(
            sharedPreferenceStore.getPartnerTheme(), theme, ThemeColorRole.BACKGROUND
        )
        val resolvedBgColor = try {
            Color.parseColor(bgColor)
        } catch (e: RuntimeException) {
            Color.parseColor("#FFFFFF")
        }

        val textColor = ThemeColorResolver.resolveThemeColor(
            sharedPreferenceStore.getPartnerTheme(), theme, ThemeColorRole.TEXT_COLOR
        )
        val resolvedTextColor = try {
            Color.parseColor(textColor)
        } catch (e: RuntimeException) {
            Color.parseColor("#000000")
        }

        contentLayout?.backgroundTintList = ColorStateList.valueOf(resolvedBgColor)
        retryButton?.backgroundTintList = ColorStateList.valueOf(resolvedBtnColor)
        retryButton?.setTextColor(ColorStateList.valueOf(resolvedBtnTextColor))
        errorTitleView?.setTextColor(ColorStateList.valueOf(resolvedTextColor))
        errorLayout?.backgroundTintList = ColorStateList.valueOf(resolvedBgColor)
        webView?.setBackgroundColor(resolvedBgColor)
    }

    @SuppressLint("SetJavaScriptEnabled", "RequiresFeature", "ClickableViewAccessibility")
    fun setupWebView() {

        // JavaScript and DOM storage are needed by the web app, while file and content URL access
        // stay off. Media may play without a tap.
        webView?.settings?.apply {
            javaScriptEnabled = true
            allowFileAccess = false
            allowContentAccess = false
            domStorageEnabled = true
            setGeolocationEnabled(true)
            mediaPlaybackRequiresUserGesture = false
        }

        webView?.apply {
            webViewClient = WebViewClientImpl(
                context = requireContext(),
                publisher = publishEventHandler,
                errorHandler = WebViewErrorHandler(this@UpswingWebViewFragment),
                successCallback = WebViewSuccessCallback(this@UpswingWebViewFragment),
                crashMonitor = upswingCrashMonitor
            )
            webChromeClient = WebChromeClientImpl(
                exitActivityAction = FinishActivityAction(this@UpswingWebViewFragment),
                permissionHandler = PermissionRequestHandler(WeakReference(requireActivity())),
            )
            // An injected interface becomes visible to pages loaded after this call, so
            // setupWebView has to run before the first loadUrl in onViewCreated.
            addJavascriptInterface(jsEntryPoint, jsBridgeName)

            // long presses are swallowed so no text selection or context menu appears
            setOnLongClickListener { true }
            isLongClickable = false
            isHapticFeedbackEnabled = false
        }

        // The WebView's user agent is saved in BaseUrlConfig for use elsewhere, and "NA" is stored
        // when there is no WebView.
        val userAgent = webView?.settings?.userAgentString ?: "NA"
        BaseUrlConfig.userAgent = userAgent

        // This switch is static, so it turns off remote debugging for every WebView in the
        // process, not just this one.
        WebView.setWebContentsDebuggingEnabled(false)
        CookieManager.getInstance().apply {
            setAcceptThirdPartyCookies(webView, true)
        }
    }

    /**
     * Runs from onDestroyView. The bridge is removed before destroy(), and the shared base URL is
     * cleared. Nulling the view fields turns later ?. calls into no-ops.
     */
    fun releaseWebView() {
        BaseUrlConfig.baseUrl.set(null)
        webView?.removeJavascriptInterface(jsBridgeName)
        webView?.destroy()
        webView = null
        errorLayout = null
        errorTitleView = null
        retryButton = null
        contentLayout = null
    }

    /** Lets screenshots and screen recording show this screen again (enableScreenCapture). */
    fun clearSecureWindow() {
        // Window flags must change on the main thread, and JavaScript interface methods run on a
        // WebView background thread.
        requireActivity().runOnUiThread {
            requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
        }
    }

    /**
     * Each call replaces the retry listener, so only the latest onRetry runs. The WebView stays
     * hidden until a caller makes it visible again.
     */
    fun showError(title: String, buttonLabel: String, onRetry: () -> Unit) {
        webView?.visibility = View.GONE
        errorLayout?.visibility = View.VISIBLE
        errorTitleView?.text = title
        retryButton?.text = buttonLabel
        retryButton?.setOnClickListener { onRetry.invoke() }
    }

    fun reportError(data: WebViewErrorData) {
        // Builds one message holding the error code, the description and the URL, then passes it
        // to the crash monitor's reporter.
        upswingCrashMonitor.reporter.captureMessage("onReceivedError-> error code: ${data.errorCode}, errorDesc: ${data.errorDesc} , url: ${data.currentUrl}")
    }

    /**
     * Loading the javascript: URL first empties the current document, so the old page does not
     * show while the new URL loads.
     */
    fun resetAndLoad(url: String) {
        // clear the current document before loading the new page
        webView?.loadUrl("javascript:document.open();document.close();")
        webView?.loadUrl(url)
    }

    fun publishThemeMode() {
        val theme = getUpswingTheme()
        // getUpswingTheme never returns SYSTEM, so the else branch is only a fallback. The payload
        // looks like {"activeThemeMode":"DARK"}.
        val mode = when (theme) {
            UpswingTheme.LIGHT -> "LIGHT"
            UpswingTheme.DARK -> "DARK"
            else -> "LIGHT"
        }
        val payload = mapOf("activeThemeMode" to mode)
        publishEventHandler.bridge.value.publishEvent(
            BridgeEventType.ACTIVE_UI_MODE,
            publishEventHandler.gson.toJson(payload)
        )
    }

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP_MR1)
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        publishThemeMode()
        applyThemeColors()

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Built in onCreate, before any view exists, with the activity's result registry. Its
        // authenticator observes the fragment lifecycle, not the view lifecycle.
        biometricAuthLifecycleObserverProvider =
            BiometricController(requireActivity(), requireActivity().activityResultRegistry)
        this.lifecycle.addObserver(biometricAuthLifecycleObserverProvider.authenticator)
    }

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP_MR1)
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        sharedPreferenceStore = PartnerConfigStore.getInstance(requireContext().applicationContext)
        upswingCrashMonitor = PrefStoreHolder.DEFAULT.getInstance(requireContext().applicationContext)
        upswingEventTrackerProvider = LazyContextHolder.Companion.getInstance(requireContext().applicationContext)

        initViews()
        gpsHelper = GpsHelper(
            viewLifecycleOwner,
            requireActivity(),
            GpsStatusCallback(this)
        )
        publishEventHandler = StatusReporter(
            viewLifecycleOwner,
            webView,
            upswingCrashMonitor
        )
        deviceInfo = DeviceInfoProvider(requireActivity())
        permissionUtil = PermissionManager(this, sharedPreferenceStore)
        // file is loaded
        publishEventHandler.bridge.value.publishEvent(
            BridgeEventType.PERSISTENT_STORAGE_FILE_LOADED,
            "{}"
        )

        // Given the base URL and the bridge domain from the config store, so the URL checker knows
        // both.
        jsInterfaceProxy = JsUrlValidator(
            upswingCrashMonitor,
            baseUrl,
            sharedPreferenceStore.getBridgeDomain()
        )
        smsUtil = SimSmsSender(
            requireActivity(),
            publishEventHandler,
        )
        upswingLocationManager = LocationFetcher(
            requireActivity(),
            permissionUtil
        )

        jsEntryPoint = JsBridge(
            activity = requireActivity(),
            sdkFragment = this,
            permissionManager = permissionUtil,
            preferenceStore = sharedPreferenceStore,
            deviceInfo = deviceInfo,
            lifecycleOwner = viewLifecycleOwner,
            responseSender = publishEventHandler,
            urlChecker = jsInterfaceProxy,
            deviceLockChecker = biometricAuthLifecycleObserverProvider,
            telephonyHelper = smsUtil,
            cardCopyHandler = lazyCardCopyHandler.value,
            locationRequester = gpsHelper,
            locationFetcher = upswingLocationManager
        )

        applyThemeColors()
        setupWebView()

        // The stored value is Base64-decoded, and the private key is read from offset 0 of those
        // bytes. The matching public key is then derived from it.
        if (!sharedPreferenceStore.readFromPersistentStorage("pvtKey").isBlank()) {
            val pvtKey = AndroidUtils.decodeBase64(
                sharedPreferenceStore.readFromPersistentStorage("pvtKey")
            )
            keyGenerator = Ed25519PrivateKeyParameters(pvtKey, 0)
            sessionKey = keyGenerator!!.generatePublicKey()
        }

        // This check runs before any page is loaded, so a rooted device only ever sees the error
        // panel, and its button finishes the activity.
        if (jsEntryPoint.isDeviceRooted()) {
            upswingCrashMonitor.reporter.logMessage("Device is rooted")
            showError("Rooted device not supported", "Go back", FinishActivityAction(this))
        } else {
            val arguments = arguments
            // A deep link loads baseUrl/webRoute only when its action contains "webview", a
            // case-sensitive check. For example, the action "open_webview" with no route gives
            // baseUrl/pciInput. Every other case loads pciInput with the bridge domain as
            // partnerCode.
            val isFromDeepLink = arguments?.getBoolean("is_fromDeep_link", false) ?: false
            val action = arguments?.getString("deep_link_action")
            val webRoute = arguments?.getString("deep_link_web_route") ?: "pciInput"

            publishEventHandler.bridge.value.publishEvent(BridgeEventType.CUSTOMER_INITIALIZER_SET,"{}")
            val partnerCode = sharedPreferenceStore.getBridgeDomain()
            if (isFromDeepLink && action?.contains("webview") == true) {
                webView?.loadUrl("$baseUrl/$webRoute")
            } else {
                val routeWithPartner = "pciInput?partnerCode=$partnerCode"
                webView?.loadUrl("$baseUrl/$routeWithPartner")
            }
        }

        try {
            // Bound to viewLifecycleOwner, so the callback is removed automatically when the view
            // is destroyed. Any exception from registering it is swallowed.
            requireActivity().onBackPressedDispatcher.addCallback(
                viewLifecycleOwner,
                BackPressedHandler(this@UpswingWebViewFragment)
            )
        } catch (e: Exception) {
            e.message
        }
    }

    override fun onStop() {
        super.onStop()
        val currentSmsUtil: SimSmsSender = smsUtil
        // The receivers are unregistered only while smsSent is true, and the flag is then reset. A
        // second onStop therefore does not try to unregister receivers that are already gone,
        // which would throw IllegalArgumentException.
        if (currentSmsUtil.smsSent) {
            currentSmsUtil.context.unregisterReceiver(currentSmsUtil.sentReceiver)
            currentSmsUtil.context.unregisterReceiver(currentSmsUtil.deliveredReceiver)
            currentSmsUtil.smsSent = false
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Helpers built with viewLifecycleOwner end with the view, and the next onViewCreated
        // builds new ones along with a fresh WebView.
        releaseWebView()
    }

    override fun onResume() {
        super.onResume()
        // This is sent on every resume, including the first one right after onViewCreated.
        publishEventHandler.bridge.value.publishEvent(
            BridgeEventType.FRAGMENT_RESUMED,
            "{}"
        )
    }

    companion object {
        /**
         * Starting value for silentReloadCount.
         */
        const val RESULT_NONE = 0
    }
}

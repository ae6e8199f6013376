/*
 * Hosts the Flutter UI inside a native Android activity and answers Dart's calls on the method
 * channel by switching on the method name. The native work covers settings and logging flags,
 * screen launches, cookie and session operations, device checks, integrity tokens, key exchange,
 * SDK deep links and card payments. Calls that open another activity keep the channel Result in
 * resultCallback, and onActivityResult later answers it with a map built from the returned intent.
 * Native code also calls into Dart over the same channel for tab changes, logout routing and back
 * presses, and streams AppLogger lines through a separate event channel. configureFlutterEngine
 * must run before any channel exists, and onCreate and onDestroy pair the navigation subscription
 * and the session broadcast receiver.
 */
package com.jallenor.entmail.and

import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.content.pm.Signature
import android.graphics.Color
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.view.MotionEvent
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Toast
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.android.play.core.integrity.StandardIntegrityException
import com.google.android.play.core.integrity.StandardIntegrityManager
import com.google.gson.Gson
import com.jallenor.entmail.and.ui.navigationDrawer.view.NavigationDrawerActivity
import com.jallenor.entmail.and.ui.splash.view.SplashActivity
import com.zenrovex.indiasdk.CCAvenueActivity
import crypto.KeyExchangeService
import io.flutter.embedding.android.FlutterFragment
import io.flutter.embedding.android.FlutterFragmentActivity
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.plugin.common.EventChannel
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugins.GeneratedPluginRegistrant
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.io.BufferedReader
import java.io.FileReader
import java.io.IOException
import java.io.InputStreamReader
import java.nio.charset.Charset
import java.security.MessageDigest
import java.util.Locale
import app.model.ApkDetails
import model.NavigationEvent
import one.upswing.sdk.UpswingSdk
import one.upswing.sdk.partner.UpswingTheme
import one.upswing.sdk.upswingSdkLogout
import org.json.JSONObject
import registry.ViewRegistry
import app.integrity.bridge.AppDeviceIntegrity
import app.integrity.bridge.UpswingCustomerInitiator as UpswingAuthTokenProvider
import session.SessionManager
import util.AppLogger
import app.util.AppSettings

class MainActivity : FlutterFragmentActivity() {


    /**
     * Result of the most recent method call, overwritten on every call. sendJsonResult and several
     * branches answer through it, so an activity result goes to whichever call arrived last.
     */
    private var resultCallback: MethodChannel.Result? = null
    /**
     * Channel for native-to-Dart calls. It stays null until configureFlutterEngine runs, so any
     * call through it before then is skipped.
     */
    private var flutterChannel: MethodChannel? = null
    /**
     * Assigned in configureFlutterEngine; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var context: Context
    /**
     * Holds the navigation-event subscription made in onCreate, which onDestroy disposes.
     */
    private var integrityDisposable: Disposable? = null
    /**
     * Changed only by the enableCheckForOverlay and disableCheckForOverlay calls; while false,
     * shouldBlockTouch lets every touch through.
     */
    private var overlayCheckEnabled = false
    /**
     * Set while a Dart listener is subscribed to the log event channel and cleared on cancel;
     * sendLog drops lines while it is null.
     */
    private var logSink: EventChannel.EventSink? = null
    private val nativeChannelName = "nativeChannel"
    private val nativeLogsChannelName = "nativeLogsChannel"
    /**
     * Package names whose accessibility services do not trigger touch blocking. Each is matched
     * exactly against the part of an enabled service entry before the slash.
     */
    private val accessibilityAllowlist = setOf(
        "com.android.systemui",
        "com.realme.smartsidebar",
        "com.coloros.smartsidebar",
        "com.coloros.gamespaceui",
        "com.realme.gamespaceui",
        "com.samsung.android.sidepanelapp",
        "com.miui.securitycenter",
        "com.miui.gamebooster"
    )

    /**
     * Receives the local "invalid_session" broadcast registered in onCreate and asks Dart to route
     * to login; any other action is ignored.
     */
    private val invalidSessionReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (intent?.action == "invalid_session") {
                navigateToLogin()
            }
        }
    }

    /**
     * Returning true consumes a filtered touch, so no view in the window sees it; every other
     * event takes the normal dispatch path.
     */
    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        return if (shouldBlockTouch(event)) {
            Toast.makeText(this, "Touch blocked due to overlay!", Toast.LENGTH_SHORT).show()
            true // block completely
        } else {
            super.dispatchTouchEvent(event)
        }
    }

    /**
     * Example: the check is on, the event carries FLAG_WINDOW_IS_OBSCURED, and the enabled list is
     * com.android.systemui/A:com.other/B. The helper sees com.other outside the allowlist and
     * returns false, so the touch is blocked.
     */
    private fun shouldBlockTouch(event: MotionEvent): Boolean {
        // Check if the check is enabled via Flutter
        if (!overlayCheckEnabled) return false

        // Only block if the event is obscured (fully or partially) by an overlay
        val isObscured = (event.flags and MotionEvent.FLAG_WINDOW_IS_PARTIALLY_OBSCURED) != 0 ||
                (event.flags and MotionEvent.FLAG_WINDOW_IS_OBSCURED) != 0

        // Block only while an accessibility service outside the allowlist is enabled
        val shouldBlock = isObscured && !hasSuspiciousAccessibilityService(this)

        return shouldBlock
    }

    // Returns true when no accessibility setting exists or every enabled service is allowlisted
    private fun hasSuspiciousAccessibilityService(context: Context): Boolean {
        // A missing setting ends here with true, which makes shouldBlockTouch let obscured touches
        // through.
        val enabledServicesString = Settings.Secure.getString(
            context.contentResolver,
            Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES
        ) ?: return true

        // Entries are colon-separated package/service names; only the package part is kept for the
        // allowlist test.
        val enabledServicePackages = enabledServicesString.split(":")
            .map { it.substringBefore("/") }

        return enabledServicePackages.all { it in accessibilityAllowlist }
    }

    /**
     * Used as the partner id in the SDK builder and in the path of every fixed deep-link URL
     * below.
     */
    private val partnerId = "UPSWING_PARTNER_ID"

    private fun onMethodCall(call: MethodCall, result: MethodChannel.Result, keyExchangeService: KeyExchangeService) {
        val activity = this
        // Saved before dispatch so onActivityResult can answer a call whose reply depends on a
        // launched activity, such as billPayment.
        resultCallback = result

        when (call.method) {
            "startMail" -> {
                try {
                    // Missing or non-Boolean values fall back to false, except idpFirstLogin. Its
                    // plain cast below throws on null or a non-Boolean, and the outer catch
                    // reports that as START_MAIL_ERROR.
                    val argument = call.arguments as? Map<*, *>
                    val syncEnabled = argument?.get("idpFirstLogin")
                    val darkMode = argument?.get("moneywizFeatureFlag") ?: false
                    val soundEnable = argument?.get("upiEnabled") ?: false
                    val push = argument?.get("shouldCloseApp") as? Boolean ?: false
                    val debug = argument?.get("shareLogs") as? Boolean ?: false
                    val navigate = argument?.get("startMailWithStartActivity") as? Boolean ?: false

                    // The shareLogs flag drives both the download setting and all three AppLogger
                    // switches.
                    AppSettings.isAutoDownload = debug

                    AppLogger.setDebugEnabled(debug)
                    AppLogger.setFileLogEnabled(debug)
                    AppLogger.setHttpLogEnabled(debug)

                    AppSettings.isSync = syncEnabled as Boolean
                    AppSettings.isDark = darkMode as? Boolean ?: false
                    AppSettings.isSound = soundEnable as? Boolean ?: false
                    AppSettings.isPush = push
                    // With startMailWithStartActivity, the splash screen is started as a new,
                    // top-cleared task entry and no result is awaited. Otherwise it is started for
                    // request code 1, so its return passes through onActivityResult.
                    if (navigate) {
                        val intent = Intent(activity, SplashActivity::class.java).apply {
                            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        }
                        try {
                            startActivity(intent)
                            result.success(true)
                        } catch (e: Exception) {
                            result.error("START_ACTIVITY_ERROR", e.message ?: "Unable to launch activity", Log.getStackTraceString(e))
                        }
                    } else {
                        try {
                            startSplashActivity()
                            result.success(true)
                        } catch (e: Exception) {
                            result.error("START_MAIL_LOGIC_ERROR", e.message ?: "startMail logic failed", Log.getStackTraceString(e))
                        }
                    }
                } catch (e: Exception) {
                    Log.e("FlutterPlugin", "startMail failed: ${e.message}", e)
                    result.error("START_MAIL_ERROR", e.message ?: "Unknown error", Log.getStackTraceString(e))
                }
            }

            "enableSecureFlag" -> {
                try {
                    // FLAG_SECURE keeps the window out of screenshots and non-secure displays. No
                    // branch here clears it, so it stays set for this activity's life.
                    window.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)
                    result.success(true)
                } catch (e: Exception) {
                    Log.d("main","Something went wrong wile trying FLAG_SECURE")
                    result.error("SECURE_FLAG_ERROR", "Failed to apply FLAG_SECURE", e.message)
                }
            }

            "fetchCookies" -> {
                // A MethodChannel.Result may be answered only once. The reference is dropped after
                // the first callback, so any later invocation is ignored.
                var cbResult : MethodChannel.Result?= result
                SessionManager.getInstance(activity).fetchCookies {
                    cbResult?.success(it)
                    cbResult = null
                }
            }

            "getPasswordAndProfileUrl" -> {
                SessionManager.getInstance(activity).getPasswordAndProfileUrl { json ->
                    result.success(json)
                }
            }

            "openMailDetail" -> {
                val args = call.arguments
                if (args is Map<*, *>) {
                    // Only the first element of the mail list is used. Each present field must be
                    // a String or its cast throws, and missing fields are left out of the intent.
                    val array = args["mail"] as? List<*>
                    val mailMap = array?.get(0) as Map<*, *>?

                    val replyIntent = Intent(activity, NavigationDrawerActivity::class.java).apply {
                        addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    }

                    mailMap?.get("filename")?.let { replyIntent.putExtra("filename", it as String) }
                    mailMap?.get("uidl")?.let { replyIntent.putExtra("uidl", it as String) }
                    mailMap?.get("foldername")?.let { replyIntent.putExtra("folder", it as String) }
                    mailMap?.get("mailtype")?.let { replyIntent.putExtra("mailtype", it as String) }
                    replyIntent.putExtra("fromFcm", true)

                    // Request code 1 is shared with the splash and payment launches, so a result
                    // returned with data from this screen also enters onActivityResult's payment
                    // branches.
                    startActivityForResult(replyIntent, 1)
                    resultCallback?.success(true)
                } else {
                    println("Arguments are null or not a map.")
                    resultCallback?.success(false)

                }
            }

            "removeCookies" -> {
                // Either outcome callback answers at most once; whichever fires second finds the
                // reference null.
                var cbResult : MethodChannel.Result?= result

                removeCookies(
                    {
                        cbResult?.success(true)
                        cbResult = null
                    },
                    {
                        cbResult?.success(false)
                        cbResult = null
                    },
                    )

            }


            "getDeviceId" -> {
                // Answers with the Settings.Secure ANDROID_ID string through resultCallback, which
                // at this point is this call's own result.
                resultCallback?.success(Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID))
            }

            "getSignatureSha256" -> {
                // getAppSignature returns null on any exception, and Dart then receives an empty
                // map rather than an error.
                val apkDetails = getAppSignature(this) // for sha256
                if (apkDetails != null) {
                    result.success(mapOf("sha256" to apkDetails.sha256, "packageManager" to apkDetails.packageManager))
                } else {
                    result.success(emptyMap<String, String>())
                }
            }

            "checkForRootedDevice" -> {
                Log.d("Main", "Checking for rooted device ********")
                // Both checks always run, and the reply is true if either finds a match. A read or
                // process failure inside either counts as no match.
                val isZygiskOrMagisk = isZygiskOrMagiskDetected()
                val isFrida = isFridaDetected()
                result.success(isZygiskOrMagisk || isFrida)
            }

            "getAttestationServiceSupport" -> {

                // Only the presence of gcp is tested; its value is not passed to the token
                // request.
                val gcpAddress: String? = call.argument<String>("gcp")

                // Perform the token request if gcpAddress is not null
                if (gcpAddress != null) {
                    // If the provider is not ready it is prepared first, then a token is
                    // requested. Both success and failure answer the call with a string.
                    if(!AppDeviceIntegrity.isTokenProviderReady()) {
                        Log.d("WalletApp", "AppDeviceIntegrity isProviderInitialized in getAttestationServiceSupport: false")
                        sendLog("AppDeviceIntegrity isProviderInitialized in getAttestationServiceSupport: false")
                        AppDeviceIntegrity.prepareIntegrityToken(this, 1005547550851)
                    }
                    // Request the token from Google Play Integrity
                    AppDeviceIntegrity.integrityTokenProvider
                        .request(StandardIntegrityManager.StandardIntegrityTokenRequest.builder().build())
                        .addOnSuccessListener { integrityTokenResponse ->
                            // Send success result if token is retrieved successfully
                            result.success(integrityTokenResponse?.token())
                        }
                        .addOnFailureListener  { e ->
                            onIntegrityError(activity, result, e)  // Handle the failed request
                        }
                }
            }

            "logoutUpswing" -> {
                val logout = logoutUpswing()
                result.success(logout)
            }

            "dhKeyExchange" -> {
               try {
                   // All five values are passed as received, any of them possibly null. Exceptions
                   // from the service become a KEY_EXCHANGE_ERROR reply with the stack trace as
                   // details.
                   val keyExchangeResult = keyExchangeService.exchangeKeys(
                       call.argument<String>("p"),
                       call.argument<String>("g"),
                       call.argument<String>("publicKey"),
                       call.argument<String>("selfPrivateKey"),
                       call.argument<String>("selfPublicKey")
                   )

                   result.success(
                       mapOf(
                           "publicKey" to keyExchangeResult.publicKey,
                           "aesKey" to keyExchangeResult.aesKey
                       )
                   )

               } catch (e: Exception) {
                   result.error("KEY_EXCHANGE_ERROR", e.message ?: "Key exchange failed", Log.getStackTraceString(e))
               }
            }


            "switchToHomeApp" -> {
                // These four branches only tell Dart which bottom tab to select, using the same
                // indices that onCreate forwards from navigation events.
                updateBottomNavigationIndex(0)
            }
            "switchToPayApp" -> {
                updateBottomNavigationIndex(1)
            }
            "switchToNewsApp" -> {
                updateBottomNavigationIndex(3)
            }
            "switchToMoneyWizApp" -> {
                updateBottomNavigationIndex(4)
            }

            "launchUpswing" -> {
                // Each launcher returns its fixed message even when SDK setup threw and was only
                // logged.
                val response = launchUpswing()
                result.success(response)
            }

            "launchUpswingMyPortfolioSection" -> {
                val response = launchUpswingMyPortfolio()
                result.success(response)
            }

            "launchHelpCenter" -> {
                val response = launchHelpCenter()
                result.success(response)
            }

            "launchTransactionHistory" -> {
                val response = launchTransactionHistory()
                result.success(response)
            }

            "launchUpswingViaDeeplink" -> {
                // Unlike the other launchers this one has no try, so an SDK or parse failure
                // propagates out of onMethodCall.
                val response = launchUpswingViaDeeplink(call.argument<String>("upswingDeeplink"))
                result.success(response)
            }

            "enableCheckForOverlay" -> {
                // Only sets the flag that shouldBlockTouch reads; the change applies from the next
                // touch.
                overlayCheckEnabled = true
                Log.d("Main", "Enabling check for overlay")
                result.success(null)
            }

            "disableCheckForOverlay" -> {
                overlayCheckEnabled = false
                Log.d("Main", "Disabling check for overlay")
                result.success(null)
            }

            "enableIntentActivity" -> {
                // Toggles a manifest component at runtime. DONT_KILL_APP keeps the process
                // running, and the setting persists across restarts until it is changed again.
                enableIntentActivity()
                result.success(null)
            }

            "disableIntentActivity" -> {
                disableIntentActivity()
                result.success(null)
            }


            "isUserLoggedIn" -> {
                var cbResult : MethodChannel.Result?= result
                SessionManager.getInstance(activity).isUserLoggedIn(
                    {
                        cbResult?.success(true)
                        cbResult = null
                    },
                    {
                        cbResult?.success(false)
                        cbResult = null
                    }
                )
            }

            "injectCookies" -> {
                var cbResult : MethodChannel.Result?= result

                // Non-map arguments answer false at once through resultCallback, which was set to
                // this call's result at entry.
                if (call.arguments is Map<*, *>) {
                    @Suppress("UNCHECKED_CAST")
                    val augmentedCookiesMap = call.arguments as Map<String, *>

                    // Print the cookie names to verify the map contents
                    for (key in augmentedCookiesMap.keys) {
                        println(" Key: $key")
                    }

                    injectCookies( augmentedCookiesMap,
                        {
                            cbResult?.success(true)
                            cbResult = null
                        },
                        {
                            cbResult?.success(false)
                            cbResult = null
                        })
                } else {
                    println("Arguments are null or not a map.")
                    resultCallback?.success(false)
                }
            }

            "isUSBTetheringEnabled" -> {
                // True when USB tethering, ADB or MTP/PTP file transfer is detected; see
                // isUsbTetheringEnabled.
                val tethering = isUsbTetheringEnabled()
              result.success(tethering)
            }

            "billPayment" -> {
                // No reply is sent here. The payment screen's outcome answers this call later
                // through resultCallback in onActivityResult, and an exception in this branch only
                // shows a toast.
                try {
                    val argument = call.arguments as? Map<*, *>
                    val obj = JSONObject()
                    // JSONObject.put with a null value removes the key, so any argument missing
                    // from the map is left out of the order details.
                    obj.put("requestHash",argument?.get("requestHash"))
                    obj.put("orderId",argument?.get("orderId"))
                    obj.put("trackingId",argument?.get("trackingId"))
                    obj.put("accessCode",argument?.get("accessCode"))
                    obj.put("merchantId",argument?.get("merchantId"))
                    obj.put("currency",argument?.get("currency"))
                    obj.put("amount",argument?.get("amount"))
                    obj.put("redirectUrl",argument?.get("redirectUrl"))
                    obj.put("cancelUrl",argument?.get("cancelUrl"))
                    obj.put("appEnvironment",argument?.get("appEnvironment"))
                    obj.put("colorPrimary",argument?.get("colorPrimary"))
                    obj.put("colorAccent",argument?.get("colorAccent"))
                    obj.put("colorFont",argument?.get("colorFont"))
                    obj.put("billingTel",argument?.get("billingTel"))
                    obj.put("billingEmail",argument?.get("billingEmail"))
                    // The logo is a fixed resource name, not taken from the Dart arguments.
                    obj.put("merchantLogo","ic_rediff_pay")
                    obj.put("billingName",argument?.get("billingName"))

                    // The object is rebuilt from its own text, then handed to openPaymentActivity,
                    // which starts the payment screen for request code 1.
                    openPaymentActivity(JSONObject(obj.toString()))

                } catch (e: java.lang.Exception) {
                    Toast.makeText(this, e.message, Toast.LENGTH_LONG).show()
                }
            }

            else -> result.notImplemented()
        }
    }

    // Handles a failed integrity token request
    private fun onIntegrityError(
        activity: MainActivity,
        result: MethodChannel.Result,
        e: Exception
    ) {
        // Error code -19 is logged as an expired provider and triggers a fresh prepare. The failed
        // request is not retried, so Dart still gets an empty token this time.
        if (e is StandardIntegrityException &&
            e.errorCode == -19) {
            Log.d("WalletApp", "Token provider expired, initiating token provider again")
            AppDeviceIntegrity.prepareIntegrityToken(activity, 1005547550851)
        }
        result.success("") // Send an empty string if the token is unavailable or failed
    }


    /**
     * Shape of the map Dart receives for cancelled and failed payments, e.g. status Cancel with
     * code X1 gives orderStatus Cancel and bankResponseCode X1. A null code drops
     * bankResponseCode, because put with null removes the key.
     */
    private fun buildPaymentResult(bankCode: String?, status: String): JSONObject {
        return JSONObject().apply {
            put("orderStatus", status)
            put("bankResponseCode", bankCode)
        }
    }


    companion object {
        private var instance: MainActivity? = null
    }

    /**
     * A synchronous exception from SessionManager becomes the failure callback. Success is
     * signalled by SessionManager itself, which is not given onFailure.
     */
    private fun injectCookies(augmentedCookiesMap: Map<*, *>, onSuccess: () -> Unit, onFailure: () -> Unit) {
        try {
            SessionManager.getInstance(this).injectCookies(augmentedCookiesMap, onSuccess)
        } catch (e: Exception) {
            onFailure()
        }
    }

    /**
     * SessionManager receives both callbacks and decides which one fires.
     */
    private fun removeCookies(onSuccess: () -> Unit, onFailure: () -> Unit) {
        SessionManager.getInstance(this).removeCookies( onSuccess, onFailure)

    }

    /**
     * Request code 1 routes the splash screen's return through onActivityResult.
     */
    private fun startSplashActivity() {
        val intent = Intent(this, SplashActivity::class.java)
        startActivityForResult(intent, 1)
    }


    /**
     * Turns the top-level keys of the JSON object into a map for the channel codec and answers the
     * saved Result. Values are passed as stored, and nothing is sent if no call has been made yet.
     */
    private fun sendJsonResult(jsonObj: JSONObject) {
        resultCallback?.success(jsonObj.keys().asSequence().associateWith { jsonObj[it] })
    }

    /**
     * Both channels are built on the engine passed in. Logs flow to Dart through the event
     * channel, and method calls in both directions share nativeChannel. The KeyExchangeService
     * created here serves every dhKeyExchange call on this engine.
     */
    override fun configureFlutterEngine(flutterEngine: FlutterEngine) {
        GeneratedPluginRegistrant.registerWith(flutterEngine)
       val keyExchangeService = KeyExchangeService()
        context = this

        EventChannel(
            flutterEngine.dartExecutor.binaryMessenger,
            nativeLogsChannelName
        ).setStreamHandler(object : EventChannel.StreamHandler {
            override fun onListen(arguments: Any?, events: EventChannel.EventSink) {
                logSink = events
            }

            override fun onCancel(arguments: Any?) {
                logSink = null
            }

        })

        flutterChannel = MethodChannel(
            flutterEngine.dartExecutor.binaryMessenger,
            nativeChannelName
        )

        val binaryMessenger = flutterEngine.dartExecutor.binaryMessenger
        ViewRegistry.register(binaryMessenger)

        val channel = flutterChannel
        channel?.setMethodCallHandler { call, result ->
            onMethodCall(call, result, keyExchangeService)
        }

        // The tag check stops a second FlutterFragment being added when the fragment manager
        // already holds one, for example after the activity is recreated and its fragments
        // restored.
        if (supportFragmentManager.findFragmentByTag("flutter_fragment") == null) {
            val fragment = FlutterFragment.withNewEngine()
                .initialRoute("/")
                .build<FlutterFragment>()

            supportFragmentManager
                .beginTransaction()
                .add(
                    android.R.id.content,
                    fragment,
                    "flutter_fragment"
                )
                .commit()
        }
    }

    /**
     * Example: resultCode 3 with a "result" extra of E1 answers orderStatus Cancel and
     * bankResponseCode E1. resultCode 1 copies every key of the "result" bundle instead, and a
     * missing bundle answers an empty map. Results without data, or with another request code,
     * answer nothing.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == 1 && data != null) {
            // 1: success, 3: cancelled, anything else: failure
            when (resultCode) {
                1 -> {
                    val bundle = data.getBundleExtra("result")
                    val jsonObj = JSONObject()
                    if (bundle != null) {
                        val isBankCodeString = bundle.get("bankResponseCode") is String
                        for (key in bundle.keySet()) {
                            jsonObj.put(key, bundle.get(key))
                        }
                    }
                    sendJsonResult(jsonObj)
                }
                3 -> {
                    val bankCode = data.getStringExtra("result")
                    sendJsonResult(buildPaymentResult(bankCode, "Cancel"))
                }
                else -> {
                    val bankCode = data.getStringExtra("result")
                    sendJsonResult(buildPaymentResult(bankCode, "Failure"))
                }
            }
        }
        // Always forwarded to the superclass, including results handled above.
        super.onActivityResult(requestCode, resultCode, data)
    }


    /**
     * Dart decides first, and the answer arrives asynchronously. Only a reply equal to the String
     * "true" counts as handled; a Boolean true, any other value, an error or a missing handler all
     * fall back to the dispatcher's default back handling.
     */
    override fun onBackPressed() {
        Log.d("BACKPRESS", "BACKPRESS EVENT TRIGGERED")
        flutterChannel?.invokeMethod("upiSDKBackpress",null, object :
            MethodChannel.Result {
            override fun success(res: Any?) {
                Log.d("BACKPRESS", "RESPONSE FROM FLUTTER: ${res}")

                if (res != "true") {
                    // Flutter did not consume the event, so go back here
                    onBackPressedDispatcher.onBackPressed()
                }
            }

            override fun error(errorCode: String, errorMessage: String?, errorDetails: Any?) {
                Log.e("BACKPRESS", "Flutter error: $errorMessage")
                onBackPressedDispatcher.onBackPressed()
            }

            override fun notImplemented() {
                Log.e("BACKPRESS", "Method not implemented in Flutter")
                onBackPressedDispatcher.onBackPressed()
            }
        })
    }



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        instance = this
        // Log lines may arrive on any thread. They are posted to the UI thread because Flutter
        // channel messages must be sent from the platform thread.
        AppLogger.setLogListener { log ->
            runOnUiThread {
                sendLog(log)
            }
        }
        // Navigation events from the application object are observed on the main thread and
        // forwarded as tab indices; indices other than 0, 1, 3 and 4 are ignored.
        val appRef = (application as RediffApplication).observeNavigation()
            .observeOn(AndroidSchedulers.mainThread())
        val consumer = { event: NavigationEvent ->
            when (event.index) {
                0 -> {
                    updateBottomNavigationIndex(0)
                }

                1 -> {
                    updateBottomNavigationIndex(1)
                }

                3 -> {
                    updateBottomNavigationIndex(3)
                }

                4 -> {
                    updateBottomNavigationIndex(4)
                }

                else -> {}
            }
        }
        integrityDisposable = appRef.subscribe(consumer)


        val filter = IntentFilter().apply {
            addAction("invalid_session")
        }
        // Registered here and unregistered in onDestroy, so a session-expiry broadcast redirects
        // to login only while this activity exists.
        LocalBroadcastManager.getInstance(this).registerReceiver(invalidSessionReceiver, filter)


        // Optionally block input during overlay at window level
        (window.decorView as ViewGroup).setOnTouchListener { v, event ->
            if (shouldBlockTouch(event)) {
                // Same filtering as dispatchTouchEvent, applied as a decor-view listener;
                // returning true consumes the event there.
                Toast.makeText(this, "Touch blocked due to overlay!", Toast.LENGTH_SHORT).show()
                true
            } else {
                false
            }
        }
        // Preparing here when the provider is not ready lets a later getAttestationServiceSupport
        // call find it ready. That branch and onIntegrityError prepare it again when needed.
        if(!AppDeviceIntegrity.isTokenProviderReady()) {
            Log.d("WalletApp", "AppDeviceIntegrity isProviderInitialized reinitialized in onCreate")
            sendLog("AppDeviceIntegrity isProviderInitialized reinitialized in onCreate")
            AppDeviceIntegrity.prepareIntegrityToken(this, 1005547550851)
        }
    }

    /**
     * Releases the two registrations made in onCreate before the superclass tears the activity
     * down.
     */
    override fun onDestroy() {
        integrityDisposable?.dispose()
        LocalBroadcastManager.getInstance(this).unregisterReceiver(invalidSessionReceiver)
        super.onDestroy()
    }

    private fun enableIntentActivity() {
        packageManager.setComponentEnabledSetting(
            ComponentName(this, "com.jallenor.mail.and.IntentRegistrationActivity"),
            PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
            PackageManager.DONT_KILL_APP
        )
    }


    private fun disableIntentActivity() {
        packageManager.setComponentEnabledSetting(
            ComponentName(this, "com.jallenor.mail.and.IntentRegistrationActivity"),
            PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
            PackageManager.DONT_KILL_APP
        )
    }

    /**
     * A new SDK instance is built for every launch, with the partner id, an auth token provider,
     * the system light or dark theme, and a black status bar.
     */
    private fun createUpswingSdk(): UpswingSdk {
        Log.d("Upswing", "getUpswingSdk")
        return UpswingSdk.Builder(
            this,
            this.partnerId,
            UpswingAuthTokenProvider(),
        ).setUIMode(UpswingTheme.SYSTEM)
            .setStatusBarColor(Color.BLACK)
            .build()
    }

    private fun launchUpswing(): String {
        Log.d("Upswing", "launchUpSwing")

        // Each fixed URL carries partnerId in its path and differs from the others only in the
        // redirect query value.
        val upswingUrl = "https://upswing.access.partner/${this.partnerId}?action=webview&redirect=launch/fd"

        Log.d("Upswing", "HomagePageUrlLink: $upswingUrl")

        try {
            val sdk = createUpswingSdk()
            sdk.initializeSdkViaDeepLink(Uri.parse(upswingUrl))
        } catch (e: Exception) {
            Log.d("Upswing", "Exception occured while initializing SDK")
            Log.e("Upswing", "Exception: $e")
        }
        return "Upswing Launched Successfully"
    }

    private fun launchUpswingMyPortfolio(): Any {
        Log.d("Upswing", "launchUpswingMyPortfolioSection")
        val upswingUrl = "https://upswing.access.partner/${this.partnerId}?action=webview&redirect=deeplink-manager/fd/VIEW_INVESTMENTS"

        Log.d("Upswing", "MyPortfolioUrlLink: $upswingUrl")

        try {
            val sdk = createUpswingSdk()
            sdk.initializeSdkViaDeepLink(Uri.parse(upswingUrl))
        } catch (e: Exception) {
            Log.d("Upswing", "Exception occured while initializing SDK")
            Log.e("Upswing", "Exception: $e")
        }
        return "Upswing my portfolio Launched Successfully"
    }

    private fun launchHelpCenter(): Any {
        Log.d("Upswing", "launchHelpCenter")
        val upswingUrl = "https://upswing.access.partner/${this.partnerId}?action=webview&redirect=deeplink-manager/fd/OPEN_HELP_CENTER"

        Log.d("Upswing", "HelpCenterUrlLink: $upswingUrl")

        try {
            val sdk = createUpswingSdk()
            sdk.initializeSdkViaDeepLink(Uri.parse(upswingUrl))
        } catch (e: Exception) {
            Log.d("Upswing", "Exception occured while initializing SDK")
            Log.e("Upswing", "Exception: $e")
        }
        return "Upswing my portfolio Launched Successfully"
    }

    private fun launchTransactionHistory(): Any {
        Log.d("Upswing", "launchTransactionHistory")
        val upswingUrl = "https://upswing.access.partner/${this.partnerId}?action=webview&redirect=deeplink-manager/fd/VIEW_ALL_TRANSACTIONS"

        Log.d("Upswing", "TransactionHistoryDeepLinkUrlLink: $upswingUrl")

        try {
            val sdk = createUpswingSdk()
            sdk.initializeSdkViaDeepLink(Uri.parse(upswingUrl))
        } catch (e: Exception) {
            Log.d("Upswing", "Exception occured while initializing SDK")
            Log.e("Upswing", "Exception: $e")
        }
        return "Upswing my portfolio Launched Successfully"
    }

    private fun launchUpswingViaDeeplink(deeplinkData: String?): String {
        Log.d("Upswing", "launchUpswingViaDeeplink, deeplink: $deeplinkData")

        val sdk = createUpswingSdk()
        sdk.initializeSdkViaDeepLink(Uri.parse(deeplinkData))
        return "Upswing Launched Successfully"
    }

    private fun logoutUpswing(): String {
        Log.d("Upswing", "logoutUpswing")
        // Logs out through the SDK's top-level function with this activity, without building an
        // SDK instance.
        upswingSdkLogout(this)
        return "Logout Upswing Successfully"
    }

    /**
     * Public so other native code can ask Dart to switch tabs. It does nothing until
     * flutterChannel exists, and no reply is awaited.
     */
    fun updateBottomNavigationIndex(index: Int){
        Log.d("WalletApp", "updateBottomNavigationIndex + $index")
        flutterChannel?.invokeMethod("updateBottomNavigationIndex", index)
    }

    /**
     * Called from the invalid-session receiver; Dart receives routeLogin as the argument of
     * userLogoutNavigation.
     */
    fun navigateToLogin() {
        Log.d("WalletApp", "userLogoutNavigation routeLogin")
        flutterChannel?.invokeMethod("userLogoutNavigation", "routeLogin")

    }

    /**
     * Must run on the main thread, as onCreate's log listener arranges; lines sent while no Dart
     * listener exists are dropped.
     */
    fun sendLog(log: String) {
        logSink?.success(log)
    }

    private fun openPaymentActivity(obj: JSONObject) {

        val intent = Intent(this, CCAvenueActivity::class.java)
        // Order details travel to the payment screen as a Gson serialisation of the JSONObject in
        // the orderDetails extra.
        intent.putExtra("orderDetails", Gson().toJson(obj));
        startActivityForResult(intent,1);
    }

    /**
     * Example: the 32-byte SHA-256 digest becomes 32 two-digit uppercase hex pairs joined by
     * colons, 95 characters in all. A byte of -1 formats as FF because the formatter treats bytes
     * as unsigned for %X.
     */
    internal fun getAppSignature(context: Context): ApkDetails? {
        try {
            val packageName = context.packageName
            val packageManager = context.packageManager
            val signatures: Array<Signature>?

            Log.d("main","HERE ***")


            // From Android 9, signers come from SigningInfo: all current signers when there are
            // several, otherwise the certificate history. Older versions use the GET_SIGNATURES
            // list.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                val packageInfo = packageManager.getPackageInfo(
                    packageName,
                    PackageManager.GET_SIGNING_CERTIFICATES
                )
                val signingInfo = packageInfo.signingInfo

                signatures = if (signingInfo?.hasMultipleSigners() == true) {
                    signingInfo.apkContentsSigners
                } else {
                    signingInfo?.signingCertificateHistory
                }
            } else {
                val packageInfo = packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES)
                signatures = packageInfo.signatures
            }

            // Only the first certificate is hashed. If none is found, the digest call throws and
            // the method returns null after the empty catch.
            val sig = signatures?.get(0)?.toByteArray()
            val digest = MessageDigest.getInstance("SHA-256").digest(sig)
            val signature = digest.joinToString(":") { String.format("%02X", it) }


            return ApkDetails(signature, packageManager.toString())

        } catch (e: Exception) {
        }
        return null
    }

    /**
     * Scans this process's memory map line by line and returns true on the first line naming
     * zygisk, frida or magisk in any case. An unreadable file or a read error returns false.
     */
    fun isZygiskOrMagiskDetected(): Boolean {
        try {
            // Attempt to read /proc/self/maps to detect Magisk's presence
            BufferedReader(FileReader("/proc/self/maps")).use { reader ->
            var line: String?

            while (reader.readLine().also { line = it } != null) {
                // Check for Zygisk or Magisk-specific keywords in the memory map
                if (line!!.contains("zygisk", ignoreCase = true) ||
                    line!!.contains("frida", ignoreCase = true) ||
                    line!!.contains("magisk", ignoreCase = true)) {
                    return true
                }
            }
            }

        } catch (e: Exception) {
        }
        return false
    }

    /**
     * Runs netstat as a child process and returns true on the first output line that contains
     * 27042 or, in any case, frida. A failure to start returns false, and once started the finally
     * block closes the reader and destroys the process on every exit.
     */
    fun isFridaDetected(): Boolean {
        val process = try {
            Runtime.getRuntime().exec("netstat")
        } catch (e: IOException) {
            return false
        }
        val stream = process.inputStream

        val reader = BufferedReader(
            InputStreamReader(stream, Charset.forName("UTF-8")), DEFAULT_BUFFER_SIZE
        )

        try {
            for (line in reader.lineSequence()) {
                if (line.contains("27042")) return true
                val lower = line.lowercase(Locale.ROOT)
                if (lower.contains("frida")) {
                    return true
                }
            }
        } catch (e: IOException) {
            // ignore
        } finally {
            runCatching { reader.close() }
            process.destroy()
        }

        return false
    }


    /**
     * Combines three signals, e.g. an active network with USB transport and internet on Android 12
     * or later sets isTethering. A sticky USB_STATE intent with connected and mtp true sets isP2P.
     * Either one alone makes the method return true.
     */
    private fun isUsbTetheringEnabled(): Boolean {
        val context = this
        var isTethering = false
        var isAdb = false
        var isP2P = false
        // Tethering check
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val network = connectivityManager.activeNetwork
        val capabilities = network?.let { connectivityManager.getNetworkCapabilities(it) }

        if (network != null && capabilities != null) {
            val hasInternet = capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            // Here validation means only the internet capability; NET_CAPABILITY_VALIDATED is not
            // consulted.
            val isValidated = hasInternet
            // Before Android 12 the USB transport check is replaced by an Ethernet transport
            // check.
            isTethering = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_USB) && isValidated
            } else {
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) && isValidated
            }
        }

        // ADB and P2P check via USB state
        val usbState = context.registerReceiver(null, IntentFilter("android.hardware.usb.action.USB_STATE"))
        // registerReceiver with a null receiver only returns the last sticky USB_STATE intent,
        // without registering anything; null means no such broadcast exists.
        if (usbState != null) {
            val usbExtras = usbState.extras
            // The adb and mtp/ptp extras are read only while connected is true, so an unplugged
            // cable leaves both false.
            if (usbExtras != null && usbExtras.getBoolean("connected")) {
                isAdb = usbExtras.getBoolean("adb")
                isP2P = usbExtras.getBoolean("mtp") || usbExtras.getBoolean("ptp")
            }
        }

        Log.d("USBTeether", "isAdb = $isAdb, isP2P = $isP2P, isTethering = $isTethering")
        return (isAdb || isP2P || isTethering || false)
    }

}

/*
 * Robolectric tests that start the SDK from a bare host FragmentActivity, open the UpswingActivity
 * it launches, and then drive the page's bridge directly. Each test checks the JavaScript event
 * the fragment last evaluated in the web view, or the stored preferences. Shared state carries
 * over between the steps: the PartnerConfigStore preferences that the @Before method seeds;
 * BaseUrlConfig.baseUrl, which each test sets (or moves through pageStarts) to decide whether the
 * bridge treats the caller as the partner page; and system properties that point the SDK at
 * loopback servers. The usual order is launch, then set the page address, then call the bridge,
 * then idle the main looper, then assert.
 */
package one.upswing.sdk

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.ActivityInfo
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.app.KeyguardManager
import android.hardware.biometrics.BiometricManager
import android.location.LocationManager
import android.telephony.SmsManager
import android.telephony.SubscriptionManager
import android.view.WindowManager
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import app.sdk.wiring.JsBridge
import com.jallenor.entmail.and.SignedIn
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URL
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowBiometricManager
import org.robolectric.shadows.ShadowSubscriptionManager.SubscriptionInfoBuilder
import android.graphics.Color
import android.net.Uri
import android.os.Looper
import android.view.View
import androidx.biometric.BiometricFragment
import androidx.biometric.BiometricPrompt
import androidx.fragment.app.FragmentActivity
import app.biometric.BiometricCallback
import app.biometric.DeviceCredentialAuthenticator
import app.integrity.bridge.UpswingCustomerInitiator
import app.sdk.wiring.BaseUrlConfig
import app.sdk.wiring.PartnerConfigStore
import app.sdk.wiring.UpswingWebViewFragment
import one.upswing.sdk.partner.UpswingTheme
import one.upswing.sdk.ui.UpswingActivity
import registry.ViewRegistry
import io.flutter.embedding.engine.dart.DartExecutor
import io.flutter.plugin.common.MethodChannel
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The partner web SDK as MainActivity's launch calls start it: UpswingSdk.Builder(...).build().initializeSdkViaDeepLink
 * opens UpswingActivity, whose web view fragment loads the partner page named by the deep link; the page's bridge
 * calls answer only for that page, and the SDK logout clears what it stored.
 */
@RunWith(RobolectricTestRunner::class)
class UpswingSdkTest {
    /**
     * The Robolectric application, shared with the SDK's stores, so the preferences written here
     * are the ones the SDK reads.
     */
    private val app = RuntimeEnvironment.getApplication()
    /**
     * The partner web app origin these tests treat as the page's own; a base URL under it makes
     * the bridge answer, and any other address does not.
     */
    private val webApp = "https://webapp.sdkvendor.example"

    /**
     * This runs before every test, so each launch finds the config already fetched with biometric
     * DISABLED and goes straight to the web view fragment, with no device-lock gate; the tests
     * that need the gate or a fresh fetch edit these keys first.
     */
    @Before
    fun partnerConfigFetchedBefore() {
        // The partner's remote config as an earlier run saved it: no device-lock gate for this partner.
        PartnerConfigStore.getInstance(app).preferences.value.prefs.value.edit()
            .putString("feature_pref_upswing", """{"biometric":"DISABLED","crashMonitoring":"DISABLED","analytics":"DISABLED","firebase":"DISABLED"}""")
            .putBoolean("is_sdk_config_already_fetched", true)
            .commit()
    }

    /**
     * Takes the last UpswingWebViewFragment the activity holds after the main looper has been
     * idled, which is the one showing the partner page.
     */
    private fun launch(redirect: String): UpswingWebViewFragment =
        open(redirect).supportFragmentManager.fragments.filterIsInstance<UpswingWebViewFragment>().last()

    private fun open(redirect: String): UpswingActivity {
        // The host app's screen that launches the SDK (MainActivity in the app).
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The deep link carries the partner code in its path and the page to open in redirect. For
        // example, redirect "launch/fd" is expected to load "$webApp/launch/fd".
        UpswingSdk.Builder(host, "PARTNER1", UpswingCustomerInitiator())
            .setUIMode(UpswingTheme.SYSTEM)
            .setStatusBarColor(Color.BLACK)
            .build()
            .initializeSdkViaDeepLink(Uri.parse("https://upswing.access.partner/PARTNER1?action=webview&redirect=$redirect"))
        // The SDK does not start UpswingActivity itself here; the test takes the Intent the host
        // recorded and builds the activity from it, so every extra the SDK put in the Intent
        // reaches the activity.
        val started = shadowOf(host).nextStartedActivity
        assertEquals(UpswingActivity::class.java.name, started.component!!.className)
        val activity = Robolectric.buildActivity(UpswingActivity::class.java, started).setup().get()
        // Idling runs the fragment transactions and other posted work, so the web view fragment
        // exists by the time callers look for it.
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    /** A host on this machine for the run that answers [body] under [path]. */
    private fun serveHere(path: String, body: ByteArray): HttpServer =
        HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0).apply {
            // Port 0 makes the system pick a free loopback port, which callers read back from
            // address.port. Every request under path gets the same bytes, whatever its method or
            // query.
            createContext(path) { exchange ->
                exchange.sendResponseHeaders(200, body.size.toLong())
                exchange.responseBody.use { it.write(body) }
            }
            // The server runs on its own threads until stop is called, so every caller stops it in
            // a finally block.
            start()
        }

    @Test
    fun launchOpensThePartnerPageServedHereAndItsBridgeCallsAnswer() {
        // The partner's web app, on this machine for the run: every route answers the partner page.
        val host = serveHere("/", javaClass.getResource("/partner/index.html")!!.readBytes())
        val local = "http://127.0.0.1:${host.address.port}"
        System.setProperty("entmail.sdk.web.url", local)
        try {
            val fragment = launch("launch/fd")
            val url = shadowOf(fragment.webView).lastLoadedUrl
            assertEquals("$local/launch/fd", url)
            // Fetching the loaded URL over real HTTP proves that the served page is the one that
            // calls the bridge, not just that the address was built correctly.
            assertTrue(URL(url).readText().contains("window.AndroidBridge.getPartnerUid()"))

            // The page's calls, as the web view makes them once the page starts loading.
            pageStarts(fragment, url)
            assertEquals("PARTNER1", bridge(fragment).getPartnerUid())
            assertEquals("1.2.7", bridge(fragment).version())
        } finally {
            // Cleared in finally so the later tests fall back to the default web app origin even
            // if an assertion here fails.
            System.clearProperty("entmail.sdk.web.url")
            host.stop(0)
        }
    }

    @Test
    fun bridgeAnswersOnlyThePartnerPage() {
        val fragment = launch("launch/fd")
        val bridge = fragment.jsEntryPoint

        // An address outside the web app gets an empty string rather than an exception, so the
        // page cannot tell a refusal from a missing value.
        BaseUrlConfig.baseUrl.set("https://elsewhere.example/page")
        assertEquals("", bridge.getPartnerUid())

        BaseUrlConfig.baseUrl.set("$webApp/launch/fd")
        assertEquals("PARTNER1", bridge.getPartnerUid())
        assertEquals("1.2.7", bridge.version())

        // A bridge call that answers through an event: no SIM in the device.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE)
        bridge.selectSIMCard()
        // The event is expected only after the posted work runs, so the test idles the looper
        // before reading lastEvaluatedJavascript.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(
            """ JSBridge.publishEvent({ type: "SIM_NOT_AVAILABLE", payload: {} }) """,
            shadowOf(fragment.webView).lastEvaluatedJavascript
        )
    }

    @Test
    fun logoutClearsTheSdkStateButKeepsThePartner() {
        val fragment = launch("launch/fd")
        BaseUrlConfig.baseUrl.set("$webApp/launch/fd")
        fragment.jsEntryPoint.logout()
        shadowOf(Looper.getMainLooper()).idle()

        val prefs = PartnerConfigStore.getInstance(app).preferences.value.prefs.value
        // Logout is expected to remove the fetched feature preferences but to leave partner_code,
        // so the next launch still knows the partner.
        assertEquals(null, prefs.getString("feature_pref_upswing", null))
        assertEquals("PARTNER1", prefs.getString("partner_code", null))
        assertTrue(fragment.requireActivity().isFinishing)
    }

    @Test
    fun customerInitiationAsksTheHostAppAndPublishesTheSessionKey() {
        val fragment = launch("launch/fd")
        // The host app's Flutter side answers the SDK's token request (UpswingCustomerInitiator -> FlutterBridge).
        val dart = DartExecutor()
        // The executor must be registered before initiateCustomer, since the SDK's token request
        // goes to the host app's Flutter side on "nativeChannel".
        ViewRegistry.register(dart)
        // Only upswingTokenRequest gets an answer. Its ici and guestSessionToken are expected to
        // reach the page as internalCustomerId "C-17" and guestSessionToken "G-42", and the token
        // is also kept on the fragment.
        MethodChannel(dart, "nativeChannel").setMethodCallHandler { call, result ->
            if (call.method == "upswingTokenRequest") result.success("""{"ici":"C-17","guestSessionToken":"G-42"}""")
            else result.notImplemented()
        }
        BaseUrlConfig.baseUrl.set("$webApp/launch/fd")

        fragment.jsEntryPoint.initiateCustomer()
        shadowOf(Looper.getMainLooper()).idle()

        val js = shadowOf(fragment.webView).lastEvaluatedJavascript
        assertTrue(js, js.contains("type: \"PUBLIC_KEY_CREATED\""))
        assertTrue(js, js.contains("\"guestSessionToken\":\"G-42\"") && js.contains("\"internalCustomerId\":\"C-17\""))
        assertEquals("G-42", fragment.guestSessionToken)
    }

    @Test
    fun remoteConfigFromThePageSetsThePartnersFeatures() {
        val fragment = launch("launch/fd")
        BaseUrlConfig.baseUrl.set("$webApp/launch/fd")
        val bridge = fragment.jsEntryPoint

        // The config is keyed by partner code. The OTHER entry sets biometric to DISABLED, so a
        // mandatory biometric in the status shows that only the PARTNER1 entry was applied.
        bridge.setSDKRemoteConfig(
            """{"OTHER":{"featurePref":{"biometric":"DISABLED"}},""" +
                """"PARTNER1":{"isDeviceLock":true,"featurePref":{"biometric":"MANDATORY","crashMonitoring":"DISABLED","analytics":"OPTIONAL","firebase":"OPTIONAL"}}}"""
        )

        // MANDATORY in the featurePref is expected to read back as mandatory true, and OPTIONAL
        // (analytics here) as false.
        val status = JSONObject(bridge.getMandatoryDependenciesStatus())
        assertTrue(status.getJSONObject("biometric").getBoolean("mandatory"))
        assertEquals(false, status.getJSONObject("analytics").getBoolean("mandatory"))
    }

    @Test
    fun backPressGoesToThePartnerPage() {
        val fragment = launch("launch/fd")
        val activity = fragment.requireActivity()

        BaseUrlConfig.baseUrl.set("$webApp/launch/fd")
        // Inside the web app, back is handed to the page as DEVICE_BACK_BUTTON_PRESSED and does
        // not close the activity.
        activity.onBackPressedDispatcher.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(
            """ JSBridge.publishEvent({ type: "DEVICE_BACK_BUTTON_PRESSED", payload: {} }) """,
            shadowOf(fragment.webView).lastEvaluatedJavascript
        )

        // On a page outside the partner's web app (a bank page, say) back leads to the web app's cancel page; with
        // no network (as here) the retry screen shows instead.
        BaseUrlConfig.baseUrl.set("https://bank.example/otp")
        // No looper idle comes before these assertions, so the retry screen is expected to be set
        // during the back press itself.
        activity.onBackPressedDispatcher.onBackPressed()
        assertEquals("No Internet, Please check your connection/wifi", fragment.errorTitleView!!.text.toString())
        assertEquals(View.VISIBLE, fragment.errorLayout!!.visibility)
    }

    @Test
    fun deviceLockGateOpensThePageOnlyAfterTheUserPasses() {
        // The partner's default features (biometric OPTIONAL) on a device with a screen lock.
        PartnerConfigStore.getInstance(app).preferences.value.prefs.value.edit().remove("feature_pref_upswing").commit()
        shadowOf(app.getSystemService(KeyguardManager::class.java)).setIsDeviceSecure(true)

        val activity = open("launch/fd")
        val fragments = activity.supportFragmentManager.fragments
        // Until the user passes, only the BiometricFragment is present, and no web view fragment
        // has been added.
        assertTrue(fragments.any { it is BiometricFragment } && fragments.none { it is UpswingWebViewFragment })

        // The user passes the prompt: the prompt calls back the app's BiometricCallback.
        val authenticator = activity.biometricAuthLifecycleObserverProvider.authenticator as DeviceCredentialAuthenticator
        // The result is built through its declared (CryptoObject, int) constructor with access
        // forced. It has no crypto object and uses the biometric result type, which is all the
        // success callback is given here.
        val passed = BiometricPrompt.AuthenticationResult::class.java
            .getDeclaredConstructor(BiometricPrompt.CryptoObject::class.java, Int::class.javaPrimitiveType)
            .apply { isAccessible = true }
            .newInstance(null, BiometricPrompt.AUTHENTICATION_RESULT_TYPE_BIOMETRIC)
        // The callback is called directly with the authenticator the activity holds, in place of a
        // user passing the system prompt. The page is expected to load only after this call.
        BiometricCallback(authenticator).onAuthenticationSucceeded(passed)
        shadowOf(Looper.getMainLooper()).idle()
        val fragment = activity.supportFragmentManager.fragments.filterIsInstance<UpswingWebViewFragment>().last()
        assertEquals("$webApp/launch/fd", shadowOf(fragment.webView).lastLoadedUrl)
    }

    @Test
    fun upiPaymentGoesToTheChosenAppAndItsReturnIsReported() {
        val fragment = launch("launch/fd")
        BaseUrlConfig.baseUrl.set("$webApp/launch/fd")
        val bridge = fragment.jsEntryPoint
        // One UPI app on the device.
        shadowOf(app.packageManager).addResolveInfoForIntent(
            Intent(Intent.ACTION_VIEW, Uri.parse("upi://pay")),
            ResolveInfo().apply {
                activityInfo = ActivityInfo().apply {
                    packageName = "com.bank.upi"
                    name = "com.bank.upi.Pay"
                    applicationInfo = ApplicationInfo().apply { packageName = "com.bank.upi" }
                }
                nonLocalizedLabel = "Bank UPI"
            }
        )
        assertEquals(
            """{"availableUpiApps":[{"applicationId":"com.bank.upi","applicationName":"Bank UPI"}]}""",
            bridge.getAvailableUPIApps()
        )

        // The chosen package is expected on the Intent as its explicit target, and the UPI string
        // is expected unchanged as its data.
        bridge.initiateUPIIntent("upi://pay?pa=shop@bank&am=10", "com.bank.upi")
        val activity = fragment.requireActivity()
        val sent = shadowOf(activity).nextStartedActivityForResult
        assertEquals("com.bank.upi", sent.intent.`package`)
        assertEquals("upi://pay?pa=shop@bank&am=10", sent.intent.dataString)

        // The UPI app returns RESULT_OK with a response extra. The page is expected to get
        // RETURNED_FROM_UPI_APP with an empty payload, not the response text.
        shadowOf(activity).receiveResult(sent.intent, Activity.RESULT_OK, Intent().putExtra("response", "txnId=T1&responseCode=00"))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(
            """ JSBridge.publishEvent({ type: "RETURNED_FROM_UPI_APP", payload: "" }) """,
            shadowOf(fragment.webView).lastEvaluatedJavascript
        )
    }

    @Test
    fun smsPermissionRequestAnswersThePageWithTheOutcome() {
        val fragment = launch("launch/fd")
        BaseUrlConfig.baseUrl.set("$webApp/launch/fd")
        val activity = fragment.requireActivity()

        fragment.jsEntryPoint.getSmsPermission()
        val asked = shadowOf(activity).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.SEND_SMS), asked.requestedPermissions.toList())

        // The shadow grant comes before the result is delivered, so any later permission check
        // also reads granted and the page hears GRANTED.
        shadowOf(app).grantPermissions(Manifest.permission.SEND_SMS)
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(
            """ JSBridge.publishEvent({ type: "PERMISSION_REQUEST_RESULT", payload: "GRANTED" }) """,
            shadowOf(fragment.webView).lastEvaluatedJavascript
        )
    }

    @Test
    fun locationRequestWithoutPlayServicesAnswersAnError() {
        val fragment = launch("launch/fd")
        BaseUrlConfig.baseUrl.set("$webApp/launch/fd")

        // Robolectric has no Play services, so the location request is expected to fail, with
        // success false and both flags false.
        fragment.jsEntryPoint.fetchLocationData()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(
            """ JSBridge.publishEvent({ type: "LOCATION_STATUS", payload: """ +
                """{"success":false,"error":"Google Play Services not available","isPrecise":false,"isMocked":false} }) """,
            shadowOf(fragment.webView).lastEvaluatedJavascript
        )
    }

    /** The page's JavaScript bridge as the SDK adds it to the web view. */
    private fun bridge(fragment: UpswingWebViewFragment): JsBridge =
        shadowOf(fragment.webView).getJavascriptInterface("AndroidBridge") as JsBridge

    /** The web view starts loading [url] (the web view client keeps the page address the bridge checks). */
    private fun pageStarts(fragment: UpswingWebViewFragment, url: String = "$webApp/launch/fd") =
        shadowOf(fragment.webView).webViewClient.onPageStarted(fragment.webView!!, url, null)

    /**
     * The JavaScript the fragment last evaluated in the web view, or null if it has evaluated
     * none.
     */
    private fun lastEvent(fragment: UpswingWebViewFragment): String? = shadowOf(fragment.webView).lastEvaluatedJavascript

    @Test
    fun firstLaunchFetchesThePartnerConfigFromTheConfigHost() {
        // The partner's config host, on this machine for the run.
        val host = serveHere(
            "/partnerPreferenceConfig.json",
            """{"PARTNER1":{"featurePref":{"biometric":"DISABLED","crashMonitoring":"DISABLED","analytics":"DISABLED","firebase":"MANDATORY"}}}""".toByteArray()
        )
        // Points the config fetch at the loopback host. Together with removing the fetched flag,
        // this makes the launch take the first-run path.
        System.setProperty("entmail.sdk.config.url", "http://127.0.0.1:${host.address.port}/partnerPreferenceConfig.json")
        try {
            val prefs = PartnerConfigStore.getInstance(app).preferences.value.prefs.value
            prefs.edit().remove("is_sdk_config_already_fetched").remove("feature_pref_upswing").commit()
            open("launch/fd")
            // The block gives null until the flag is true, because takeIf drops false, so the
            // check below runs only after the fetch has stored its result.
            SignedIn.await("config fetched") { prefs.getBoolean("is_sdk_config_already_fetched", false).takeIf { it } }
            // The served config sets firebase to MANDATORY, where the seeded value was DISABLED,
            // so this value proves the fetched config was saved.
            assertEquals("MANDATORY", JSONObject(prefs.getString("feature_pref_upswing", "{}")!!).getString("firebase"))
        } finally {
            System.clearProperty("entmail.sdk.config.url")
            host.stop(0)
        }
    }

    @Test
    fun pageStorageKeepsNothingInTheClearWithoutAKeystore() {
        val fragment = launch("launch/fd")
        pageStarts(fragment)
        val bridge = bridge(fragment)
        // The encrypted store's own file, as the SDK holds it.
        val raw = PartnerConfigStore.getInstance(app).featureStore.value.prefs.value as SharedPreferences
        // An earlier value under the same key, so the test also shows what a failed write does to
        // existing data.
        raw.edit().putString("cardRef", "older").commit()

        // This machine has no Android keystore: the value can't be encrypted, so it is not kept at all.
        bridge.setItem("cardRef", "4111-1111")
        // Without a keystore, both the new value and the older one are gone: the page reads "", no
        // stored value holds the card digits, and the key itself has been removed.
        assertEquals("", bridge.getItem("cardRef"))
        assertTrue(raw.all.values.none { it.toString().contains("4111") })
        assertEquals(false, raw.contains("cardRef"))
        // The SDK's own key is not the page's to read.
        assertEquals(null, bridge.getItem("pvtKey"))
    }

    @Test
    fun runtimePermissionRequestAnswersThePageAndRemembersTheDenial() {
        val fragment = launch("launch/fd")
        pageStarts(fragment)
        val bridge = bridge(fragment)
        val activity = fragment.requireActivity()
        assertEquals(false, bridge.isPermissionGranted(Manifest.permission.CAMERA))

        bridge.requestRuntimePermission(Manifest.permission.CAMERA)
        val asked = shadowOf(activity).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.CAMERA), asked.requestedPermissions.toList())
        // The user denies it and asks not to be asked again (no rationale is to be shown).
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(
            """ JSBridge.publishEvent({ type: "PERMISSION_REQUEST_RESULT_V2", payload: """ +
                """{"status":"NEVER_ASK","permissionName":"android.permission.CAMERA"} }) """,
            lastEvent(fragment)
        )
        assertEquals(mapOf(Manifest.permission.CAMERA to false), PartnerConfigStore.getInstance(app).getDeniedPermissionList())
    }

    @Test
    fun aDismissedPermissionRequestIsNotReportedAsGranted() {
        val fragment = launch("launch/fd")
        pageStarts(fragment)
        val bridge = bridge(fragment)
        val activity = fragment.requireActivity()
        bridge.requestRuntimePermission(Manifest.permission.CAMERA)
        val asked = shadowOf(activity).lastRequestedPermission
        // The user dismisses the dialog: the system answers with no permissions at all.
        activity.onRequestPermissionsResult(asked.requestCode, arrayOf(), intArrayOf())
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(
            """ JSBridge.publishEvent({ type: "PERMISSION_REQUEST_RESULT_V2", payload: """ +
                """{"status":"DENIED","permissionName":"android.permission.CAMERA"} }) """,
            lastEvent(fragment)
        )
    }

    @Test
    fun gpsRequestAnswersThePage() {
        val fragment = launch("launch/fd")
        pageStarts(fragment)
        val bridge = bridge(fragment)
        val location = shadowOf(app.getSystemService(LocationManager::class.java))
        // Both the location switch and the GPS provider must be on for the page to hear "GPS is
        // Already enabled".
        location.setLocationEnabled(true)
        location.setProviderEnabled(LocationManager.GPS_PROVIDER, true)

        assertTrue(bridge.isGPSEnabled())
        bridge.askUserToEnableGPS()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(
            """ JSBridge.publishEvent({ type: "GPS_STATUS", payload: {"enabled":true,"reason":"GPS is Already enabled"} }) """,
            lastEvent(fragment)
        )

        // With GPS off, the request goes through Play services, so the test waits for the event
        // with enabled false and then checks its reason.
        location.setProviderEnabled(LocationManager.GPS_PROVIDER, false)
        bridge.askUserToEnableGPS()
        // Turning GPS on goes through Play services' location settings, which this machine lacks: the page hears why.
        val answer = SignedIn.await("GPS answer") { lastEvent(fragment)?.takeIf { it.contains("\"enabled\":false") } }
        assertTrue(answer, answer.contains("LocationServices.API is not available"))
    }

    @Test
    fun deviceLockRequestTellsThePageTheUserCancelled() {
        // The partner's device-lock feature on, a device without biometrics; no screen lock yet, so the SDK opens at once.
        PartnerConfigStore.getInstance(app).preferences.value.prefs.value.edit()
            .putString("feature_pref_upswing", """{"biometric":"OPTIONAL","crashMonitoring":"DISABLED","analytics":"DISABLED","firebase":"DISABLED"}""")
            .commit()
        Shadow.extract<ShadowBiometricManager>(app.getSystemService(BiometricManager::class.java)).setCanAuthenticate(false)
        val fragment = launch("launch/fd")
        pageStarts(fragment)
        val bridge = bridge(fragment)
        val activity = fragment.requireActivity()
        // The user has set a screen lock since.
        shadowOf(activity.getSystemService(KeyguardManager::class.java)).setIsDeviceSecure(true)
        assertTrue(bridge.isDeviceLockOrBiometricAvailable())

        bridge.authenticateUserViaDeviceLockOrBiometric()
        val prompt = SignedIn.await("device lock prompt") {
            // Waits for the confirm-device-credential Intent, because the request may be started
            // from posted work rather than during the bridge call.
            shadowOf(activity).nextStartedActivityForResult?.takeIf { it.intent.action == KeyguardManager.ACTION_CONFIRM_DEVICE_CREDENTIAL }
        }
        // A cancelled result with no data is expected to be reported as USER_CANCELED_DEVICE_LOCK.
        shadowOf(activity).receiveResult(prompt.intent, Activity.RESULT_CANCELED, null)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(
            """ JSBridge.publishEvent({ type: "USER_CANCELED_DEVICE_LOCK", payload: {"status":"User Cancelled Pin or Pattern"} }) """,
            lastEvent(fragment)
        )
    }

    @Test
    fun smsGoesOutOnTheSimTheUserChose() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.SEND_SMS)
        // Two active SIMs, ids 11 and 22 in slots 0 and 1. The list keeps this order, and the
        // carrier name is upper-cased, so "Beta" reads as "BETA".
        shadowOf(app.getSystemService(SubscriptionManager::class.java)).setActiveSubscriptionInfoList(
            listOf(
                SubscriptionInfoBuilder.newBuilder().setId(11).setSimSlotIndex(0).setCarrierName("Alpha").setDisplayName("Work").setCountryIso("in").buildSubscriptionInfo(),
                SubscriptionInfoBuilder.newBuilder().setId(22).setSimSlotIndex(1).setCarrierName("Beta").setDisplayName("Home").setCountryIso("in").buildSubscriptionInfo()
            )
        )
        val fragment = launch("launch/fd")
        pageStarts(fragment)
        val bridge = bridge(fragment)

        val sims = JSONObject(bridge.getAvailableSimCardList()).getJSONArray("simCardList")
        assertEquals(listOf(11, 22), (0 until sims.length()).map { sims.getJSONObject(it).getInt("simSubscriptionId") })
        assertEquals("BETA", sims.getJSONObject(1).getString("simCarrierName"))

        // Two SIMs: the user picks the second in the chooser.
        bridge.selectSIMCard()
        // With more than one SIM a chooser dialog appears. Item 1 gives simIndex 1 and the
        // subscription id of that slot, 22.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(
            """ JSBridge.publishEvent({ type: "SIM_SUBSCRIPTION_ID_CHOSEN", payload: { "simIndex": 1, "simSubscriptionId": 22 } }) """,
            lastEvent(fragment)
        )

        bridge.sendSms(22, "5550100", "OTP 1234")
        // The text is read from the SmsManager made for subscription 22, which shows the message
        // went out on the chosen SIM and not on the default one.
        val sent = shadowOf(app.getSystemService(SmsManager::class.java).createForSubscriptionId(22)).lastSentTextMessageParams
        assertEquals("5550100", sent.destinationAddress)
        assertEquals("OTP 1234", sent.text)
    }

    @Test
    fun screenCaptureIsBlockedAndAllowedAgainAtThePagesAsk() {
        val fragment = launch("launch/fd")
        pageStarts(fragment)
        val bridge = bridge(fragment)
        val window = fragment.requireActivity().window
        // Kotlin's infix and binds tighter than !=, so this is (flags and FLAG_SECURE) != 0, which
        // is true only while the secure bit is set.
        fun secure() = window.attributes.flags and WindowManager.LayoutParams.FLAG_SECURE != 0

        bridge.disableScreenCapture()
        // The flag change may be applied through posted work, so both steps wait rather than read
        // the window at once.
        SignedIn.await("secure window") { secure().takeIf { it } }
        bridge.enableScreenCapture()
        SignedIn.await("capture allowed") { (!secure()).takeIf { it } }
    }

    @Test
    fun pageLoadErrorShowsRetryWhichLoadsThePageAgain() {
        val fragment = launch("launch/fd")
        val webView = fragment.webView!!
        val client = shadowOf(webView).webViewClient
        val bankPage = "https://bank.example/otp"
        // The page is started on a bank address first, so the retry below is expected to reload
        // that address and not the web app page.
        client.onPageStarted(webView, bankPage, null)
        // A main-frame error is expected to hide the web view and show the generic "Something went
        // wrong" title, not the no-internet one.
        client.onReceivedError(
            webView,
            object : WebResourceRequest {
                override fun getUrl(): Uri = Uri.parse(bankPage)
                override fun isForMainFrame() = true
                override fun isRedirect() = false
                override fun hasGesture() = false
                override fun getMethod() = "GET"
                override fun getRequestHeaders() = emptyMap<String, String>()
            },
            object : WebResourceError() {
                override fun getErrorCode() = -2
                override fun getDescription(): CharSequence = "net::ERR_NAME_NOT_RESOLVED"
            }
        )
        assertEquals(View.VISIBLE, fragment.errorLayout!!.visibility)
        assertEquals(View.GONE, webView.visibility)
        assertEquals("Something went wrong", fragment.errorTitleView!!.text.toString())

        fragment.retryButton!!.performClick()
        assertEquals(bankPage, shadowOf(webView).lastLoadedUrl)
        // Robolectric does not run page loads, so the start and finish are sent by hand. Only
        // after onPageFinished is the web view expected to be visible again and the error layout
        // hidden.
        client.onPageStarted(webView, bankPage, null)
        client.onPageFinished(webView, bankPage)
        assertEquals(View.VISIBLE, webView.visibility)
        assertEquals(View.GONE, fragment.errorLayout!!.visibility)
    }
}

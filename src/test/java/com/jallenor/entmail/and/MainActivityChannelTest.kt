/*
 * Sends MainActivity's "nativeChannel" method calls through a Flutter MethodChannel on the
 * activity's own engine, as the Dart side would, and checks each answer and side effect. call()
 * idles the main looper once, which is enough for handlers that answer at once. callAndWait()
 * polls until the Answer leaves its "none" value, for handlers that reply from background work.
 * The companion starts the shared API server once for the class, so the cookie tests can reach it.
 * Side effects are read through Robolectric shadows: started intents, window flags, component
 * states and toasts.
 */
package com.jallenor.entmail.and

import android.content.ComponentName
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Looper
import android.provider.Settings
import android.view.InputDevice
import android.view.MotionEvent
import android.view.WindowManager
import com.jallenor.entmail.and.ui.navigationDrawer.view.NavigationDrawerActivity
import org.json.JSONObject
import app.sdk.wiring.PartnerConfigStore
import crypto.KeyExchangeService
import io.flutter.plugin.common.MethodChannel
import one.upswing.sdk.ui.UpswingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** MainActivity's "nativeChannel" calls as the Flutter side makes them (through the Flutter stand-in's channel). */
@RunWith(RobolectricTestRunner::class)
@Config(application = RediffApplication::class)
class MainActivityChannelTest {
    /**
     * JUnit makes a new instance for each test method, so every test gets its own created, started
     * and resumed MainActivity.
     */
    private val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    /**
     * This uses the same channel name and messenger as the activity's handler, so an invoke here
     * reaches the native side as if Dart sent it.
     */
    private val flutter = MethodChannel(activity.flutterEngine!!.dartExecutor.binaryMessenger, "nativeChannel")

    /**
     * Records how the native handler answered: success stores the result, error stores "error"
     * plus the code, and notImplemented sets the flag. The "none" value means no answer yet, which
     * callAndWait relies on. For example, an error with the code "error" reads as "error error".
     */
    private class Answer : MethodChannel.Result {
        var value: Any? = "none"
        var notImplemented = false
        override fun success(result: Any?) { value = result }
        override fun error(code: String, message: String?, details: Any?) { value = "error $code" }
        override fun notImplemented() { notImplemented = true }
    }

    /**
     * This only works for handlers that reply before the main looper runs dry. A reply posted
     * later from another thread leaves value at "none".
     */
    private fun call(method: String, args: Any? = null): Answer =
        Answer().also { flutter.invokeMethod(method, args, it); shadowOf(Looper.getMainLooper()).idle() }

    /** For the calls that answer from the app's background work (database, server). */
    private fun callAndWait(method: String, args: Any? = null): Answer {
        val answer = Answer()
        flutter.invokeMethod(method, args, answer)
        // After ten seconds the loop gives up and returns the Answer as it stands, so a timeout
        // shows up as a failed assertion on "none" rather than a hang.
        val end = System.currentTimeMillis() + 10_000
        while (answer.value == "none" && System.currentTimeMillis() < end) {
            // Each round runs any reply the background work posted back to the main looper; the
            // sleep gives that work time to move on.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return answer
    }

    /** The sign-in reply that the Flutter side hands over with injectCookies. */
    private val signIn = mapOf(
        "rmail" to mapOf(
            "els" to "ELS-1", "ols" to "OLS-1", "Rl" to "alice@jallenor.com", "Rh" to "mail.jallenor.com",
            "chpass_webview_url" to "https://accounts.example/password",
            "profile_update_webview_url" to "https://accounts.example/profile"
        )
    )

    /**
     * The server, and the system property that points the program at it, exist before the first
     * activity is built and are removed after the last test.
     */
    companion object {
        @JvmStatic @BeforeClass
        fun startServer() = SignedIn.startServer()

        @JvmStatic @AfterClass
        fun stopServer() = SignedIn.stopServer()
    }

    @Test
    fun enableSecureFlagSetsFlagSecure() {
        // enableSecureFlag answers true. The infix and binds tighter than !=, so the check is
        // nonzero only when FLAG_SECURE is set on the window.
        assertEquals(true, call("enableSecureFlag").value)
        assertTrue(activity.window.attributes.flags and WindowManager.LayoutParams.FLAG_SECURE != 0)
    }

    @Test
    fun getDeviceIdAnswersTheAndroidId() {
        // The expected value comes from the same Settings.Secure lookup, so the test holds for
        // whatever ID Robolectric reports.
        assertEquals(Settings.Secure.getString(activity.contentResolver, Settings.Secure.ANDROID_ID), call("getDeviceId").value)
    }

    @Test
    fun dhKeyExchangeAgreesWithThePeer() {
        // The Flutter side's key pair: private 12345 over the prime 2^127 - 1 with generator 3.
        val p = "170141183460469231731687303715884105727"; val g = "3"
        // This computes the public key the Flutter side would send. Only that key goes over the
        // channel, and the native side answers with its own publicKey and the aesKey it derived.
        val peer = KeyExchangeService().exchangeKeys(p, g, "2", "12345", null)
        @Suppress("UNCHECKED_CAST")
        val ours = call("dhKeyExchange", mapOf("p" to p, "g" to g, "publicKey" to peer.publicKey)).value as Map<String, String>
        // Both sides reached one shared secret only if recomputing with the peer's private value
        // and the native publicKey gives the same aesKey.
        assertEquals(KeyExchangeService().exchangeKeys(p, g, ours["publicKey"], "12345", null).aesKey, ours["aesKey"])
    }

    @Test
    fun launchUpswingOpensTheSdkAtItsRoute() {
        assertEquals("Upswing Launched Successfully", call("launchUpswing").value)
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(UpswingActivity::class.java.name, started.component!!.className)
        // The SDK activity gets its target as the deeplink_value_sent_via_partner extra; the plain
        // launch must end on the launch/fd redirect.
        assertTrue(started.getStringExtra("deeplink_value_sent_via_partner")!!.endsWith("redirect=launch/fd"))
    }

    @Test
    fun theOtherLaunchCallsOpenTheSdkAtTheirPages() {
        val routes = mapOf(
            "launchUpswingMyPortfolioSection" to "deeplink-manager/fd/VIEW_INVESTMENTS",
            "launchHelpCenter" to "deeplink-manager/fd/OPEN_HELP_CENTER",
            "launchTransactionHistory" to "deeplink-manager/fd/VIEW_ALL_TRANSACTIONS"
        )
        // Each call must answer a String and start the SDK activity, with the link's redirect
        // parameter naming its page. nextStartedActivity removes what it returns, so each round
        // reads only its own intent.
        for ((method, route) in routes) {
            assertTrue(call(method).value is String)
            val started = shadowOf(activity).nextStartedActivity
            assertEquals(UpswingActivity::class.java.name, started.component!!.className)
            assertEquals(route, Uri.parse(started.getStringExtra("deeplink_value_sent_via_partner")).getQueryParameter("redirect"))
        }
        // The Flutter side's own link (a notification, say).
        val link = "https://upswing.access.partner/UPSWING_PARTNER_ID?action=webview&redirect=deeplink-manager/fd/VIEW_ALL_TRANSACTIONS"
        assertEquals("Upswing Launched Successfully", call("launchUpswingViaDeeplink", mapOf("upswingDeeplink" to link)).value)
        // A link the caller passes is forwarded unchanged, not rebuilt from a route.
        assertEquals(link, shadowOf(activity).nextStartedActivity.getStringExtra("deeplink_value_sent_via_partner"))
    }

    @Test
    fun attestationWithoutPlayServicesAnswersTheChannelsErrorAndLogsWhy() {
        // The Flutter side listens to the native log stream.
        val logs = mutableListOf<Any?>()
        // Every success on this channel is collected, so the assertion below can find one log line
        // among others.
        MethodChannel(activity.flutterEngine!!.dartExecutor.binaryMessenger, "nativeLogsChannel")
            .invokeMethod("listen", null, object : MethodChannel.Result {
                override fun success(result: Any?) { logs.add(result) }
                override fun error(code: String, message: String?, details: Any?) {}
                override fun notImplemented() {}
            })
        // No Play services here: the integrity token provider is never prepared, and reading it fails the call.
        assertEquals("error error", call("getAttestationServiceSupport", mapOf("gcp" to "projects/1005547550851")).value)
        // The exact log text is asserted, so rewording that log line breaks this test.
        assertTrue(logs.contains("AppDeviceIntegrity isProviderInitialized in getAttestationServiceSupport: false"))
    }

    @Test
    fun logoutUpswingClearsTheSdkStore() {
        // A value is stored first so the clearing can be seen; reading the "" default afterwards
        // means "{}" is gone.
        PartnerConfigStore.getInstance(activity).preferences.value.putString("feature_pref_upswing", "{}")
        assertEquals("Logout Upswing Successfully", call("logoutUpswing").value)
        assertEquals("", PartnerConfigStore.getInstance(activity).preferences.value.getString("feature_pref_upswing", ""))
    }

    @Test
    fun switchToPayAppAsksFlutterForTabOne() {
        var tab: Any? = null
        // The Flutter side's own handler of the channel, which the native side calls back.
        flutter.setMethodCallHandler { c, r ->
            if (c.method == "updateBottomNavigationIndex") tab = c.arguments
            // This handler on the test's channel object receives the calls the native side sends
            // back on "nativeChannel", in place of the Dart handler.
            r.success(null)
        }
        call("switchToPayApp")
        // assertEquals compares boxed values, so the argument must be the Int 1, not "1" or a
        // Long.
        assertEquals(1, tab)
    }

    @Test
    fun intentActivitySwitches() {
        val component = ComponentName(activity, "com.jallenor.mail.and.IntentRegistrationActivity")
        call("disableIntentActivity")
        // Robolectric's package manager records the setting for this component; the two calls must
        // flip it to DISABLED and then to ENABLED.
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED, activity.packageManager.getComponentEnabledSetting(component))
        call("enableIntentActivity")
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, activity.packageManager.getComponentEnabledSetting(component))
    }

    @Test
    fun unknownMethodIsNotImplemented() {
        // A method name the handler doesn't know must reach notImplemented rather than success or
        // error.
        assertTrue(call("noSuchMethod").notImplemented)
    }

    @Test
    fun injectCookiesSignsTheUserIn() {
        // The first false shows there was no session before injectCookies, so the final true comes
        // from the injected reply.
        assertEquals(false, callAndWait("isUserLoggedIn").value)
        assertEquals(true, callAndWait("injectCookies", signIn).value)
        assertEquals(true, callAndWait("isUserLoggedIn").value)
    }

    @Test
    fun fetchCookiesAnswersTheSignedInUsersCookies() {
        callAndWait("injectCookies", signIn)
        // fetchCookies answers a JSON string; its rmail object must give back the els and ols
        // values injected above.
        val rmail = JSONObject(callAndWait("fetchCookies").value as String).getJSONObject("rmail")
        assertEquals("ELS-1", rmail.getString("els"))
        assertEquals("OLS-1", rmail.getString("ols"))
    }

    @Test
    fun getPasswordAndProfileUrlAnswersTheAccountPages() {
        callAndWait("injectCookies", signIn)
        val urls = JSONObject(callAndWait("getPasswordAndProfileUrl").value as String)
        // The injected chpass_webview_url and profile_update_webview_url come back under the names
        // changePasswordURL and profileUpdateURL.
        assertEquals("https://accounts.example/password", urls.getString("changePasswordURL"))
        assertEquals("https://accounts.example/profile", urls.getString("profileUpdateURL"))
    }

    @Test
    fun removeCookiesSignsTheUserOut() {
        callAndWait("injectCookies", signIn)
        // The answer is false here: the push token's deletion needs Firebase, which this run does not configure.
        assertTrue(callAndWait("removeCookies").value is Boolean)
        // Only the signed-out state is asserted, whichever Boolean the call answered.
        assertEquals(false, callAndWait("isUserLoggedIn").value)
    }

    @Test
    fun openMailDetailOpensTheMailScreenOnThatMail() {
        val mail = mapOf("filename" to "f-9", "uidl" to "u-9", "foldername" to "Inbox", "mailtype" to "0")
        // The mail goes in as a one-element list under "mail", with its keys as the handler reads
        // them.
        assertEquals(true, call("openMailDetail", mapOf("mail" to listOf(mail))).value)
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(NavigationDrawerActivity::class.java.name, started.component!!.className)
        // The intent must carry uidl and folder from the mail map, with fromFcm set to true.
        assertEquals("u-9", started.getStringExtra("uidl"))
        assertEquals("Inbox", started.getStringExtra("folder"))
        assertTrue(started.getBooleanExtra("fromFcm", false))
    }

    @Test
    fun overlayCheckBlocksObscuredTouchesWhileAForeignAccessibilityServiceRuns() {
        // Lists an accessibility service of another package as enabled, the case the test name
        // gives for blocking.
        Settings.Secure.putString(activity.contentResolver, Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES, "com.overlay.tool/.Service")
        // FLAG_WINDOW_IS_OBSCURED marks the touch as arriving while another window covers this
        // one. The other arguments build a single-finger ACTION_DOWN at (1, 1).
        val obscured = MotionEvent.obtain(
            0, 0, MotionEvent.ACTION_DOWN, 1,
            arrayOf(MotionEvent.PointerProperties().apply { id = 0; toolType = MotionEvent.TOOL_TYPE_FINGER }),
            arrayOf(MotionEvent.PointerCoords().apply { x = 1f; y = 1f }),
            0, 0, 1f, 1f, 0, 0, InputDevice.SOURCE_TOUCHSCREEN, MotionEvent.FLAG_WINDOW_IS_OBSCURED
        )
        call("enableCheckForOverlay")
        // A true from dispatchTouchEvent, together with the toast, shows the check consumed the
        // touch.
        assertTrue(activity.dispatchTouchEvent(obscured))
        assertEquals("Touch blocked due to overlay!", ShadowToast.getTextOfLatestToast())
        call("disableCheckForOverlay")
        // The reset clears the earlier toast, so a null afterwards shows the disabled check showed
        // none.
        ShadowToast.reset()
        activity.dispatchTouchEvent(obscured)
        assertEquals(null, ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun overlayCheckSwitchesAnswerTheCall() {
        // Both switches reply success with null, which differs from Answer's "none" value, so a
        // missing reply would fail.
        assertEquals(null, call("enableCheckForOverlay").value)
        assertEquals(null, call("disableCheckForOverlay").value)
    }

    @Test
    fun deviceChecksAnswerForACleanDevice() {
        // Under Robolectric the device counts as neither rooted nor tethering over USB.
        assertEquals(false, call("checkForRootedDevice").value)
        assertEquals(false, call("isUSBTetheringEnabled").value)
    }
}

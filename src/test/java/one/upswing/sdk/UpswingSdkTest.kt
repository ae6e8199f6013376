package one.upswing.sdk

import android.Manifest
import android.graphics.Color
import android.net.Uri
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import app.integrity.bridge.UpswingCustomerInitiator
import app.sdk.wiring.BaseUrlConfig
import app.sdk.wiring.PartnerConfigStore
import app.sdk.wiring.UpswingWebViewFragment
import one.upswing.sdk.partner.UpswingTheme
import one.upswing.sdk.ui.UpswingActivity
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
    private val app = RuntimeEnvironment.getApplication()
    private val webApp = "https://webapp.sdkvendor.example"

    @Before
    fun partnerConfigFetchedBefore() {
        // The partner's remote config as an earlier run saved it: no device-lock gate for this partner.
        PartnerConfigStore.getInstance(app).preferences.value.prefs.value.edit()
            .putString("feature_pref_upswing", """{"biometric":"DISABLED","crashMonitoring":"DISABLED","analytics":"DISABLED","firebase":"DISABLED"}""")
            .putBoolean("is_sdk_config_already_fetched", true)
            .commit()
    }

    private fun launch(redirect: String): UpswingWebViewFragment {
        // The host app's screen that launches the SDK (MainActivity in the app).
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        UpswingSdk.Builder(host, "PARTNER1", UpswingCustomerInitiator())
            .setUIMode(UpswingTheme.SYSTEM)
            .setStatusBarColor(Color.BLACK)
            .build()
            .initializeSdkViaDeepLink(Uri.parse("https://upswing.access.partner/PARTNER1?action=webview&redirect=$redirect"))
        val started = shadowOf(host).nextStartedActivity
        assertEquals(UpswingActivity::class.java.name, started.component!!.className)
        val activity = Robolectric.buildActivity(UpswingActivity::class.java, started).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return activity.supportFragmentManager.fragments.filterIsInstance<UpswingWebViewFragment>().last()
    }

    @Test
    fun deepLinkOpensThePartnerPage() {
        val fragment = launch("deeplink-manager/fd/VIEW_INVESTMENTS")
        assertEquals("$webApp/deeplink-manager/fd/VIEW_INVESTMENTS", shadowOf(fragment.webView).lastLoadedUrl)
    }

    @Test
    fun bridgeAnswersOnlyThePartnerPage() {
        val fragment = launch("launch/fd")
        val bridge = fragment.jsEntryPoint

        BaseUrlConfig.baseUrl.set("https://elsewhere.example/page")
        assertEquals("", bridge.getPartnerUid())

        BaseUrlConfig.baseUrl.set("$webApp/launch/fd")
        assertEquals("PARTNER1", bridge.getPartnerUid())
        assertEquals("1.2.7", bridge.version())

        // A bridge call that answers through an event: no SIM in the device.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE)
        bridge.selectSIMCard()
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
        assertEquals(null, prefs.getString("feature_pref_upswing", null))
        assertEquals("PARTNER1", prefs.getString("partner_code", null))
        assertTrue(fragment.requireActivity().isFinishing)
    }
}

/*
 * Runs a bill payment end to end under Robolectric: a Flutter method-channel call makes
 * MainActivity start the starter activity, which in turn starts the checkout, and each test drives
 * the checkout's views and follow-on activities by hand. Robolectric only records started intents,
 * so every activity is built here from the intent the previous one started. Each test starts a
 * local payment gateway and publishes its URL in the entmail.pay.url system property, cleared
 * afterwards. settle and idleUntil advance the main looper before assertions, and reportBack hands
 * the starter's result to MainActivity to capture what Flutter would receive.
 */
package com.zenrovex.indiasdk

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.payment.sheet.ColorIds
import app.payment.sheet.ViewIds
import com.google.android.material.textfield.TextInputLayout
import com.jallenor.entmail.and.MainActivity
import io.flutter.plugin.common.MethodChannel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowSystemClock
import org.robolectric.shadows.ShadowToast
import payment.ui.CardPaymentFragment
import payment.ui.NetBankingFragment
import stubs.server.PayGateway
import java.time.Duration

/**
 * The bill payment that MainActivity's "billPayment" starts: its order JSON goes to CCAvenueActivity, which opens the
 * checkout through PaymentManager against the gateway stand-in (stubs.server.PayGateway, which never takes a payment).
 */
@RunWith(RobolectricTestRunner::class)
class BillPaymentTest {
    /**
     * Fresh for each test; its baseUrl is published as a system property for that test's duration.
     */
    private lateinit var gateway: PayGateway
    /**
     * Set by checkout or directly by a test; reportBack reads its result from here, so it must be
     * set before reportBack runs.
     */
    private lateinit var starter: CCAvenueActivity

    @Before
    fun startGateway() {
        gateway = PayGateway.start(0)
        // Set before any activity is built and cleared in stopGateway, so one test's URL never
        // carries into the next.
        System.setProperty("entmail.pay.url", gateway.baseUrl())
    }

    @After
    fun stopGateway() {
        System.clearProperty("entmail.pay.url")
        gateway.stop()
    }

    private lateinit var main: MainActivity
    /**
     * Stays null until MainActivity answers the channel; error and notImplemented answers are
     * stored as text so a test can see them.
     */
    private var flutterAnswer: Any? = null
    /**
     * Kept so reportBack can deliver the result against the same request MainActivity made.
     */
    private lateinit var gatewayIntent: Intent

    /** The Flutter side's "billPayment" call to MainActivity; returns the gateway activity's intent that it starts. */
    private fun billPayment(change: (MutableMap<String, Any>) -> Unit = {}): Intent {
        // A complete order with every key; change edits this map, for example removing orderId,
        // before it is sent.
        val order = mutableMapOf<String, Any>("requestHash" to "hash-1", "orderId" to "ORD-1", "trackingId" to "T-1",
            "accessCode" to "AC-9", "merchantId" to "M123", "currency" to "INR", "amount" to "500.00",
            "redirectUrl" to "https://merchant.example/done", "cancelUrl" to "https://merchant.example/cancel",
            "appEnvironment" to "TEST", "colorPrimary" to "#1A237E", "colorAccent" to "#3949AB", "colorFont" to "#FFFFFF",
            "billingTel" to "9876543210", "billingEmail" to "a@b.example", "billingName" to "Asha")
        change(order)
        // A new MainActivity for each call; the channel reaches its engine's messenger under the
        // name nativeChannel.
        main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        MethodChannel(main.flutterEngine!!.dartExecutor.binaryMessenger, "nativeChannel").invokeMethod("billPayment", order,
            object : MethodChannel.Result {
                override fun success(result: Any?) { flutterAnswer = result }
                override fun error(code: String, message: String?, details: Any?) { flutterAnswer = "error $code" }
                override fun notImplemented() { flutterAnswer = "not implemented" }
            })
        settle()
        // MainActivity starts the starter for a result; the intent is checked for its class and
        // returned so the starter can be built from it.
        val started = shadowOf(main).nextStartedActivityForResult
        assertEquals(CCAvenueActivity::class.java.name, started.intent.component!!.className)
        gatewayIntent = started.intent
        shadowOf(main).nextStartedActivity   // taken off the started list: the checkout is what starts next
        return started.intent
    }

    /** The gateway activity's result handed back to MainActivity, which answers the Flutter side with it. */
    private fun reportBack(): Any? {
        // Delivers the starter's result code and intent to MainActivity as the answer to
        // gatewayIntent, then settles so the channel answer reaches flutterAnswer.
        shadowOf(main).receiveResult(gatewayIntent, shadowOf(starter).resultCode, shadowOf(starter).resultIntent)
        settle()
        return flutterAnswer
    }

    /** Runs the main thread's due work and the next frames (layout of views added since). */
    private fun settle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))

    /**
     * Tries up to 400 times, each a 50 ms looper idle plus 10 ms of real sleep, so about 20 s of
     * looper time and at least 4 s of real time before it fails; the sleep lets work on other
     * threads progress.
     */
    private fun idleUntil(what: String, done: () -> Boolean) {
        repeat(400) {
            settle()
            if (done()) return
            Thread.sleep(10)
        }
        fail("timed out waiting for $what")
    }

    private fun checkout(change: (MutableMap<String, Any>) -> Unit = {}): PayOptionsActivity {
        // Waits until the starter starts its next activity, and fails early with the starter's
        // result text if it finishes instead, since then no checkout will follow.
        starter = Robolectric.buildActivity(CCAvenueActivity::class.java, billPayment(change)).setup().get()
        idleUntil("the checkout to open") {
            if (starter.isFinishing) fail("checkout ended: " + shadowOf(starter).resultIntent?.extras?.get("result"))
            shadowOf(starter).peekNextStartedActivity() != null
        }
        // nextStartedActivity removes the intent peeked above; it must be the options activity,
        // which is then built from that same intent.
        val next = shadowOf(starter).nextStartedActivity
        assertEquals(PayOptionsActivity::class.java.name, next.component!!.className)
        val activity = Robolectric.buildActivity(PayOptionsActivity::class.java, next).setup().get()
        settle()
        return activity
    }

    /**
     * Depth first; a hidden group returns nothing for its whole subtree, so only what a user could
     * see is checked, and edit fields and buttons count as text views.
     */
    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Matches visible and hidden views alike and returns the first exact match, depth first.
     */
    private fun findByText(view: View, text: String): View? = when {
        view is TextView && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findByText(view.getChildAt(it), text) }
        else -> null
    }

    /** The page shown under the option grid (tag "frag"), or the page inside it when it hosts one. */
    private fun page(activity: FragmentActivity): Fragment {
        val options = activity.supportFragmentManager.fragments[0]
        val page = options.childFragmentManager.findFragmentByTag("frag")!!
        return page.childFragmentManager.findFragmentByTag("frag") ?: page
    }

    private fun typeCard(activity: FragmentActivity, number: String, expiry: String, cvv: String) {
        // setText fires the fields' text watchers as typing would; an empty string leaves a field
        // blank, as the charges test does for expiry and CVV.
        val card = page(activity).requireView()
        card.findViewById<EditText>(ViewIds.cardNumberInput).setText(number)
        card.findViewById<EditText>(ViewIds.expiryInput).setText(expiry)
        card.findViewById<EditText>(ViewIds.cvvInput).setText(cvv)
    }

    private fun pressPay(activity: FragmentActivity) {
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2))
        page(activity).requireView().findViewById<Button>(ViewIds.payButton).performClick()
        settle()
    }

    @Test
    fun checkoutShowsTheOrderItsChargesAndThePaymentOptions() {
        val activity = checkout()
        val shown = texts(activity.window.decorView)
        assertTrue(shown.toString(), "Order #ORD-1" in shown)
        assertTrue(shown.toString(), "Merchant M123" in shown)
        assertTrue(shown.toString(), shown.containsAll(listOf("Credit Card", "Debit Card", "Net Banking")))

        // a valid card number is the chosen option: the gateway prices it and the summary shows the charges
        typeCard(activity, "4111111111111111", "", "")
        // The summary fills chargeContainer only once the gateway answers, which can take several
        // looper passes.
        idleUntil("the charges") { activity.findViewById<ViewGroup>(ViewIds.chargeContainer).childCount > 0 }
        assertTrue(texts(activity.findViewById(ViewIds.chargeContainer)).joinToString().contains("500.00"))
    }

    @Test
    fun anOrderWithoutItsIdIsRefused() {
        // Without orderId the starter finishes during its own setup, before any checkout opens;
        // MainActivity then turns the failure into an orderStatus of Failure for Flutter.
        starter = Robolectric.buildActivity(CCAvenueActivity::class.java, billPayment { it.remove("orderId") }).setup().get()
        assertTrue(starter.isFinishing)
        assertEquals(CCAvenueActivity.RESULT_FAILURE, shadowOf(starter).resultCode)
        assertEquals("order_id not found!", shadowOf(starter).resultIntent.getStringExtra("result"))
        assertEquals("Failure", (reportBack() as Map<*, *>)["orderStatus"])
    }

    @Test
    fun choosingAnOptionOpensItsForm() {
        val activity = checkout()
        assertTrue(page(activity) is CardPaymentFragment)
        // The click goes to the label's parent, the option cell, not to the label itself.
        findByText(activity.findViewById(ViewIds.options_list), "Net Banking")!!.let { (it.parent as View).performClick() }
        settle()
        assertTrue(page(activity) is NetBankingFragment)
    }

    @Test
    fun aCardNumberThatFailsTheCheckIsRefused() {
        val activity = checkout()
        // Differs from the number the other tests accept only in its last digit; the layout shows
        // the error once it is typed, and pressing pay starts nothing.
        typeCard(activity, "4111111111111112", "12/35", "123")
        val layout = page(activity).requireView().findViewById<TextInputLayout>(ViewIds.cardNumberLayout)
        assertEquals("Enter valid card number", layout.error)
        pressPay(activity)
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun aPromotionIsAppliedAndRemoved() {
        val activity = checkout()
        val status = activity.findViewById<TextView>(ViewIds.promoStatusText)
        assertEquals("Apply Coupon / Offers", status.text.toString())
        activity.findViewById<View>(ViewIds.applyPromoText).performClick()
        // The promotions activity is never run; its result is injected with a code, card names and
        // a payment option, and the status line then names the code.
        val offers = shadowOf(activity).nextStartedActivityForResult
        assertEquals(PromotionsActivity::class.java.name, offers.intent.component!!.className)
        shadowOf(activity).receiveResult(offers.intent, Activity.RESULT_OK, Intent().putExtra("promoCode", "CARD10")
            .putExtra("card_name", "Visa|MasterCard").putExtra("payment_option", "OPTCRDC"))
        settle()
        assertEquals("CARD10 Applied!", status.text.toString())

        // Removing the promotion restores the prompt and hides the remove control.
        activity.findViewById<View>(ViewIds.promoRemoveText).performClick()
        settle()
        assertEquals("Apply Coupon / Offers", status.text.toString())
        assertEquals(View.GONE, activity.findViewById<View>(ViewIds.promoRemoveText).visibility)
    }

    @Test
    fun payingEndsUnpaidReportedToTheStarter() {
        val activity = checkout()
        typeCard(activity, "4111111111111111", "12/35", "123")
        idleUntil("the charges") { activity.findViewById<ViewGroup>(ViewIds.chargeContainer).childCount > 0 }
        pressPay(activity)
        // A valid card with its charges loaded makes pay start the web page activity.
        val gatewayPage = shadowOf(activity).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, gatewayPage.component!!.className)

        // the gateway's pages end at the order's redirect URL; the order status then comes from the gateway
        val web = Robolectric.buildActivity(WebViewActivity::class.java, gatewayPage).setup().get()
        val webView = web.findViewById<WebView>(ViewIds.webView)
        // The starter finishes with RESULT_SUCCESS while the order status is Unpaid; the Flutter
        // answer here uses the key order_status, whereas the failure answer above uses
        // orderStatus.
        shadowOf(webView).webViewClient.onPageFinished(webView, "https://merchant.example/done")
        idleUntil("the payment result") { starter.isFinishing }
        assertEquals(CCAvenueActivity.RESULT_SUCCESS, shadowOf(starter).resultCode)
        assertEquals("Unpaid", shadowOf(starter).resultIntent.getBundleExtra("result")!!.getString("order_status"))
        assertEquals("Unpaid", (reportBack() as Map<*, *>)["order_status"])
    }

    @Test
    fun aUpiLinkWithoutAUpiAppKeepsTheGatewayPage() {
        val activity = checkout()
        typeCard(activity, "4111111111111111", "12/35", "123")
        idleUntil("the charges") { activity.findViewById<ViewGroup>(ViewIds.chargeContainer).childCount > 0 }
        pressPay(activity)
        val web = Robolectric.buildActivity(WebViewActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        val webView = web.findViewById<WebView>(ViewIds.webView)

        // no app on this device takes the gateway's UPI link: the page stays, with a notice
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true)
        assertTrue(shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, "upi://pay?pa=merchant@bank&am=500.00"))
        assertEquals("UPI supported applications not found", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun cancellingTheCheckoutEndsAborted() {
        val activity = checkout()
        // Back asks for confirmation first; the dialog's positive button confirms, and the starter
        // finishes with RESULT_ABORT.
        activity.onBackPressed()
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        settle()
        assertTrue(starter.isFinishing)
        assertEquals(CCAvenueActivity.RESULT_ABORT, shadowOf(starter).resultCode)
        assertEquals("Transaction successfully aborted", shadowOf(starter).resultIntent.getStringExtra("result"))
    }

    @Test
    fun anOrderWithoutItsColourStillOpensTheGatewayPage() {
        // The order arrives without colorPrimary; the web page's status bar must still use the
        // default_background colour.
        val activity = checkout { it.remove("colorPrimary") }
        typeCard(activity, "4111111111111111", "12/35", "123")
        idleUntil("the charges") { activity.findViewById<ViewGroup>(ViewIds.chargeContainer).childCount > 0 }
        pressPay(activity)

        // the gateway page takes the checkout's default colour, as the checkout itself does
        val web = Robolectric.buildActivity(WebViewActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        assertEquals(web.getColor(ColorIds.default_background), web.window.statusBarColor)
    }
}

/*
 * Drives the program's start path under Robolectric the way a device would: the Application's
 * onCreate, the launcher activity named by the package's launch intent, a "startMail" call over
 * the Flutter "nativeChannel" method channel, then the splash screen and its EULA dialog, ending
 * on the sign-in or main screen. Each screen is built from the Intent the previous one started, so
 * the steps must run in order. The helper nextStarted polls for that Intent, because the splash
 * screen's decision arrives later on the main looper.
 */
package com.jallenor.entmail.and

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import com.jallenor.entmail.and.broadcast.ScreenStateReceiver
import com.jallenor.entmail.and.data.database.table.LoginCookiesData
import com.jallenor.entmail.and.data.database.table.LoginDetailData
import com.jallenor.entmail.and.data.network.response.login.LoginResponse
import com.jallenor.entmail.and.ui.login.view.LoginActivity
import com.jallenor.entmail.and.ui.navigationDrawer.view.NavigationDrawerActivity
import com.jallenor.entmail.and.ui.splash.view.SplashActivity
import com.jallenor.entmail.and.utils.SystemParamsConfig
import io.flutter.embedding.android.FlutterFragmentActivity
import io.flutter.plugin.common.MethodChannel
import java.util.concurrent.Executors
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Starts the program as the manifest says: the Application, the launcher, its "startMail" call, splash, then sign-in. */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    /**
     * A getter rather than a field, so each read fetches the current Robolectric application; the
     * cast to RediffApplication throws if the manifest names another Application class.
     */
    private val app get() = RuntimeEnvironment.getApplication() as RediffApplication

    @Before
    fun grant() {
        // Granted before each test, ahead of building any screen, so any permission check the
        // screens make finds these held.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.READ_MEDIA_IMAGES,
            Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.POST_NOTIFICATIONS)
    }

    @Test
    fun freshInstallReachesSignInAfterTheEula() {
        // onCreate ran its steps up to the screen receiver, which comes after the graph, the SDK inits and the session params.
        assertTrue(shadowOf(app).registeredReceivers.any { it.broadcastReceiver is ScreenStateReceiver })
        // These are fields of the Application itself; all three being non-null shows onCreate
        // assigned them before the test body ran.
        assertTrue(app.mObdeToPresenter != null && app.mLoginPresenter != null && app.backgroundManager != null)

        // The class name is taken from the launch intent, not hard-coded, so the test follows
        // whatever the manifest declares; the FlutterFragmentActivity cast is what gives access to
        // its engine.
        val launcher = Robolectric.buildActivity(activityClass(app.packageManager.getLaunchIntentForPackage(app.packageName)!!
            .component!!.className), null).setup().get() as FlutterFragmentActivity
        // Sent through the launcher's own engine messenger, as the Dart side would send it; the
        // map holds the call's arguments.
        MethodChannel(launcher.flutterEngine!!.dartExecutor.binaryMessenger, "nativeChannel").invokeMethod("startMail",
            mapOf("idpFirstLogin" to false, "startMailWithStartActivity" to true))
        // Idling runs the channel handler, so the started activity is queued before it is read.
        shadowOf(Looper.getMainLooper()).idle()
        // nextStartedActivity takes the Intent off the shadow's queue, so it is kept here and
        // reused for the second splash start.
        val toSplash = shadowOf(launcher).nextStartedActivity
        assertEquals(SplashActivity::class.java.name, toSplash.component!!.className)

        // Built with the launcher's Intent, so the splash screen gets the same extras it would on
        // a device.
        val splash = Robolectric.buildActivity(SplashActivity::class.java, toSplash).setup().get()
        val eula = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(eula.isShowing)
        // The positive button accepts the EULA, which is what lets the splash screen go on to
        // sign-in.
        eula.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertEquals(LoginActivity::class.java.name, nextStarted(splash).component!!.className)

        // The EULA is recorded: a second start goes on without showing it again.
        ShadowDialog.reset()
        // A new activity with the same Intent; the earlier ShadowDialog.reset makes sure any
        // dialog found now belongs to this start.
        val again = Robolectric.buildActivity(SplashActivity::class.java, toSplash).setup().get()
        // With no dialog at all, getLatestDialog is null, and the elvis operator counts that as
        // not showing.
        assertFalse(ShadowDialog.getLatestDialog()?.isShowing ?: false)
        assertEquals(LoginActivity::class.java.name, nextStarted(again).component!!.className)
    }

    @Test
    fun signedInUserGoesPastSignIn() {
        // Taken from the Application's own DI graph, so these rows land in the database the splash
        // screen later reads.
        val login = app.commonItemRepositoryComponent.provideLoginRepository()
        // Room refuses the main thread; the stored user and session cookie are what a past sign-in leaves.
        Executors.newSingleThreadExecutor().submit {
            login.insertUserToDb(LoginResponse(LoginDetailData(id = null)))
            // The address stored in this cookie is the one the test then waits to see in
            // SystemParamsConfig.email.
            login.insertCookies(listOf(LoginCookiesData(null, 0, "Rl", "user@example.com", "", "/", "")))
        }.get()
        // Reloads the session values now that the rows exist; the result arrives asynchronously,
        // hence the polling on the next line.
        app.mPresenter.initSystemParams()
        // At most 100 rounds 50 ms apart, about 5 s; each round idles the main looper so a result
        // posted there gets delivered.
        repeat(100) { if (SystemParamsConfig.email != "user@example.com") { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50) } }
        assertEquals("user@example.com", SystemParamsConfig.email)

        // Built without an Intent; the cast on the next line expects the EULA dialog at this start
        // too, and its positive button accepts it.
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Because a user is stored, the splash screen opens NavigationDrawerActivity instead of
        // LoginActivity.
        assertEquals(NavigationDrawerActivity::class.java.name, nextStarted(splash).component!!.className)
    }

    /** The presenters read the database on the io scheduler and answer on the main looper. */
    private fun nextStarted(activity: Activity): Intent {
        // Up to 100 rounds of idling plus a 50 ms sleep; the non-local return hands back the first
        // Intent that appears.
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            shadowOf(activity).nextStartedActivity?.let { return it }
            Thread.sleep(50)
        }
        // Reached only if nothing was started in the whole window; the activity's name goes into
        // the failure message.
        throw AssertionError("no screen started by ${activity.javaClass.simpleName}")
    }

    /**
     * Class.forName yields Class<*>; the unchecked cast lets buildActivity accept it, and it holds
     * only because the launch component is an Activity.
     */
    @Suppress("UNCHECKED_CAST")
    private fun activityClass(name: String) = Class.forName(name) as Class<Activity>
}

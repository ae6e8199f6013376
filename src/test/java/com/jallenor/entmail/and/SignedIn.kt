package com.jallenor.entmail.and

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ExpandableListView
import androidx.recyclerview.widget.RecyclerView
import androidx.core.content.FileProvider
import androidx.test.platform.app.InstrumentationRegistry
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry
import androidx.test.runner.lifecycle.Stage
import com.google.firebase.FirebaseApp
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.jallenor.entmail.and.data.adapter.InboxListAdapter
import com.jallenor.entmail.and.data.model.MenuModel
import com.jallenor.entmail.and.ui.inbox.view.InboxFragment
import com.jallenor.entmail.and.ui.login.view.LoginActivity
import com.jallenor.entmail.and.ui.navigationDrawer.view.NavigationDrawerActivity
import com.jallenor.entmail.and.utils.SystemParamsConfig
import io.reactivex.plugins.RxJavaPlugins
import java.util.concurrent.atomic.AtomicInteger
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin
import stubs.server.ApiServer

/**
 * What the job tests share: the API stand-in on this machine with the program pointed at it, waiting for the presenters'
 * work (io scheduler, answers on the main looper), and signing in through the program's own sign-in screen.
 */
object SignedIn {
    /**
     * Robolectric gives each test a new Application, but the same JVM: what the program keeps in statics would carry the
     * earlier test's session into the next. Before each test's Application starts (src/test/resources/META-INF/services),
     * this leaves them as a fresh process has them: no session, no Firebase app bound to the earlier test's Application, and
     * FileProvider's roots not those of the earlier test's folders.
     */
    class FreshProcess : TestEnvironmentLifecyclePlugin {
        override fun onSetupApplicationState() {
            FirebaseApp.clearInstancesForTest()
            SystemParamsConfig.resetAllParams()
            SystemParamsConfig.IS_FORCE_LOGOUT = false
            SystemParamsConfig.autoDraftPollTime = 0
            SystemParamsConfig.maximumAttachmentLimit = 0
            (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
        }
    }

    /**
     * Ends the screens a test left open (Robolectric destroys none), so their presenters' work doesn't answer into the next
     * test's main looper; for an @After of classes whose tests leave main screens behind.
     */
    fun closeScreens() {
        val screens = ActivityLifecycleMonitorRegistry.getInstance()
        listOf(Stage.RESUMED, Stage.PAUSED, Stage.STOPPED, Stage.STARTED, Stage.CREATED).flatMap { screens.getActivitiesInStage(it) }
            .forEach { InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(it) }
        shadowOf(Looper.getMainLooper()).idle()
    }

    lateinit var server: ApiServer

    fun startServer() {
        server = ApiServer.start(0)
        System.setProperty("entmail.api.url", server.baseUrl())
    }

    fun stopServer() {
        System.clearProperty("entmail.api.url")
        server.stop()
    }

    /** A freshly seeded stand-in at the same address. */
    fun reseed() {
        val port = server.port()
        server.stop()
        server = ApiServer.start(port)
    }

    fun <T : Any> await(what: String, get: () -> T?): T {
        repeat(400) {
            shadowOf(Looper.getMainLooper()).idle()
            get()?.let { return it }
            Thread.sleep(50)
        }
        throw AssertionError("no $what")
    }

    /** How many of the program's RxJava tasks are running now, on any scheduler (counted through RxJava's schedule hook). */
    private val running = AtomicInteger().also { n ->
        RxJavaPlugins.setScheduleHandler { task -> Runnable { n.incrementAndGet(); try { task.run() } finally { n.decrementAndGet() } } }
    }

    /**
     * Waits until a screen's first loads are over (a sync started with the screen may answer late and reload its list):
     * nothing due on the main looper and no RxJava task running, three checks in a row.
     */
    fun settle() {
        var quiet = 0
        repeat(400) {
            shadowOf(Looper.getMainLooper()).idle()
            quiet = if (running.get() == 0 && shadowOf(Looper.getMainLooper()).isIdle) quiet + 1 else 0
            if (quiet == 3) return
            Thread.sleep(50)
        }
        throw AssertionError("the program never settled")
    }

    /** Signs in as the sign-in screen does (e-mail, then the password row); answers the intent it opens the main screen with. */
    fun signIn(email: String, password: String): Intent {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.findViewById<EditText>(R.id.editTextEmail).setText(email)
        login.findViewById<Button>(R.id.btnSignIn).performClick()
        await("password step") { login.findViewById<View>(R.id.layoutPassword).takeIf { it.visibility == View.VISIBLE } }
        login.findViewById<EditText>(R.id.editTextPassword).setText(password)
        login.findViewById<Button>(R.id.btnSignIn).performClick()
        return await("main screen") { shadowOf(login).nextStartedActivity }
    }

    fun mainScreen(email: String, password: String): NavigationDrawerActivity =
        Robolectric.buildActivity(NavigationDrawerActivity::class.java, signIn(email, password)).setup().get().also { settle() }

    /** Taps a top entry of the drawer's menu, or one under a header, found by id or by name. */
    fun drawerEntry(main: NavigationDrawerActivity, name: String) {
        val drawer = main.findViewById<ExpandableListView>(R.id.expandable_listView)
        val adapter = await("the drawer menu") { drawer.expandableListAdapter?.takeIf { it.groupCount > 0 } }
        for (g in 0 until adapter.groupCount) {
            val group = adapter.getGroup(g) as MenuModel
            if (group.id == name || group.menuName == name) {
                drawer.performItemClick(null, drawer.getFlatListPosition(ExpandableListView.getPackedPositionForGroup(g)), 0)
                settle()
                return
            }
            for (c in 0 until adapter.getChildrenCount(g)) {
                if ((adapter.getChild(g, c) as MenuModel).menuName == name) {
                    drawer.expandGroup(g)
                    drawer.performItemClick(null, drawer.getFlatListPosition(ExpandableListView.getPackedPositionForChild(g, c)), 0)
                    settle()
                    return
                }
            }
        }
        throw AssertionError("no $name in the drawer")
    }

    /** The mail list of the main screen while it shows this folder (null while another screen or folder is on top). */
    fun folderList(main: NavigationDrawerActivity, folder: String): RecyclerView? =
        (main.supportFragmentManager.findFragmentById(R.id.frame_fragment) as? InboxFragment)?.takeIf { it.getFolderName() == folder }
            ?.view?.findViewById(R.id.recyclerView_inbox)

    /** The mail rows a list shows, by subject. */
    fun rows(list: RecyclerView): Map<String, InboxListAdapter.InboxItemHolder> =
        (0 until list.childCount).mapNotNull { list.getChildViewHolder(list.getChildAt(it)) as? InboxListAdapter.InboxItemHolder }
            .associateBy { it.subject.text.toString() }

    /** Waits until the main screen shows the folder with exactly these subjects on screen; answers its rows by subject. */
    fun inboxRows(main: NavigationDrawerActivity, folder: String, vararg subjects: String) = await("$folder: ${subjects.toList()}") {
        folderList(main, folder)?.let { rows(it) }?.takeIf { it.keys == subjects.toSet() }
    }

    /** The "rmail" answer of a call made straight to the stand-in, with a fresh session of the given user. */
    fun rmail(email: String, password: String, path: String, vararg form: String): JsonObject =
        answer(email, password, path, *form).getAsJsonObject("rmail")

    /** The whole answer of a call made straight to the stand-in, with a fresh session of the given user. */
    fun answer(email: String, password: String, path: String, vararg form: String): JsonObject {
        val client = OkHttpClient()
        val login = client.newCall(Request.Builder().url(server.baseUrl() + "applogin.php")
            .post(FormBody.Builder().add("username", email).add("passwd", password).build()).build()).execute()
        val cookies = login.headers("Set-Cookie").joinToString("; ") { it.substringBefore(";") }
        login.close()
        val body = FormBody.Builder().apply { for (i in form.indices step 2) add(form[i], form[i + 1]) }.build()
        val json = client.newCall(Request.Builder().url(server.baseUrl() + path).header("Cookie", cookies).post(body).build())
            .execute().use { it.body!!.string() }
        return JsonParser.parseString(json).asJsonObject
    }
}

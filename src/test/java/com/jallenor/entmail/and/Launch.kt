package com.jallenor.entmail.and

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import io.flutter.embedding.android.FlutterFragmentActivity
import io.flutter.plugin.common.MethodChannel
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * The README's start command (`mvn -B test -Dtest=Launch -Dsurefire.failIfNoSpecifiedTests=false`; not part of the test
 * run): starts the program as its manifest says, the Application class and the launcher activity, makes the "startMail"
 * call that the Flutter side makes, and brings each screen the program opens to the resumed state, printing what it shows; a dialog that asks to go on is
 * answered with its positive button.
 */
@RunWith(RobolectricTestRunner::class)
class Launch {
    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        println("== application ${app.javaClass.name}")
        // the user grants what the manifest asks for
        app.packageManager.getPackageInfo(app.packageName, android.content.pm.PackageManager.GET_PERMISSIONS).requestedPermissions
            ?.let { shadowOf(app).grantPermissions(*it) }
        var intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        repeat(6) {
            @Suppress("UNCHECKED_CAST")
            val activity = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()
            if (activity is FlutterFragmentActivity) {
                MethodChannel(activity.flutterEngine!!.dartExecutor.binaryMessenger, "nativeChannel").invokeMethod("startMail",
                    mapOf("idpFirstLogin" to false, "shareLogs" to false, "startMailWithStartActivity" to true), object : MethodChannel.Result {
                        override fun success(result: Any?) = println("startMail -> $result")
                        override fun error(code: String, message: String?, details: Any?) = println("startMail error $code: $message")
                        override fun notImplemented() = println("startMail not implemented")
                    })
            }
            shadowOf(Looper.getMainLooper()).idle()
            show(activity)
            // a dialog that asks to go on (terms of use...) is answered with its positive button, as a user would
            (ShadowDialog.getLatestDialog() as? android.app.AlertDialog)?.takeIf { it.isShowing }?.let {
                it.getButton(android.app.AlertDialog.BUTTON_POSITIVE)?.performClick(); shadowOf(Looper.getMainLooper()).idle()
            }
            (ShadowDialog.getLatestDialog() as? androidx.appcompat.app.AlertDialog)?.takeIf { it.isShowing }?.let {
                it.getButton(android.app.AlertDialog.BUTTON_POSITIVE)?.performClick(); shadowOf(Looper.getMainLooper()).idle()
            }
            intent = shadowOf(activity).nextStartedActivity ?: shadowOf(app).nextStartedActivity ?: return
            if (intent.component == null) return println("-> ${intent.action} ${intent.dataString ?: ""}")
        }
    }

    private fun show(activity: Activity) {
        println("== screen ${activity.javaClass.name}")
        texts(activity.window.decorView).forEach { println("   $it") }
        ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.let { d -> println("   [dialog]"); texts(d.window!!.decorView).forEach { println("   $it") } }
    }

    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}

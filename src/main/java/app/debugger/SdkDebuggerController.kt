/*
 * Serves the MailScreen calls for one SDK instance by forwarding each call, with the stored
 * context and instance, to AppSettings or ModuleManager. It keeps no state beyond those two
 * references. close disables the debugger module for the instance, and save flushes its data.
 */
package app.debugger

import modules.ModuleManager
import model.SdkInstance
import config.SdkModule
import events.ScreenListener
import android.content.Context
import settings.AppSettings

class SdkDebuggerController(
    private val context: Context,
    private val sdkInstance: SdkInstance,
) : MailScreen {

    override fun getTitle(): String {
        return AppSettings.getTitle(context, sdkInstance)
    }

    /**
     * The sessionId argument is stored as the title value.
     */
    override fun setTitle(sessionId: String) {
        AppSettings.setTitle(context, sdkInstance, sessionId)
    }

    override fun getSubtitle(): String {
        return AppSettings.getSubtitle(context, sdkInstance)
    }

    override fun refresh() {
        AppSettings.refresh(context, sdkInstance)
    }

    override fun close() {
        ModuleManager.disableModule(context, sdkInstance, SdkModule.SDK_DEBUGGER)
    }

    override fun setListener(debuggerLogConfig: ScreenListener) {
        AppSettings.setListener(context, sdkInstance, debuggerLogConfig)
    }

    override fun getListener(): ScreenListener {
        return AppSettings.getListener(context, sdkInstance)
    }

    override fun save() {
        ModuleManager.flushData(context, sdkInstance)
    }
}

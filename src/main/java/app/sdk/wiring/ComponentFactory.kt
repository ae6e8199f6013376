package app.sdk.wiring

import androidx.activity.result.ActivityResultLauncher
import launcher.LauncherHolder

class ComponentFactory(private val provider: LauncherHolder) : () -> ActivityResultLauncher<*> {
    /**
     * Delegates to the holder's createLauncher on every call. Nothing is cached here.
     */
    override fun invoke(): ActivityResultLauncher<*> = provider.createLauncher()
}

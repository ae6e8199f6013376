/*
 * On each call, returns whatever the provider's createLauncher produces.
 */
package app.sdk.wiring

import e.c_2
import launcher.LauncherHolder

class ComponentFactory(private val provider: LauncherHolder) : () -> c_2<*> {
    override fun invoke(): c_2<*> = provider.createLauncher()
}

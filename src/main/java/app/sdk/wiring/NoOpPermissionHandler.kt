/*
 * Permission callback that ignores results. PermissionManager installs it after each finished
 * request so that later results reach no caller.
 */
package app.sdk.wiring

object NoOpPermissionHandler : (PermissionResult) -> Unit {
    override fun invoke(result: PermissionResult) {
        // no-op
    }
}

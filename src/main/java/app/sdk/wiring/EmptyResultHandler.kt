/*
 * Permission callback that ignores every result, used by PermissionManager until a request sets a
 * real callback.
 */
package app.sdk.wiring

object EmptyResultHandler : (PermissionResult) -> Unit {
    override fun invoke(result: PermissionResult) {
        // no-op
    }
}

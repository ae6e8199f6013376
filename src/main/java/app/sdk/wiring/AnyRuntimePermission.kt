/*
 * Wraps a single runtime permission string as a one-element PermissionGroup.
 */
package app.sdk.wiring

data class AnyRuntimePermission(val permission: String) : PermissionGroup(arrayOf(permission))

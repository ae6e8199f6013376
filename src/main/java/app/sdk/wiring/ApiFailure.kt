/*
 * Config-holder result carrying a failure message as a string.
 */
package app.sdk.wiring

data class ApiFailure(val error: String) : ConfigHolderBase()

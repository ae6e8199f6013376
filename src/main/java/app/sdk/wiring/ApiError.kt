/*
 * Remote-config result carrying an error response as a string.
 */
package app.sdk.wiring

data class ApiError(val errorResponse: String) : RemoteConfigResult()

/*
 * API result holding the response code and a nullable response text.
 */
package app.sdk.wiring

data class ApiSuccess(val responseCode: Int, val response: String?) : ApiResult()

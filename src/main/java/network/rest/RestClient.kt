/*
 * Runs one RestRequest through its interceptor chain and turns anything thrown into a failure
 * response, so callers always get an ApiResponse instead of an exception.
 */
package network.rest

import interceptors.RealInterceptorChain
import sdk.SdkInstance

internal class RestClient(
    private val request: RestRequest,
    private val sdkInstance: SdkInstance
) {

    /**
     * Log prefix from the request's encoded path and type, built once per client.
     */
    private val tag = "Core_RestClient ${request.uri().encodedPath} ${request.requestType()}"

    private fun executeRequest(): ApiResponse {
        return try {
            val interceptorRequest = InterceptorRequest(request)
            val interceptorChain =
                RealInterceptorChain(interceptors = request.interceptors(), interceptorRequest = interceptorRequest, sdkInstance = sdkInstance)
            interceptorChain.proceed(interceptorRequest).response()
        } catch (t: Throwable) {
            // Requests that opt out of logging skip the log, but still get the failure returned.
            if (request.shouldLogRequest()) {
                sdkInstance.logger.log(1, t) { "$tag execute(): " }
            }

            // Any Throwable, errors included, maps to failure code -100.
            ResponseFailure(-100, "")
        }
    }

    fun execute(): ApiResponse {
        return executeRequest()
    }
}

/*
 * Runs a list of interceptors in order, giving each one a fresh chain whose index points at the
 * next interceptor. proceed ends the walk once the index passes the end of the list and returns
 * whatever response the last request carried. Logging goes through the SDK logger only for
 * requests that allow it.
 */
package interceptors

import sdk.SdkInstance
import network.rest.InterceptorRequest
import network.rest.InterceptorResult
import network.rest.ResponseFailure

internal class RealInterceptorChain(
    private val index: Int = 0,
    private val interceptors: List<Interceptor>,
    private val interceptorRequest: InterceptorRequest,
    override val sdkInstance: SdkInstance
) : InterceptorChain {

    override val request: InterceptorRequest
        get() = interceptorRequest

    override fun proceed(request: InterceptorRequest): InterceptorResult {
        // Example: with three interceptors, the chain at index 0 calls interceptor 0 with a chain
        // at index 1. A proceed at index 3 returns the attached response, or code -100 when none
        // was set.
        return if (index >= interceptors.size) InterceptorResult(
            request.response ?: ResponseFailure(-100, "")
        ) else interceptors[index].intercept(
            nextChain(index + 1, request)
        )
    }

    override fun failure(): InterceptorResult {
        return InterceptorResult(ResponseFailure(-100, ""))
    }

    /**
     * The message is prefixed with the tag, the request's encoded path and its request type.
     */
    override fun info(tag: String, log: String) {
        if (interceptorRequest.request.shouldLogRequest()) {
            sdkInstance.logger.print(
                4
            ) { "$tag ${request.request.uri().encodedPath} ${request.request.requestType()} $log" }
        }
    }

    override fun error(tag: String, log: String, throwable: Throwable?) {
        if (interceptorRequest.request.shouldLogRequest()) {
            sdkInstance.logger.print(
                1,
                throwable
            ) { "$tag ${request.request.uri().encodedPath} ${request.request.requestType()} $log" }
        }
    }

    fun nextChain(nextIndex: Int, interceptorRequest: InterceptorRequest): RealInterceptorChain {
        return RealInterceptorChain(nextIndex, interceptors, interceptorRequest, sdkInstance)
    }
}

/*
 * Serializable successful ApiResponse wrapping the response body as one string.
 */
package network.rest

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.moengage.core.internal.rest.ResponseSuccess")
class ResponseSuccess(val data: String) : ApiResponse

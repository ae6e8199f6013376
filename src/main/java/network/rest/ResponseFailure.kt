/*
 * Serializable failed ApiResponse with an error code and message, tagged by its SerialName.
 */
package network.rest

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.moengage.core.internal.rest.ResponseFailure")
class ResponseFailure(val errorCode: Int, val errorMessage: String) : ApiResponse

/*
 * Turns a network ApiResponse into the result type each caller needs: a string list, an ApiResult,
 * a BasicResponse, a DataResponse, a StatusResponse or a boolean. Every method branches on the two
 * ApiResponse variants, success and failure. Success bodies are read as JSON text, with kotlinx
 * serialization for the data center map and org.json for single fields. The class keeps no state
 * apart from its log tag, so its methods can be called in any order.
 */
package app.response

import core.logger.Logger
import core.model.ApiResult
import core.model.EmptyResult
import core.model.ResponseBody
import core.model.SuccessResult
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json
import network.model.BasicResponse
import network.model.DataResponse
import network.model.StatusResponse
import network.rest.ApiResponse
import network.rest.ResponseFailure
import network.rest.ResponseSuccess
import org.json.JSONObject

class ResponseParser {
    private val tag = "Core_ResponseParser"

    /**
     * Decodes the body as a JSON object of string keys to string arrays and returns the array
     * under dataCenter. For example, with {"a":["x"]}, the key "a" gives [x] and "b" gives an
     * empty list through orEmpty. A failure response also gives an empty list. A body that doesn't
     * fit the map shape throws from decodeFromString, which this method doesn't catch.
     */
    fun parseDataCenterList(dataCenter: String, response: ApiResponse): List<String> {
        return when (response) {
            is ResponseSuccess -> {
                val type = MapSerializer(String.serializer(), ListSerializer(String.serializer()))
                val payloadMap = Json.decodeFromString(type, response.data)
                val list = payloadMap[dataCenter]
                list.orEmpty()
            }
            is ResponseFailure -> {
                emptyList()
            }
        }
    }

    /**
     * Passes a success body through unparsed inside ResponseBody. A failure response, or any
     * throwable caught and logged below, ends in EmptyResult.
     */
    fun parseConfigResponse(response: ApiResponse): ApiResult {
        try {
            return when (response) {
                is ResponseSuccess -> {
                    SuccessResult(ResponseBody(response.data))
                }
                is ResponseFailure -> {
                    EmptyResult()
                }
            }
        } catch (t: Throwable) {
            Logger.print(1, t) { "$tag parseConfigApiResponse() : " }
        }
        return EmptyResult()
    }

    /**
     * On success, takes only the "message" field and reports status 200. optString doesn't throw
     * when the field is absent. On failure, it copies the error message and code.
     */
    fun parseErrorResponse(response: ApiResponse): BasicResponse {
        return when (response) {
            is ResponseSuccess -> {
                val message = JSONObject(response.data).optString("message")
                return BasicResponse(true, message, 200)
            }
            is ResponseFailure -> {
                return BasicResponse(false, response.errorMessage, response.code)
            }
        }
    }

    /**
     * True only for the success variant. It behaves the same as hasSuccessStatus.
     */
    fun isSuccessResponse(response: ApiResponse): Boolean {
        return when (response) {
            is ResponseSuccess -> {
                return true
            }
            is ResponseFailure -> {
                return false
            }
        }
    }

    /**
     * On success, the "data" field is read with getString, which throws JSONException if it is
     * absent, and the status is fixed at 200. On failure, data is null and the failure code is
     * kept.
     */
    fun parseDataResponse(response: ApiResponse): DataResponse {
        return when (response) {
            is ResponseSuccess -> {
                val responseObject = JSONObject(response.data)
                return DataResponse(true, responseObject.getString("data"), 200)
            }
            is ResponseFailure -> {
                return DataResponse(false, null, response.code)
            }
        }
    }

    /**
     * Failure code -1 also counts as success. For example, a failure with code -1 gives
     * StatusResponse(true), while code 500 gives StatusResponse(false, 500, errorMessage).
     */
    fun parseBasicResponse(response: ApiResponse): StatusResponse {
        return when (response) {
            is ResponseSuccess -> {
                StatusResponse(true)
            }
            is ResponseFailure -> {
                if (response.code == -1) {
                    return StatusResponse(true)
                }
                return StatusResponse(false, response.code, response.errorMessage)
            }
        }
    }

    fun hasSuccessStatus(response: ApiResponse): Boolean {
        return when (response) {
            is ResponseSuccess -> {
                true
            }
            is ResponseFailure -> {
                false
            }
        }
    }
}

/*
 * Fetches the remote SDK config and parses it into SDKRemoteConfigData. suspendCoroutine turns the
 * callback-driven ConfigFetchTask into a suspending call, with RepositoryHolder holding the
 * continuation. The returned string is parsed by Gson with PartnerPrefConfigDeserializer
 * registered. A failure while parsing yields an ApiError carrying the exception message.
 */
package app.sdk.wiring

import com.google.gson.GsonBuilder
import one.upswing.sdk.partnerprefconfig.domain.model.SDKRemoteConfigData
import one.upswing.sdk.partnerprefconfig.util.PartnerPrefConfigDeserializer
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

class RemoteConfigRepository : RemoteConfigDataSource {
    override suspend fun fetchRemoteConfig(): RemoteConfigResult {
        return try {
            val headers = emptyMap<String, String>()

            // On failure the error message is parsed in place of the response
            val result = try {
                // The coroutine stays suspended until the continuation given to RepositoryHolder
                // is resumed. An exception it is resumed with is thrown here and caught below.
                suspendCoroutine<String> { continuation ->
                    val task = ConfigFetchTask(headers, RepositoryHolder(continuation))
                    task.execute()
                }
            } catch (e: Exception) {
                e.message ?: "Unknown error"
            }

            // Convert the output to SDKRemoteConfigData using Gson
            val gson = GsonBuilder()
                .registerTypeAdapter(
                    SDKRemoteConfigData::class.java,
                    PartnerPrefConfigDeserializer()
                )
                .create()

            val configData = gson.fromJson(result, SDKRemoteConfigData::class.java)
            RemoteConfigSuccess(configData)

        } catch (e: Exception) {
            UpswingLogger.error(e)
            // toString on a null message gives the text null, so ApiError always gets a string.
            return ApiError(e.message.toString())
        }
    }

}

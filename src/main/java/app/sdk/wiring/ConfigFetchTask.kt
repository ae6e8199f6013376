/*
 * Downloads the first-launch remote configuration on a background thread and hands the outcome to
 * a suspended caller. doInBackground picks a request helper by httpMethod. The helpers open an
 * HttpURLConnection with five-second timeouts and return ApiSuccess with the status and body, or
 * FailureResult for a thrown error. onPostExecute runs on the main thread and resumes the
 * continuation held by the RepositoryHolder. Every outcome resumes with a successful Result
 * carrying a string, so failures reach the caller as message text, not as exceptions.
 */
package app.sdk.wiring

import android.os.AsyncTask
import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.net.HttpURLConnection
import java.net.URL
import java.util.Locale

internal class ConfigFetchTask(private val params: Map<String, String>, private val callback: RepositoryHolder?) :
    AsyncTask<Void, Void, ApiResult>() {
    // -Dentmail.sdk.config.url points the first-launch config fetch at this machine (README, tests).
    private val configUrl = System.getProperty("entmail.sdk.config.url") ?: "https://config-cdn.example/partnerPreferenceConfig.json"
    private val httpMethod = "GET"

    override fun doInBackground(vararg params: Void?): ApiResult {
        return try {
            // Locale.ROOT keeps the comparison independent of the device locale, where uppercasing
            // some letters yields different characters.
            when (httpMethod.uppercase(Locale.ROOT)) {
                "GET" -> sendGetRequest(configUrl)
                "POST" -> sendPostRequest(configUrl, this.params)
                else -> throw IllegalArgumentException("Invalid HTTP method: $httpMethod")
            }
        } catch (e: Exception) {
            // Catches anything the helpers let escape, such as the exception for an unrecognized
            // method; a null message becomes a generic text.
            FailureResult(e.localizedMessage ?: "Unknown error occurred")
        }
    }

    override fun onPostExecute(result: ApiResult?) {
        when (result) {
            is ApiSuccess -> {
                // A null holder means nothing is waiting, so the result is dropped.
                callback?.let { holder ->
                    try {
                        val response = result.response
                        // A null or empty body resumes with the literal "Empty response" rather
                        // than null; readResponse yields null for any status other than 200 or
                        // 500.
                        if (!response.isNullOrEmpty()) {
                            holder.continuation.resumeWith(Result.success(response))
                        } else {
                            holder.continuation.resumeWith(Result.success("Empty response"))
                        }
                    } catch (e: Exception) {
                        holder.continuation.resumeWith(Result.success(e.message ?: "Unknown error"))
                    }
                }
            }

            is FailureResult -> {
                callback?.let {
                    it.continuation.resumeWith(Result.success(result.exceptionMessage))
                }
            }

            else -> {
                // Ignore null results

            }
        }
    }

    companion object {
        private const val TIMEOUT_MILLIS = 5000 // 5 seconds timeout

        /**
         * Reads a body only for 200 or 500. A 500 body comes from errorStream because inputStream
         * throws on error statuses. Any other status, such as 404, returns ApiSuccess with a null
         * response, so the status code is then the only sign of failure.
         */
        private fun readResponse(connection: HttpURLConnection): ApiResult {
            val responseCode = connection.responseCode
            var response: String? = null
            if (responseCode == HttpURLConnection.HTTP_OK || responseCode == HttpURLConnection.HTTP_INTERNAL_ERROR) {
                val stream = if (responseCode == HttpURLConnection.HTTP_INTERNAL_ERROR) connection.errorStream else connection.inputStream
                // errorStream can be null when the server sent no body; the read is then skipped
                // and response stays null.
                response = stream?.let { s ->
                    BufferedReader(InputStreamReader(s, Charsets.UTF_8), DEFAULT_BUFFER_SIZE).use {
                        it.readText()
                    }
                }
            }
            return ApiSuccess(responseCode, response)
        }

        private fun sendGetRequest(url: String): ApiResult {
            return try {
                // openConnection does not connect yet; the request goes out when readResponse
                // first reads responseCode.
                val connection = URL(url).openConnection() as HttpURLConnection
                connection.apply {
                    readTimeout = TIMEOUT_MILLIS
                    connectTimeout = TIMEOUT_MILLIS
                    requestMethod = "GET"
                    doInput = true
                    if ("GET".equals("POST", ignoreCase = true)) {
                        doOutput = true
                    }
                }

                try {
                    readResponse(connection)
                } finally {
                    // Runs even when reading throws, releasing the connection before the outer
                    // catch turns the error into a FailureResult.
                    connection.disconnect()
                }
            }catch (e: Exception) {
                FailureResult("Error during GET request: ${e.localizedMessage}")
            }
        }

        private fun sendPostRequest(url: String, params: Map<String, String>): ApiResult {
            return try {
                val connection = URL(url).openConnection() as HttpURLConnection
                connection.apply {
                    readTimeout = TIMEOUT_MILLIS
                    connectTimeout = TIMEOUT_MILLIS
                    requestMethod = "POST"
                    doInput = true
                    if ("POST".equals("POST", ignoreCase = true)) {
                        doOutput = true
                    }
                    // Write POST parameters
                    outputStream.use { os ->
                        val writer = BufferedWriter(OutputStreamWriter(os, "UTF-8"))
                        // Convert params to query string
                        val encodedParams = params.entries.joinToString("&") { (key, value) ->
                            "$key=$value"
                        }
                        // Params {a=1, b=2} are written as a=1&b=2, with keys and values sent as
                        // given, not URL-encoded.
                        writer.write(encodedParams)
                        writer.flush()
                        writer.close()
                    }
                }

                // Read Response
                readResponse(connection)
            } catch (e: Exception) {
                FailureResult("Error during GET request: ${e.localizedMessage}")
            }
        }
    }
}

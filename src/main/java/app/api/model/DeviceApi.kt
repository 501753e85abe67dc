/*
 * Shares the device-id lookup and a blocking JSON POST helper between the service calls.
 * getDeviceId reads the id from private preferences and throws when it is absent. post optionally
 * rewrites the endpoint's base address from a system property, sends the map as a JSON object, and
 * returns the body text; a status of 400 or more becomes an IOException carrying the service's
 * error field. The shared Json instance ignores unknown keys, so responses with extra fields still
 * decode.
 */
package app.api.model

import android.content.Context
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonPrimitive
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL

/**
 * The device's id and the JSON requests the service calls share.
 */
object DeviceApi {
    private const val SERVICE = "https://api.tvservice.example"

    /** Setting that points [SERVICE] at another address, such as a stand-in on this machine. */
    const val SERVICE_URL_PROPERTY = "tvservice.url"

    /**
     * Shared by callers that decode the text post returns; with ignoreUnknownKeys set, fields a
     * model does not declare are skipped instead of failing the decode.
     */
    val json = Json { ignoreUnknownKeys = true }

    /** The id that StartupActivity stores under "device_id" in the "5iktv_simple" preferences. */
    fun getDeviceId(context: Context): String =
        context.getSharedPreferences("5iktv_simple", Context.MODE_PRIVATE).getString("device_id", null)
            ?: throw IllegalStateException("No device ID")

    /**
     * Posts [body] as a JSON object and returns the response body. An HTTP error status throws
     * with the service's error text.
     */
    fun post(endpoint: String, body: Map<String, String?>): String {
        // Every occurrence of the default base in endpoint is replaced by the property's value; an
        // endpoint that does not contain the base is sent unchanged.
        val address = System.getProperty(SERVICE_URL_PROPERTY)?.let { endpoint.replace(SERVICE, it) } ?: endpoint
        val connection = URL(address).openConnection() as HttpURLConnection
        try {
            connection.requestMethod = "POST"
            connection.connectTimeout = 15000
            connection.readTimeout = 15000
            connection.doOutput = true
            connection.setRequestProperty("Content-Type", "application/json")
            // Each map value becomes a JSON string primitive, and a null value becomes JSON null.
            val request = JsonObject(body.mapValues { JsonPrimitive(it.value) })
            // use closes the output stream once the body is written, before responseCode is read.
            connection.outputStream.use { it.write(request.toString().toByteArray()) }
            val code = connection.responseCode
            // For status 400 and above the body comes from errorStream, which can be null; in that
            // case the text is empty.
            val stream = if (code >= 400) connection.errorStream else connection.inputStream
            val text = stream?.bufferedReader()?.use { it.readText() }.orEmpty()
            if (code >= 400) {
                // A parse failure, a body that is not an object, or a missing error field all give
                // null here; the exception then falls back to the status, for example "HTTP 503".
                val error = runCatching {
                    (json.parseToJsonElement(text) as JsonObject)["error"]?.jsonPrimitive?.contentOrNull
                }.getOrNull()
                throw IOException(error ?: "HTTP $code")
            }
            return text
        } finally {
            // Runs whether the call returns or throws, so the connection is released on both
            // paths.
            connection.disconnect()
        }
    }
}

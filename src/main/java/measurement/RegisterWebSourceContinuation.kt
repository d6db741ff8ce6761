/*
 * Registers the stored web source URI with the client's measurement manager when invokeSuspend
 * runs.
 */
package measurement

import android.net.Uri

class RegisterWebSourceContinuation internal constructor(
    private val client: MeasurementClient,
    private val uri: Uri
) {
    suspend fun invokeSuspend() {
        client.measurementManager.registerWebSource(uri)
    }
}

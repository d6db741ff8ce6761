/*
 * Keeps an event URI together with its input event and hands both to the client's measurement
 * manager when invokeSuspend runs.
 */
package measurement

import android.net.Uri
import android.view.InputEvent

class RegisterInputEventContinuation internal constructor(
    private  val client: MeasurementClient,
    private val eventUri: Uri,
    private   val inputEvent :InputEvent
) {
    suspend fun invokeSuspend() {
        client.measurementManager.registerInputEvent(eventUri, inputEvent)
    }
}

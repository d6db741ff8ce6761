/*
 * A suspending front for the measurement API. Each method builds a continuation over this client
 * and runs its invokeSuspend. from wraps the context's MeasurementManager in a
 * MeasurementProvider, which is exposed as measurementManager.
 */
package measurement

import android.adservices.measurement.MeasurementManager
import android.content.Context
import android.net.Uri
import android.view.InputEvent

class MeasurementClient(val measurementManager: MeasurementProvider) {

    suspend fun getMeasurementApiStatus(): Int = GetMeasurementStatusContinuation(this).invokeSuspend()

    suspend fun registerInputEvent(uri: Uri, inputEvent: InputEvent) =
        RegisterInputEventContinuation(this, uri, inputEvent).invokeSuspend()

    suspend fun registerWebSource(uri: Uri) = RegisterWebSourceContinuation(this, uri).invokeSuspend()

    companion object {
        // A client over the platform's MeasurementManager of the context.
        fun from(context: Context) =
            MeasurementClient(MeasurementProvider(context.getSystemService(MeasurementManager::class.java)))
    }
}

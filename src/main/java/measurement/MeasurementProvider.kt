/*
 * Each call suspends with suspendCancellableCoroutine and passes the platform a
 * ContinuationReceiver. The receiver resumes the call with the platform's result, or makes it
 * throw the platform's error.
 */
package measurement

import android.adservices.measurement.MeasurementManager
import android.adservices.measurement.WebSourceParams
import android.adservices.measurement.WebSourceRegistrationRequest
import android.net.Uri
import android.view.InputEvent
import java.util.concurrent.Executor
import kotlinx.coroutines.suspendCancellableCoroutine
import outcome.ContinuationReceiver

/**
 * The platform's MeasurementManager, each call waiting for its answer.
 */
class MeasurementProvider(private val mMeasurementManager: MeasurementManager) {

    /**
     * The executor runs the platform's callback directly on whatever thread delivers it, so the
     * coroutine is resumed from that thread.
     */
    suspend fun getMeasurementApiStatus(): Int = suspendCancellableCoroutine { continuation ->
        mMeasurementManager.getMeasurementApiStatus(Executor { it.run() }, ContinuationReceiver(continuation))
    }

    suspend fun registerInputEvent(uri: Uri, inputEvent: InputEvent) {
        // Typed Any so that the receiver accepts whatever result the manager reports. That value
        // is dropped, and the function returns Unit.
        suspendCancellableCoroutine<Any> { continuation ->
            mMeasurementManager.registerSource(uri, inputEvent, Executor { it.run() }, ContinuationReceiver(continuation))
        }
    }

    // The uri is both the source to register and the top origin it was seen on.
    suspend fun registerWebSource(uri: Uri) {
        // The request holds a single WebSourceParams, so exactly one source is registered per
        // call.
        val request = WebSourceRegistrationRequest.Builder(listOf(WebSourceParams.Builder(uri).build()), uri).build()
        suspendCancellableCoroutine<Any> { continuation ->
            mMeasurementManager.registerWebSource(request, Executor { it.run() }, ContinuationReceiver(continuation))
        }
    }
}

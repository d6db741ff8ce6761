/*
 * Suspends to read the measurement API status code from the client's measurement manager.
 */
package measurement

class GetMeasurementStatusContinuation internal constructor(val client: MeasurementClient) {

    suspend fun invokeSuspend(): Int = client.measurementManager.getMeasurementApiStatus()
}

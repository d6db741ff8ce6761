/*
 * Runs TopicsClient and MeasurementClient against Robolectric shadows of the AdServices managers.
 * The shadows' static lists record what reached the platform. runBlocking lets each test call the
 * suspend methods directly.
 */
package adservices

import android.adservices.measurement.MeasurementManager
import android.adservices.measurement.WebSourceRegistrationRequest
import android.adservices.topics.Topic
import android.net.Uri
import android.view.MotionEvent
import garrilor.TopicsClient
import kotlinx.coroutines.runBlocking
import measurement.MeasurementClient
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import shadows.ShadowMeasurementManager
import shadows.ShadowTopicsManager
import topics.GetTopicsParams
import topics.TopicItem
import topics.TopicsResult

@RunWith(RobolectricTestRunner::class)
class AdServicesTest {

    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun topicsAreCopiedFieldByFieldAndNoneGiveAnEmptyList() = runBlocking {
        val client = TopicsClient.from(context)
        // No topics have been added yet, so the result holds an empty list.
        assertEquals(TopicsResult(emptyList()), client.getTopics(GetTopicsParams("sdk.example")))

        // Topic takes taxonomy version, model version, then topic id. TopicItem puts the id first,
        // so Topic(2L, 5L, 10001) becomes TopicItem(10001, 2L, 5L).
        ShadowTopicsManager.topics += listOf(Topic(2L, 5L, 10001), Topic(3L, 6L, 10230))
        assertEquals(
            TopicsResult(listOf(TopicItem(10001, 2L, 5L), TopicItem(10230, 3L, 6L))),
            client.getTopics(GetTopicsParams("sdk.example"))
        )
        assertEquals("sdk.example", ShadowTopicsManager.lastRequest!!.adsSdkName)
    }

    @Test
    fun measurementCallsReachThePlatformManager() = runBlocking {
        val client = MeasurementClient.from(context)
        // The shadow reports the API as enabled.
        assertEquals(MeasurementManager.MEASUREMENT_API_STATE_ENABLED, client.getMeasurementApiStatus())

        val source = Uri.parse("https://ads.example/source")
        val event = MotionEvent.obtain(0L, 0L, MotionEvent.ACTION_DOWN, 1f, 2f, 0)
        client.registerInputEvent(source, event)
        // single also proves that exactly one registration was recorded, holding both the uri and
        // the event.
        assertEquals(listOf(source, event), ShadowMeasurementManager.registrations.single())

        val web = Uri.parse("https://ads.example/web")
        client.registerWebSource(web)
        // registerWebSource records the request object the provider built, so its source list and
        // top origin can be read back.
        val request = ShadowMeasurementManager.registrations.last() as WebSourceRegistrationRequest
        assertEquals(web, request.sourceParams.single().registrationUri)
        assertEquals(web, request.topOriginUri)
    }
}

/*
 * Fetches ad topics from the platform TopicsManager inside a coroutine. getTopics defers to
 * fetchTopics, which builds the request with the overridable buildRequest. It then suspends until
 * the manager's callback, wrapped in a ContinuationReceiver, resumes it. Finally it maps the
 * response into plain TopicItem values inside a TopicsResult.
 */
package topics

import android.adservices.topics.GetTopicsRequest
import android.adservices.topics.GetTopicsResponse
import android.adservices.topics.TopicsManager
import java.util.concurrent.Executor
import kotlinx.coroutines.suspendCancellableCoroutine
import outcome.ContinuationReceiver

abstract class TopicsProvider(private val mTopicsManager: TopicsManager) {

    companion object {
        suspend fun fetchTopics(provider: TopicsProvider, params: GetTopicsParams): TopicsResult {
            val request = provider.buildRequest(params)
            // Executor { it.run() } runs the result callback directly on the thread that delivers
            // it, with no hop to another thread.
            val response = suspendCancellableCoroutine<GetTopicsResponse> { continuation ->
                provider.mTopicsManager.getTopics(
                    request,
                    Executor { it.run() },
                    ContinuationReceiver(continuation)
                )
            }
            // Copies the id and both version fields of each topic. An empty response gives a
            // result with an empty list.
            val topics = response.topics.map { topic ->
                TopicItem(
                    topicId = topic.topicId,
                    taxonomyVersion = topic.taxonomyVersion,
                    modelVersion = topic.modelVersion
                )
            }
            return TopicsResult(topics = topics)
        }
    }

    /**
     * Only adsSdkName is taken from the params. Subclasses can override this to set more builder
     * fields.
     */
    open fun buildRequest(request: GetTopicsParams): GetTopicsRequest {
        return GetTopicsRequest.Builder()
            .setAdsSdkName(request.adsSdkName)
            .build()
    }

    /**
     * Subclasses may override this or buildRequest. The default goes through fetchTopics.
     */
    open suspend fun getTopics(params: GetTopicsParams): TopicsResult {
        return fetchTopics(this, params)
    }
}

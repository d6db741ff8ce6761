/*
 * Suspends until the client's topics provider answers the stored request, and returns its
 * TopicsResult unchanged.
 */
package garrilor

import topics.GetTopicsParams
import topics.TopicsResult

class TopicsRequestContinuation internal constructor(
    private val client: TopicsClient,
    private val topicsRequest: GetTopicsParams
) {
     suspend fun invokeSuspend(): TopicsResult = client.topicsProvider.getTopics(topicsRequest)
}

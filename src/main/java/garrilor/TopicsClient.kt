/*
 * getTopics runs TopicsRequestContinuation over this client and the request and returns its
 * TopicsResult. from wraps the context's TopicsManager in an anonymous TopicsProvider subclass.
 * With no topics, the result holds an empty list.
 */
package garrilor

import android.adservices.topics.TopicsManager
import android.content.Context
import topics.GetTopicsParams
import topics.TopicsProvider
import topics.TopicsResult

class TopicsClient(val topicsProvider: TopicsProvider) {

    suspend fun getTopics(request: GetTopicsParams): TopicsResult =
        TopicsRequestContinuation(this, request).invokeSuspend()

    companion object {
        // A client over the platform's TopicsManager of the context.
        fun from(context: Context) =
            TopicsClient(object : TopicsProvider(context.getSystemService(TopicsManager::class.java)) {})
    }
}

/*
 * Data classes, so results compare by value in AdServicesTest's equality checks.
 */
package topics

data class TopicsResult(val topics: List<TopicItem>)

data class TopicItem(val topicId: Int, val taxonomyVersion: Long, val modelVersion: Long)

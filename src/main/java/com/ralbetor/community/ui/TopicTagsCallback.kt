/*
 * Relays an already-fetched ArticleTopic on the calling thread: checkResult first, then the
 * callback, each with nulls if topic is null.
 */
package com.ralbetor.community.ui

import com.ralbetor.community.bean.ArticleTopic
import com.ralbetor.community.bean.TopicTag

fun topicTagsCallback(
    topic: ArticleTopic?,
    succeedCallback: ((code: Int?, msg: String?, data: List<TopicTag>?) -> Unit)
) {
    CommunityRequest.checkResult(topic?.code, topic?.msg, topic?.data)
    succeedCallback(topic?.code, topic?.msg, topic?.data)
}

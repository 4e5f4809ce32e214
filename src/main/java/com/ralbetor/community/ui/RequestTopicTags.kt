/*
 * Fetches the dynamics type list with a GET request parsed as ArticleTopic, then passes the head
 * and callback to topicTagsCallback on the main dispatcher.
 */
package com.ralbetor.community.ui

import com.ralbetor.community.bean.ArticleTopic
import com.ralbetor.community.bean.TopicTag
import com.ralbetor.network.KtNetwork
import com.ralbetor.network.KtRequest
import com.ralbetor.network.bean.Method
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * @param succeedCallback 请求成功回调
 * */
internal suspend fun getTopicTagsBody(
    succeedCallback: (code: Int?,
                      msg: String?,
                      data: List<TopicTag>?) -> Unit
) {
    val head = KtNetwork.requestWithHead(
        request = KtRequest()
            .path("/find/app-api/v2/dynamics/getDynamicsType")
            .method(Method.GET)
            .setOnProgressChangeListener {},
        dataHead = ArticleTopic::class.java
    )
    // The head, possibly null, is forwarded as is along with the callback.
    withContext(Dispatchers.Main) { topicTagsCallback(head, succeedCallback) }
}

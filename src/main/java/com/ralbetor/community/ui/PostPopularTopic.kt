/*
 * Fetches one page of a topic's popular posts by POST, with page number and id in the query string
 * and page size fixed at 10, then on the main thread checks the result and hands code, message and
 * article list to the callback.
 */
package com.ralbetor.community.ui

import com.ralbetor.community.bean.ArticleItem
import com.ralbetor.community.bean.TopicArticleHead
import com.ralbetor.network.KtNetwork
import com.ralbetor.network.KtRequest
import com.ralbetor.network.bean.Method
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 获取热门帖子列表
 */
suspend fun postPopularTopicBody(
    page: Int,
    id: String,
    succeedCallback: (code: Int?, msg: String?, data: List<ArticleItem>?) -> Unit
) {
    // When no head comes back, every value passed on below is null.
    val head: TopicArticleHead? = KtNetwork.requestWithHead(
        KtRequest()
            .path("/find/app-api/v2/community/dyTypeDetailsPageById?pageNum=${page}&pageSize=10&id=$id")
            .addParameter("content", "")
            .method(Method.POST)
            .setOnProgressChangeListener {}, TopicArticleHead::class.java
    )
    withContext(Dispatchers.Main) {
        // Called on the main thread before the callback.
        CommunityRequest.checkResult(head?.code, head?.msg, head?.data)
        succeedCallback.invoke(
            head?.code,
            head?.msg,
            head?.data?.data
        )
    }
}

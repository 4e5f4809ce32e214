/*
 * Fetches one page of a topic's newest posts by POST, with page number and id in the query string
 * and page size fixed at 10, then on the main thread checks the result and passes code, message
 * and article list to the callback.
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
 * 获取最新帖子
 */
suspend fun postNewTopicBody(
    page: Int,
    id: String,
    succeedCallback: (code: Int?, msg: String?, data: List<ArticleItem>?) -> Unit
) {
    // The head may be null; the safe calls below then pass null code, message and list.
    val head: TopicArticleHead? = KtNetwork.requestWithHead(
        KtRequest()
            .path("/find/app-api/v2/community/dyTypeDetailsPageById1?pageNum=${page}&pageSize=10&id=$id")
            .addParameter("content", "")
            .method(Method.POST)
            .setOnProgressChangeListener {}, TopicArticleHead::class.java
    )
    withContext(Dispatchers.Main) {
        // Runs before the callback, with the same values the callback receives.
        CommunityRequest.checkResult(head?.code, head?.msg, head?.data)
        succeedCallback.invoke(
            head?.code,
            head?.msg,
            head?.data?.data
        )
    }
}

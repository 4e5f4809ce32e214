/*
 * Fetches one page of recommended topic articles, ten per page, and parses the reply as
 * TopicArticleHead before handing it to checkResult and the callback on the main thread.
 */
package com.ralbetor.community.ui

import com.ralbetor.community.bean.ArticleItem
import com.ralbetor.community.bean.TopicArticleHead
import com.ralbetor.network.KtNetwork
import com.ralbetor.network.KtRequest
import com.ralbetor.network.bean.Method
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

//获取推荐话题列表的数据
suspend fun CommunityRequest.postRecommendTopicBody(
   page: Int, succeedCallback: (Int?, String?, List<ArticleItem>?) -> Unit
) {
    // Page 2 gives a path ending in pageNum=2&pageSize=10, and page goes into the path unchecked.
    val head = KtNetwork.requestWithHead(
        KtRequest()
            .path("/find/app-api/v2/community/getDyTypeDetailsPage?pageNum=$page&pageSize=10")
            .addParameter("content","")
            .method(Method.POST)
            .setOnProgressChangeListener{
            }, TopicArticleHead::class.java)
    withContext(Dispatchers.Main) {
        checkResult(head?.code, head?.msg, head?.data)
        // The callback gets the list nested one level deeper, head.data.data, while checkResult
        // got the outer data object.
        succeedCallback.invoke(head?.code, head?.msg, head?.data?.data)
    }
}

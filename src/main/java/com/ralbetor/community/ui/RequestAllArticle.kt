package com.ralbetor.community.ui

import com.ralbetor.community.bean.ArticleItem
import com.ralbetor.community.bean.ArticleListHead
import com.ralbetor.network.KtNetwork
import com.ralbetor.network.KtRequest
import com.ralbetor.network.bean.Method
import java.net.URLEncoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * @param succeedCallback 请求成功回调
 * */
internal suspend fun postAllArticleBody(
    page: Int,
    content: String?,
    succeedCallback: (code: Int?, message: String?, data: List<ArticleItem>?) -> Unit
) {
    // pageSize is fixed at 10. Content goes both into the query string, encoded, and as a
    // parameter; null becomes an empty string in both.
    val head = KtNetwork.requestWithHead(
        request = KtRequest()
            .path("/find/app-api/v2/dynamics/dynamicsPage?pageNum=$page&pageSize=10&content=${URLEncoder.encode(content ?: "", "UTF-8")}")
            .addParameter("content", content ?: "")
            .method(Method.POST)
            .setOnProgressChangeListener {},
        dataHead = ArticleListHead::class.java
    )
    withContext(Dispatchers.Main){ 
        CommunityRequest.checkResult(head?.code, head?.msg, head?.data)
        // Passes the inner list, which is null if either the response or its page body is null.
        succeedCallback(head?.code, head?.msg, head?.data?.data)
    }
}

package com.ralbetor.community.ui

import com.ralbetor.community.bean.ArticleItem
import com.ralbetor.community.bean.ArticleListHead
import com.ralbetor.network.KtNetwork
import com.ralbetor.network.KtRequest
import com.ralbetor.network.bean.Method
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
    // pageSize is fixed at 10. Content goes both into the query string and as a parameter, where
    // null becomes an empty string.
    val data = KtNetwork.requestWithHead(
        request = KtRequest()
            .path("/find/app-api/v2/dynamics/dynamicsPage?pageNum=$page&pageSize=10&content=$content")
            .addParameter("content", content ?: "")
            .method(Method.POST)
            .setOnProgressChangeListener {},
        dataHead = ArticleListHead::class.java
    )
    withContext(Dispatchers.Main){ 
        CommunityRequest.checkResult(data?.code, data?.msg, data?.data)
        // Passes the inner list, which is null if either the response or its page body is null.
        succeedCallback(data?.code, data?.msg, data?.data?.data)
    }
}

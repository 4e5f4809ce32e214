/*
 * Posts an empty content string as JSON to the dynamics-find path and parses the reply as
 * ArticleList. Then, on the main dispatcher, it passes the code, message and article list first to
 * checkResult and then to the callback.
 */
package com.ralbetor.community.ui

import com.ralbetor.community.bean.ArticleItem
import com.ralbetor.community.bean.ArticleList
import com.ralbetor.network.KtNetwork
import com.ralbetor.network.KtRequest
import com.ralbetor.network.bean.Method
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

//获取推荐的数据
suspend fun CommunityRequest.postRecommendBody(
    succeedCallback: (Int?, String?, List<ArticleItem>?) -> Unit
) {
    // head is nullable here, so every value handed on below may be null.
    val head = KtNetwork.requestWithHead(KtRequest()
        .path("/find/app-api/v2/dynamics/dynamicsFind")
        .addJsonParameter("content" to "")
        .method(Method.POST)
        .setOnProgressChangeListener{
        }, ArticleList::class.java)
    // Both calls below run on the main thread, and checkResult always runs before the callback.
    withContext(Dispatchers.Main) {
        checkResult(head?.code, head?.msg, head?.data)
        succeedCallback.invoke(head?.code, head?.msg, head?.data)
    }
}

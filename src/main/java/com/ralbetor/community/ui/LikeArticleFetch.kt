/*
 * Fetches an article's like result by GET from a caller-supplied path, parsed as IntHead, then
 * passes code, message and data to CommunityRequest.checkResult and the callback.
 */
package com.ralbetor.community.ui

import com.ralbetor.base.data.IntHead
import com.ralbetor.network.KtNetwork
import com.ralbetor.network.KtRequest
import com.ralbetor.network.bean.Method
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun getLikeArticleBody(
    path: String,
    succeedCallback: ((code: Int?, msg: String?, data: Int?) -> Unit)
) {
    val response =
        KtNetwork.requestWithHead(
            KtRequest()
                .path(path)
                .method(Method.GET)
                .setOnProgressChangeListener { _ ->

                },
            IntHead::class.java
        )
    // Both calls run on Dispatchers.Main, so the callback may update UI; a null response arrives
    // as three nulls.
    withContext(Dispatchers.Main) {
        CommunityRequest.checkResult(response?.code, response?.msg, response?.data, true)
        succeedCallback(response?.code, response?.msg, response?.data)
    }
}

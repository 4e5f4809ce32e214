/*
 * Posts a comment as a JSON body to the dynamics addComment endpoint, then on the main dispatcher
 * runs CommunityRequest.checkResult and reports the response code to the callback.
 */
package com.ralbetor.community.ui

import com.ralbetor.base.data.StringHead
import com.ralbetor.network.KtNetwork
import com.ralbetor.network.KtRequest
import com.ralbetor.network.bean.Method
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * @param succeedCallback 请求成功回调
 * */
internal suspend fun postAddCommentBody(
    commentFlag: Long, 
    replyContent: String?,
    succeedCallback: (code: Int?) -> Unit
) {
    val head = KtNetwork.requestWithHead(
        request = KtRequest()
            .path("/find/app-api/v2/dynamics/addComment")
            .addJsonParameter("commentFlag" to commentFlag, "replyContent" to replyContent)
            .method(Method.POST)
            .setOnProgressChangeListener {},
        dataHead = StringHead::class.java
    )
    // Checking and the callback run on Dispatchers.Main, and a null head yields a null code.
    withContext(Dispatchers.Main) { 
        CommunityRequest.checkResult(head?.code, head?.msg, head?.data)
        succeedCallback(head?.code)
    }
}

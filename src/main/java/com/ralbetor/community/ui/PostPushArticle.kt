/*
 * Publishes an article by POSTing content, picture and type ids as a JSON body, then on the main
 * thread checks the response and reports only its code to the callback.
 */
package com.ralbetor.community.ui

import com.ralbetor.base.data.StringHead
import com.ralbetor.network.KtNetwork
import com.ralbetor.network.KtRequest
import com.ralbetor.network.bean.Method
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 发布文章
 */
suspend fun postPushArticleBody(
    content: String,
    picture: String,
    dynamicsTypeIds: String,
    succeedCallback: (code: Int?) -> Unit
) {
    // The three arguments are sent unchanged as JSON fields.
    val stringHead: StringHead? = KtNetwork.requestWithHead(
        KtRequest()
            .path("/find/app-api/v2/dynamics/addDynamics")
            .addJsonParameter(
                "content" to content,
                "picture" to picture,
                "dynamicsTypeIds" to dynamicsTypeIds
            )
            .method(Method.POST)
            .setOnProgressChangeListener {}, StringHead::class.java
    )
    withContext(Dispatchers.Main) {
        CommunityRequest.checkResult(stringHead?.code, stringHead?.msg, stringHead?.data)
        // The message and data are not passed on, and the code is null when no head came back.
        succeedCallback.invoke(stringHead?.code)
    }
}

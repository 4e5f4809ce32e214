/*
 * Loads community topic types by GET, optionally limited to hot topics, and parses the reply as
 * TopicInfo. On the main thread, it hands the code, message and topic list to
 * CommunityRequest.checkResult, then to the callback.
 */
package com.ralbetor.community.ui

import com.ralbetor.community.bean.TopicInfo
import com.ralbetor.community.bean.TopicItem
import com.ralbetor.network.KtNetwork
import com.ralbetor.network.KtRequest
import com.ralbetor.network.bean.Method
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun getTopicListBody(
    isHot: Boolean,
    succeedCallback: ((code: Int?, msg: String?, data: List<TopicItem>?) -> Unit)
) {
    val request =
        KtRequest()
            .path("/find/app-api/v2/community/getDynamicsType")
            .method(Method.GET)
            .setOnProgressChangeListener { _ ->

            }
    // hotFlag=1 is sent only when isHot is true, and otherwise the parameter is left out.
    if (isHot) {
        request.addParameter("hotFlag", "1")
    }
    val response =
        KtNetwork.requestWithHead(
            request,
            TopicInfo::class.java
        )
    withContext(Dispatchers.Main) {
        CommunityRequest.checkResult(response?.code, response?.msg, response?.data)
        succeedCallback(response?.code, response?.msg, response?.data)
    }
}

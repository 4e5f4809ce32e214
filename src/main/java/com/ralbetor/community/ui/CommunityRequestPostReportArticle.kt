/*
 * Reports a dynamics item by sending its id, report type and reason in a JSON POST body. The reply
 * is parsed as StringHead, and its code, message and string data go to checkResult and then the
 * callback on the main thread.
 */
package com.ralbetor.community.ui

import com.ralbetor.base.data.StringHead
import com.ralbetor.network.KtNetwork
import com.ralbetor.network.KtRequest
import com.ralbetor.network.bean.Method
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

//文章举报
suspend fun CommunityRequest.postReportArticleBody(
    dynamicsId:String,
    type:String,
    reason:String,
    succeedCallback: (Int?, String?,String?) -> Unit
) {
    val head = KtNetwork.requestWithHead(KtRequest()
        .path("/find/app-api/v2/dynamics/report")
        .addJsonParameter("dynamicsId" to dynamicsId, "type" to type, "reason" to reason)
        .method(Method.POST)
        .setOnProgressChangeListener{
        }, StringHead::class.java)
    withContext(Dispatchers.Main) {
        checkResult(head?.code, head?.msg, head?.data)
        succeedCallback.invoke(head?.code, head?.msg,head?.data)
    }
}

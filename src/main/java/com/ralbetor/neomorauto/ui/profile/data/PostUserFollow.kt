/*
 * Posts an empty content parameter to the statistics path and parses the reply as FollowUserList,
 * then on the main thread checks it and passes its code, message and user list to the callback.
 */
package com.ralbetor.neomorauto.ui.profile.data

import com.ralbetor.network.KtNetwork
import com.ralbetor.network.KtRequest
import com.ralbetor.network.bean.Method
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 获取粉丝关注数
 *
 */
suspend fun postUserFollowJob(
    succeedCallback: ((errorCode: Int?, errorMsg: String?, data: List<FollowUser>?) -> Unit)
) {
    val request = KtRequest()
        .path("/find/app-api/v2/dynamics/statisticsFens")
        .addParameter("content", "")
        .method(Method.POST)
        .setOnProgressChangeListener { }
    val result: FollowUserList? = KtNetwork.requestWithHead(request, FollowUserList::class.java)
    // The callback runs on failure too, and a null result gives it three nulls.
    withContext(Dispatchers.Main) {
        ProfileRequest.checkResult(result?.code, result?.msg, result?.data)
        succeedCallback.invoke(
            result?.code, result?.msg, result?.data
        )
    }
}

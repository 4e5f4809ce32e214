/*
 * Posts an empty content parameter to the dynamics statistics path and parses the reply as
 * UserProfileHead, then on the main thread checks it and passes code, message and UserProfile to
 * the callback.
 */
package com.ralbetor.neomorauto.ui.profile.data

import com.ralbetor.network.KtNetwork
import com.ralbetor.network.KtRequest
import com.ralbetor.network.bean.Method
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 获取用户资料
 *
 */
suspend fun postUserProfileJob(
    succeedCallback: ((errorCode: Int?, errorMsg: String?, data: UserProfile?) -> Unit)
) {
    val request = KtRequest()
        .path("/find/app-api/v2/dynamics/dynamicsStatistics")
        .addParameter("content", "")
        .method(Method.POST)
        .setOnProgressChangeListener { }
    // If result is null, checkResult and the callback both get null for code, message and data.
    val result: UserProfileHead? = KtNetwork.requestWithHead(request, UserProfileHead::class.java)
    withContext(Dispatchers.Main) {
        // A failed reply shows no toast here.
        ProfileRequest.checkResult(result?.code, result?.msg, result?.data, failedPrint = false)
        succeedCallback.invoke(
            result?.code, result?.msg, result?.data
        )
    }
}

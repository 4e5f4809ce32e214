/*
 * Posts an unbinding request carrying an empty content parameter. It then checks the response on
 * the main thread and reports the code, message and data to the callback.
 */
package com.ralbetor.neomorauto.ui.profile.data

import com.ralbetor.base.data.StringHead
import com.ralbetor.network.KtNetwork
import com.ralbetor.network.KtRequest
import com.ralbetor.network.bean.Method
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 *@Description 车辆解绑
 */
internal suspend fun postCarUnbindingJob(succeedCallback: (Int?, String?, String?) -> Unit) {
    val headData = KtNetwork.requestWithHead(
        request = KtRequest()
            .path("/car/app/customer/unbinding")
            .addParameter(
                name = "content",
                value = ""
            )
            .method(Method.POST)
            .setOnProgressChangeListener { progress -> },
        dataHead = StringHead::class.java
    )

    withContext(Dispatchers.Main) {
        // Unlike the other requests, this call passes the whole head object plus true instead of
        // separate fields.
        ProfileRequest.checkResult(headData, true)
        succeedCallback.invoke(headData?.code, headData?.msg, headData?.data)
    }
}

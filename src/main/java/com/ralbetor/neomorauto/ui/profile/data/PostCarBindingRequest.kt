/*
 * Posts the VIN and engine number as a JSON body to the car binding endpoint. It then switches to
 * the main thread and passes the code, message and string data to the callback.
 */
package com.ralbetor.neomorauto.ui.profile.data

import com.ralbetor.base.data.StringHead
import com.ralbetor.network.KtNetwork
import com.ralbetor.network.KtRequest
import com.ralbetor.network.bean.Method
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 *@Description 车辆绑定
 */
internal suspend fun postCarBindingJob(
    vin: String?,
    engineNo: String?,
    succeedCallback: (Int?, String?, String?) -> Unit
) {
    val headData = KtNetwork.requestWithHead(
        request = KtRequest()
            .path("/car/app/customer/binding")
            .addJsonParameter(
                "vin" to vin,
                "engineNo" to engineNo
            )
            .method(Method.POST)
            .setOnProgressChangeListener { progress -> },
        dataHead = StringHead::class.java
    )

    withContext(Dispatchers.Main) {
        // The result is checked on the main thread with failedPrint off, before the caller
        // receives code and message.
        ProfileRequest.checkResult(headData?.code, headData?.msg, headData?.data, failedPrint = false)
        // The callback runs even when headData is null, so it gets three nulls. Callers must
        // handle a null code as well as codes other than 200.
        succeedCallback.invoke(headData?.code, headData?.msg, headData?.data)
    }
}

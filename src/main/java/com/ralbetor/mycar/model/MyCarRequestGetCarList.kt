/*
 * Builds a suspend block that GETs the customer's car info as a head-wrapped response, then checks
 * and hands it over on the main dispatcher. Callers must launch the returned lambda themselves,
 * since defining it sends nothing.
 */
package com.ralbetor.mycar.model

import com.ralbetor.neomorauto.ui.profile.data.CarInfo
import com.ralbetor.neomorauto.ui.profile.data.CarInfoHead
import com.ralbetor.network.KtNetwork
import com.ralbetor.network.KtRequest
import com.ralbetor.network.bean.Method
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 获取车辆列表
 */
fun getCarListBlock(succeedCallback: (Int?, String?, CarInfo?) -> Unit): suspend CoroutineScope.() -> Unit = {
    val request = KtRequest().path("/car/app/customer/info")
        .method(Method.GET)
        .setOnProgressChangeListener { }
    val data = KtNetwork.requestWithHead(request, CarInfoHead::class.java)
    withContext(Dispatchers.Main) {
        // Safe calls turn a missing response into null code and message here instead of a crash.
        MyCarRequest.checkResult(data?.code, data?.msg, data)
        // Only the inner CarInfo is forwarded, so callers needing the head must rely on the code
        // and message.
        succeedCallback.invoke(data?.code, data?.msg, data?.data)
    }
}

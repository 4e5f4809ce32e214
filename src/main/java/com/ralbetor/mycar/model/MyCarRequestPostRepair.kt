/*
 * Builds a suspend block that, when run in a caller's coroutine scope, posts a repair booking to
 * the repair service path as a JSON body and parses the reply as a StringHead. The body carries
 * the seven arguments plus a fixed "type" of "1". Nothing is sent until the returned block is
 * invoked. The request is made in the scope's own context, and only the result handling switches
 * to the main dispatcher.
 */
package com.ralbetor.mycar.model

import com.ralbetor.base.data.StringHead
import com.ralbetor.network.KtNetwork
import com.ralbetor.network.KtRequest
import com.ralbetor.network.bean.Method
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 预约报修
 */
internal fun postRepairBlock(
    bookingTime: String,
    contact: String,
    contactPhone: String,
    dealerCode: String,
    dealerName: String,
    faultDescription: String,
    vin: String,
    callback: (code: Int?, msg: String?, data: String?) -> Unit
): suspend CoroutineScope.() -> Unit = {
    val head: StringHead? = KtNetwork.requestWithHead(
        KtRequest().path("/car/app/service/repair")
            .addJsonParameter(
                "bookingTime" to bookingTime,
                "contact" to contact,
                "contactPhone" to contactPhone,
                "dealerCode" to dealerCode,
                "dealerName" to dealerName,
                "faultDescription" to faultDescription,
                "type" to "1",
                "vin" to vin
            )
            .method(Method.POST)
            .setOnProgressChangeListener { },
        StringHead::class.java
    )
    withContext(Dispatchers.Main) {
        // The shared result check runs before the caller's callback, on the main thread.
        MyCarRequest.checkResult(head?.code, head?.msg, head?.data)
        // If head is null, code, msg and data all reach the callback as null.
        callback.invoke(head?.code, head?.msg, head?.data)
    }

}

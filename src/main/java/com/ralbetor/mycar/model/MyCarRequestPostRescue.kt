/*
 * Builds a suspend block that, when run in a caller's coroutine scope, posts a road rescue request
 * to the rescue service path as a JSON body and parses the reply as a StringHead. The body carries
 * the seven arguments, including outPlace, plus a fixed "type" of "2". Nothing is sent until the
 * block is invoked. The reply is printed to standard output, then handled on the main dispatcher.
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
 * 道路救援
 */
internal fun postRescueBlock(
    contact: String,
    contactPhone: String,
    dealerCode: String,
    dealerName: String,
    faultDescription: String,
    outPlace: String,
    vin: String,
    callback: (code: Int?, msg: String?, data: String?) -> Unit
): suspend CoroutineScope.() -> Unit = {
    val head: StringHead? = KtNetwork.requestWithHead(
        KtRequest().path("/car/app/service/rescue")
            .addJsonParameter(
                "contact" to contact,
                "contactPhone" to contactPhone,
                "dealerCode" to dealerCode,
                "dealerName" to dealerName,
                "faultDescription" to faultDescription,
                "outPlace" to outPlace,
                "type" to "2",
                "vin" to vin
            )
            .method(Method.POST)
            .setOnProgressChangeListener { },
        StringHead::class.java
    )
    println(head)
    withContext(Dispatchers.Main) {
        // The shared result check runs before the caller's callback, on the main thread.
        MyCarRequest.checkResult(head?.code, head?.msg, head?.data)
        // A null head gives the callback null code, msg and data.
        callback.invoke(head?.code, head?.msg, head?.data)
    }

}

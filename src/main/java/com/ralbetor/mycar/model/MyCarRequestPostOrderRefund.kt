/*
 * Builds a coroutine block that POSTs a refund request for one order and reports the StringHead
 * reply on the main dispatcher. orderNo is sent twice: in the path's query string and through
 * addParameter.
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
 * Requests a refund for the given order and hands the result to [callback] on the main thread.
 */
fun postOrderRefundBlock(
    orderNo: String,
    callback: (Int?, String?, String?) -> Unit
): suspend CoroutineScope.() -> Unit = {
    val result = KtNetwork
        .requestWithHead(
            KtRequest().path("/car/app/order/refund?orderNo=$orderNo")
                .addParameter("orderNo", orderNo)
                .method(Method.POST)
                .setOnProgressChangeListener {},
            StringHead::class.java
        )

    withContext(Dispatchers.Main) {
        // Unlike the reservation call, checkResult gets a fourth argument, true.
        MyCarRequest.checkResult(result?.code, result?.msg, result?.data, true)
        // The callback runs after checkResult with the same possibly-null values.
        callback.invoke(result?.code, result?.msg, result?.data)
    }
}

/*
 * Builds a coroutine block that GETs the driving order list on the IO dispatcher, then checks the
 * result and calls back on Main.
 */
package com.ralbetor.mycar.model

import com.ralbetor.base.data.DrivingOrder
import com.ralbetor.base.data.DrivingOrderList
import com.ralbetor.network.KtNetwork
import com.ralbetor.network.KtRequest
import com.ralbetor.network.bean.Method
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Calling this starts no request; the work runs only once a caller launches the returned block.
 */
fun getDrivingOrderBlock(callback: (Int?, String?, List<DrivingOrder>?) -> Unit): suspend CoroutineScope.() -> Unit = { withContext(Dispatchers.IO) {
    val drivingData = KtNetwork.requestWithHead(
        KtRequest()
            .path("/car/app/order/driving")
            .method(Method.GET)
            .setOnProgressChangeListener { progress -> }, DrivingOrderList::class.java
    )
    // The callback thus runs on Main.
    withContext(Dispatchers.Main) {
        MyCarRequest.checkResult(drivingData?.code, drivingData?.msg, drivingData?.data)
        callback(drivingData?.code, drivingData?.msg, drivingData?.data)
    }
} }

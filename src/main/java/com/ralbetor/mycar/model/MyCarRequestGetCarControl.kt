/*
 * Builds a suspend block that requests the car control result with a GET call and then switches to
 * the main dispatcher to check and deliver it. Nothing is sent until a caller launches the
 * returned block in a coroutine scope.
 */
package com.ralbetor.mycar.model

import com.ralbetor.mycar.data.CarControl
import com.ralbetor.mycar.data.CarControlHead
import com.ralbetor.network.KtNetwork
import com.ralbetor.network.KtRequest
import com.ralbetor.network.bean.Method
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 获取车辆控制结果
 */
fun getCarControlBlock(succeedCallback: (Int?, String?, CarControl?) -> Unit): suspend CoroutineScope.() -> Unit = {
    val request = KtRequest().path("/car/app/customer/control")
        .method(Method.GET)
        .setOnProgressChangeListener { }
    val data = KtNetwork.requestWithHead(request, CarControlHead::class.java)
    withContext(Dispatchers.Main) {
        // The whole head is passed for checking, so a null response reaches checkResult as three
        // nulls instead of throwing.
        MyCarRequest.checkResult(data?.code, data?.msg, data)
        // The callback gets the code, the message and the nested CarControl, each null when no
        // response came back.
        succeedCallback.invoke(data?.code, data?.msg, data?.data)
    }
}

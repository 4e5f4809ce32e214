/*
 * Builds a coroutine block that POSTs a test drive reservation as a JSON body and reports the
 * StringHead reply on the main dispatcher. The fields come from the arguments and the chosen
 * CarTypeItem. intentionModel joins seriesName and modelName with no separator, so "X5" and
 * "xDrive30" give "X5xDrive30". Nothing runs until the caller launches the returned block.
 */
package com.ralbetor.mycar.model

import com.ralbetor.base.data.CarTypeItem
import com.ralbetor.base.data.StringHead
import com.ralbetor.network.KtNetwork
import com.ralbetor.network.KtRequest
import com.ralbetor.network.bean.Method
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Submits a test drive reservation and hands the result to [callback] on the main thread.
 */
fun postDrivingReserveBlock(
    provinceCode: String,
    cityCode: String,
    customerName: String,
    dealerCode: String,
    car: CarTypeItem,
    phone: String,
    dealerName: String,
    callback: (Int?, String?, String?) -> Unit
): suspend CoroutineScope.() -> Unit = {
    val result = KtNetwork
        .requestWithHead(
            KtRequest().path("/car/app/purchase/driving")
                .addJsonParameter(
                    "provinceCode" to provinceCode,
                    "cityCode" to cityCode,
                    "customerName" to customerName,
                    "dealerCode" to dealerCode,
                    "intentionModel" to car.seriesName + car.modelName,
                    "seriesCode" to car.seriesCode,
                    "modelCode" to car.modelCode,
                    "phone" to phone,
                    "dealerName" to dealerName,
                    "cartypeId" to car.id
                )
                .method(Method.POST)
                .setOnProgressChangeListener {},
            StringHead::class.java
        )

    withContext(Dispatchers.Main) {
        // checkResult runs on the main thread before the callback and gets the same three values;
        // a null reply turns all three into null.
        MyCarRequest.checkResult(result?.code, result?.msg, result?.data)
        // The callback receives the same code, message and data, so it also sees nulls when no
        // reply was parsed.
        callback.invoke(result?.code, result?.msg, result?.data)
    }
}

/*
 * Builds a coroutine block that sends the given coordinates to the one-click rescue endpoint on
 * the IO dispatcher, then checks the reply and calls back on Main with its rescue info.
 */
package com.ralbetor.mycar.model

import com.ralbetor.mycar.data.RescueInfo
import com.ralbetor.mycar.data.RescueInfoHead
import com.ralbetor.network.KtNetwork
import com.ralbetor.network.KtRequest
import com.ralbetor.network.bean.Method
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

fun getRescueInfoBlock(
    lat: Float,
    lng: Float,
    callback: (Int?, String?, RescueInfo?) -> Unit
): suspend CoroutineScope.() -> Unit = { withContext(Dispatchers.IO) {
    // Coordinates go as string parameters from Float.toString, e.g. 31.2 becomes "31.2".
    val head = KtNetwork.requestWithHead(
        KtRequest()
            .path("/car/app/service/oneClickRescue")
            .addParameter("lat", lat.toString())
            .addParameter("lng", lng.toString())
            .method(Method.GET)
            .setOnProgressChangeListener { }
    , RescueInfoHead::class.java)
    withContext(Dispatchers.Main) {
        // The whole response head is checked, not only its data
        MyCarRequest.checkResult(head?.code, head?.msg, head)
        // Only the data part reaches the callback.
        callback(head?.code, head?.msg, head?.data)
    }
} }

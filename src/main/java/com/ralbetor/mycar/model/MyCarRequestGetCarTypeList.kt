/*
 * Builds a suspend block that GETs the car model catalog with searchFlag set to "1". It unwraps
 * the CarTypeList head and then, on the main dispatcher, checks the result and returns the item
 * list. Like the car requests, it runs only once launched.
 */
package com.ralbetor.mycar.model

import com.ralbetor.base.data.CarTypeItem
import com.ralbetor.base.data.CarTypeList
import com.ralbetor.network.KtNetwork
import com.ralbetor.network.KtRequest
import com.ralbetor.network.bean.Method
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 获取车型目录
 */
fun getCarTypeListBlock(callback: (Int?, String?, List<CarTypeItem>?) -> Unit): suspend CoroutineScope.() -> Unit = {
    val request = KtRequest()
        .path("/car/app/model/type")
        .addParameter("searchFlag", "1")
        .method(Method.GET)
        .setOnProgressChangeListener { }
    val carList = KtNetwork.requestWithHead(request, CarTypeList::class.java)
    withContext(Dispatchers.Main) {
        // Unlike the car requests, this passes the list itself, not the whole head.
        MyCarRequest.checkResult(carList?.code, carList?.msg, carList?.data)
        // The callback can receive a null list either from a null response or from a response
        // without data, and the two cases look the same to it.
        callback.invoke(carList?.code, carList?.msg, carList?.data)
    }
}

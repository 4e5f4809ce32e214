/*
 * Checks a driving order list that has already been fetched and passes its code, message and
 * orders to the callback. It sends no request and does no thread switch of its own.
 */
package com.ralbetor.mycar.model

import com.ralbetor.base.data.DrivingOrder
import com.ralbetor.base.data.DrivingOrderList

/**
 * 获取指定车辆行驶订单(结果)
 */
// 处理并校验子线程获取的数据结果
fun getDrivingOrderResult(
    list: DrivingOrderList?,
    callback: (Int?, String?, List<DrivingOrder>?) -> Unit
) {
    MyCarRequest.checkResult(list?.code, list?.msg, list?.data)
    callback.invoke(list?.code, list?.msg, list?.data)
}

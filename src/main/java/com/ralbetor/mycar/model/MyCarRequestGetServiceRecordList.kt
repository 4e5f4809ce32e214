/*
 * Builds a coroutine block that GETs the service record list with request headers and parses the
 * reply as ServiceRecord. It then switches to the main dispatcher to deliver it. Nothing runs
 * until the caller launches the block in a CoroutineScope.
 */
package com.ralbetor.mycar.model

import com.ralbetor.mycar.ui.service.data.ServiceItem
import com.ralbetor.mycar.ui.service.data.ServiceRecord
import com.ralbetor.network.KtNetwork
import com.ralbetor.network.KtRequest
import com.ralbetor.network.bean.Method
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Loads the service records and hands the result to [callback] on the main thread.
 */
fun getServiceRecordListBlock(callback: (code: Int?, msg: String?, record: List<ServiceItem>?) -> Unit): suspend CoroutineScope.() -> Unit = {
    val serviceRecord = KtNetwork.requestWithHead(
        KtRequest()
            .path("/car/app/service/record")
            .method(Method.GET)
            .setOnProgressChangeListener {}, ServiceRecord::class.java
    )
    withContext(Dispatchers.Main) {
        // The parsed record, null if there was no reply, goes with the callback to
        // getServiceRecordListResult; the callback is not invoked here directly.
        getServiceRecordListResult(serviceRecord, callback)
    }
}

/*
 * Forwards a fetched service record's code, message and items to a callback.
 */
package com.ralbetor.mycar.model

import com.ralbetor.mycar.ui.service.data.ServiceItem
import com.ralbetor.mycar.ui.service.data.ServiceRecord

fun getServiceRecordListResult(
    serviceData: ServiceRecord?,
    callback: (Int?, String?, List<ServiceItem>?) -> Unit
) {
    // A null record passes nulls to both calls.
    MyCarRequest.checkResult(serviceData?.code, serviceData?.msg, serviceData?.data)
    callback(serviceData?.code, serviceData?.msg, serviceData?.data)
}

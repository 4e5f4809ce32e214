package com.ralbetor.neomorauto.ui.profile.data

import com.ralbetor.base.data.OrderTimeLine
import com.ralbetor.base.data.OrderTimeLineList
import com.ralbetor.base.data.RentCarOrder
import com.ralbetor.base.data.RentOrderList
import com.ralbetor.base.data.StringHead
import com.ralbetor.network.KtNetwork
import com.ralbetor.network.KtRequest
import com.ralbetor.network.bean.Method
import com.ralbetor.network.util.MyBaseRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Every call returns Unit. The outcome reaches the caller only through succeedCallback.
 */
object ProfileRequest : MyBaseRequest() {

    suspend fun postLogOut(
        succeedCallback: (code: Int?, msg: String?, data: String?) -> Unit
    ) {
        val result = KtNetwork.requestWithHead(
            KtRequest()
                .path("/member/app/cancellation")
                .addParameter("content", "")
                .method(Method.POST)
                .setOnProgressChangeListener {},
            StringHead::class.java
        )
        // Results are delivered on the main thread so callbacks can touch views. The request above
        // runs on the caller's dispatcher.
        withContext(Dispatchers.Main) {
            // checkResult sees the same fields first, before the callback.
            checkResult(result?.code, result?.msg, result?.data)
            // The callback runs even when result is null, receiving null code, msg and data, so
            // callers must handle a null code rather than assume a response arrived.
            succeedCallback(result?.code, result?.msg, result?.data)
        }
    }

    suspend fun postRentOrder(
        succeedCallback: (code: Int?, msg: String?, data: List<RentCarOrder>?) -> Unit
    ) {
        val result = KtNetwork.requestWithHead(
            KtRequest()
                .path("/find/app-api/v2/carRental/getCarRentalOrder")
                .addParameter("content", "")
                .method(Method.POST)
                .setOnProgressChangeListener {},
            RentOrderList::class.java
        )
        withContext(Dispatchers.Main) {
            checkResult(result?.code, result?.msg, result?.data)
            succeedCallback(result?.code, result?.msg, result?.data)
        }
    }

    suspend fun postRentOrderDetail(
        orderId: String,
        succeedCallback: (code: Int?, msg: String?, data: List<OrderTimeLine>?) -> Unit
    ) {
        // This is the only call sent with GET and a real parameter. The others POST an empty
        // "content" value.
        val result = KtNetwork.requestWithHead(
            KtRequest()
                .path("/find/app-api/v2/carRental/getRentalCarOrderLog")
                .addParameter("orderId", orderId)
                .method(Method.GET)
                .setOnProgressChangeListener {},
            OrderTimeLineList::class.java
        )
        withContext(Dispatchers.Main) {
            checkResult(result?.code, result?.msg, result?.data)
            succeedCallback(result?.code, result?.msg, result?.data)
        }
    }

    suspend fun postUserFocus(
        succeedCallback: (code: Int?, msg: String?, data: List<FollowUser>?) -> Unit
    ) {
        val result = KtNetwork.requestWithHead(
            KtRequest()
                .path("/find/app-api/v2/dynamics/statisticsConcerns")
                .addParameter("content", "")
                .method(Method.POST)
                .setOnProgressChangeListener {},
            FollowUserList::class.java
        )
        withContext(Dispatchers.Main) {
            checkResult(result?.code, result?.msg, result?.data)
            succeedCallback(result?.code, result?.msg, result?.data)
        }
    }
}

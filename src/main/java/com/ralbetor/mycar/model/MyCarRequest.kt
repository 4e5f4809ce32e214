/*
 * Wraps the car app's backend calls as callback-style functions on one shared object. Each public
 * method starts a coroutine on the IO dispatcher. It either hands that coroutine a prebuilt block
 * from a matching *Block function or, for the dealer list and purchase orders, builds the request
 * inline. The inline paths send a GET through KtNetwork.requestWithHead and parse the body into
 * the given list type. They then switch to the main dispatcher to run checkResult before the
 * caller's callback. Callbacks receive the response code, message and data, any of which may be
 * null.
 */
package com.ralbetor.mycar.model

import com.ralbetor.base.data.BuyCarOrder
import com.ralbetor.base.data.BuyCarOrderList
import com.ralbetor.base.data.CarAddressItem
import com.ralbetor.base.data.CarAddressList
import com.ralbetor.base.data.CarTypeItem
import com.ralbetor.base.data.DrivingOrder
import com.ralbetor.mycar.data.CarControl
import com.ralbetor.mycar.data.RescueInfo
import com.ralbetor.mycar.ui.feedback.data.FeedbackItem
import com.ralbetor.mycar.ui.service.data.ServiceItem
import com.ralbetor.neomorauto.ui.profile.data.CarInfo
import com.ralbetor.network.KtNetwork
import com.ralbetor.network.KtRequest
import com.ralbetor.network.bean.Method
import com.ralbetor.network.util.MyBaseRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object MyCarRequest : MyBaseRequest() {

    fun getFeedbackList(callback:(Int?,String?,List<FeedbackItem>?)->Unit) {
        // A new CoroutineScope is created per call and no reference to it is kept, so the request
        // cannot be cancelled from here and runs until its block finishes.
        CoroutineScope(Dispatchers.IO).launch(block = getFeedbackListBlock(callback))
    }

    fun getCarTypeList(callback:(Int?,String?,List<CarTypeItem>?)->Unit) {
        CoroutineScope(Dispatchers.IO).launch(block = getCarTypeListBlock(callback))
    }

    /**
     * keyword defaults to an empty string and is always sent as the name parameter. type is sent
     * as its decimal string, so 2 becomes "2".
     */
    fun getAddressList(cityCode:String,type:Int,keyword:String="",callback:(Int?,String?,List<CarAddressItem>?)->Unit){
        CoroutineScope(Dispatchers.IO).launch {
            val response = KtNetwork.requestWithHead(
                KtRequest().path("/car/app/dealer/list")
                    .addParameter("cityCode", cityCode)
                    .addParameter("name", keyword)
                    .addParameter("type", type.toString())
                    .method(Method.GET)
                    .setOnProgressChangeListener {
                        // http progress
                    },
                CarAddressList::class.java
            )
            // checkResult runs first on the main dispatcher, then the callback gets the same
            // values. If requestWithHead returned null, the safe calls pass null for code, message
            // and data alike.
            withContext(Dispatchers.Main){
                checkResult(response?.code,response?.msg,response?.data)
                callback(response?.code,response?.msg,response?.data)
            }
        }
    }

    fun postRescue(
        contact:String?,
        contactPhone:String?,
        dealerCode:String?,
        dealerName:String?,
        faultDescription:String?,
        outPlace:String?,
        vin:String?,
        callback: (Int?, String?,String?) -> Unit
    ) {
        // Each nullable argument goes through orEmpty, so the block always receives non-null
        // strings and a null contact is passed on as an empty one. postRepair, by contrast,
        // requires non-null arguments from its caller.
        CoroutineScope(Dispatchers.IO).launch(block = postRescueBlock(contact.orEmpty(), contactPhone.orEmpty(), dealerCode.orEmpty(), dealerName.orEmpty(), faultDescription.orEmpty(), outPlace.orEmpty(), vin.orEmpty(), callback))
    }

    fun postRepair(
        bookingTime:String,
        contact:String,
        contactPhone:String,
        dealerCode:String,
        dealerName:String,
        faultDescription:String,
        vin:String,
        callback: (Int?, String?,String?) -> Unit
    ) {
        CoroutineScope(Dispatchers.IO).launch(block = postRepairBlock(bookingTime, contact, contactPhone, dealerCode, dealerName, faultDescription, vin, callback))
    }


    fun postDrivingReserve(
        provinceCode:String,
        cityCode:String,
        customerName:String,
        dealerCode:String,
        car:CarTypeItem,
        phone:String,
        dealerName:String,
        callback: (Int?, String?, String?) -> Unit
    ){
        // The whole CarTypeItem is handed to the block rather than a single field of it.
        CoroutineScope(Dispatchers.IO).launch(block= postDrivingReserveBlock(provinceCode,cityCode,customerName,dealerCode,car,phone,dealerName,callback))
    }

    fun getServiceRecordList(callback: (Int?, String?, List<ServiceItem>?) -> Unit) {
        CoroutineScope(Dispatchers.IO).launch(block = getServiceRecordListBlock(callback))
    }

    fun getDrivingOrder(callback: (Int?, String?, List<DrivingOrder>?) -> Unit) {
        CoroutineScope(Dispatchers.IO).launch(block = getDrivingOrderBlock(callback))
    }

    fun getBuyCarOrder(callback: (Int?, String?, List<BuyCarOrder>?) -> Unit) {
        CoroutineScope(Dispatchers.IO).launch {
            // Unlike getAddressList, this request adds no query parameters, and its body is parsed
            // into BuyCarOrderList.
            val response = KtNetwork.requestWithHead(
                KtRequest().path("/car/app/order/shopping")
                    .method(Method.GET)
                    .setOnProgressChangeListener {
                        // http progress
                    },
                BuyCarOrderList::class.java
            )
            // The callback is invoked only after this context switch, so it runs on the main
            // dispatcher, not on the IO thread that did the request.
            withContext(Dispatchers.Main){
                checkResult(response?.code,response?.msg,response?.data)
                callback(response?.code,response?.msg,response?.data)
            }
        }
    }

    fun postOrderRefund(orderNo:String,callback: (Int?, String?, String?) -> Unit){
        CoroutineScope(Dispatchers.IO).launch(block = postOrderRefundBlock(orderNo,callback))
    }

    fun getCarList(
        succeedCallback: (
            Int?, String?,CarInfo?
        ) -> Unit
    ){
        CoroutineScope(Dispatchers.IO).launch(block = getCarListBlock(succeedCallback))
    }

    fun getCarControl(
        succeedCallback: (
            Int?, String?,CarControl?
        ) -> Unit
    ){
        CoroutineScope(Dispatchers.IO).launch(block = getCarControlBlock(succeedCallback))
    }

    fun getRescueInfo(
        lat:Float,
        lng:Float,
        succeedCallback: (
            Int?, String?,RescueInfo?
        ) -> Unit
    ){
        // lat and lng are forwarded to the block unchanged as Float values.
        CoroutineScope(Dispatchers.IO).launch(block = getRescueInfoBlock(lat,lng,succeedCallback))
    }
}

/*
 * Wraps the MyCarRequest calls behind one ViewModel for feedback, car types, dealer addresses,
 * rescue, repair, test-drive booking, service records, orders, refunds, bound cars and car
 * control. Each method forwards its arguments unchanged and adapts the three-value response
 * callback. Fetch methods hand on only the third value, the data, while submit methods hand on
 * only the first, the reply code. getCarVin instead narrows the data to a single VIN. Two mutable
 * fields hold state that callers share, and no method here reads or writes them.
 */
package com.ralbetor.mycar.model

import androidx.lifecycle.ViewModel
import com.ralbetor.base.data.BuyCarOrder
import com.ralbetor.base.data.CarAddressItem
import com.ralbetor.base.data.CarTypeItem
import com.ralbetor.base.data.DrivingOrder
import com.ralbetor.mycar.data.CarControl
import com.ralbetor.mycar.data.RescueInfo
import com.ralbetor.mycar.ui.feedback.data.FeedbackItem
import com.ralbetor.mycar.ui.service.data.ServiceItem
import com.ralbetor.neomorauto.ui.profile.data.CarInfo

class MyCarModel : ViewModel() {

    /**
     * Nothing in this class assigns this field, so it stays null until a caller sets it.
     */
    var carAddress: CarAddressItem? = null
    /**
     * getCarInfo does not store its result here, so a caller must copy the fetched value in
     * itself.
     */
    var carControl: CarControl? = null

    fun getFeedbackList(callback: (List<FeedbackItem>?) -> Unit) {
        MyCarRequest.getFeedbackList { _, _, data ->
            callback(data)
        }
    }

    fun getCarTypeList(callback: (List<CarTypeItem>?) -> Unit) {
        MyCarRequest.getCarTypeList { _, _, data ->
            callback(data)
        }
    }

    /**
     * keyword may be omitted because it has a default, and type is passed through as given.
     */
    fun getAddressList(
        cityCode: String, type: Int, keyword: String = "",
        callback: (List<CarAddressItem>?) -> Unit
    ) {
        MyCarRequest.getAddressList(cityCode, type, keyword) { _, _, data -> callback(data) }
    }

    fun postRescue(
        contact: String?,
        contactPhone: String?,
        dealerCode: String?,
        dealerName: String?,
        faultDescription: String?,
        outPlace: String?,
        vin: String?,
        succeedCallback: (Int?) -> Unit
    ) {
        // Only the first response value, the reply code, reaches succeedCallback. The other
        // two values are dropped.
        MyCarRequest.postRescue(
            contact,
            contactPhone,
            dealerCode,
            dealerName,
            faultDescription,
            outPlace,
            vin
        ) { code, _, _ ->
            succeedCallback(code)
        }
    }

    /**
     * Unlike postRescue, every field here is non-null, so callers must supply all values before
     * booking a repair.
     */
    fun postRepair(
        bookingTime: String, contact: String, contactPhone: String,
        dealerCode: String, dealerName: String, faultDescription: String,
        vin: String, succeedCallback: (Int?) -> Unit
    ) {
        MyCarRequest.postRepair(
            bookingTime, contact, contactPhone,
            dealerCode, dealerName, faultDescription,
            vin
        ) { code, _, _ ->
            succeedCallback(code)
        }
    }

    /**
     * The whole CarTypeItem is passed on, so MyCarRequest decides which of its fields are sent.
     */
    fun postDrivingReserve(
        provinceCode: String, cityCode: String, customerName: String,
        dealerCode: String, car: CarTypeItem, phone: String,
        dealerName: String, succeedCallback: (Int?) -> Unit
    ) {
        MyCarRequest.postDrivingReserve(
            provinceCode, cityCode, customerName,
            dealerCode, car, phone, dealerName
        ) { code, _, _ -> succeedCallback(code) }
    }

    fun getServiceRecordList(callback: (List<ServiceItem>?) -> Unit) {
        MyCarRequest.getServiceRecordList { _, _, data -> callback(data) }
    }

    fun getDrivingOrder(callback: (List<DrivingOrder>?) -> Unit) {
        MyCarRequest.getDrivingOrder { _, _, data -> callback(data) }
    }

    fun getBuyCarOrder(callback: (List<BuyCarOrder>?) -> Unit) {
        MyCarRequest.getBuyCarOrder { _, _, data -> callback(data) }
    }

    fun requestRefund(orderId: String, callback: (Int?) -> Unit) {
        // The first response value, the reply code, is passed through unchanged.
        MyCarRequest.postOrderRefund(orderId) { code, _, _ -> callback(code) }
    }

    // Reports the VIN of the first bound car, or null if none is bound
    fun getCarVin(callback: (String?) -> Unit) {
        // The safe calls mean that a null response and an empty bound-car list both end in
        // callback(null).
        MyCarRequest.getCarList { _, _, data: CarInfo? ->
            callback(data?.carBindInfo?.firstOrNull()?.vin)
        }
    }

    fun getCarInfo(callback: (CarControl?) -> Unit) {
        MyCarRequest.getCarControl { _, _, data -> callback(data) }
    }

    /**
     * The coordinates are forwarded as Float without any range check.
     */
    fun getRescueInfo(lat: Float, lng: Float, succeedCallback: (RescueInfo?) -> Unit) {
        MyCarRequest.getRescueInfo(lat, lng) { _, _, data -> succeedCallback(data) }
    }

}

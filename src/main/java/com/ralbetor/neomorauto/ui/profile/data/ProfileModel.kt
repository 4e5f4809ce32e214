/*
 * Backs the profile screen by forwarding calls to ProfileRequest and MyCarRequest. The user
 * profile and the first bound car are kept as LiveData, filled by initData and changed by
 * unbindCar. Every other call passes the request result straight to its callback without touching
 * that state. postValue is used, so results can arrive on any thread.
 */
package com.ralbetor.neomorauto.ui.profile.data

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.ralbetor.base.data.Member
import com.ralbetor.base.data.OrderTimeLine
import com.ralbetor.base.data.RentCarOrder
import com.ralbetor.base.util.UserSp
import com.ralbetor.mycar.model.MyCarRequest
import com.ralbetor.neomorauto.ui.notifications.data.FollowNotification
import com.ralbetor.neomorauto.ui.notifications.data.SystemNotification

class ProfileModel : ViewModel() {
    /**
     * Plain property, not LiveData, so setting it notifies no one.
     */
    var rentOrder: RentCarOrder? = null
    // 用户信息
    private val _userInfo = MutableLiveData<UserProfile>()
    /**
     * Exposed read-only so only this model can post new values.
     */
    fun userInfo(): LiveData<UserProfile> = _userInfo

    private val _carInfo = MutableLiveData<CarBindInfo>()
    /**
     * Observers can receive null here, both when no car is bound and after a successful unbind.
     */
    val carInfo: LiveData<CarBindInfo> = _carInfo

    fun initData() {
        /**
         * 有资料时发布；未登录时发布空值
         */
        ProfileRequest.postUserProfile { status, msg, data ->
            if (data != null ||
                UserSp.userToken.isEmpty()
            ) {
                // If the request fails while a token exists, nothing is posted and observers keep
                // the previous profile.
                _userInfo.postValue(data)
            }
        }
        MyCarRequest.getCarList { status, msg, data ->
            _carInfo.postValue(
                if (!data?.carBindInfo.isNullOrEmpty() && data != null) {
                    data.carBindInfo!![0]
                } else {
                    null
                }
            )
        }
    }

    fun unbindCar(succeedCallback: () -> Unit) {
        ProfileRequest.postCarUnbinding { status, msg, data ->
            if (status == 200) {
                // On any status other than 200, carInfo stays unchanged and the callback never
                // runs.
                _carInfo.postValue(null)
                succeedCallback()
            }
        }
    }

    fun bindCar(vin: String, engineNo: String, callback: (Int?, String?, String?) -> Unit) {
        ProfileRequest.postCarBinding(vin, engineNo) { status, msg, data ->
            callback(status, msg, data)
        }
    }

    fun getFollowList(succeedCallback: (data: List<FollowUser>?) -> Unit) {
        ProfileRequest.postUserFollow { status, msg, data ->
            succeedCallback(data)
        }
    }

    fun getFocusList(succeedCallback: (data: List<FollowUser>?) -> Unit) {
        ProfileRequest.postUserFocus { status, msg, data ->
            succeedCallback(data)
        }
    }

    fun updateUserInfo(
        nickname: String,
        image: String,
        relename: String,
        gender: String,
        birthday: String,
        detailaddress: String,
        interest: String,
        callback: () -> Unit
    ) {
        ProfileRequest.postUserInfo(
            nickname,
            image,
            relename,
            gender,
            birthday,
            detailaddress,
            interest,
        ) { status, msg, data ->
            if (status == 200) {
                // The cached _userInfo is not refreshed here, so observers see the edit only after
                // initData runs again.
                callback()
            }
        }
    }

    fun getUserInfo(callback: (data: Member?) -> Unit) {
        ProfileRequest.getUserInfo { status, msg, data ->
            callback(data)
        }
    }

    fun getCarList(callback: (data: List<CarBindInfo>?) -> Unit) {
        // Returns the whole list and leaves carInfo untouched, unlike initData.
        MyCarRequest.getCarList { status, msg, data ->
            callback(data?.carBindInfo)
        }
    }

    fun getRentOrderList(callback: (data: List<RentCarOrder>?) -> Unit) {
        ProfileRequest.postRentOrder { status, msg, data ->
            callback(data)
        }
    }

    fun getRentOrderDetail(orderId: String, callback: (data: List<OrderTimeLine>?) -> Unit) {
        ProfileRequest.postRentOrderDetail(orderId) { status, msg, data ->
            callback(data)
        }
    }

    fun getFollowMsg(callback: (data: List<FollowNotification>?) -> Unit) {
        ProfileRequest.getFollowMsg { status, msg, data ->
            callback(data)
        }
    }

    fun getSystemMsg(callback: (data: List<SystemNotification>?) -> Unit) {
        ProfileRequest.getSystemMsg { status, msg, data ->
            callback(data)
        }
    }

    fun requestLogOut(callback: (status: Int?) -> Unit) {
        // Only the status reaches the caller; this model clears none of its own state on logout.
        ProfileRequest.postLogOut { status, msg, data ->
            callback(status)
        }
    }
}

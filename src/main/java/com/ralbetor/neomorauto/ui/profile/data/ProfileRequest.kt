/*
 * Wraps profile, rental-order, follow, notification and logout calls to the backend as request
 * helpers. Each public function launches a coroutine on the IO dispatcher and either calls a
 * matching suspend job or builds the request inline. KtNetwork.requestWithHead runs the request
 * and parses it into a head class. Execution then switches to the main thread, where checkResult
 * sees the response before succeedCallback does. If requestWithHead returns null, code, msg and
 * data all reach the callback as null.
 */
package com.ralbetor.neomorauto.ui.profile.data

import com.ralbetor.base.data.Member
import com.ralbetor.base.data.OrderTimeLine
import com.ralbetor.base.data.OrderTimeLineList
import com.ralbetor.base.data.RentCarOrder
import com.ralbetor.base.data.RentOrderList
import com.ralbetor.base.data.StringHead
import com.ralbetor.neomorauto.ui.notifications.data.CommunityNotificationHead
import com.ralbetor.neomorauto.ui.notifications.data.FollowNotification
import com.ralbetor.neomorauto.ui.notifications.data.SystemNotification
import com.ralbetor.neomorauto.ui.notifications.data.SystemNotificationHead
import com.ralbetor.network.KtNetwork
import com.ralbetor.network.KtRequest
import com.ralbetor.network.bean.Method
import com.ralbetor.network.util.MyBaseRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Every call returns Unit. The outcome reaches the caller only through succeedCallback.
 * Each public call returns at once; the request runs in a new coroutine on Dispatchers.IO, and the
 * result arrives only through succeedCallback.
 */
object ProfileRequest : MyBaseRequest() {

    /**
     * Runs the request on whatever dispatcher calls it, then hops to Main, so callers may invoke
     * it from any coroutine. The public postLogOut wraps it in an IO coroutine.
     */
    suspend fun postLogOutJob(
        succeedCallback: (code: Int?, msg: String?, data: String?) -> Unit
    ) {
        // requestWithHead parses the body into StringHead; its code, msg and data fields feed both
        // checkResult and the callback.
        val result = KtNetwork.requestWithHead(
            KtRequest()
                .path("/member/app/cancellation")
                .addParameter("content", "")
                .method(Method.POST)
                .setOnProgressChangeListener {},
            StringHead::class.java
        )
        // checkResult runs before succeedCallback on the main thread, so anything it does happens
        // before the caller sees the result.
        withContext(Dispatchers.Main) {
            checkResult(result?.code, result?.msg, result?.data)
            succeedCallback(result?.code, result?.msg, result?.data)
        }
    }

    /**
     * Follows the same request, switch-to-Main, check-then-callback sequence as postLogOutJob, but
     * parses into RentOrderList so data arrives as a list of RentCarOrder.
     */
    suspend fun postRentOrderJob(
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

    /**
     * Although the name says post, this request is sent with Method.GET. The orderId passed in is
     * the only varying input.
     */
    suspend fun postRentOrderDetailJob(
        orderId: String,
        succeedCallback: (code: Int?, msg: String?, data: List<OrderTimeLine>?) -> Unit
    ) {
        // Unlike the other jobs, orderId is sent as a real parameter, so each order's timeline is
        // a separate request.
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

    /**
     * Parses into FollowUserList and delivers its data as a List of FollowUser. postUserFocus
     * launches it.
     */
    suspend fun postUserFocusJob(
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

    /**
     * Each call builds a fresh CoroutineScope on Dispatchers.IO and keeps no reference to it. If
     * the job throws, that coroutine ends without reaching succeedCallback.
     */
    fun postUserProfile(
        succeedCallback: (code: Int?, msg: String?, data: UserProfile?) -> Unit
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            postUserProfileJob(
                succeedCallback = succeedCallback
            )
        }
    }

    fun postUserFollow(
        succeedCallback: (code: Int?, msg: String?, data: List<FollowUser>?) -> Unit
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            postUserFollowJob(
                succeedCallback = succeedCallback
            )
        }
    }

    fun postUserFocus(
        succeedCallback: (code: Int?, msg: String?, data: List<FollowUser>?) -> Unit
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            postUserFocusJob(
                succeedCallback = succeedCallback
            )
        }
    }

    /**
     * Forwards vin and engineNo by name, unchanged, to postCarBindingJob inside the IO coroutine.
     */
    fun postCarBinding(
        vin: String,
        engineNo: String,
        succeedCallback: (code: Int?, msg: String?, data: String?) -> Unit
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            postCarBindingJob(
                vin = vin,
                engineNo = engineNo,
                succeedCallback = succeedCallback
            )
        }
    }

    fun postCarUnbinding(
        succeedCallback: (code: Int?, msg: String?, data: String?) -> Unit
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            postCarUnbindingJob(
                succeedCallback = succeedCallback
            )
        }
    }

    /**
     * Every profile field has a default, so callers can pass any subset by name. All seven values
     * are forwarded unchanged to postUserInfoJob.
     */
    fun postUserInfo(
        nickname: String = "",
        image: String = "",
        relename: String = "",
        gender: String = "",
        birthday: String = "",
        detailaddress: String = "",
        interest: String = "",
        succeedCallback: (code: Int?, msg: String?, data: String?) -> Unit
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            postUserInfoJob(
                nickname = nickname,
                image = image,
                relename = relename,
                gender = gender,
                birthday = birthday,
                detailaddress = detailaddress,
                interest = interest,
                succeedCallback = succeedCallback
            )
        }
    }

    /**
     * Delivers a Member as data. The launch returns at once, so any UI update must happen inside
     * succeedCallback.
     */
    fun getUserInfo(
        succeedCallback: (code: Int?, msg: String?, data: Member?) -> Unit
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            getUserInfoJob(
                succeedCallback = succeedCallback
            )
        }
    }

    fun postRentOrder(
        succeedCallback: (code: Int?, msg: String?, data: List<RentCarOrder>?) -> Unit
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            postRentOrderJob(
                succeedCallback = succeedCallback
            )
        }
    }

    fun postRentOrderDetail(
        orderId: String,
        succeedCallback: (code: Int?, msg: String?, data: List<OrderTimeLine>?) -> Unit
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            postRentOrderDetailJob(
                orderId = orderId,
                succeedCallback = succeedCallback
            )
        }
    }

    /**
     * Builds its request inline instead of through a separate suspend job. The path carries a
     * fixed page query, so only one page is ever requested.
     */
    fun getFollowMsg(
        succeedCallback: (code: Int?, msg: String?, data: List<FollowNotification>?) -> Unit
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            // The response is parsed into CommunityNotificationHead, whose data wraps the rows
            // list.
            val response = KtNetwork.requestWithHead(
                KtRequest()
                    .path("/find/app-api/v2/dynamics/list?pageNum=1&pageSize=9999")
                    .method(Method.GET)
                    .setOnProgressChangeListener {

                    },
                CommunityNotificationHead::class.java
            )
            // checkResult receives the whole data object, not just its rows.
            withContext(Dispatchers.Main) {
                checkResult(
                    code = response?.code,
                    msg = response?.msg,
                    data = response?.data
                )
                // Only data.rows reaches the caller, so a null response or null data both arrive
                // as a null list.
                succeedCallback(
                    response?.code,
                    response?.msg,
                    response?.data?.rows
                )
            }
        }
    }

    /**
     * Uses the same inline pattern as getFollowMsg, but SystemNotificationHead's data is the list
     * itself, with no rows wrapper.
     */
    fun getSystemMsg(
        succeedCallback: (code: Int?, msg: String?, data: List<SystemNotification>?) -> Unit
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            val response = KtNetwork.requestWithHead(
                KtRequest()
                    .path("/system/app/list")
                    .method(Method.GET)
                    .setOnProgressChangeListener {

                    },
                SystemNotificationHead::class.java
            )
            withContext(Dispatchers.Main) {
                checkResult(
                    code = response?.code,
                    msg = response?.msg,
                    data = response?.data
                )
                // Passes data through as-is, matching the List of SystemNotification callback
                // type.
                succeedCallback(
                    response?.code,
                    response?.msg,
                    response?.data
                )
            }
        }
    }

    /**
     * Launches postLogOutJob on an IO coroutine. The caller learns the outcome only through
     * succeedCallback, on the main thread.
     */
    fun postLogOut(
        succeedCallback: (code: Int?, msg: String?, data: String?) -> Unit
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            postLogOutJob(
                succeedCallback = succeedCallback
            )
        }
    }

}

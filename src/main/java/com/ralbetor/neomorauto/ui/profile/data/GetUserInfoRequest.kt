/*
 * Fetches the customer details with a GET request, then switches to the main thread to run the
 * shared result check. If the code is 200 it refreshes the stored member, and in every case it
 * passes the code, message and member to the callback.
 */
package com.ralbetor.neomorauto.ui.profile.data

import com.ralbetor.base.data.Member
import com.ralbetor.base.data.MemberHead
import com.ralbetor.base.util.UserSp
import com.ralbetor.network.KtNetwork
import com.ralbetor.network.KtRequest
import com.ralbetor.network.adapter.MoshiAdapter
import com.ralbetor.network.bean.Method
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 *@Description 获取用户信息
 */
internal suspend fun getUserInfoJob(succeedCallback: (Int?, String?, Member?) -> Unit) {

    val headData = KtNetwork.requestWithHead(
        KtRequest()
            .path("/member/app/customerdetail")
            .method(Method.GET)
            .setOnProgressChangeListener { progress -> },
        dataHead = MemberHead::class.java
    )

    withContext(Dispatchers.Main) {

        ProfileRequest.checkResult(headData?.code, headData?.msg, headData?.data)

        // A null response makes this comparison false, so a failed request never updates the
        // stored member.
        if (headData?.code == 200) {
            headData.data?.let {
                // Passes both the member object and its Moshi JSON string.
                UserSp.updateUserInfo(it, MoshiAdapter().toJson(it, Member::class.java))
            }
        }

        succeedCallback.invoke(headData?.code, headData?.msg, headData?.data)
    }

}

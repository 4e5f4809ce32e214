/*
 * Posts the seven given fields as a JSON body and parses the reply as StringHead, then on the main
 * thread checks it and passes code, message and data to the callback.
 */
package com.ralbetor.neomorauto.ui.profile.data

import com.ralbetor.base.data.StringHead
import com.ralbetor.network.KtNetwork
import com.ralbetor.network.KtRequest
import com.ralbetor.network.bean.Method
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 上传用户信息
 *
 */
suspend fun postUserInfoJob(
    nickname: String,
    image: String,
    relename: String,
    gender: String,
    birthday: String,
    detailaddress: String,
    interest: String,
    succeedCallback: ((errorCode: Int?, errorMsg: String?, data: String?) -> Unit)
) {
    // Nothing here checks or trims the values.
    val request = KtRequest()
        .path("/member/app/customer/updatepersonalinfo")
        .addJsonParameter(
            "nickname" to nickname,
            "image" to image,
            "relename" to relename,
            "gender" to gender,
            "birthday" to birthday,
            "detailaddress" to detailaddress,
            "interest" to interest
        )
        .method(Method.POST)
        .setOnProgressChangeListener { }
    // The request runs on the caller's dispatcher, before the switch to Dispatchers.Main, and a
    // null result reaches the callback as three nulls.
    val result: StringHead? = KtNetwork.requestWithHead(request, StringHead::class.java)
    withContext(Dispatchers.Main) {
        ProfileRequest.checkResult(result?.code, result?.msg, result?.data, true)
        succeedCallback.invoke(
            result?.code, result?.msg, result?.data
        )
    }
}

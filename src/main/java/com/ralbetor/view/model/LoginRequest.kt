/*
 * Wraps the account HTTP calls: sending a verification code, logging in by password or by code,
 * setting or changing a password, device tracking and fetching URL data. Each method starts a
 * coroutine on the IO dispatcher and builds a KtRequest with a path, parameters and a method.
 * KtNetwork.requestWithHead then parses the reply into the given head class. Except in
 * addTracking, the code then switches to Main, passes the result to checkResult and invokes the
 * caller's callback with code, msg and data. The two login methods write the member and the token
 * into UserSp before the callback, so the callback already sees the new login state.
 */
package com.ralbetor.view.model

import com.ralbetor.base.data.LoginInfo
import com.ralbetor.base.data.LoginInfoHead
import com.ralbetor.base.data.Member
import com.ralbetor.base.data.StringHead
import com.ralbetor.base.data.UrlData
import com.ralbetor.base.data.UrlDataHead
import com.ralbetor.base.util.UserSp
import com.ralbetor.network.KtNetwork
import com.ralbetor.network.KtRequest
import com.ralbetor.network.adapter.MoshiAdapter
import com.ralbetor.network.bean.Method
import com.ralbetor.network.util.MyBaseRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object LoginRequest : MyBaseRequest() {

    /**
     * 获取验证码
     * @param mobile 手机号 string
     * @param succeedCallback 接口返回后的回调
     */
    fun sendCode(mobile: String, succeedCallback: (Int?) -> Unit) {
        // A new scope is made on every call and its Job is not kept, so nothing here can cancel
        // the request, and the callback may run after the caller is gone.
        CoroutineScope(Dispatchers.IO).launch {
            // The result is nullable, and every later access uses safe calls, so a null result
            // reaches checkResult and the callback as null code, msg and data.
            val result = KtNetwork.requestWithHead(
                KtRequest().path("/member/app/sendmobilecode").addParameter("mobile", mobile)
                    .method(Method.GET).setOnProgressChangeListener {
                    }, StringHead::class.java
            )

            // Both checkResult and the callback run on the main thread, so callers can touch UI
            // directly.
            withContext(Dispatchers.Main) {
                checkResult(
                    result?.code,
                    result?.msg,
                    result?.data,
                    true
                )
                // Only the code is handed back; callers tell success from failure by this value
                // alone, and it is null when there was no result.
                succeedCallback(result?.code)
            }
        }
    }

    /**
     * 密码登录
     * @param mobile 手机号 string
     * @param password 密码
     * @param succeedCallback 接口返回后的回调
     */
    fun pwLogin(mobile: String, password: String, succeedCallback: (Int?, String?, LoginInfo?) -> Unit) {
        CoroutineScope(Dispatchers.IO).launch {
            val result = KtNetwork.requestWithHead(
                KtRequest().path("/member/app/loginByPassword").addJsonParameter(
                    Pair("mobile", mobile),
                    Pair("password", password)
                )   // post请求添加请求正文内容
                    .method(Method.POST).setOnProgressChangeListener {

                    }, LoginInfoHead::class.java
            )

            withContext(Dispatchers.Main) {
                checkResult(
                    result?.code,
                    result?.msg,
                    result?.data,
                    true
                )
                // Nothing is stored unless the code is exactly 200; that check also proves result
                // is non-null, which is why result.data needs no safe call.
                if (result?.code == 200) {
                    result.data?.run {
                        // If member is missing, the stored user info is left as it was, but the
                        // token below is still written.
                        member?.run {
                            UserSp.updateUserInfo(
                                this,
                                MoshiAdapter().toJson(this, Member::class.java)
                            )
                        }
                    }
                    // A reply without access_token stores an empty string, which overwrites any
                    // previous token.
                    UserSp.userToken = result.data?.access_token ?: ""
                }
                // The callback runs after UserSp is updated, so reading userToken inside it gives
                // the new value.
                succeedCallback(result?.code, result?.msg, result?.data)
            }
        }
    }


    /**
     * 验证码登录
     * @param mobile 手机号 string
     * @param code 验证码
     * @param succeedCallback 接口返回后的回调
     */
    fun codeLogin(mobile: String, code: String, succeedCallback: (Int?, String?, LoginInfo?) -> Unit) {
        CoroutineScope(Dispatchers.IO).launch {
            // The body sends UserSp.pushToken as both pushToken and deviceId, with a fixed appType
            // of "0"; unlike addTracking, a null pushToken is passed on as it is.
            val result = KtNetwork.requestWithHead(
                KtRequest().path("/member/app/loginByCode").addJsonParameter(
                    Pair("mobile", mobile),
                    Pair("code", code),
                    Pair("appType", "0"),
                    Pair("pushToken", UserSp.pushToken),
                    Pair("deviceId", UserSp.pushToken)
                )   // post请求添加请求正文内容
                    .method(Method.POST).setOnProgressChangeListener {

                    }, LoginInfoHead::class.java
            )

            withContext(Dispatchers.Main) {
                checkResult(
                    result?.code,
                    result?.msg,
                    result?.data,
                    true
                )
                // Same persistence as pwLogin: only on code 200, with the member stored only when
                // present, and the token defaulting to an empty string.
                if (result?.code == 200) {
                    result.data?.run {
                        member?.run {
                            UserSp.updateUserInfo(
                                this,
                                MoshiAdapter().toJson(this, Member::class.java)
                            )
                        }
                    }
                    UserSp.userToken = result.data?.access_token ?: ""
                }
                succeedCallback(result?.code, result?.msg, result?.data)
            }
        }
    }

    /**
     * 设置密码
     * @param phone 手机号 string
     * @param pw 密码 string
     */
    fun setPW(phone: String?, pw: String, succeedCallback: (Int?, String?, String?) -> Unit) {
        CoroutineScope(Dispatchers.IO).launch {
            // No verification code is sent, and phone may be null; this call updates nothing in
            // UserSp.
            val result = KtNetwork.requestWithHead(
                KtRequest().path("/member/app/updatepwd/updateWithNoCode").addJsonParameter(
                    Pair("mobile", phone),
                    Pair("password", pw),
                    Pair("appType", "0"),
                    Pair("pushToken", UserSp.pushToken)
                )
                    .method(Method.POST).setOnProgressChangeListener {

                    }, StringHead::class.java
            )

            withContext(Dispatchers.Main) {
                // This overload takes the whole result, not its fields, and the callback follows
                // whatever the outcome.
                checkResult(result, true)
                succeedCallback(result?.code, result?.msg, result?.data)
            }
        }
    }

    /**
     * 修改密码
     * @param phone 手机号
     * @param pw 新密码
     * @param code 验证码
     */
    fun changePW(
        phone: String?,
        pw: String,
        code: String,
        succeedCallback: (Int?, String?, String?) -> Unit
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            // The same pw is sent as both password and password_repetition, so the two values
            // always match.
            val result = KtNetwork.requestWithHead(
                KtRequest().path("/member/app/updatepwd/update").addJsonParameter(
                    Pair("mobile", phone),
                    Pair("password", pw),
                    Pair("code", code),
                    Pair("password_repetition", pw)
                )
                    .method(Method.POST).setOnProgressChangeListener {

                    }, StringHead::class.java
            )

            withContext(Dispatchers.Main) {
                checkResult(result, true)
                succeedCallback(result?.code, result?.msg, result?.data)
            }
        }
    }

    /*
     * 埋点激活,无回调
     */
    fun addTracking() {
        // Fire-and-forget: the parsed result is discarded, with no checkResult and no callback; a
        // null pushToken is sent as an empty deviceId.
        CoroutineScope(Dispatchers.IO).launch {
            KtNetwork.requestWithHead(
                KtRequest().path("/member/app/eventTracking").addParameter(
                    "deviceId", UserSp.pushToken ?: ""
                ).method(Method.GET).setOnProgressChangeListener {

                }, StringHead::class.java
            )
        }
    }


    /*
     * 请求一次接口地址
     * */
    fun postRequestUrl(succeedCallback: (Int?, String?, UrlData?) -> Unit) {
        CoroutineScope(Dispatchers.IO).launch {
            // Unlike the other calls, no progress listener is set; the reply is parsed as
            // UrlDataHead.
            val result = KtNetwork.requestWithHead(
                KtRequest().path("/member/app/url").addParameter(
                    "content", ""
                ).method(Method.POST), UrlDataHead::class.java
            )

            withContext(Dispatchers.Main) {
                // failedPrint = false means a failure here shows nothing; the caller has to act on
                // the code.
                checkResult(result?.code, result?.msg, result?.data, failedPrint = false)
                // The callback runs whether or not the request succeeded, with null fields when
                // there was no result.
                succeedCallback(result?.code, result?.msg, result?.data)
            }
        }
    }

}

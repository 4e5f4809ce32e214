/*
 * Wraps LoginRequest calls for the login screens and keeps state between them. The phone field,
 * set elsewhere, is the number setPW sends, and three optional callbacks let screens hook in.
 * pwLogin, codeLogin and setPW pass the result to the caller first, then invoke setAlias only when
 * the code is 200. requestUrl stores the returned url in GConstant.urlExtension.
 */
package com.ralbetor.view.ui.login

import androidx.lifecycle.ViewModel
import com.ralbetor.base.constant.GConstant
import com.ralbetor.base.data.Member
import com.ralbetor.view.model.LoginRequest

class LoginModel : ViewModel() {
    /**
     * Read only by setPW. It stays null until something assigns it, and setPW then passes null as
     * the number.
     */
    var phone: String? = null
    var setAlias: (() -> Unit)? = null//设置登录后的别名
    var toLogin: (() -> Unit)? = null
    var onNavigateIntent: (() -> Unit)? = null

    fun sendCode(mobile: String, succeedCallback: (Int?) -> Unit) {
        LoginRequest.sendCode(mobile, succeedCallback)
    }

    fun pwLogin(mobile: String, password: String, callback: (Int?, String?, Member?) -> Unit) {
        LoginRequest.pwLogin(mobile, password) { code, msg, data ->
            callback(code, msg, data?.member)
            if (code == 200) {
                setAlias?.invoke()
            }
        }
    }

    fun codeLogin(mobile: String, checkCode: String, callback: (Int?, String?, Member?) -> Unit) {
        LoginRequest.codeLogin(mobile, checkCode) { code, msg, data ->
            callback(code, msg, data?.member)
            if (code == 200) {
                setAlias?.invoke()
            }
        }
    }

    fun setPW(pw: String, callback: (Int?) -> Unit) {
        LoginRequest.setPW(phone, pw) { code, _, _ ->
            callback(code)
            if (code == 200) {
                setAlias?.invoke()
            }
        }
    }

    /**
     * Unlike setPW, this takes the phone as a parameter and never invokes setAlias, even on
     * success.
     */
    fun changePW(phone: String?, pw: String, code: String, callback: (Int?) -> Unit) {
        LoginRequest.changePW(phone, pw, code) { resultCode, _, _ ->
            callback(resultCode)
        }
    }

    /**
     * 获取urlExtension，请求成功时保存
     */
    fun requestUrl() {
        LoginRequest.postRequestUrl { code, _, url ->
            if (code == 200) GConstant.urlExtension = url
        }
    }
}

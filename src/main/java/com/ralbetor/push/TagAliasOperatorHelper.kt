/*
 * One eagerly created instance, reached through getInstance, turns each push SDK callback into a
 * single log line labelled with the operation.
 */
package com.ralbetor.push

import android.content.Context
import cn.jpush.android.api.JPushMessage
import com.ralbetor.base.util.LogUtil

/**
 * 记录极光标签、别名、手机号操作的结果。
 */
class TagAliasOperatorHelper private constructor() {
    companion object {
        /**
         * Created once, together with the companion object.
         */
        private val instance = TagAliasOperatorHelper()
        fun getInstance() = instance
    }

    fun onCheckTagOperatorResult(context: Context?, jPushMessage: JPushMessage?) = log("checkTag", jPushMessage)

    fun onAliasOperatorResult(context: Context?, jPushMessage: JPushMessage?) = log("alias", jPushMessage)

    fun onMobileNumberOperatorResult(context: Context?, jPushMessage: JPushMessage?) = log("mobile", jPushMessage)

    fun onTagOperatorResult(context: Context?, jPushMessage: JPushMessage?) = log("tag", jPushMessage)

    private fun log(operation: String, message: JPushMessage?) {
        // A null message prints null for every field, as in "[tag] sequence=null alias=null
        // errorCode=null".
        LogUtil.i("[$operation] sequence=${message?.sequence} alias=${message?.alias} errorCode=${message?.errorCode}")
    }
}

/*
 * Keeps the push alias in step with the login state in UserSp, numbering each SDK call.
 */
package com.ralbetor.push.util

import android.content.Context
import cn.jpush.android.api.JPushInterface
import com.ralbetor.base.util.UserSp

object PushUtil {
    private var sequence = 0

    /**
     * 登录时把推送别名绑定到会员（id，没有时用手机号），未登录时删除别名。
     */
    fun setAlias(context: Context?) {
        context ?: return
        val alias = if (UserSp.hasLogin()) {
            // An id of 0 counts as none; if the phone is then empty too, the alias is deleted.
            UserSp.userId.takeIf { it != 0L }?.toString() ?: UserSp.userPhone
        } else ""
        if (alias.isNotEmpty()) {
            JPushInterface.setAlias(context, ++sequence, alias)
        } else {
            JPushInterface.deleteAlias(context, ++sequence)
        }
    }
}

/*
 * Signs out by clearing stored user data through UserSp, then calling PushUtil.setAlias with
 * RUtil's context.
 */
package com.ralbetor.neomorauto

import com.ralbetor.base.util.ExtraInterface
import com.ralbetor.base.util.UserSp
import com.ralbetor.push.util.PushUtil
import com.ralbetor.view.util.RUtil

class MyExtraImpl : ExtraInterface {
    /**
     * 清除用户信息
     */
    override fun signOut() {
        //清除用户信息
        UserSp.signOut()
        //推送别名解绑
        PushUtil.setAlias(RUtil.context)
    }
}

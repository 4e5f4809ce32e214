/*
 * Starts JPush only once the user has agreed to the user agreement. It turns a push message type
 * into a PendingIntent through a PushNavInterface that the app registers. initMainNav must run
 * before createIntent, or reading the lateinit navImpl throws.
 */
package com.ralbetor.push

import android.app.PendingIntent
import android.content.Context
import cn.jpush.android.api.JPushInterface
import com.ralbetor.base.util.UserSp

/**消息类型-关注消息*/
const val MSG_TYPE_FOLLOW = "MSG_TYPE_FOLLOW"

/**消息类型-反馈异常*/
const val MSG_TYPE_FEEDBACK = "MSG_TYPE_FEEDBACK"

/**消息类型-系统消息*/
const val MSG_TYPE_SYSTEM = "MSG_TYPE_SYSTEM"

object PushHelper {
    private var mainNavigation = 0
    private var notificationDstId = 0

    private lateinit var navImpl: PushNavInterface
    fun init(context: Context) {
        // When agreement is false, init does nothing. JPush starts only on a call made after
        // UserSp.agreeUserAgreement has become true.
        if (UserSp.agreeUserAgreement) {
            //极光初始化
            JPushInterface.setDebugMode(false)
            JPushInterface.init(context)
        }
    }

    fun initMainNav(nav: PushNavInterface) {
        navImpl = nav
    }

    /**
     * 创建跳转，给通知栏使用
     */
    fun createIntent(type: String):PendingIntent {
        // Any unknown type falls back to the system-message target. For example, "OTHER" opens the
        // same PendingIntent as MSG_TYPE_SYSTEM.
        return when (type) {
            MSG_TYPE_FOLLOW -> {
                navImpl.navigateFollowMsg()
            }
            MSG_TYPE_FEEDBACK -> {
                navImpl.navigateFeedbackMsg()
            }
            MSG_TYPE_SYSTEM -> {
                navImpl.navigateSystemMsg()
            }
            else ->
                navImpl.navigateSystemMsg()
        }
    }
}

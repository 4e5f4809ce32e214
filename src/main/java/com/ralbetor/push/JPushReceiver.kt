/*
 * Handles callbacks from the JPush SDK. It stores the registration id in UserSp, and it parses
 * each custom message's JSON into a PushInfo, then shows that as a notification through
 * PushNotificationUtil. It passes tag, alias and mobile-number results on to the
 * TagAliasOperatorHelper singleton. The other callbacks only log, call super, read an extra or do
 * nothing. Each callback runs on its own, with no state shared in the class.
 */
package com.ralbetor.push

import android.content.Context
import android.content.Intent
import cn.jpush.android.api.CmdMessage
import cn.jpush.android.api.CustomMessage
import cn.jpush.android.api.JPushMessage
import cn.jpush.android.api.NotificationMessage
import cn.jpush.android.service.JPushMessageReceiver
import com.ralbetor.base.util.LogUtil
import com.ralbetor.base.util.UserSp
import com.ralbetor.network.adapter.MoshiAdapter
import com.ralbetor.push.entity.PushInfo
import com.ralbetor.push.util.PushNotificationUtil
import com.ralbetor.view.util.RUtil
import java.io.IOException
import org.json.JSONException
import org.json.JSONObject

/**
 * 自定义JPush_Receiver
 */
class JPushReceiver : JPushMessageReceiver() {

    override fun onRegister(context: Context, registrationId: String?) {
        super.onRegister(context, registrationId)
        // The registration id, which may be null, is written to UserSp.pushToken so other code can
        // read it after the SDK has registered.
        UserSp.pushToken = registrationId
    }

    override fun onInAppMessageArrived(context: Context?, message: NotificationMessage?) {
        super.onInAppMessageArrived(context, message)
    }

    override fun onConnected(context: Context?, isConnected: Boolean) {
    }

    /**
     * 接收到推送下来的自定义消息，解析为 PushInfo 后弹出通知，并标记有新消息。
     * @param context 应用 Context，为空时使用 RUtil 中的 Context
     * @param customMessage 自定义消息，message 为 JSON 格式数据
     */
    @Throws(IOException::class)
    override fun onMessage(context: Context?, customMessage: CustomMessage?) {
        // A null message becomes an empty string before parsing, so the parse always gets a
        // string. Only a non-null PushInfo goes on to post a notification.
        val pushInfo = MoshiAdapter().fromJson(customMessage?.message ?: "", PushInfo::class.java)
        pushInfo?.let { info ->
            PushNotificationUtil.notify(context ?: RUtil.context!!, info)
            // The new-message flag is set only after a notification has been posted, so a message
            // that fails to parse leaves the flag as it was.
            UserSp.hasNewMsg = true
        }
    }

    /**
     * 接收到推送下来的通知.
     */
    override fun onNotifyMessageArrived(context: Context?, message: NotificationMessage?) {
        LogUtil.i("[onNotifyMessageArrived] $message")
    }

    /**
     * 点击通知的回调，读取通知附加字段中的 type
     * @param context 应用 Context
     * @param message 消息对象
     */
    override fun onNotifyMessageOpened(context: Context?, message: NotificationMessage) {
        try {
            // The notification extras are parsed as a JSON object. If the extras are malformed or
            // the "type" key is missing, a JSONException is thrown, and the catch below prints it
            // instead of passing it on.
            JSONObject(message.notificationExtras).run {
                val type = getString("type")
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }

    }

    /**
     * 校验一个 tag 或者一组 tag 与当前用户 tag 的绑定状态回调。
     * 回调该接口时，开发者可以取得绑定关系
     */
    override fun onCheckTagOperatorResult(context: Context?, jPushMessage: JPushMessage?) {
        // As in the alias, mobile-number and tag callbacks below, the helper gets the result
        // before super is called.
        TagAliasOperatorHelper.getInstance().onCheckTagOperatorResult(context, jPushMessage)
        super.onCheckTagOperatorResult(context, jPushMessage)
        }


    /**
     * 别名改变事件回调. 配置别名的增加、覆盖或者删除
     * @param context 应用 Context
     * @param jPushMessage 绑定状态
     */
    override fun onAliasOperatorResult(context: Context?, jPushMessage: JPushMessage?) {
        TagAliasOperatorHelper.getInstance().onAliasOperatorResult(context, jPushMessage)
        super.onAliasOperatorResult(context, jPushMessage)
    }

    override fun onMobileNumberOperatorResult(context: Context?, jPushMessage: JPushMessage?) {
        TagAliasOperatorHelper.getInstance().onMobileNumberOperatorResult(context, jPushMessage)
        super.onMobileNumberOperatorResult(context, jPushMessage)
    }

    /**
     * 标签改变事件回调. 配置标签的增加、覆盖或者删除
     * @param context 应用 Context
     * @param jPushMessage 绑定状态
     */
    override fun onTagOperatorResult(context: Context?, jPushMessage: JPushMessage?) {
        TagAliasOperatorHelper.getInstance().onTagOperatorResult(context, jPushMessage)
        super.onTagOperatorResult(context, jPushMessage)
    }

    /**
     * 通知被清除的回调.
     */
    override fun onNotifyMessageDismiss(context: Context?, message: NotificationMessage?) {}

    override fun onMultiActionClicked(context: Context?, intent: Intent) {
        // The extras are force-unwrapped, so the intent must carry extras. The action value is
        // read as a string and checked against the three known keys. An unknown or missing value
        // does nothing.
        intent.extras!!.getString("cn.jpush.android.NOTIFIACATION_ACTION_EXTRA")?.let {
            when (it) {
                "my_extra1" -> {
                }
                "my_extra2" -> {
                }
                "my_extra3" -> {
                }
            }
        }
    }

    override fun onCommandResult(context: Context?, cmdMessage: CmdMessage?) {}
}

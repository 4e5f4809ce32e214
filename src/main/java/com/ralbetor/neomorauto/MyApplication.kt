/*
 * Sets up app-wide services when the process starts. UserSp is initialised first because init()
 * reads its agreeUserAgreement flag, and RUtil, push, location and ExtraUtil are only initialised
 * once that flag is true. Clicks on push notifications are mapped to PendingIntents built with
 * NavDeepLinkBuilder into main_navigation. Two of them open notificationsFragment and differ only
 * in the tabPos argument, while the third opens the feedback list with no arguments.
 */
package com.ralbetor.neomorauto

import android.app.Application
import android.app.PendingIntent
import androidx.core.os.bundleOf
import androidx.navigation.NavDeepLinkBuilder
import com.ralbetor.base.util.ExtraUtil
import com.ralbetor.base.util.UserSp
import com.ralbetor.lbs.LocationHelper
import com.ralbetor.push.PushHelper
import com.ralbetor.push.PushNavInterface
import com.ralbetor.view.util.RUtil

class MyApplication : Application() {

    companion object {

    }

    override fun onCreate() {
        super.onCreate()
        // Must run before init(), which reads agreeUserAgreement from UserSp.
        UserSp.init(this)
        init()
    }

    fun init() {
        if (UserSp.agreeUserAgreement) {
            RUtil.init(this)
            PushHelper.init(this)
            initPushNavi()
            LocationHelper.init(this)
            ExtraUtil.init(MyExtraImpl())
        }
    }

    private fun initPushNavi() {
        //点击通知栏消息跳转设置
        PushHelper.initMainNav(object : PushNavInterface {
            override fun navigateSystemMsg(): PendingIntent {
                //跳转到系统消息页
                val args = bundleOf("tabPos" to 0)
                // Each call builds a new PendingIntent from the application context, so no
                // Activity has to exist.
                return NavDeepLinkBuilder(this@MyApplication)
                    .setGraph(R.navigation.main_navigation)
                    .setDestination(R.id.notificationsFragment)
                    .setArguments(args)
                    .createPendingIntent()
            }

            override fun navigateFollowMsg(): PendingIntent {
                //跳转到关注信息页
                val args = bundleOf("tabPos" to 1)
                return NavDeepLinkBuilder(this@MyApplication)
                    .setGraph(R.navigation.main_navigation)
                    .setDestination(R.id.notificationsFragment)
                    .setArguments(args)
                    .createPendingIntent()
            }

            override fun navigateFeedbackMsg(): PendingIntent {
                //跳转到反馈列表页
                return NavDeepLinkBuilder(this@MyApplication)
                    .setGraph(R.navigation.main_navigation)
                    .setDestination(com.ralbetor.mycar.R.id.feedbackListFragment)
                    .createPendingIntent()
            }
        })
    }
}

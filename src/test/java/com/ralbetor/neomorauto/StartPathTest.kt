/*
 * Tests the start path of MainActivity against the per-test server: the agreement dialog, the
 * splash, the main tabs, the shell that follows DisplayModel, push messages and signing out on a
 * rejected token. Each test sets UserSp before launch, because the activity reads the agreement,
 * token and push id as it starts. launch builds the activity, optionally from a notification's
 * intent, and settles for 40 steps. trackedDevices reads the devices the server has recorded by
 * reflection, and alias reads the alias kept in the jpush_stand_in shared preferences, so the
 * tests can check effects the screens do not show.
 */
package com.ralbetor.neomorauto

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.findNavController
import com.google.android.material.bottomnavigation.BottomNavigationView
import cn.jpush.android.api.JPushInterface
import com.ralbetor.base.constant.GConstant
import com.ralbetor.base.util.UserSp
import com.ralbetor.neomorauto.StartApp.Companion.settle
import com.ralbetor.neomorauto.StartApp.Companion.underBar
import com.ralbetor.push.MSG_TYPE_FEEDBACK
import com.ralbetor.push.PushHelper
import com.ralbetor.view.model.DisplayModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.BackendServer

/** The start path (splash, agreement, main tabs, activity shell, push, sign-out) against the replacement server. */
@RunWith(RobolectricTestRunner::class)
class StartPathTest {
    @get:Rule val backend = Backend()
    private val server get() = backend.server
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * The optional intent lets a test start the activity as a notification tap would.
     */
    private fun launch(intent: Intent? = null): MainActivity =
        Robolectric.buildActivity(MainActivity::class.java, intent).setup().get().also { settle(40) }

    private fun nav(activity: MainActivity) = activity.findNavController(R.id.nav_host_fragment_activity_main)

    /**
     * isShown is true only when the view and all of its parents are visible; findViewById searches
     * only the activity's own window.
     */
    private fun MainActivity.shown(id: Int) = findViewById<View>(id)!!.isShown

    /**
     * Null when no alias is stored.
     */
    private fun alias() = app.getSharedPreferences("jpush_stand_in", Context.MODE_PRIVATE).getString("alias", null)

    /**
     * Reads the private fields state and devices by reflection; renaming either breaks this
     * helper.
     */
    @Suppress("UNCHECKED_CAST")
    private fun trackedDevices(): Set<String> {
        val state = BackendServer::class.java.getDeclaredField("state").apply { isAccessible = true }.get(server)
        return state.javaClass.getDeclaredField("devices").apply { isAccessible = true }.get(state) as Set<String>
    }

    @Test
    fun agreeingSetsUpTheAppAndOpensTheFiveTabs() {
        // A push id set before launch, so the tracking call may carry it if it is sent before the
        // SDK registers.
        UserSp.pushToken = "device-1"
        val activity = launch()
        // A first start shows the agreement view.
        assertTrue(activity.shown(R.id.view_user_agreement))

        activity.findViewById<View>(com.ralbetor.view.R.id.submit_btn)!!.performClick()
        settle(40)
        // Agreeing stores the choice, which later starts read to skip the dialog.
        assertTrue(UserSp.agreeUserAgreement)
        // the tracking call carries the push id, read when it is sent (before or after the SDK registers)
        assertTrue(trackedDevices().single() in setOf("device-1", UserSp.pushToken))
        assertEquals(R.id.mainFragment, nav(activity).currentDestination?.id)
        // The main fragment's bottom bar has five tabs.
        assertEquals(5, activity.findViewById<BottomNavigationView>(R.id.nav_view)!!.menu.size())
        // the push SDK registered: its id replaces the earlier one
        assertTrue(UserSp.pushToken != "device-1" && UserSp.pushToken!!.isNotEmpty())
    }

    @Test
    fun decliningFinishesTheActivity() {
        val activity = launch()
        activity.findViewById<View>(com.ralbetor.view.R.id.cancel_btn)!!.performClick()
        // Declining finishes the activity and leaves the agreement unset.
        assertTrue(activity.isFinishing)
        assertFalse(UserSp.agreeUserAgreement)
    }

    @Test
    fun aLaterStartSkipsTheDialog() {
        UserSp.agreeUserAgreement = true
        // back during the splash's one-second hold closes the app quietly
        val left = Robolectric.buildActivity(MainActivity::class.java).setup()
        // Five steps are 0.5 s, within the splash's one-second hold, so the splash is still
        // current.
        settle(5)
        assertEquals(R.id.splashFragment, nav(left.get()).currentDestination?.id)
        left.get().onBackPressed()
        assertTrue(left.get().isFinishing)
        // The first activity is destroyed before the second launch, which must then open the main
        // fragment directly, without the dialog.
        left.pause().stop().destroy()
        settle(20)

        val activity = launch()
        assertEquals(R.id.mainFragment, nav(activity).currentDestination?.id)
    }

    @Test
    fun tabsShowTheirPages() {
        UserSp.agreeUserAgreement = true
        val activity = launch()
        val tabs = activity.findViewById<BottomNavigationView>(R.id.nav_view)!!
        // Finds the first shown WebView in the decor view, depth first; the !! fails when none is
        // shown.
        fun webUrl(): String? {
            fun find(v: View): WebView? = if (v is WebView && v.isShown) v else
                (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
            return shadowOf(find(activity.window.decorView)!!).lastLoadedUrl
        }

        tabs.selectedItemId = R.id.navigation_buy_car
        settle(10)
        assertEquals("http://www.autoshop.example:8080/#/pages/buyCar/index", webUrl())
        tabs.selectedItemId = R.id.navigation_mall
        settle(10)
        // The mall tab's address comes from GConstant.urlExtension, which must be loaded by the
        // time the tab opens.
        assertNotNull(GConstant.urlExtension?.pointMallUrl)
        assertEquals(GConstant.urlExtension?.pointMallUrl, webUrl())
        tabs.selectedItemId = R.id.navigation_my_car
        settle(10)
        assertTrue(activity.shown(R.id.toolbar))
        assertEquals(activity.getString(R.string.tab_title_my_car), activity.findViewById<TextView>(R.id.toolbar_title)!!.text)
        tabs.selectedItemId = R.id.navigation_profile
        settle(10)
        // The profile tab hides the shared toolbar.
        assertFalse(activity.shown(R.id.toolbar))
    }

    @Test
    fun shellFollowsTheDisplayModelAndTheBackRules() {
        UserSp.agreeUserAgreement = true
        val activity = launch()
        val display = ViewModelProvider(activity).get(DisplayModel::class.java)
        // The builder sets a title, a right button and a right text, and the shell shows all
        // three.
        display.updateBarStatus { it.title("标题").rightBtn(com.ralbetor.view.R.drawable.ic_back).rightText("保存") }
        settle(1)
        assertTrue(activity.shown(R.id.toolbar))
        assertEquals("标题", activity.findViewById<TextView>(R.id.toolbar_title)!!.text)
        assertTrue(activity.shown(R.id.bar_right_btn) && activity.shown(R.id.bar_right_text))

        // a cancelable load still runs after an uncancelable one ends
        display.stopAllLoading()
        settle(1)
        display.startLoading()
        // One cancelable load (the default) and one uncancelable load are running, and only the
        // uncancelable one shows bg_loading.
        display.startLoading(false)
        assertTrue(activity.shown(R.id.bg_loading))
        display.stopLoading(false)
        // Ending the uncancelable load hides bg_loading while the cancelable one keeps loading_bar
        // shown.
        assertTrue(activity.shown(R.id.loading_bar))
        assertFalse(activity.shown(R.id.bg_loading))
        display.stopLoading()
        assertFalse(activity.shown(R.id.loading_bar))
        display.displayEmptyData(true)
        settle(1)
        assertTrue(activity.shown(R.id.empty_data_iv))

        var backs = 0
        display.backNavigation = { backs++ }
        activity.onBackPressed()
        activity.onBackPressed()
        // Two backs call backNavigation only once.
        assertEquals(1, backs)
        // Instead of finishing, the activity starts a CATEGORY_HOME intent and stays alive.
        val home = shadowOf(activity).nextStartedActivity
        assertTrue(home.hasCategory(Intent.CATEGORY_HOME))
        assertFalse(activity.isFinishing)
    }

    @Test
    fun aPushedMessageIsNotifiedAndItsTapOpensTheFollowMessages() {
        UserSp.agreeUserAgreement = true
        launch()
        // A JPush custom message broadcast to the app's own package; its JSON gives the message
        // type, title and content.
        app.sendBroadcast(Intent(JPushInterface.ACTION_MESSAGE_RECEIVED).setPackage(app.packageName)
            .putExtra(JPushInterface.EXTRA_MESSAGE, """{"type":"MSG_TYPE_FOLLOW","title":"新关注","content":"有人关注了你"}"""))
        settle(1)
        // Receiving the message marks a new message in UserSp and posts exactly one notification,
        // whose title comes from the message.
        assertTrue(UserSp.hasNewMsg)
        val notification = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals("新关注", notification.extras.getString("android.title"))

        // The notification's PendingIntent keeps the intents it was made from, and the last of
        // them relaunches MainActivity.
        val opened = launch(shadowOf(notification.contentIntent).savedIntents.last())
        assertEquals(R.id.notificationsFragment, nav(opened).currentDestination?.id)
        // A follow message opens the notifications page on tab position 1.
        assertEquals(1, nav(opened).currentBackStackEntry?.arguments?.getInt("tabPos"))
    }

    @Test
    fun aFeedbackMessageTapOpensTheFeedbackList() {
        UserSp.agreeUserAgreement = true
        launch()
        // PushHelper.createIntent builds the same kind of PendingIntent for a feedback message
        // type.
        val opened = launch(shadowOf(PushHelper.createIntent(MSG_TYPE_FEEDBACK)).savedIntents.last())
        assertEquals(com.ralbetor.mycar.R.id.feedbackListFragment, nav(opened).currentDestination?.id)
        // The feedback list lies clear of the toolbar.
        assertEquals(emptyList<String>(), underBar(opened))
    }

    @Test
    fun aRejectedTokenSignsTheMemberOutAndDropsThePushAlias() {
        UserSp.agreeUserAgreement = true
        // A token the server rejects, with a phone that becomes the push alias at launch.
        UserSp.userToken = "expired-token"
        UserSp.userPhone = "13800000000"
        val activity = launch()
        assertEquals("13800000000", alias())

        activity.findViewById<BottomNavigationView>(R.id.nav_view)!!.selectedItemId = R.id.navigation_profile
        // Opening the profile makes a request with the rejected token, and the app answers by
        // clearing the token to an empty string and dropping the alias.
        settle(20)
        assertEquals("", UserSp.userToken)
        assertNull(alias())
    }
}

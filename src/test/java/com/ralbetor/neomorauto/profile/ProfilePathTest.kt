/*
 * Drives MainActivity under Robolectric through the profile tab and every screen it opens, against
 * the server that the Backend rule supplies. Server state is set up directly through KtNetwork
 * calls made with a member's token (SMS sign-in, posts, follows, car binding), then an activity is
 * built, and assertions read the navigation destination, view text, toasts and fresh server reads.
 * UserSp is the shared state: its token authenticates the app's own requests and is the default
 * for the helper calls, so signIn must run before openProfile for the tab to appear signed in. A
 * fresh activity is built whenever server changes must be reloaded.
 */
package com.ralbetor.neomorauto.profile

import android.Manifest
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.view.View
import android.widget.EditText
import android.widget.TextView
import android.widget.ToggleButton
import androidx.core.content.FileProvider
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.tabs.TabLayout
import com.google.android.material.textfield.TextInputLayout
import com.ralbetor.base.constant.GConstant
import com.ralbetor.base.data.Head
import com.ralbetor.base.data.LoginInfoHead
import com.ralbetor.base.data.MemberHead
import com.ralbetor.base.util.UserSp
import com.ralbetor.community.ui.fragment.CommunityModel
import com.ralbetor.multi_image_selector.utils.PhotoUtils
import com.ralbetor.neomorauto.Backend
import com.ralbetor.neomorauto.MainActivity
import com.ralbetor.neomorauto.R
import com.ralbetor.neomorauto.StartApp.Companion.fingerTap
import com.ralbetor.neomorauto.StartApp.Companion.inWindows
import com.ralbetor.neomorauto.StartApp.Companion.settle
import com.ralbetor.neomorauto.StartApp.Companion.underBar
import com.ralbetor.neomorauto.ui.profile.data.ProfileModel
import com.ralbetor.neomorauto.ui.profile.data.UserProfileHead
import com.ralbetor.neomorauto.ui.search.SearchFragment
import com.ralbetor.network.KtNetwork
import com.ralbetor.network.KtRequest
import com.ralbetor.network.bean.Method
import com.ralbetor.push.MSG_TYPE_FOLLOW
import com.ralbetor.push.PushHelper
import cn.bingoogolapple.refreshlayout.BGARefreshLayout
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast

/** The profile, order, car, settings, message and search jobs against the replacement server. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h780dp")
class ProfilePathTest {
    /**
     * The rule owns the server for each test; its base URL is also used when a test points
     * KtNetwork elsewhere and back.
     */
    @get:Rule val backend = Backend()
    /**
     * A getter, so every read goes to the rule's current server, which also records the SMS codes
     * it sent.
     */
    private val server get() = backend.server
    /**
     * Reassigned by openProfile and by the push-intent test; every view helper reads from the
     * latest instance.
     */
    private lateinit var activity: MainActivity

    @Before
    fun setUp() {
        // Set before any activity is built, so each test starts with the agreement already
        // accepted.
        UserSp.agreeUserAgreement = true
    }

    /** A server call made with the given token (the signed-in member's by default). */
    private fun <T> api(path: String, head: Class<T>, vararg params: Pair<String, String>, token: String = UserSp.userToken, post: Boolean = true): T? {
        // Swaps the given token into UserSp for this one request because KtNetwork takes the
        // Authorization header from UserSp.userToken, and an empty token sends none. The finally
        // block puts the app's own token back even when the request throws.
        val saved = UserSp.userToken
        UserSp.userToken = token
        try {
            // The same flag picks both the HTTP method and how the pairs are sent on the next
            // line.
            val request = KtRequest().path(path).method(if (post) Method.POST else Method.GET)
            // POST sends all pairs as one JSON body; GET adds them to the query one by one.
            if (post) request.addJsonParameter(*params) else params.forEach { request.addParameter(it.first, it.second) }
            // Gives null when the transport or the parsing fails, so callers decide whether to
            // assert with !!.
            return KtNetwork.requestWithHead(request, head)
        } finally {
            UserSp.userToken = saved
        }
    }

    /**
     * Only the reply code is returned; the !! makes an unreachable server or unparsable reply fail
     * the test instead of giving a code. The default token is read at call time, after any signIn.
     */
    private fun call(path: String, vararg params: Pair<String, String>, token: String = UserSp.userToken, post: Boolean = true) =
        api(path, Head::class.java, *params, token = token, post = post)!!.code

    /** A member signed in with an SMS code: its token and id. */
    private fun member(phone: String): Pair<String, Long> {
        // Both steps pass an empty token so a session already stored in UserSp doesn't go along,
        // and the code is read back from the server's record of the last SMS sent to that phone.
        api("/member/app/sendmobilecode", Head::class.java, "mobile" to phone, token = "", post = false)
        val info = api("/member/app/loginByCode", LoginInfoHead::class.java, "mobile" to phone,
            "code" to server.lastSmsCode(phone)!!, "appType" to "0", token = "")!!.data!!
        // The token feeds later calls as another member; the id is used in paths such as
        // addViews/{id}/0.
        return info.access_token!! to info.member!!.id!!
    }

    /** Signs the app in as this phone; binds the first seeded car when asked. */
    private fun signIn(phone: String = "13800000001", bind: Boolean = false): Long {
        // Stores token and phone in UserSp, so the next activity built starts signed in as this
        // member.
        val (token, id) = member(phone)
        UserSp.userToken = token
        UserSp.userPhone = phone
        // This VIN and engine number pair is the one the binding tests accept; binding it here
        // makes the profile show the car and its plate.
        if (bind) call("/car/app/customer/binding", "vin" to "LTEST000000000001", "engineNo" to "EN0001", token = token)
        // The id is what tests pass as the followed member in addViews paths.
        return id
    }

    private fun openProfile() {
        // A new activity each time, so the tab loads the current UserSp and server state instead
        // of keeping what an earlier instance showed.
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        settle(20)
        // Selecting the bottom item is what opens the profile tab; settle follows so the
        // destination and its data are in place before reading.
        v<BottomNavigationView>(R.id.nav_view).selectedItemId = R.id.navigation_profile
        settle(20)
    }

    /**
     * All navigation checks go through the main nav host's controller.
     */
    private fun nav() = activity.findNavController(R.id.nav_host_fragment_activity_main)
    private fun dest() = nav().currentDestination?.id
    /**
     * The arguments the current destination was opened with, used to check URLs and member ids.
     */
    private fun args() = nav().currentBackStackEntry?.arguments
    /**
     * The !! makes a missing view fail at once with the lookup as its cause.
     */
    private fun <T : View> v(id: Int): T = activity.findViewById<T>(id)!!
    private fun click(id: Int, steps: Int = 20) { v<View>(id).performClick(); settle(steps) }
    private fun text(id: Int) = v<TextView>(id).text.toString()
    private fun toast() = ShadowToast.getTextOfLatestToast()
    private fun rows(id: Int) = v<RecyclerView>(id).adapter!!.itemCount
    /**
     * Rows are looked up by adapter position and fetched again after every action, because a
     * holder can be rebound to another position.
     */
    private fun row(list: Int, pos: Int): View {
        // findViewHolderForAdapterPosition gives null for a position that isn't laid out, so the
        // list is scrolled there and settled first.
        v<RecyclerView>(list).scrollToPosition(pos)
        settle(1)
        return v<RecyclerView>(list).findViewHolderForAdapterPosition(pos)!!.itemView
    }

    /**
     * Unlike click, the view is found through inWindows, which is how the dialog and popup buttons
     * in these tests are reached.
     */
    private fun tap(id: Int, steps: Int = 20) { inWindows<View>(id).performClick(); settle(steps) }

    /**
     * With inclusive false, mainFragment itself stays as the current destination.
     */
    private fun backToMain() { nav().popBackStack(R.id.mainFragment, false); settle(10) }
    private fun <T : View> View.find(id: Int): T = findViewById<T>(id)!!
    private fun viewIn(row: View, id: Int): TextView = row.find(id)
    private fun title() = text(R.id.toolbar_title)
    /**
     * Statistics for any member's token, by default the signed-in one; tests read concerns and
     * likeNum from it.
     */
    private fun stats(token: String = UserSp.userToken) =
        api("/find/app-api/v2/dynamics/dynamicsStatistics", UserProfileHead::class.java, token = token)!!.data!!

    @Test
    fun profileTabShowsCountsCarAndNameAndOpensEachEntry() {
        openProfile()
        // Signed out, the tab shows the login label and dashes for all four counts.
        assertEquals("登录/注册", text(R.id.user_name_tv))
        assertEquals(listOf("--", "--", "--", "--"), listOf(R.id.article_count_tv, R.id.focus_count_tv, R.id.follow_count_tv, R.id.like_count_tv).map(::text))
        assertEquals(activity.getString(R.string.to_bind_car_title), text(R.id.bind_car_tv))
        click(R.id.user_avatar)
        // The avatar leads to login while nobody is signed in.
        assertEquals(com.ralbetor.view.R.id.loginFragment, dest())

        val me = signIn(bind = true)
        val (fan, _) = member("13800000002")
        // Made with the second member's token, this addViews call makes that member a follower of
        // me; the third figure below reads 1 from it.
        call("/find/app-api/v2/dynamics/addViews/$me/0", token = fan, post = false)
        // One post by me gives the first figure 1.
        call("/find/app-api/v2/dynamics/addDynamics", "content" to "第一次提车")
        openProfile()
        assertEquals("用户0001", text(R.id.user_name_tv))
        // The four figures are posts, follows, followers and likes: 1 post, 0 follows, 1 follower,
        // 0 likes.
        assertEquals(listOf("1", "0", "1", "0"), listOf(R.id.article_count_tv, R.id.focus_count_tv, R.id.follow_count_tv, R.id.like_count_tv).map(::text))
        assertEquals("示例 E1标准版", text(R.id.my_car_tv))
        assertEquals("豫A00001", text(R.id.bind_car_tv))
        assertFalse(v<View>(R.id.fun1_count).isShown)

        click(R.id.view_all_shop)
        assertEquals(R.id.simpleWebViewFragment, dest())
        assertTrue(args()!!.getString("url")!!.endsWith("#/pages/order/all"))
        backToMain()
        // With the points-order URL blanked, the shop entry shows a maintenance toast and does not
        // navigate.
        GConstant.urlExtension = GConstant.urlExtension!!.copy(payPointOrderUrl = "")
        click(R.id.view_shop_fun2)
        assertEquals("商城正在维护，请稍后再试", toast())
        assertEquals(R.id.mainFragment, dest())

        // Each entry view paired with the destination it must open while signed in.
        val entries = listOf(
            R.id.view_article_count to R.id.CNewsFragment,
            R.id.view_focus_count to R.id.profileFollowFragment,
            R.id.bg_my_car to R.id.myCarDetailFragment,
            R.id.user_avatar to R.id.profileDetailFragment,
            R.id.notification_btn to R.id.notificationsFragment,
            R.id.setting_btn to R.id.settingFragment,
            R.id.view_to_order to R.id.profileOrderFragment,
            R.id.view_to_service to com.ralbetor.mycar.R.id.serviceRecordFragment,
            R.id.view_to_feedback to com.ralbetor.mycar.R.id.feedbackFragment,
            R.id.view_about_us to R.id.aboutUsFragment,
        )
        for ((view, target) in entries) {
            click(view)
            // The entry's resource name is the failure message, so a failing pair names which
            // entry broke.
            assertEquals(activity.resources.getResourceEntryName(view), target, dest())
            // Each opened screen must also leave underBar returning an empty list.
            assertEquals(activity.resources.getResourceEntryName(view), emptyList<String>(), underBar(activity))
            backToMain()
        }
        click(R.id.view_like_count)
        // The like count opens a popup instead of a screen, with the current count (0) in its
        // text.
        assertEquals(activity.getString(com.ralbetor.view.R.string.like_count_tips, "0"), inWindows<TextView>(com.ralbetor.view.R.id.window_content).text)
    }

    @Test
    fun editInfoLoadsUploadsACroppedAvatarAndSubmits() {
        signIn()
        // Set on the server before the activity is built, so the edit form opens already filled
        // with these values.
        call("/member/app/customer/updatepersonalinfo", "relename" to "李雷", "detailaddress" to "郑州")
        openProfile()
        click(R.id.user_avatar)
        assertEquals("用户0001", text(R.id.nick_name_et))
        assertEquals("李雷", text(R.id.user_name_et))
        assertEquals("郑州", text(R.id.city_et))

        // FileProvider keeps the roots it read in a static map; each Robolectric test has a new data dir.
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
        // Granted up front so tapping the avatar goes straight to the picker without permission
        // prompts.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_MEDIA_IMAGES)
        fingerTap(v(R.id.avatar_img))
        settle(20)
        // Writes an 8×8 PNG to the file, creating its parent folders, and returns the same file.
        val png = { f: File -> f.parentFile?.mkdirs(); f.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }; f }
        val picked = png(File(activity.cacheDir, "picked.png"))
        // The first activity started for a result is the picker; its reply lists the chosen path
        // under select_result.
        val pick = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, Intent().putStringArrayListExtra("select_result", arrayListOf(picked.path)))
        settle(5)
        // Accepting the picked image starts a crop activity; its output file is written before the
        // reply so there is content to upload.
        val crop = shadowOf(activity).nextStartedActivityForResult
        assertEquals("com.android.camera.action.CROP", crop.intent.action)
        png(File(PhotoUtils.ins.getCropFilePath()))
        shadowOf(activity).receiveResult(crop.intent, Activity.RESULT_OK, Intent())
        settle(20)

        click(R.id.birthday_et)
        // The positive button accepts the date the picker opened on; the pattern allows one- or
        // two-digit month and day.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        settle(1)
        val birthday = text(R.id.birthday_et)
        assertTrue(birthday, birthday.matches(Regex("\\d{4}-\\d{1,2}-\\d{1,2}")))
        // A one-character name is rejected on submit.
        v<EditText>(R.id.user_name_et).setText("韩")
        click(R.id.submit_btn)
        assertEquals("姓名最少2个字", toast())
        // The server still holds the earlier name, so nothing was sent with the rejected form.
        assertEquals("李雷", api("/member/app/customerdetail", MemberHead::class.java, post = false)!!.data!!.relename)

        v<EditText>(R.id.user_name_et).setText("韩梅梅")
        click(R.id.radio_female)
        click(R.id.submit_btn)
        assertEquals(R.id.mainFragment, dest())
        val saved = api("/member/app/customerdetail", MemberHead::class.java, post = false)!!.data!!
        assertEquals(listOf("韩梅梅", birthday, "郑州"), listOf(saved.relename, saved.birthday, saved.detailaddress))
        // Choosing the female radio button is stored as gender 2.
        assertEquals(2, saved.gender)
        // The cropped avatar was uploaded and its stored path saved on the member.
        assertTrue(saved.image, saved.image!!.contains("/files/upload/"))
    }

    @Test
    fun fansAreFollowedBackFollowsUnfollowedAndAvatarsOpenTheirPosts() {
        val me = signIn()
        val (fan, fanId) = member("13800000002")
        call("/find/app-api/v2/dynamics/addViews/$me/0", token = fan, post = false)
        // A ten-character nickname is cut to eight characters plus an ellipsis in the list row.
        call("/member/app/customer/updatepersonalinfo", "nickname" to "一二三四五六七八九十", token = fan)
        openProfile()
        click(R.id.view_follow_count)
        assertEquals("我的粉丝", title())
        assertEquals("一二三四五六七八…", viewIn(row(R.id.follow_rv, 0), R.id.user_name_tv).text)
        val back = row(R.id.follow_rv, 0).find<ToggleButton>(R.id.follow_btn)
        assertEquals("关注", back.text)
        // Following back turns the button into the mutual label, and my follows count goes from 0
        // to 1.
        fingerTap(back)
        settle(20)
        assertEquals("互相关注", viewIn(row(R.id.follow_rv, 0), R.id.follow_btn).text)
        backToMain()
        assertEquals("1", text(R.id.focus_count_tv))

        click(R.id.view_focus_count)
        assertEquals("我的关注", title())
        // Tapping a followed member's avatar opens their posts, with their id passed as memberId.
        row(R.id.follow_rv, 0).find<View>(R.id.user_avatar).performClick()
        settle(20)
        assertEquals(R.id.CNewsFragment, dest())
        assertEquals(fanId.toString(), args()!!.getString("memberId"))
        nav().popBackStack()
        settle(20)
        // Unfollowing removes the only row, shows the empty image and brings the server count back
        // to 0.
        row(R.id.follow_rv, 0).find<View>(R.id.follow_btn).performClick()
        settle(20)
        assertEquals(0, rows(R.id.follow_rv))
        assertTrue(v<View>(R.id.empty_data_iv).isShown)
        assertEquals(0, stats().concerns)
    }

    @Test
    fun ordersRefundABuyCarOrderListTestDrivesAndOpenARentalTimeline() {
        signIn()
        openProfile()
        click(R.id.view_to_order)
        assertEquals(R.id.profileOrderFragment, dest())
        // The server's three buy-car orders in this order: awaiting pickup, picked up and unpaid.
        assertEquals(3, rows(R.id.order_rv))
        assertEquals(listOf("待提车", "已提车", "未支付"), (0..2).map { viewIn(row(R.id.order_rv, it), R.id.order_status_tv).text })
        // A picked-up order has no cancel button.
        assertFalse(row(R.id.order_rv, 1).find<View>(R.id.cancel_order_btn).isShown)
        row(R.id.order_rv, 0).find<View>(R.id.cancel_order_btn).performClick()
        settle(5)
        // The cancel asks for confirmation in a popup; its positive button sends the refund
        // request.
        tap(com.ralbetor.view.R.id.positive_btn)
        // After the confirm the row shows pending refund and loses its cancel button.
        assertEquals("待退款", viewIn(row(R.id.order_rv, 0), R.id.order_status_tv).text)
        assertFalse(row(R.id.order_rv, 0).find<View>(R.id.cancel_order_btn).isShown)

        v<TabLayout>(R.id.tabLayout).getTabAt(1)!!.select()
        settle(20)
        assertEquals(0, rows(R.id.order_rv))
        assertTrue(v<View>(R.id.empty_data_iv).isShown)
        // A test drive is booked only after the tab has loaded empty.
        call("/car/app/purchase/driving", "customerName" to "测试用户", "phone" to "13800000001", "dealerCode" to "D410101", "intentionModel" to "示例 E1")
        // Switching to another tab and back reloads the list, which now holds the booking.
        v<TabLayout>(R.id.tabLayout).getTabAt(0)!!.select()
        v<TabLayout>(R.id.tabLayout).getTabAt(1)!!.select()
        settle(20)
        assertEquals(1, rows(R.id.order_rv))
        assertFalse(v<View>(R.id.empty_data_iv).isShown)
        assertEquals("经销商:示例汽车郑州销售中心", viewIn(row(R.id.order_rv, 0), R.id.car_manufacturer_tv).text)

        v<TabLayout>(R.id.tabLayout).getTabAt(2)!!.select()
        settle(20)
        // Rental orders: one in use and one returned.
        assertEquals(listOf("使用中", "还车成功"), (0..1).map { viewIn(row(R.id.order_rv, it), R.id.order_status_tv).text })
        row(R.id.order_rv, 0).performClick()
        settle(20)
        assertEquals(R.id.rentOrderDetailFragment, dest())
        assertEquals("订单详情", title())
        assertEquals(emptyList<String>(), underBar(activity))
        assertEquals("订单编号：RC202405100001", text(R.id.order_num_tv))
        // The in-use rental's detail shows five timeline rows, newest state first.
        assertEquals(5, rows(R.id.time_line_view))
        assertEquals(listOf("使用中", "已租车"), (0..1).map { viewIn(row(R.id.time_line_view, it), R.id.text_timeline_title).text })
    }

    @Test
    fun bindingChecksTheFieldsAndShowsTheFailureDialogThenDetailUnbinds() {
        signIn()
        openProfile()
        click(R.id.view_to_bind_car)
        assertEquals(R.id.myCarEditFragment, dest())
        // Tapping the first field focuses it.
        fingerTap(v(R.id.nick_name_et))
        assertTrue(v<EditText>(R.id.nick_name_et).isFocused)
        // Submitting with empty fields gives a toast and sends nothing.
        click(R.id.submit_btn)
        assertEquals("还有未填完的资料,请完善", toast())
        v<EditText>(R.id.nick_name_et).setText("LTEST000000000001")
        // A wrong engine number for this VIN makes the binding fail and opens the failure popup.
        v<EditText>(R.id.sign_et).setText("EN0002")
        click(R.id.submit_btn)
        assertEquals(activity.getString(R.string.car_binding_fail_title), inWindows<TextView>(com.ralbetor.view.R.id.window_title).text)
        // The popup's negative button returns to the main screen.
        tap(com.ralbetor.view.R.id.negative_btn)
        assertEquals(R.id.mainFragment, dest())

        click(R.id.view_to_bind_car)
        v<EditText>(R.id.nick_name_et).setText("LTEST000000000001")
        v<EditText>(R.id.sign_et).setText("EN0001")
        click(R.id.submit_btn)
        assertEquals("绑定成功", toast())
        // A successful binding stores the VIN in UserSp.
        assertEquals("LTEST000000000001", UserSp.userCarVin)
        assertEquals(R.id.mainFragment, dest())
        assertEquals("示例 E1标准版", text(R.id.my_car_tv))

        click(R.id.bg_my_car)
        assertEquals(R.id.myCarDetailFragment, dest())
        assertEquals(listOf("豫A00001", "车架号后6位000001"), listOf(R.id.car_num_tv, R.id.car_id_tv).map(::text))
        assertEquals(emptyList<String>(), underBar(activity))
        // an unbind the server does not carry out keeps the car bound
        System.setProperty(KtNetwork.BASE_URL_PROPERTY, "${backend.base}/gone")
        click(R.id.submit_btn)
        // Restored before any further call so the following steps reach the server again.
        System.setProperty(KtNetwork.BASE_URL_PROPERTY, backend.base)
        assertEquals(R.id.myCarDetailFragment, dest())
        // ProfileModel is scoped to the activity, so the tab's car data can be read from it; it
        // still holds the plate after the failed unbind.
        assertEquals("豫A00001", ViewModelProvider(activity)[ProfileModel::class.java].carInfo.value?.carNo)
        // The second unbind reaches the server, returns to main and shows the bind prompt again.
        click(R.id.submit_btn)
        assertEquals(R.id.mainFragment, dest())
        assertEquals(activity.getString(R.string.to_bind_car_title), text(R.id.bind_car_tv))
    }

    @Test
    fun settingsHideAccountRowsWhenLoggedOutAndSignOutAfterTheConfirm() {
        openProfile()
        click(R.id.setting_btn)
        assertEquals(R.id.settingFragment, dest())
        // Signed out, the password, cancellation and sign-out rows are hidden.
        assertFalse(listOf(R.id.view_change_pw, R.id.view_login_out, R.id.view_sign_out).any { v<View>(it).isShown })
        click(R.id.view_privacy_policy)
        // The policy opens in the web view with this URL as its argument.
        assertEquals("https://www.vendor.example/pc/privacy.html", args()!!.getString("url"))
        assertEquals(emptyList<String>(), underBar(activity))
        nav().popBackStack()
        settle(10)
        click(R.id.view_user_agreement)
        assertEquals("https://www.vendor.example/pc/protocol.html", args()!!.getString("url"))

        signIn()
        openProfile()
        click(R.id.setting_btn)
        // Signed in, all three account rows are shown.
        assertTrue(listOf(R.id.view_change_pw, R.id.view_login_out, R.id.view_sign_out).all { v<View>(it).isShown })
        fingerTap(v(R.id.view_change_pw))
        settle(20)
        assertEquals(R.id.forgetPWFragment2, dest())
        nav().popBackStack()
        settle(10)
        click(R.id.view_login_out)
        assertEquals(R.id.logOutFragment, dest())
        nav().popBackStack()
        settle(10)
        click(R.id.view_sign_out)
        assertEquals("确定要退出登录？", inWindows<TextView>(com.ralbetor.view.R.id.window_content).text)
        tap(com.ralbetor.view.R.id.positive_btn)
        assertEquals("退出登录成功", toast())
        // Signing out clears the stored token and leads to login.
        assertEquals("", UserSp.userToken)
        assertEquals(com.ralbetor.view.R.id.loginFragment, dest())
        backToMain()
        // Back on main, the tab shows the signed-out placeholders again.
        assertEquals(listOf("登录/注册", "--"), listOf(text(R.id.user_name_tv), text(R.id.follow_count_tv)))
    }

    @Test
    fun cancellingTheAccountRemovesItOnTheServerAndSignsOut() {
        signIn(bind = true)
        val token = UserSp.userToken
        openProfile()
        click(R.id.setting_btn)
        click(R.id.view_login_out)
        // Submitting on the cancellation screen cancels the account and clears the token,
        // returning to settings.
        click(R.id.submit_btn)
        assertEquals("", UserSp.userToken)
        assertEquals(R.id.settingFragment, dest())
        assertFalse(v<View>(R.id.view_sign_out).isShown)
        // The old token now gets code 400, so the account is gone on the server.
        assertEquals(400, call("/member/app/customerdetail", token = token, post = false))
        // the car is free for another account
        member("13800000009").first.let {
            assertEquals(200, call("/car/app/customer/binding", "vin" to "LTEST000000000001", "engineNo" to "EN0001", token = it))
        }
    }

    @Test
    fun aboutUsShowsTheVersion() {
        openProfile()
        click(R.id.view_about_us)
        assertEquals("关于我们", title())
        // The version text shown on the about screen.
        assertEquals("v1.1.5", text(R.id.version_tv))
    }

    @Test
    fun messageCentreShowsSystemAndFollowMessagesAndOpensTheTabFromItsArgument() {
        val me = signIn()
        openProfile()
        click(R.id.notification_btn)
        // Two system messages, the first about the rescue feature.
        assertEquals(2, rows(R.id.notification_rv))
        assertEquals("一键救援功能已上线，欢迎体验。", viewIn(row(R.id.notification_rv, 0), R.id.msg_content_tv).text)
        v<TabLayout>(R.id.tabLayout).getTabAt(1)!!.select()
        settle(20)
        // The follow tab is empty before anyone follows.
        assertEquals(0, rows(R.id.notification_rv))
        assertTrue(v<View>(R.id.empty_data_iv).isShown)

        // A second member follows me, which creates a follow message.
        call("/find/app-api/v2/dynamics/addViews/$me/0", token = member("13800000002").first, post = false)
        // The activity is built from the last intent held by the PendingIntent that PushHelper
        // creates for a follow message, as a tapped notification would deliver it.
        activity = Robolectric.buildActivity(MainActivity::class.java, shadowOf(PushHelper.createIntent(MSG_TYPE_FOLLOW)).savedIntents.last())
            .setup().get()
        settle(30)
        assertEquals(R.id.notificationsFragment, dest())
        // The intent's argument selects the follow tab, index 1, which now lists the follower.
        assertEquals(1, v<TabLayout>(R.id.tabLayout).selectedTabPosition)
        assertEquals("用户0002", viewIn(row(R.id.notification_rv, 0), R.id.user_name_tv).text)
        assertFalse(v<View>(R.id.empty_data_iv).isShown)
    }

    @Test
    fun searchFindsPostsPagesAndLikesFollowsAndOpensThem() {
        val (author, _) = member("13800000002")
        // Twelve posts match the search and one does not.
        repeat(12) { call("/find/app-api/v2/dynamics/addDynamics", "content" to "电池保养心得 $it", token = author) }
        call("/find/app-api/v2/dynamics/addDynamics", "content" to "周末自驾", token = author)
        signIn()
        openProfile()
        v<BottomNavigationView>(R.id.nav_view).selectedItemId = R.id.navigation_community
        settle(20)
        click(com.ralbetor.community.R.id.search_text)
        assertEquals(R.id.searchFragment, dest())
        v<TextInputLayout>(R.id.filed_search).editText!!.setText("电池")
        click(R.id.search_btn)
        // The first page holds 10 of the 12 matches.
        assertEquals(10, rows(R.id.news_rv))
        v<BGARefreshLayout>(R.id.refreshLayout).beginLoadingMore()
        settle(20)
        // Loading more adds the remaining 2.
        assertEquals(12, rows(R.id.news_rv))
        v<BGARefreshLayout>(R.id.refreshLayout).beginRefreshing()
        settle(20)
        // Refreshing goes back to the first page of 10.
        assertEquals(10, rows(R.id.news_rv))

        row(R.id.news_rv, 0).find<View>(com.ralbetor.community.R.id.view_like).performClick()
        settle(20)
        assertEquals("1", viewIn(row(R.id.news_rv, 0), com.ralbetor.community.R.id.tv_like).text)
        // The like reaches the author's statistics on the server.
        assertEquals(1, stats(author).likeNum)
        // Following from row 1 follows the same author, so my concerns become 1.
        row(R.id.news_rv, 1).find<View>(com.ralbetor.community.R.id.tv_follow).performClick()
        settle(20)
        assertEquals(activity.getString(com.ralbetor.community.R.string.has_follow_text), viewIn(row(R.id.news_rv, 1), com.ralbetor.community.R.id.tv_follow).text)
        assertEquals(1, stats().concerns)
        row(R.id.news_rv, 2).performClick()
        settle(20)
        assertEquals(R.id.articleDetailFragment, dest())
        nav().popBackStack()
        settle(20)
        // the row opened takes the detail's fresh copy (one more view)
        assertEquals("1", viewIn(row(R.id.news_rv, 2), com.ralbetor.community.R.id.tv_read).text)
        v<TextInputLayout>(R.id.filed_search).editText!!.setText("无此内容")
        click(R.id.search_btn)
        assertEquals(0, rows(R.id.news_rv))
        assertTrue(v<View>(R.id.empty_data_iv).isShown)
        // a search left keeps no watch on the opened post
        backToMain()
        // Reads LiveData's private observer map by reflection to see who still watches the opened
        // post.
        @Suppress("UNCHECKED_CAST") val watching = LiveData::class.java.getDeclaredField("mObservers").apply { isAccessible = true }
            .get(ViewModelProvider(activity)[CommunityModel::class.java].articleItem) as Iterable<Map.Entry<Any, Any>>
        // Matching by class-name prefix also catches observers declared inside SearchFragment.
        assertFalse(watching.any { it.key.javaClass.name.startsWith(SearchFragment::class.java.name) })
    }
}

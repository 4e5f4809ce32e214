/*
 * Builds MainActivity under Robolectric and drives the view module's screens as a user would,
 * against the HTTP server that the Backend rule provides. Tests type into fields and click views
 * by id, then run settle(n) from StartApp before they read the navigation destination, the latest
 * toast or the views. The signUp and pwLoginCode helpers call the server straight through
 * KtNetwork, so an account can be prepared or checked without the UI, and server.lastSmsCode
 * supplies the code the server issued. UserSp.userToken is the state that the UI, those helpers
 * and the checks share, so each test sets and clears it in a fixed order.
 */
package com.ralbetor.view

import android.app.AlertDialog
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Context
import android.content.pm.PackageManager
import android.database.MatrixCursor
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.FileProvider
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.github.iielse.imageviewer.ImageViewerActionViewModel
import com.ralbetor.base.constant.GConstant
import com.ralbetor.base.data.CarTypeItem
import com.ralbetor.base.data.LoginInfoHead
import com.ralbetor.base.data.StringHead
import com.ralbetor.base.util.ExtraUtil
import com.ralbetor.base.util.UserSp
import com.ralbetor.multi_image_selector.MultiImageSelectorActivity
import com.ralbetor.multi_image_selector.utils.KPhotoUtil
import com.ralbetor.multi_image_selector.utils.PhotoUtils
import com.ralbetor.neomorauto.Backend
import com.ralbetor.neomorauto.MainActivity
import com.ralbetor.neomorauto.StartApp.Companion.firstIn
import com.ralbetor.neomorauto.StartApp.Companion.inWindows
import com.ralbetor.neomorauto.StartApp.Companion.settle
import com.ralbetor.neomorauto.StartApp.Companion.underBar
import com.ralbetor.network.KtNetwork
import com.ralbetor.network.KtRequest
import com.ralbetor.network.bean.Method
import com.ralbetor.view.legacy.ImageAdapter
import com.ralbetor.view.legacy.nineimgview.adapter.NineImageAdapter
import com.ralbetor.view.legacy.nineimgview.util.ImagePreView
import com.ralbetor.view.legacy.nineimgview.view.NineGridView
import com.ralbetor.view.ui.PreviewActivity
import com.ralbetor.view.ui.popup.ArticleFuncWindow
import com.ralbetor.view.ui.popup.CarTypeWindow
import com.ralbetor.view.ui.popup.DialogWindow
import com.ralbetor.view.ui.popup.LikeWindow
import com.ralbetor.view.ui.popup.RescueWindow
import com.ralbetor.view.ui.popup.TipsWindow
import com.ralbetor.view.util.PermissionHelper
import com.ralbetor.view.util.PermissionPromptDialogUtil
import com.ralbetor.view.util.PopupUtil
import com.ralbetor.view.view.ItemOffsetDecoration
import com.ralbetor.view.window.IBaseFragment
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowContentResolver
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import razerdp.basepopup.BasePopupWindow
import com.ralbetor.neomorauto.R as NR

/** The login, popup, picker, image, permission and navigation jobs of view/ against the replacement server. */
@RunWith(RobolectricTestRunner::class)
class ViewPathTest {
    @get:Rule val backend = Backend()
    private val server get() = backend.server
    private lateinit var activity: MainActivity

    @Before
    fun setUp() {
        // Set before the activity is built, so the app starts as if the user agreement had already
        // been accepted.
        UserSp.agreeUserAgreement = true
        // setup() takes the activity through create, start and resume before any test step runs.
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        settle(20)
    }

    private fun nav(): NavController = activity.findNavController(NR.id.nav_host_fragment_activity_main)
    /**
     * Finds the nav host and takes its primaryNavigationFragment, the destination on top; the cast
     * throws if that destination is not an IBaseFragment.
     */
    private fun current(): IBaseFragment = activity.supportFragmentManager.findFragmentById(NR.id.nav_host_fragment_activity_main)!!
        .childFragmentManager.primaryNavigationFragment as IBaseFragment
    /**
     * Throws a NullPointerException when the id is not in the current view tree, so a test stops
     * at the first view that a screen lacks.
     */
    private fun <T : View> v(id: Int): T = activity.findViewById<T>(id)!!
    private fun type(id: Int, text: String) = v<EditText>(id).setText(text)
    /**
     * Twenty settle steps by default; the faster switches in the tests pass a smaller count.
     */
    private fun click(id: Int, steps: Int = 20) { v<View>(id).performClick(); settle(steps) }
    private fun toast() = ShadowToast.getTextOfLatestToast()
    /**
     * Looks inside the popup's own content view, because popup views do not appear in the
     * activity's tree.
     */
    private fun <T : View> BasePopupWindow.find(id: Int): T = contentView.findViewById<T>(id)!!
    private fun BasePopupWindow.tap(id: Int) { find<View>(id).performClick(); settle(10) }
    /**
     * Grants both storage permissions along with the camera, so the check passes whichever of the
     * two the code asks for.
     */
    private fun grantCameraAndPhotos() = shadowOf(activity.application).grantPermissions(android.Manifest.permission.CAMERA,
        android.Manifest.permission.READ_MEDIA_IMAGES, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)

    /**
     * Makes a member that has a password, using only the network: ask for an SMS code, sign in
     * with it to get a token, set the password while that token is in UserSp, then clear the token
     * so the test goes on signed out.
     */
    private fun signUp(phone: String, pw: String) {
        KtNetwork.requestWithHead(KtRequest().path("/member/app/sendmobilecode").addParameter("mobile", phone).method(Method.GET), StringHead::class.java)
        // The chain of !! throws if the code login fails or returns no token, which ends the test
        // at this point.
        UserSp.userToken = KtNetwork.requestWithHead(KtRequest().path("/member/app/loginByCode").method(Method.POST)
            .addJsonParameter("mobile" to phone, "code" to server.lastSmsCode(phone)), LoginInfoHead::class.java)!!.data!!.access_token!!
        KtNetwork.requestWithHead(KtRequest().path("/member/app/updatepwd/updateWithNoCode").method(Method.POST)
            .addJsonParameter("mobile" to phone, "password" to pw), StringHead::class.java)
        UserSp.userToken = ""
    }

    /**
     * Returns the reply's code, or null when requestWithHead gives nothing back; the tests compare
     * it with 200 to learn which password the server now accepts.
     */
    private fun pwLoginCode(phone: String, pw: String) = KtNetwork.requestWithHead(KtRequest().path("/member/app/loginByPassword")
        .method(Method.POST).addJsonParameter("mobile" to phone, "password" to pw), LoginInfoHead::class.java)?.code

    /** checkLogin without a token opens the login screen and keeps the guarded action for later. */
    private fun openLogin(done: () -> Unit) {
        // The action passed in must not run yet; the test checks it only after the login flow has
        // finished.
        current().checkLogin(done)
        settle(10)
        assertEquals(R.id.loginFragment, nav().currentDestination?.id)
    }

    @Test
    fun codeLoginOfANewMemberSendsTheCodeAndGoesOnToSetAPassword() {
        // Turns true only when the guarded action runs, which the test expects after the password
        // is set.
        var resumed = false
        openLogin { resumed = true }
        type(R.id.edit_phone, "13700000001")
        click(R.id.get_code_tv)
        // The !! fails the test if tapping get_code_tv did not make the server issue a code.
        val code = server.lastSmsCode("13700000001")!!
        val countdown = v<TextView>(R.id.get_code_tv).text.toString()
        // Any value from 50 to 59 seconds is accepted, so the check does not depend on how many
        // ticks of the countdown the settle steps let through.
        assertTrue(countdown, countdown in (50..59).map { activity.getString(R.string.resend_after_tips, it) })
        assertFalse(v<View>(R.id.get_code_tv).isEnabled)

        type(R.id.edit_code, code)
        click(R.id.main_login_btn)
        // The phone and the code are both correct, so this first tap fails only because the
        // agreement box is still unchecked.
        assertEquals("请先阅读并同意用户协议和隐私条款", toast())
        v<CheckBox>(R.id.login_agreement).isChecked = true
        click(R.id.main_login_btn)
        // A member who signed in by code and has no password is sent to set one, and already holds
        // a token here.
        assertEquals(R.id.registerFragment, nav().currentDestination?.id)
        assertTrue(UserSp.userToken.isNotEmpty())
        assertEquals(emptyList<String>(), underBar(activity))

        type(R.id.input_pw_et, "Abcd1234!")
        // The repeat differs from the first entry by one character, so the mismatch toast is
        // expected before any other rule is checked.
        type(R.id.repeat_pw_et, "Abcd1234?")
        click(R.id.submit_btn)
        assertEquals("两次输入密码不一致", toast())
        // Both fields match, but the password has no upper-case letter and no symbol, so the
        // password rule is expected to reject it.
        type(R.id.input_pw_et, "abcd1234")
        type(R.id.repeat_pw_et, "abcd1234")
        click(R.id.submit_btn)
        assertEquals("密码长度为8–20位，包含大小写字母、字符和数字", toast())
        type(R.id.input_pw_et, "Abcd1234!")
        type(R.id.repeat_pw_et, "Abcd1234!")
        click(R.id.submit_btn)
        // After a valid password the flow goes back to the main screen, runs the guarded action,
        // and the server then accepts the new password at the password login.
        assertEquals(NR.id.mainFragment, nav().currentDestination?.id)
        assertTrue(resumed)
        assertEquals(200, pwLoginCode("13700000001", "Abcd1234!"))

        // with a password set, a code login from a web page goes back there and binds the push alias
        ExtraUtil.signOut()
        // toWebView is a function value held by DisplayModel; !! fails the test if the app never
        // set it.
        ViewModelProvider(activity)[com.ralbetor.view.model.DisplayModel::class.java].toWebView!!(bundleOf("url" to "${backend.base}/files/seed/shop.html"))
        settle(10)
        // The web page's destination id is kept so the test can check that the login flow returns
        // to it and not to the main screen.
        val page = nav().currentDestination?.id
        openLogin {}
        type(R.id.edit_phone, "13700000001")
        click(R.id.get_code_tv)
        type(R.id.edit_code, server.lastSmsCode("13700000001")!!)
        v<CheckBox>(R.id.login_agreement).isChecked = true
        click(R.id.main_login_btn)
        assertEquals(page, nav().currentDestination?.id)
        // The alias is read from the preferences in which JPushInterface.setAlias stores it, and
        // must equal the signed-in member's id.
        assertEquals(UserSp.userId.toString(), activity.getSharedPreferences("jpush_stand_in", Context.MODE_PRIVATE).getString("alias", null))
    }

    @Test
    fun passwordLoginNeedsThePhoneAndReturnsToTheGuardedAction() {
        // signUp leaves the token empty, so checkLogin below still opens the login screen.
        signUp("13700000002", "Abcd1234!")
        var resumed = false
        openLogin { resumed = true }
        // Two settle steps are enough, since this tap only switches the form between code and
        // password.
        click(R.id.other_login_btn, 2)
        assertTrue(v<View>(R.id.edit_pw).isShown && !v<View>(R.id.edit_code).isShown)
        // After the switch the button offers the way back to code login.
        assertEquals(activity.getString(R.string.code_login_text), v<TextView>(R.id.other_login_btn).text)
        v<CheckBox>(R.id.login_agreement).isChecked = true
        type(R.id.edit_pw, "Abcd1234!")
        click(R.id.main_login_btn)
        // The phone is checked before anything is sent, so a password with no phone only gives
        // this toast.
        assertEquals("手机号不能为空", toast())
        type(R.id.edit_phone, "13700000002")
        click(R.id.main_login_btn)
        assertEquals(NR.id.mainFragment, nav().currentDestination?.id)
        assertTrue(resumed && UserSp.userToken.isNotEmpty())
    }

    @Test
    fun forgotPasswordFromLoginAndChangeFromSettingsSignsInAgain() {
        signUp("13700000003", "Abcd1234!")
        openLogin {}
        click(R.id.other_login_btn, 2)
        // The forget link on the login screen passes from = 1, which the next check reads from the
        // back-stack arguments.
        click(R.id.forget_pw_tv, 5)
        assertEquals(R.id.forgetPWFragment, nav().currentDestination?.id)
        assertEquals(1, nav().currentBackStackEntry?.arguments?.getInt("from"))
        assertEquals(emptyList<String>(), underBar(activity))
        // Seven digits are too short, so no code is sent and only this toast appears.
        type(R.id.input_phone_et, "1370000")
        click(R.id.get_code_tv)
        assertEquals("请输入正确的手机号", toast())
        type(R.id.input_phone_et, "13700000003")
        click(R.id.get_code_tv)
        type(R.id.repeat_code_et, server.lastSmsCode("13700000003")!!)
        type(R.id.input_pw_text, "Newpw123!")
        // The repeat differs from the new password by one character.
        type(R.id.repeat_pw_text, "Newpw123?")
        click(R.id.submit_btn)
        assertEquals("输入新密码不一致", toast())
        type(R.id.repeat_pw_text, "Newpw123!")
        click(R.id.submit_btn)
        // With from = 1 the flow goes back to the login screen, and the new password works at
        // once.
        assertEquals(R.id.loginFragment, nav().currentDestination?.id)
        assertEquals(200, pwLoginCode("13700000003", "Newpw123!"))

        // from settings (from = 0): after the change the member signs in again
        nav().navigate(R.id.forgetPWFragment, bundleOf("from" to 0))
        // The phone number must be entered again, since this is a new instance of the screen.
        settle(5)
        type(R.id.input_phone_et, "13700000003")
        click(R.id.get_code_tv)
        type(R.id.repeat_code_et, server.lastSmsCode("13700000003")!!)
        type(R.id.input_pw_text, "Other123!")
        type(R.id.repeat_pw_text, "Other123!")
        click(R.id.submit_btn)
        assertEquals(R.id.loginFragment, nav().currentDestination?.id)
        // The login screen from the first half is still on the stack, so the login screen shown
        // after the change sits on top of it.
        assertEquals(R.id.loginFragment, nav().previousBackStackEntry?.destination?.id)
        assertEquals(200, pwLoginCode("13700000003", "Other123!"))
    }

    @Test
    fun theAgreementLinksOpenTheWebContainer() {
        openLogin {}
        // The agreement text is Spanned with clickable spans; the test expects the first span to
        // cover the user-agreement label and the second to open the privacy page.
        val text = v<TextView>(R.id.login_agreement).text as android.text.Spanned
        val links = text.getSpans(0, text.length, android.text.style.ClickableSpan::class.java)
        assertEquals(activity.getString(R.string.user_agreement_text), text.subSequence(text.getSpanStart(links[0]), text.getSpanEnd(links[0])).toString())
        links[1].onClick(v(R.id.login_agreement))
        settle(5)
        assertEquals(NR.id.simpleWebViewFragment, nav().currentDestination?.id)
        assertTrue(nav().currentBackStackEntry?.arguments?.getString("url")!!.endsWith("/pc/privacy.html"))
        // the shop URL set fetched at start is kept
        assertTrue(GConstant.urlExtension?.pointMallUrl!!.endsWith("/files/seed/shop.html#/pages/index"))
    }

    private fun confirmDialog() {
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        settle(1)
    }

    @Test
    fun cityDateAndDateTimePickersReportWhatIsPicked() {
        var city: List<String>? = null
        // Confirming at once with no wheel moved gives the picker's starting selection as name,
        // province and code.
        PopupUtil.showCity(activity, "900001") { name, province, code -> city = listOf(name, province, code) }
        settle(10)
        confirmDialog()
        assertEquals(listOf("郑州市", "41", "410100"), city)

        val today = java.time.LocalDate.now()
        var date = ""
        PopupUtil.showMDTime(activity) { date = it }
        confirmDialog()
        // The date pattern has no zero padding, so month 3 and day 5 are expected as -3-5, not
        // -03-05.
        assertEquals("${today.year}-${today.monthValue}-${today.dayOfMonth}", date)
        var time = ""
        PopupUtil.showYMDHMTime(activity) { time = it }
        confirmDialog()
        // Here LocalDate.toString gives the padded yyyy-MM-dd form, then two-digit hour and
        // minute, with the seconds always 00.
        assertTrue(time, time.matches(Regex("$today \\d\\d:\\d\\d:00")))
    }

    @Test
    fun popupsShowAndCallBack() {
        val calls = mutableListOf<String>()
        val dialog = DialogWindow(activity, "标题", "内容", "好", "不")
        // Tapping positive_btn below is expected to run the first callback, so "left" is recorded
        // and "right" never is.
        PopupUtil.showDialog(dialog, { calls += "left" }, { calls += "right" })
        settle(10)
        assertEquals("内容", dialog.find<TextView>(R.id.window_content).text)
        dialog.tap(R.id.positive_btn)
        // The dialog closes itself after the tap.
        assertFalse(dialog.isShowing)
        val tips = TipsWindow(activity, "提示", "已提交", "知道了")
        PopupUtil.showTips(tips) { calls += "tips" }
        settle(10)
        assertEquals("知道了", tips.find<TextView>(R.id.submit_btn).text)
        tips.tap(R.id.submit_btn)
        val like = LikeWindow(activity, "12")
        PopupUtil.showLikeTips(like) { calls += "like" }
        settle(10)
        // The count is passed as a string and formatted into like_count_tips.
        assertEquals(activity.getString(R.string.like_count_tips, "12"), like.find<TextView>(R.id.window_content).text)
        like.tap(R.id.submit_btn)
        val rescue = RescueWindow(activity).apply { onSubmitClicked = { calls += "rescue" } }
        PopupUtil.showBottom(rescue, v(NR.id.nav_view))
        settle(10)
        assertEquals("4000000000", rescue.find<TextView>(R.id.phone_tv).text)
        rescue.tap(R.id.to_rescue_btn)
        // The submit tap leaves the window open with its loading bar shown, which is why the test
        // dismisses it itself.
        assertTrue(rescue.find<View>(R.id.loading_bar).isShown)
        rescue.dismiss()
        val cars = CarTypeWindow(activity, listOf(CarTypeItem(seriesName = "S1", modelName = "M1"))).apply { onSelected = { calls += it.modelName!! } }
        PopupUtil.showBottom(cars)
        settle(10)
        val row = cars.find<RecyclerView>(R.id.rv_default).getChildAt(0)
        // A row shows the series name and the model name joined with nothing between them.
        assertEquals("S1M1", row.findViewById<TextView>(R.id.car_name_tv)!!.text)
        // Clicking the row passes its item to onSelected and closes the window, which the last
        // check confirms.
        row.performClick()
        settle(10)
        val func = ArticleFuncWindow(activity).apply { onReportClicked = { calls += "report" } }
        PopupUtil.showBottom(func)
        settle(10)
        func.tap(R.id.fun_report)
        // The order of this list proves that each callback ran once, in the order its popup was
        // used.
        assertEquals(listOf("left", "tips", "like", "rescue", "M1", "report"), calls)
        assertFalse(cars.isShowing || func.isShowing)
    }

    @Test
    fun permissionPromptsComeFirstAndTheAnswersReachTheCaller() {
        var prompted = 0
        // False means the explanation prompt had to be shown first; its positive button then runs
        // the callback once.
        assertFalse(PermissionPromptDialogUtil.permissionLocationDialogShow(activity) { prompted++ })
        settle(10)
        // inWindows looks in every window, because the prompt is not part of the activity's own
        // views.
        assertEquals(activity.getString(R.string.permission_title), inWindows<TextView>(R.id.window_title).text)
        inWindows<View>(R.id.positive_btn).performClick()
        settle(10)
        assertEquals(1, prompted)

        var answer: Boolean? = null
        // A non-null dispatcher means a system request was made, and its answer arrives only
        // through onRequestPermissionsResult.
        val dispatcher = PermissionHelper.requestLocation(activity, current()) { answer = it }!!
        assertTrue(android.Manifest.permission.ACCESS_FINE_LOCATION in shadowOf(activity).lastRequestedPermission.requestedPermissions)
        assertNull(answer)
        // Both entries are denied, which reaches the caller as false.
        dispatcher.onRequestPermissionsResult(12, intArrayOf(PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED))
        assertEquals(false, answer)
        // a refusal is not asked again for two days
        answer = null
        // No dispatcher comes back and the answer false arrives at once, without a new system
        // request.
        assertNull(PermissionHelper.requestLocation(activity, current()) { answer = it })
        assertEquals(false, answer)

        grantCameraAndPhotos()
        // With every permission already granted the prompt is skipped: the call returns true and
        // runs the callback at once, which brings prompted to 2.
        assertTrue(PermissionPromptDialogUtil.permissionStorageCameraDialogShow(activity) { prompted++ })
        // A granted camera gives no dispatcher and answers true before the call returns.
        assertNull(PermissionHelper.requestCamera(activity, current()) { answer = it })
        assertEquals(true, answer)
        assertEquals(2, prompted)
    }

    @Test
    fun imagesArePickedFromTheDeviceCroppedAndPreviewed() {
        // Three bytes are enough, because the picker only lists paths and this file is never
        // decoded.
        val photo = File(activity.cacheDir, "photo.jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        // The MediaStore query returns two rows, this photo and a path with no file behind it, so
        // the picker has to drop the second.
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, object : ContentProvider() {
            override fun onCreate() = true
            override fun query(uri: Uri, p: Array<out String>?, s: String?, a: Array<out String>?, o: String?) =
                MatrixCursor(arrayOf(MediaStore.Images.Media.DATA)).apply { addRow(arrayOf(photo.path)); addRow(arrayOf("/gone.jpg")) }
            override fun getType(uri: Uri): String? = null
            override fun insert(uri: Uri, values: ContentValues?): Uri? = null
            override fun delete(uri: Uri, s: String?, a: Array<out String>?) = 0
            override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<out String>?) = 0
        })
        // the prompt, then the system's question; the answer comes back through the fragment
        KPhotoUtil.selectImage(activity, current(), 1)
        settle(10)
        // Confirms the explanation prompt, after which the system permission request is made.
        inWindows<View>(R.id.positive_btn).performClick()
        settle(10)
        val asked = shadowOf(activity).lastRequestedPermission
        assertTrue(android.Manifest.permission.CAMERA in asked.requestedPermissions)
        grantCameraAndPhotos()
        // The grant is given to the activity, which passes it on to the fragment that asked; the
        // picker is started only after that.
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
            IntArray(asked.requestedPermissions.size) { PackageManager.PERMISSION_GRANTED })
        settle(2)
        val request = shadowOf(activity).nextStartedActivityForResult
        assertEquals(MultiImageSelectorActivity::class.java.name, request.intent.component?.className)

        // The picker is built from the very intent the app started, so it sees the same extras.
        val picker = Robolectric.buildActivity(MultiImageSelectorActivity::class.java, request.intent).setup().get()
        settle(2)
        // The test expects the grid as the first child of the screen's root and the confirm button
        // as the second.
        val screen = picker.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ViewGroup
        val cells = screen.getChildAt(0) as ViewGroup
        assertEquals(2, cells.childCount)  // the camera, then the one file that exists
        cells.getChildAt(1).performClick()
        screen.getChildAt(1).performClick()
        assertEquals(android.app.Activity.RESULT_OK, shadowOf(picker).resultCode)
        // The result lists only the cell that was tapped, as file paths under select_result.
        assertEquals(arrayListOf(photo.path), shadowOf(picker).resultIntent.getStringArrayListExtra("select_result"))

        // The authority is the package name plus .provider, which must match the provider the app
        // declares, or getUriForFile throws.
        val crop = PhotoUtils.ins.getCropIntent(FileProvider.getUriForFile(activity, "${activity.packageName}.provider", photo))
        assertEquals("com.android.camera.action.CROP", crop.action)
        // The crop output also goes through the same provider.
        assertEquals("${activity.packageName}.provider", crop.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!.authority)
        assertTrue(PhotoUtils.ins.getCropFilePath().endsWith(".jpg"))

        // startAct returns the intent that opens the preview, and tapping the photo is expected to
        // finish it.
        val preview = Robolectric.buildActivity(PreviewActivity::class.java, PreviewActivity.startAct(activity, photo.path)).setup().get()
        preview.findViewById<View>(R.id.iv_photo)!!.performClick()
        assertTrue(preview.isFinishing)
    }

    @Test
    fun imagesShowFullScreenInANineGridAndInTheAddDeleteGrid() {
        // The viewer opens on the third of three images; the callback dismisses it through
        // ImageViewerActionViewModel, which the done button triggers.
        ImagePreView.preview(activity, listOf("a.jpg", "b.jpg", "c.jpg"), 2) {
            ViewModelProvider(activity)[ImageViewerActionViewModel::class.java].dismiss()
        }
        settle(10)
        val viewer = ShadowDialog.getLatestDialog()
        // firstIn searches the dialog's view tree for the first ViewPager2.
        assertEquals(2, firstIn<ViewPager2>(viewer.window!!.decorView) { it is ViewPager2 }!!.currentItem)
        viewer.findViewById<View>(R.id.done)!!.performClick()
        settle(1)
        assertFalse(viewer.isShowing)

        val grid = NineGridView(activity, null)
        var tapped = -1
        grid.setOnImageClickListener { position, _ -> tapped = position }
        grid.adapter = NineImageAdapter(activity, RequestOptions(), DrawableTransitionOptions(), listOf("1", "2", "3", "4"))
        // A height spec of 0 is UNSPECIFIED, so the grid chooses its own height from the width of
        // 300 px.
        grid.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY), 0)
        assertEquals(4, grid.childCount)
        assertEquals(200, grid.measuredHeight)  // two rows of 100 px squares
        grid.getChildAt(3).performClick()
        assertEquals(3, tapped)

        val events = mutableListOf<String>()
        // The 2 caps the images: one image gives that image plus an add cell, two images leave no
        // add cell, so both cases have two items.
        val adapter = ImageAdapter(activity, 2)
        adapter.setOnItemClickListener(object : ImageAdapter.OnItemClickListener {
            override fun onAddImage() { events += "add" }
            override fun onDisImage(position: Int, url: String) { events += "del $position" }
            override fun onItemClick(itemView: View, data: String) { events += "open $data" }
        })
        val list = RecyclerView(activity).apply {
            layoutManager = GridLayoutManager(activity, 3)
            this.adapter = adapter
            addItemDecoration(ItemOffsetDecoration(activity, R.dimen.px10))
        }
        adapter.refresh(listOf("x.jpg"))
        list.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY))
        // Measure and layout must both run, or the RecyclerView creates no children to click.
        list.layout(0, 0, 300, 300)
        assertEquals(2, list.childCount)
        // Child 1 is the add cell; on child 0 the delete icon and the cell itself report different
        // events.
        list.getChildAt(1).performClick()
        list.getChildAt(0).findViewById<View>(R.id.image_dis)!!.performClick()
        list.getChildAt(0).performClick()
        assertEquals(listOf("add", "del 0", "open x.jpg"), events)
        adapter.refresh(listOf("x.jpg", "y.jpg"))
        assertEquals(2, adapter.itemCount)  // full: no add cell
    }

    /** A button that is only an icon carries a word: most of its shape is one colour, and the word stands out from it. */
    @Test
    fun iconOnlyButtonsCarryAWord() {
        // Lightness from 0 to 255 with the common 299, 587 and 114 weights: pure white gives 255,
        // pure red gives 255 × 299 / 1000 = 76.
        fun light(c: Int) = (Color.red(c) * 299 + Color.green(c) * 587 + Color.blue(c) * 114) / 1000
        for (id in listOf(R.drawable.ic_back, R.drawable.ic_share, com.ralbetor.community.R.drawable.ic_add_article,
            R.drawable.ic_notification, R.drawable.ic_notification_new, R.drawable.ic_setting, R.drawable.ic_close,
            R.drawable.ic_add_photo, R.drawable.vanish, R.drawable.icon_camera)) {
            val icon = BitmapFactory.decodeResource(activity.resources, id)
            val pixels = IntArray(icon.width * icon.height).also { icon.getPixels(it, 0, icon.width, 0, 0, icon.width, icon.height) }
            // The shape colour is the most frequent fully opaque colour; maxBy throws if the icon
            // has no fully opaque pixel.
            val shape = pixels.filter { Color.alpha(it) == 255 }.groupingBy { it }.eachCount().maxBy { it.value }.key
            // Word pixels are opaque pixels whose lightness differs from the shape colour by more
            // than 80.
            val word = pixels.count { Color.alpha(it) == 255 && Math.abs(light(it) - light(shape)) > 80 }
            // More than one pixel in 20 must be word pixels: a 48 × 48 icon has 2304 pixels, so it
            // needs at least 116.
            assertTrue(activity.resources.getResourceEntryName(id), word > pixels.size / 20)
        }
    }

    @Test
    fun moduleNavigationHopsThroughTheBlankFragment() {
        // The action starts from transitBlankFragment2, so the blank fragment ends up right under
        // the target page.
        ViewModelProvider(activity)[com.ralbetor.view.model.NavigationModel::class.java]
            .navigateProfile(NR.id.action_transitBlankFragment2_to_aboutUsFragment, bundleOf("toolbarTitle" to "关于"))
        settle(10)
        assertEquals(NR.id.aboutUsFragment, nav().currentDestination?.id)
        assertEquals(NR.id.transitBlankFragment2, nav().previousBackStackEntry?.destination?.id)
        assertTrue(v<View>(NR.id.toolbar).isShown)
        // Back from the target page skips the blank fragment and lands on the main screen.
        activity.onBackPressed()
        settle(10)
        assertEquals(NR.id.mainFragment, nav().currentDestination?.id)
    }

    @Test
    fun thePagesBridgeReachesTheApp() {
        val display = ViewModelProvider(activity)[com.ralbetor.view.model.DisplayModel::class.java]
        // immersive is false here, and web() finds the first shown WebView in the window.
        display.toWebView!!(bundleOf("url" to "${backend.base}/files/seed/shop.html", "immersive" to false))
        settle(10)
        fun web() = firstIn<android.webkit.WebView>(activity.window.decorView) { it is android.webkit.WebView && it.isShown }!!
        val js = shadowOf(web()).getJavascriptInterface("android") as com.ralbetor.view.ui.webview.DeliJsInterface
        // every method a page calls is exposed to it
        for (m in js.javaClass.declaredMethods.filter { java.lang.reflect.Modifier.isPublic(it.modifiers) && !it.isSynthetic })
            // Since API 17 a page can call only the methods carrying @JavascriptInterface, so a
            // public method without it would be silently missing from the page.
            assertTrue(m.toString(), m.isAnnotationPresent(android.webkit.JavascriptInterface::class.java))

        js.navigateLogin()
        settle(5)
        assertEquals(R.id.loginFragment, nav().currentDestination?.id)
        nav().popBackStack()
        signUp("13700000004", "Abcd1234!")
        // navigateDriving below runs with a signed-in token in UserSp.
        UserSp.userToken = KtNetwork.requestWithHead(KtRequest().path("/member/app/loginByPassword").method(Method.POST)
            .addJsonParameter("mobile" to "13700000004", "password" to "Abcd1234!"), LoginInfoHead::class.java)!!.data!!.access_token!!
        settle(2)
        js.navigateDriving("""{"seriesName":"S","modelName":"M","seriesCode":"s1","modelCode":"m1"}""")
        settle(5)
        assertEquals(NR.id.drivingReserveFragment, nav().currentDestination?.id)
        // The JSON form builds carName from seriesName and modelName joined with nothing between
        // them.
        assertEquals("SM", nav().currentBackStackEntry?.arguments?.getString("carName"))
        nav().popBackStack()
        // The form with three strings passes its last argument on as modelCode.
        js.navigateDriving("X", "s2", "m2")
        settle(5)
        assertEquals("m2", nav().currentBackStackEntry?.arguments?.getString("modelCode"))
        nav().popBackStack()
        js.navigateNewContainer("${backend.base}/files/seed/shop.html#/pages/order/all")
        settle(5)
        assertTrue(nav().currentBackStackEntry?.arguments?.getString("url")!!.endsWith("/pages/order/all"))
        // back() pops the web container that navigateNewContainer opened.
        js.back()
        settle(5)
        js.navigateOrder(1)
        settle(10)
        assertEquals(NR.id.profileOrderFragment, nav().currentDestination?.id)
        display.toWebView!!(bundleOf("url" to "${backend.base}/files/seed/shop.html"))
        settle(5)
        // Reopening the page makes a new WebView, so its interface is fetched again instead of
        // reusing the old one.
        val again = shadowOf(web()).getJavascriptInterface("android") as com.ralbetor.view.ui.webview.DeliJsInterface
        again.ShopingMallbackHome()
        settle(5)
        assertEquals(NR.id.mainFragment, nav().currentDestination?.id)
        // Going home from the shop also selects the mall tab in the bottom bar.
        assertEquals(NR.id.navigation_mall, v<com.google.android.material.bottomnavigation.BottomNavigationView>(NR.id.nav_view).selectedItemId)
    }

    /**
     * NATIVE graphics make Bitmap encoding and decoding real, so the file sizes and the decode
     * check mean something.
     */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    fun anImageIsCompressedBeforeUpload() {
        val random = java.util.Random(1)
        // A fixed seed gives the same noise each run; forcing the top byte to 0xFF keeps every
        // pixel opaque. 300 × 300 = 90,000 pixels of random RGB is about 270,000 bytes, which PNG
        // cannot shrink much, so the source is well over 100 KiB.
        val pixels = IntArray(300 * 300) { random.nextInt() or (0xFF shl 24) }
        val noise = android.graphics.Bitmap.createBitmap(pixels, 300, 300, android.graphics.Bitmap.Config.ARGB_8888)
        val src = File(activity.cacheDir, "big.png")
        src.outputStream().use { noise.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it) }
        assertTrue(src.length() > 100 * 1024)
        val out = File(com.ralbetor.view.util.ExtraPushUtil.compressImage(src.path, 30))
        // The 30 passed to compressImage is read as a limit in KiB: the output must be non-empty,
        // at most 30 × 1024 bytes, and still decode.
        assertTrue(out.length() in 1..30 * 1024)
        assertTrue(BitmapFactory.decodeFile(out.path) != null)
    }
}

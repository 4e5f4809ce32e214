/*
 * Runs the my-car screens of MainActivity under Robolectric, end to end against the per-test
 * server, and checks both what the screens show and what the server has stored afterwards. A test
 * usually signs in, may bind the seeded car, builds the activity and switches to the my-car tab.
 * It then works the pages through the shared helpers, which find views in every window and run the
 * main looper with settle so that server replies arrive. Server state is read back through the
 * same KtNetwork calls the app makes, carrying the token that signIn stored in UserSp.
 */
package com.ralbetor.mycar

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.graphics.Bitmap
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.EditText
import android.widget.NumberPicker
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.amap.api.maps2d.AMap
import com.amap.api.maps2d.CameraUpdateFactory
import com.amap.api.maps2d.MapView
import com.amap.api.maps2d.model.LatLng
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.tabs.TabLayout
import com.google.android.material.textfield.TextInputLayout
import com.ralbetor.base.data.DrivingOrderList
import com.ralbetor.base.data.LoginInfoHead
import com.ralbetor.base.data.StringHead
import com.ralbetor.base.util.UserSp
import com.ralbetor.lbs.LocationHelper
import com.ralbetor.mycar.ui.feedback.data.FeedbackRecord
import com.ralbetor.mycar.ui.service.data.ServiceRecord
import com.ralbetor.neomorauto.Backend
import com.ralbetor.neomorauto.MainActivity
import com.ralbetor.neomorauto.StartApp.Companion.crashesDuring
import com.ralbetor.neomorauto.StartApp.Companion.fingerTap
import com.ralbetor.neomorauto.StartApp.Companion.firstIn
import com.ralbetor.neomorauto.StartApp.Companion.inWindows
import com.ralbetor.neomorauto.StartApp.Companion.settle
import com.ralbetor.neomorauto.StartApp.Companion.texts
import com.ralbetor.neomorauto.StartApp.Companion.underBar
import com.ralbetor.network.KtNetwork
import com.ralbetor.network.KtRequest
import com.ralbetor.network.bean.Method
import com.ralbetor.view.model.DisplayModel
import com.ralbetor.view.model.NavigationModel
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import kotlin.math.abs
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import com.ralbetor.neomorauto.R as MainR
import com.ralbetor.view.R as ViewR

/** The my-car jobs (home, dealers, bookings, service records, feedback, location) against the replacement server. */
@RunWith(RobolectricTestRunner::class)
class MyCarPathTest {
    /**
     * The rule starts a fresh server before each test and points KtNetwork at it, so each test
     * sees only the seeded data plus what it sends itself.
     */
    @get:Rule val backend = Backend()
    /**
     * This is a getter rather than a stored value because the rule assigns its server in before(),
     * which runs after this class is constructed.
     */
    private val server get() = backend.server
    /**
     * Assigned by openMyCar; touching it earlier throws an uninitialized lateinit error.
     */
    private lateinit var activity: MainActivity

    @Before
    fun setUp() {
        // With the agreement already accepted, MainActivity skips the agreement dialog and goes on
        // to the main tabs.
        UserSp.agreeUserAgreement = true
    }

    /**
     * Sends one request through the app's own KtNetwork and parses the reply into head; the !!
     * fails the test at once on a null reply. JSON parameters are added only when some are given,
     * so call("/car/app/order/driving", DrivingOrderList::class.java) is a plain GET with no JSON
     * body.
     */
    private fun <T> call(path: String, head: Class<T>, method: Method = Method.GET, vararg json: Pair<String, Any?>): T =
        KtNetwork.requestWithHead(KtRequest().path(path).method(method).apply { if (json.isNotEmpty()) addJsonParameter(*json) }, head)!!

    /** Signs in with an SMS code and, when vin is given, binds that seeded car. */
    private fun signIn(vin: String? = "LTEST000000000001", engineNo: String = "EN0001") {
        // This phone is also stored in UserSp.userPhone below, which is why the booking form later
        // shows it prefilled and the rescue record lists it.
        val phone = "13900000001"
        // Requesting a code makes the server record one for this phone, and lastSmsCode reads it
        // back, so no real SMS is involved.
        call("/member/app/sendmobilecode?mobile=$phone", StringHead::class.java)
        // The access token from the login reply becomes UserSp.userToken, which both these helper
        // calls and the app send as the signed-in member; either !! fails the test if the login
        // gave no token.
        UserSp.userToken = call("/member/app/loginByCode", LoginInfoHead::class.java, Method.POST,
            "mobile" to phone, "code" to server.lastSmsCode(phone), "appType" to "0").data!!.access_token!!
        UserSp.userPhone = phone
        // Binding with the seeded VIN and engine number gives the member the car whose status the
        // home page shows; vin = null leaves the member without a car.
        if (vin != null) call("/car/app/customer/binding", StringHead::class.java, Method.POST, "vin" to vin, "engineNo" to engineNo)
    }

    /**
     * The signed-in member's service records; a test that made one booking expects exactly one
     * entry here.
     */
    private fun services() = call("/car/app/service/record", ServiceRecord::class.java).data!!

    private fun openMyCar() {
        // setup() takes the activity through create, start, resume and its first layout; the
        // settle after it lets the splash and the first requests finish before the tab switch.
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        settle(20)
        // Setting the selected item id switches tabs as a tap on the bar would, so the my-car page
        // is shown and loads its data during the next settle.
        activity.findViewById<BottomNavigationView>(MainR.id.nav_view)!!.selectedItemId = MainR.id.navigation_my_car
        settle(20)
    }

    /**
     * The main nav host's controller; its currentDestination tells which page is on top.
     */
    private fun nav() = activity.findNavController(MainR.id.nav_host_fragment_activity_main)
    /**
     * The page on top, that is the NavHostFragment's primary navigation fragment; tests use it to
     * reach the page's child fragments and to hand it activity results.
     */
    private fun page() = activity.supportFragmentManager.findFragmentById(MainR.id.nav_host_fragment_activity_main)!!
        .childFragmentManager.primaryNavigationFragment!!

    /**
     * Searches every window, newest first, so views in dialogs and popups are found too; it throws
     * when no shown view carries the id.
     */
    private fun <T : View> v(id: Int): T = inWindows(id)

    /**
     * True when a shown view has the id in some window; inWindows throws otherwise, and
     * runCatching turns that into false.
     */
    private fun shown(id: Int) = runCatching { v<View>(id) }.isSuccess
    /**
     * performClick skips hit testing, unlike fingerTap. Each settle step is 100 ms of looper time;
     * tests pass 1 step where only a local toggle follows and nothing waits on the server.
     */
    private fun click(id: Int, steps: Int = 20) { v<View>(id).performClick(); settle(steps) }
    /**
     * A TextInputLayout has its inner EditText set, while a bare EditText is set directly; any
     * other view fails the cast.
     */
    private fun type(id: Int, text: String) = v<View>(id).let { (it as? TextInputLayout)?.editText ?: it as EditText }.setText(text)
    /**
     * Confirms the newest AlertDialog with its positive button, which keeps whatever its pickers
     * show: the first entry unless a test has moved them.
     */
    private fun pickFirstInDialog() {
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        settle(10)
    }
    /**
     * One TextView text per row, in child order. Only rows that are attached as children are read,
     * so a long list yields just its laid-out part.
     */
    private fun rows(id: Int, child: Int) = v<RecyclerView>(id).let { l -> (0 until l.childCount).map { l.getChildAt(it).findViewById<TextView>(child)!!.text.toString() } }
    /**
     * Clicks the index-th attached row, the first by default, and waits for the page to react.
     */
    private fun tapRow(id: Int, index: Int = 0) { v<RecyclerView>(id).getChildAt(index).performClick(); settle(20) }

    /** The dealer picker (selling centre opened with one tab): the first dealer goes back to the form. */
    private fun pickDealer(field: Int) {
        click(field)
        // The field opens the dealer list as its own navigation destination rather than as a
        // dialog.
        assertEquals(MainR.id.sellingCentreFragment, nav().currentDestination?.id)
        // Tapping the first row goes back to the form with that dealer filled in.
        tapRow(R.id.address_list)
    }

    @Test
    fun homeShowsTheBoundCarAndItsPages() {
        signIn()
        openMyCar()
        // The power reading, the car's address and the update time all come from the seeded status
        // of the car that signIn bound.
        assertEquals("80", v<TextView>(R.id.power_value_tv).text)
        // The level of the left drawable follows the seeded power: a value of 80 shows as level 8.
        assertEquals(8, v<TextView>(R.id.power_tv).compoundDrawables[0].level)
        assertEquals("郑州市示例路8号", v<TextView>(R.id.car_address_tv).text)
        assertEquals("更新时间：2024-05-20 08:30:00", v<TextView>(R.id.update_time_tv).text)
        // A bound car hides the bind button.
        assertFalse(shown(R.id.to_bind_btn))
        // An empty list means no view of the page lies under the toolbar, where a finger's tap
        // would land on the bar instead.
        assertEquals(emptyList<String>(), underBar(activity))

        click(R.id.fast_func2)
        // The second quick function opens a page holding a WebView; Robolectric loads nothing, so
        // lastLoadedUrl is simply the address the app asked for.
        val web = firstIn<WebView>(activity.window.decorView) { it is WebView }!!
        assertEquals("http://www.carshop.example:8080/#/pages/rentCar/index", shadowOf(web).lastLoadedUrl)
    }

    @Test
    fun withoutACarHomeOffersBindingAndTheServiceRecordsAreEmpty() {
        signIn(vin = null)
        openMyCar()
        // Without a bound car the home page offers binding and hides the power row.
        assertTrue(shown(R.id.to_bind_btn))
        assertFalse(shown(R.id.power_tv))
        // The service records page comes up empty and shows the empty-data image from the shared
        // view module.
        click(R.id.func5)
        assertEquals(R.id.serviceRecordFragment, nav().currentDestination?.id)
        assertTrue(shown(ViewR.id.empty_data_iv))
    }

    @Test
    fun oneClickRescueGoesToTheNearestServiceDealerAndDialsIt() {
        signIn()
        // Location permission is granted and a city, an address and coordinates are stored; the
        // record checked below must carry this stored address as its outPlace.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        UserSp.cityName = "安阳市"
        UserSp.userLocation = "安阳市示例大道9号"
        UserSp.userLat = 36.095f
        UserSp.userLng = 114.38f
        openMyCar()
        click(R.id.func8)
        // The rescue button both dials the nearest service dealer and creates a rescue record on
        // the server.
        click(ViewR.id.to_rescue_btn)
        // nextStartedActivity is the ACTION_DIAL intent carrying the dealer's number; Robolectric
        // only records it and starts nothing.
        val dial = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:0372-00000004", dial.dataString)
        // single() fails unless exactly one record exists; it must carry type 2, the service
        // dealer's code, the stored address and the bound car's VIN.
        val rescue = services().single()
        assertEquals(2, rescue.type)
        assertEquals("D410502", rescue.dealerCode)
        assertEquals("安阳市示例大道9号", rescue.outPlace)
        assertEquals("LTEST000000000001", rescue.vin)
    }

    @Test
    fun dealerFinderListsDealersByTabCityAndNameAndCentresTheMap() {
        // No signIn here: the dealer finder works without a member.
        openMyCar()
        click(R.id.func1)
        assertEquals(MainR.id.sellingCentreFragment, nav().currentDestination?.id)
        // no stored city: the fallback city
        assertEquals("安阳市", v<TextView>(R.id.city_tv).text)
        // The first tab lists this city's selling dealer, and the second tab its service dealer.
        assertEquals(listOf("示例汽车安阳销售中心"), rows(R.id.address_list, R.id.address_name_tv))
        v<TabLayout>(R.id.tabLayout).getTabAt(1)!!.select()
        settle(20)
        assertEquals(listOf("示例汽车安阳服务站"), rows(R.id.address_list, R.id.address_name_tv))

        // The map SDK's animation counts a fixed number of 10 ms steps against the real clock, so it may stop
        // up to 2% short of its target: each move starts 0.01° from the dealer, where 2% is within the tolerance.
        val map = (page().childFragmentManager.findFragmentById(R.id.mapView)!!.view as MapView).map
        // This point lies 0.01° south and west of the dealer at (34.8, 113.66), so each move
        // covers 0.01°, and a 2% shortfall of 0.0002° stays well inside cameraNear's 0.001.
        val nearDealer = LatLng(34.79, 113.65)
        map.moveCamera(CameraUpdateFactory.newLatLng(nearDealer))
        // Changing the city through its dialog lists that city's dealers for the selected tab and
        // centres the map on them.
        click(R.id.city_tv)
        pickFirstInDialog()
        assertEquals("郑州市", v<TextView>(R.id.city_tv).text)
        assertEquals(listOf("示例汽车郑州服务站"), rows(R.id.address_list, R.id.address_name_tv))
        assertEquals(34.8, cameraNear(map, 34.8, 113.66).latitude, 0.001)
        map.moveCamera(CameraUpdateFactory.newLatLng(nearDealer))
        // Tapping a row also centres the map on that dealer; moving the camera away first means
        // the check sees a new move rather than the earlier one.
        tapRow(R.id.address_list)
        assertEquals(113.66, cameraNear(map, 34.8, 113.66).longitude, 0.001)

        type(R.id.search_bar, "销售")
        // The search runs on IME_ACTION_SEARCH, the action sent by the keyboard's search key. The
        // name matches no dealer in the chosen city and tab, so the list empties.
        v<TextInputLayout>(R.id.search_bar).editText!!.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH)
        settle(20)
        assertEquals(emptyList<String>(), rows(R.id.address_list, R.id.address_name_tv))
    }

    /** The map animates on its own clock: runs the looper until the camera is at the point, for 10 s at most. */
    private fun cameraNear(map: AMap, lat: Double, lng: Double): LatLng {
        // The deadline uses the wall clock because the SDK animates on the real clock, not on
        // Robolectric's. Each settle(1) adds 100 ms of looper time plus a 20 ms sleep.
        val until = System.currentTimeMillis() + 10_000
        // The loop goes on while either coordinate is more than 0.001 away. Example: a target of
        // (34.7998, 113.6598) is 0.0002 off on both axes, so the loop stops.
        while (System.currentTimeMillis() < until &&
            (abs(map.cameraPosition.target.latitude - lat) > 0.001 || abs(map.cameraPosition.target.longitude - lng) > 0.001)
        ) settle(1)
        // The target is returned even when the deadline has passed, so the caller's assert then
        // reports the real position.
        return map.cameraPosition.target
    }

    @Test
    fun aSecondDealerFinderVisitIsCalledBackAlone() {
        // With the permission granted, each visit to the finder starts a location request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        openMyCar()
        // each visit locates; the closed finder's callback must not run on the second fix
        repeat(2) {
            // 100 steps give each visit 10 s of looper time and about 2 s of real time for its
            // location fix.
            click(R.id.func1, 100)
            assertEquals(MainR.id.sellingCentreFragment, nav().currentDestination?.id)
            // Popping closes the finder before the next visit, so the second fix arrives while
            // only the new finder is open.
            nav().popBackStack()
            settle(10)
        }
    }

    /**
     * The screen is 360 by 900 dp. fingerTap hits whatever lies at a view's centre in the window,
     * so a target off screen or covered by another view would be missed.
     */
    @Test
    @Config(qualifiers = "w360dp-h900dp")
    fun testDriveBookingNeedsEveryFieldAndOpensTheDrivingOrders() {
        signIn()
        openMyCar()
        click(R.id.func3)
        // The phone field is prefilled from UserSp.userPhone, which signIn set.
        assertEquals("13900000001", v<TextInputLayout>(R.id.field_phone).editText!!.text.toString())
        // each cover is as big as its field; fields and button take a finger's taps
        assertEquals(v<View>(R.id.field_city).height, v<View>(R.id.city_view).height)
        assertEquals(v<View>(R.id.field_address).height, v<View>(R.id.address_view).height)
        type(R.id.field_name, "张三")
        fingerTap(v(R.id.submit_btn))
        settle(20)
        // With only the name given, submitting shows the missing-fields toast. The single order
        // checked at the end proves this attempt sent nothing.
        assertEquals("还有未填完的资料,请完善", ShadowToast.getTextOfLatestToast())

        // Tapping the car type field opens a list from the shared view module, and its first row's
        // name becomes the field's text.
        v<TextInputLayout>(R.id.field_car_type).editText!!.performClick()
        settle(20)
        tapRow(ViewR.id.rv_default)
        assertEquals("示例 E1标准版", v<TextInputLayout>(R.id.field_car_type).editText!!.text.toString())
        // city_view and address_view are covers laid over the city and address fields and take
        // their taps; the height checks above make sure they cover their fields fully.
        fingerTap(v(R.id.city_view))
        settle(20)
        pickFirstInDialog()
        fingerTap(v(R.id.address_view))
        settle(20)
        // The address cover opens the dealer list, and the first row fills the field with that
        // dealer's name.
        assertEquals(MainR.id.sellingCentreFragment, nav().currentDestination?.id)
        tapRow(R.id.address_list)
        assertEquals("示例汽车郑州销售中心", v<TextInputLayout>(R.id.field_address).editText!!.text.toString())
        // another city drops the address, also after a visit to the dealer list left without a pick
        fingerTap(v(R.id.city_view))
        settle(20)
        // Finds the dialog's NumberPicker whose values include the named city and sets it to index
        // 1, so confirming picks a different city than before.
        firstIn<NumberPicker>(ShadowAlertDialog.getLatestAlertDialog().window!!.decorView) { it is NumberPicker && "安阳市" in it.displayedValues.orEmpty() }!!.value = 1
        pickFirstInDialog()
        fingerTap(v(R.id.address_view))
        settle(20)
        // Leaving the dealer list by back, without a pick, must keep the address cleared by the
        // city change.
        nav().popBackStack()
        settle(20)
        assertEquals("", v<TextInputLayout>(R.id.field_address).editText!!.text.toString())
        fingerTap(v(R.id.address_view))
        settle(20)
        tapRow(R.id.address_list)
        // This time every field is filled, so submitting opens a confirmation, and its submit
        // button sends the booking and moves to the profile orders.
        fingerTap(v(R.id.submit_btn))
        settle(20)
        click(ViewR.id.submit_btn)
        assertEquals(MainR.id.profileOrderFragment, nav().currentDestination?.id)
        // The member's driving orders on the server; single() also proves that the earlier
        // incomplete submit sent nothing.
        val order = call("/car/app/order/driving", DrivingOrderList::class.java).data!!.single()
        assertEquals("示例 E1标准版", order.intentionModel)
        // The dealer and city codes are those of the second city's selling dealer.
        assertEquals("D410501", order.dealerCode)
        assertEquals("410500", order.cityCode)
    }

    @Test
    fun aCarHandedInFromACarPageCanBeBooked() {
        signIn()
        openMyCar()
        // toDriving is a callback the app keeps in DisplayModel; calling it with a car name,
        // series and model code opens the booking form with that car preset. The !! fails if the
        // app has not set it yet.
        ViewModelProvider(activity)[DisplayModel::class.java].toDriving!!(bundleOf("carName" to "示例 X3舒适版", "seriesCode" to "S02", "modelCode" to "M0201"))
        settle(20)
        assertEquals("示例 X3舒适版", v<TextInputLayout>(R.id.field_car_type).editText!!.text.toString())
        type(R.id.field_name, "张三")
        click(R.id.city_view)
        pickFirstInDialog()
        // The dealer list picks its first selling dealer; pickDealer checks first that the list
        // opened as its own page.
        pickDealer(R.id.address_view)
        click(R.id.submit_btn)
        click(ViewR.id.submit_btn)
        assertEquals("示例 X3舒适版", call("/car/app/order/driving", DrivingOrderList::class.java).data!!.single().intentionModel)
    }

    @Test
    fun repairBookingChecksTheVinAndOpensTheServiceRecords() {
        signIn()
        openMyCar()
        click(R.id.func4)
        // func4 opens the repair reservation, and none of its views sits under the toolbar.
        assertEquals(R.id.repairReserveFragment, nav().currentDestination?.id)
        assertEquals(emptyList<String>(), underBar(activity))
        // The VIN field is prefilled with the bound car's VIN.
        assertEquals("LTEST000000000001", v<EditText>(R.id.input2).text.toString())
        type(R.id.input3, "张三")
        pickDealer(R.id.input5)
        // The picked dealer's name shows in the form's dealer field.
        assertEquals("示例汽车安阳服务站", v<TextView>(R.id.input5).text)
        click(R.id.input6)
        // The time dialog is confirmed with its current values, which later show up as the
        // record's bookingTime with seconds of 00.
        pickFirstInDialog()
        // One step is enough because the fault toggles change only local state.
        click(R.id.tg_fault2, 1)
        click(R.id.tg_fault3, 1)
        // tapped again the fault is unchecked and its type goes; a third tap brings it back
        click(R.id.tg_fault3, 1)
        assertEquals("", v<TextView>(R.id.fault_type_tv).text.toString())
        click(R.id.tg_fault3, 1)
        type(R.id.extra_fault_et, "仪表报警")
        type(R.id.input2, "LTEST0000")
        click(R.id.submit_btn)
        // A short VIN is refused with a format toast before anything is sent.
        assertEquals("车架号输入格式不正确", ShadowToast.getTextOfLatestToast())

        type(R.id.input2, "LTEST000000000001")
        click(R.id.submit_btn)
        // With the full VIN, submitting opens a confirmation, and its submit button sends the
        // booking and opens the service records.
        click(ViewR.id.submit_btn)
        assertEquals(R.id.serviceRecordFragment, nav().currentDestination?.id)
        // The new record's row shows the dealer's name.
        assertEquals(listOf("示例汽车安阳服务站"), rows(ViewR.id.rv_default, R.id.info3_content))
        assertEquals(emptyList<String>(), underBar(activity))
        val repair = services().single()
        // The description joins one checked fault's label and the typed extra text with a newline.
        assertEquals("轮胎故障\n仪表报警", repair.faultDescription)
        assertEquals("D410502", repair.dealerCode)
        // Only the format is checked, since the time comes from the picker's current values.
        assertTrue(repair.bookingTime!!.matches(Regex("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}:00")))
    }

    @Test
    fun rescueFormSendsAddressFaultAndDealerAndOpensTheServiceRecords() {
        signIn()
        // The stored location prefills the rescue form's address, as asserted after navigation.
        UserSp.userLocation = "安阳市示例大道9号"
        openMyCar()
        // Opens the rescue form through NavigationModel, using the action that leads from
        // transitBlankFragment.
        ViewModelProvider(activity)[NavigationModel::class.java].navigateMyCar(R.id.action_transitBlankFragment_to_rescueReserveFragment)
        settle(20)
        assertEquals("安阳市示例大道9号", v<EditText>(R.id.input6).text.toString())
        assertEquals(emptyList<String>(), underBar(activity))
        type(R.id.input3, "张三")
        pickDealer(R.id.input5)
        click(R.id.tg_fault7, 1)
        // The second tap unchecks tg_fault7 again.
        click(R.id.tg_fault7, 1)
        click(R.id.submit_btn)
        click(ViewR.id.submit_btn)
        assertEquals(R.id.serviceRecordFragment, nav().currentDestination?.id)
        val rescue = services().single()
        // the fault was unchecked again: only the (empty) description goes
        assertEquals("", rescue.faultDescription)
        assertEquals("安阳市示例大道9号", rescue.outPlace)
        // The row shows the contact name with the signed-in phone in brackets.
        assertEquals("张三(13900000001)", rows(ViewR.id.rv_default, R.id.info2_content).single())
    }

    /**
     * The member's feedback entries as the server stores them.
     */
    private fun feedbackList() = call("/car/app/service/consultation/list", FeedbackRecord::class.java).data!!

    @Test
    fun feedbackNeedsTextSendsItsRemainingImagesAndOffersTheList() {
        signIn()
        openMyCar()
        click(R.id.func6)
        assertEquals(emptyList<String>(), underBar(activity))
        click(R.id.sure)
        // Sending without text shows a toast asking for the content, and nothing is sent.
        assertEquals("请输入咨询内容", ShadowToast.getTextOfLatestToast())

        // Two 8 by 8 PNG files written to the cache directory are the images handed to the page as
        // picked.
        val images = (1..2).map { i ->
            File(activity.cacheDir, "pick$i.png").apply {
                outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
            }.path
        }
        // Hands the page the paths as an activity result, with request code 26 and the list under
        // select_result.
        page().onActivityResult(26, Activity.RESULT_OK, Intent().putStringArrayListExtra("select_result", ArrayList(images)))
        // 40 steps give the page time to add both images to its list.
        settle(40)
        // the first image is removed again before sending
        v<RecyclerView>(R.id.recyclerView).getChildAt(0).findViewById<View>(ViewR.id.image_dis)!!.performClick()
        settle(20)
        type(R.id.ed_advice, "车辆异响")
        click(R.id.sure)
        // After sending, the dialog's negative button leads to the feedback list, as the next
        // assert shows.
        click(ViewR.id.negative_btn)
        assertEquals(R.id.feedbackListFragment, nav().currentDestination?.id)
        val sent = feedbackList().single()
        assertEquals("车辆异响", sent.content)
        // Only the image that remained was uploaded: one path, under the server's upload folder.
        assertEquals(1, sent.img!!.split(",").size)
        assertTrue(sent.img!!.contains("/files/upload/"))

        // sent again and left before the reply: the reply finds no screen, and nothing breaks
        assertEquals(emptyList<Throwable>(), crashesDuring {
            // crashesDuring collects exceptions left uncaught on any thread while this block runs.
            nav().popBackStack()
            settle(10)
            type(R.id.ed_advice, "充电很慢")
            // No settle between the click and the pop, so the page is already gone when the reply
            // arrives.
            v<View>(R.id.sure).performClick()
            nav().popBackStack()
            settle(20)
        })
        // The second feedback still reached the server.
        assertEquals(2, feedbackList().size)
    }

    @Test
    fun feedbackHistoryRefreshesAndOpensTheDetail() {
        signIn()
        // Seeds one feedback entry with an image straight through the API before the screen opens.
        call("/car/app/service/consultation", StringHead::class.java, Method.POST, "content" to "充电很慢", "img" to "/files/seed/car.png")
        openMyCar()
        click(R.id.func6)
        // The toolbar's right text opens the feedback history.
        click(MainR.id.bar_right_text)
        assertEquals(R.id.feedbackListFragment, nav().currentDestination?.id)
        assertEquals(listOf("充电很慢"), rows(ViewR.id.rv_default, R.id.feed_content_tv))
        assertEquals(emptyList<String>(), underBar(activity))
        tapRow(ViewR.id.rv_default)
        assertEquals(R.id.feedbackDetailFragment, nav().currentDestination?.id)
        // The detail page shows the status of the seeded entry.
        assertEquals("处理中", v<TextView>(R.id.feedback_status_tv).text)
        assertEquals(emptyList<String>(), underBar(activity))
        // The grid holds one image, from the seeded img path.
        assertEquals(1, v<ViewGroup>(R.id.images_gv).childCount)
        // With no reply yet, the reply status stays hidden.
        assertFalse(shown(R.id.reply_status_tv))
    }

    @Test
    fun locationHelpersAskPermissionAnswerFromTheStoreAndLookUpCodesThroughTheSdk() {
        openMyCar()
        var located: String? = null
        // Before the permission is granted and with { true } passed, the helper asks for fine
        // location and returns a dispatcher.
        val dispatcher = LocationHelper.requestLocation(activity, null, { true }) { city, address -> located = "$city $address" }
        assertNotNull(dispatcher)
        assertTrue(Manifest.permission.ACCESS_FINE_LOCATION in shadowOf(activity).lastRequestedPermission.requestedPermissions)

        UserSp.cityName = "郑州市"
        UserSp.userLocation = "郑州市示例路8号"
        // With { false }, the stored city and address come back at once through the callback,
        // without any fix.
        LocationHelper.requestLocation(activity, null, { false }) { city, address -> located = "$city $address" }
        assertEquals("郑州市 郑州市示例路8号", located)
        // no fix here (the SDK reports an error): the stored place stays and is what comes back
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        located = null
        LocationHelper.requestLocation(activity, null, { true }) { city, address -> located = "$city $address" }
        // A wall-clock wait of up to 20 s, since the SDK's answer does not come through
        // Robolectric's clock.
        val until = System.currentTimeMillis() + 20_000
        while (located == null && System.currentTimeMillis() < until) settle(1)
        assertEquals("郑州市 郑州市示例路8号", located)

        // no AMap server here: the search SDK answers with no district
        var code: String? = null
        // getCityCodeAsync answers with an empty string when the search finds no district.
        LocationHelper.getCityCodeAsync(activity, "郑州市") { code = it }
        settle(50)
        assertEquals("", code)
    }
}

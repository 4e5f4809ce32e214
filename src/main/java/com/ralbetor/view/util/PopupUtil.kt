/*
 * Configures and shows popups built by callers. Tip, like and dialog windows are centred and get
 * click handlers. Generic popups are shown at the bottom or against an anchor. Wheel pickers
 * return a date-time, a date or a province and city through the callback passed in. Each picker is
 * created, configured and shown within a single call.
 */
package com.ralbetor.view.util

import android.app.Activity
import android.view.Gravity
import android.view.View
import com.ralbetor.base.util.CalendarUtil
import com.ralbetor.view.adapter.city.MyAddressLoader
import com.ralbetor.view.ui.popup.DialogWindow
import com.ralbetor.view.ui.popup.LikeWindow
import com.ralbetor.view.ui.popup.TipsWindow
import com.github.gzuliyujiang.wheelpicker.AddressPicker
import com.github.gzuliyujiang.wheelpicker.DatePicker
import com.github.gzuliyujiang.wheelpicker.DatimePicker
import com.github.gzuliyujiang.wheelpicker.annotation.AddressMode
import com.github.gzuliyujiang.wheelpicker.annotation.DateMode
import com.github.gzuliyujiang.wheelpicker.entity.CityEntity
import com.github.gzuliyujiang.wheelpicker.entity.CountyEntity
import com.github.gzuliyujiang.wheelpicker.entity.DateEntity
import com.github.gzuliyujiang.wheelpicker.entity.ProvinceEntity
import com.github.gzuliyujiang.wheelpicker.utility.AddressJsonParser
import razerdp.basepopup.BasePopupWindow

object PopupUtil {

    fun showTips(window: TipsWindow, onClicked: () -> Unit) {
        window.setPopupGravity(Gravity.CENTER)
        window.onSubmitClicked = {
            onClicked()
        }
        // Taps outside do not dismiss the tips window. showLikeTips leaves this setting at its
        // default.
        window.setOutSideDismiss(false)
        window.showPopupWindow()
    }

    fun showLikeTips(window: LikeWindow, onClicked: () -> Unit) {
        window.setPopupGravity(Gravity.CENTER)
        window.onSubmitClicked = {
            onClicked()
        }
        window.showPopupWindow()
    }

    /**
     * Only the positive button is wired here, and onNegativeClicked is left as DialogWindow has
     * it.
     */
    fun showDialog(window: DialogWindow, onSubmitClicked: () -> Unit) {
        window.setPopupGravity(Gravity.CENTER)
        window.onPositiveClicked = {
            onSubmitClicked()
        }
        window.showPopupWindow()
    }

    /**
     * Either callback may be null. The wrappers use safe calls, so a null callback makes that
     * button run nothing extra.
     */
    fun showDialog(
        window: DialogWindow, onLeftClicked: (() -> Unit)?, onRightClicked: (() -> Unit)?
    ) {
        window.setPopupGravity(Gravity.CENTER)
        window.onPositiveClicked = {
            onLeftClicked?.invoke()
        }
        window.onNegativeClicked = {
            onRightClicked?.invoke()
        }
        window.showPopupWindow()
    }

    fun showBottom(window: BasePopupWindow) {
        window.apply {
            setPopupGravity(Gravity.BOTTOM)
            showPopupWindow()
        }
    }

    /**
     * Despite the method name, this overload uses Gravity.TOP and shows the popup against the
     * given anchor view.
     */
    fun showBottom(window: BasePopupWindow, view: View) {
        window.apply {
            setPopupGravity(Gravity.TOP)
            showPopupWindow(view)
        }
    }

    fun showYMDHMTime(activity: Activity, callback: ((String) -> Unit)) {
        DatimePicker(activity).apply {
            wheelLayout.setResetWhenLinkage(false, false)
            // All six picked fields are passed to CalendarUtil.timeFormatFix, and its string is
            // handed to the callback.
            setOnDatimePickedListener { year, month, day, hour, minute, second ->
                callback.invoke(
                    CalendarUtil.timeFormatFix(
                        year, month, day, hour, minute, second
                    )
                )
            }
            show()
        }
    }

    fun showMDTime(activity: Activity, callback: ((String) -> Unit)) {
        DatePicker(activity).apply {
            wheelLayout.setResetWhenLinkage(false)
            // Selection runs from 1970-01-01 up to today, so later dates cannot be picked.
            wheelLayout.setRange(DateEntity.target(1970, 1, 1), DateEntity.today())
            wheelLayout.setDateMode(DateMode.YEAR_MONTH_DAY)
            // Fields are joined without zero padding, so month 3 and day 5 appear as "-3-5".
            setOnDatePickedListener { year, month, day ->
                callback.invoke("$year-$month-$day")
            }
            show()
        }
    }

    /**
     * The type argument is passed straight to MyAddressLoader. The mode is province and city, so
     * no county is picked.
     */
    fun showCity(activity: Activity, type: String, callback: ((String, String, String) -> Unit)) {
        AddressPicker(activity).apply {
            setAddressMode(AddressMode.PROVINCE_CITY)
            setAddressLoader(MyAddressLoader(type), AddressJsonParser())
            setOnAddressPickedListener { province: ProvinceEntity, city: CityEntity?, _: CountyEntity? ->
                city?.let {
                    callback.invoke(it.name, province.code, it.code)
                }
            }
            show()
        }
    }
}

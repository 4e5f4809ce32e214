/*
 * Gets the device's city through the AMap location SDK and stores it in UserSp. init builds one
 * shared client once the user agreement is accepted, set up for a single fresh fix with address
 * and no cache. requestLocation asks for location permission, creates the client if needed, swaps
 * in a new listener and starts a fix, whose result updates UserSp before the caller's callback
 * runs. getCityCodeAsync separately looks up a district's adcode for a city name.
 */
package com.ralbetor.lbs

import android.app.Activity
import android.content.Context
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener
import com.amap.api.services.core.ServiceSettings
import com.amap.api.services.district.DistrictSearch
import com.amap.api.services.district.DistrictSearchQuery
import com.ralbetor.base.util.UserSp
import com.ralbetor.view.permissions.PermissionDispatcher
import com.ralbetor.view.util.PermissionHelper
import com.ralbetor.view.util.RUtil
import com.ralbetor.view.window.IBaseFragment

object LocationHelper {
    /**
     * Made once by init (on the application's context) and kept, so a pending request's callback
     * still arrives; callers re-check client() and call init while there is none.
     */
    internal var locationClient: AMapLocationClient? = null
    internal fun client(): AMapLocationClient? {
        return locationClient
    }

    private var locationListener: AMapLocationListener? = null

    /**
     * Returns with no client while the agreement is not accepted. It also does nothing if a client
     * exists, so repeated calls keep the first client and its options.
     */
    fun init(context: Context) {
        if (UserSp.agreeUserAgreement.not()) {
            return
        }
        if (client() != null) {
            return
        }
        val mLocationOption = AMapLocationClientOption()
        //设置只定位一次
        mLocationOption.isOnceLocation = true
        //获取最近的定位结果
        mLocationOption.isOnceLocationLatest = true
        //设置返回地址信息
        mLocationOption.isNeedAddress = true
        //关闭缓存机制
        mLocationOption.isLocationCacheEnable = false
        // The privacy show and agree flags are reported to both the location and the search SDKs
        // before the client is constructed below.
        AMapLocationClient.updatePrivacyAgree(context, true)
        AMapLocationClient.updatePrivacyShow(context, true, true)
        ServiceSettings.updatePrivacyShow(context, true, true)
        ServiceSettings.updatePrivacyAgree(context, true)
        locationClient = AMapLocationClient(context)
        client()?.setLocationOption(mLocationOption)
    }

    fun getCityCodeAsync(context: Context, cityName: String, callback: (String) -> Unit) {
        val search = DistrictSearch(context)
        search.setOnDistrictSearchListener {
            System.out.println(it.toString())
            // The callback gets the first matching district's adcode, or an empty string when the
            // result, its district list or that adcode is missing. The search is asynchronous, so
            // this fires after getCityCodeAsync has returned.
            if (it?.district.isNullOrEmpty().not()) {
                callback.invoke(it?.district?.get(0)?.adcode ?: "")
            } else {
                callback.invoke("")
            }
        }
        val query = DistrictSearchQuery()
        query.keywords = cityName
        query.isShowBoundary = false
        search.query = query
        search.searchDistrictAsyn()
    }

    private var dispatcher: PermissionDispatcher? = null
    fun requestLocation(
        activity: Activity,
        fragment: IBaseFragment? = null,
        needForce: (() -> Boolean)? = null,
        callback: ((city: String, address: String) -> Unit)? = null
    ):PermissionDispatcher? {
        // A fix is requested when needForce is null, when it returns true, or when no city is
        // saved. Otherwise the callback gets the saved city and address at once, with no
        // permission request.
        if (needForce == null || needForce.invoke() || UserSp.cityName.isEmpty()) {
            return PermissionHelper.requestLocation(activity, fragment){ granted ->
                if (granted) {
                    // With permission granted but no client, one is created from RUtil.context. If
                    // the agreement is not accepted, the request ends here and the callback is
                    // never called.
                    if (client() == null && RUtil.context != null) {
                        if (UserSp.agreeUserAgreement.not()) {
                            return@requestLocation
                        }
                        init(RUtil.context!!)
                    }
                    client()?.apply {
                        // The client is shared: the earlier request's listener goes, so a fix
                        // calls back only the request that asked for it.
                        locationListener?.let { unRegisterLocationListener(it) }
                        locationListener = AMapLocationListener { aMapLocation ->
                            // A failed fix (error code other than 0) keeps the saved place.
                            if (aMapLocation.errorCode == 0) UserSp.userLocation = aMapLocation.address
                            // Province, coordinates and cityCode change only when the city
                            // changes; the address is updated on every successful fix.
                            if (aMapLocation.errorCode == 0 && (UserSp.cityName.isEmpty() || UserSp.cityName != aMapLocation.city)) {
                                UserSp.provinceName = aMapLocation.province
                                // 城市信息更改时，清空 cityCode
                                UserSp.cityName = aMapLocation.city
                                UserSp.cityCode = ""
                                UserSp.userLat = aMapLocation.latitude.toFloat()
                                UserSp.userLng = aMapLocation.longitude.toFloat()
                            }
                            // Stopped after any result, success or failure. On failure the
                            // callback still runs, with the city and address already saved in
                            // UserSp.
                            stopLocation()
                            callback?.invoke(UserSp.cityName, UserSp.userLocation)
                        }
                        setLocationListener(locationListener)
                        // The listener is set before starting, so the one-shot fix configured in
                        // init reaches this request's listener.
                        startLocation()
                    }
                }
            }
        } else {
            callback?.invoke(UserSp.cityName, UserSp.userLocation)
        }
        // Reached only when no permission request was made; the other branch returns
        // PermissionHelper's dispatcher.
        return null
    }
}

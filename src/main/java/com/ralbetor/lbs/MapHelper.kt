/*
 * Configures a 2D AMap view and places car address markers on it. The map is fetched and set up
 * once, in the constructor. If the MapView is already gone by then, mAmap stays null and every
 * later call does nothing. Adding a marker or changing location animates the camera to that point
 * at zoom 12.
 */
package com.ralbetor.lbs

import android.graphics.Color
import com.amap.api.maps2d.AMap
import com.amap.api.maps2d.CameraUpdateFactory
import com.amap.api.maps2d.MapView
import com.amap.api.maps2d.UiSettings
import com.amap.api.maps2d.model.BitmapDescriptorFactory
import com.amap.api.maps2d.model.LatLng
import com.amap.api.maps2d.model.MarkerOptions
import com.amap.api.maps2d.model.MyLocationStyle
import com.ralbetor.base.data.CarAddressItem
import java.lang.ref.WeakReference

class MapHelper(view: MapView) {
    private var mapView: WeakReference<MapView> = WeakReference(view)
    private var mAmap: AMap? = null

    init {
        onInitMap()
    }

    private fun onInitMap() {
        mAmap = mapView.get()?.map
        mAmap?.apply {
            val myLocationStyle = MyLocationStyle()
            // Locate mode with a transparent accuracy circle, a hidden location dot and 2000 ms
            // between location updates.
            myLocationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_LOCATE)
                .strokeColor(Color.argb(0, 0, 0, 0))
                .radiusFillColor(Color.argb(0, 0, 0, 0))
                .showMyLocation(false).interval(2000) //连续定位间隔
            setMyLocationStyle(myLocationStyle)
            this.isMyLocationEnabled = true
            animateCamera(CameraUpdateFactory.zoomTo(12f))
            // Tapping a marker recenters the map on it at zoom 12 and opens its info window.
            // Returning true marks the tap as handled.
            setOnMarkerClickListener { marker ->
                mAmap!!.animateCamera(
                    CameraUpdateFactory.newLatLngZoom(
                        marker.position,
                        12f
                    )
                )
                marker.showInfoWindow()
                true
            }
            onUiSettings(this.uiSettings)
        }
    }

    fun addMark(lat: Double, lng: Double) {
        val markerOptions = MarkerOptions()
            .position(LatLng(lat, lng))
            .icon(
                BitmapDescriptorFactory
                    .fromResource(R.drawable.ic_map_marker)
            )
            .draggable(true)

        mAmap?.addMarker(markerOptions)
        mAmap?.animateCamera(
            CameraUpdateFactory.newLatLngZoom(
                markerOptions.position,
                12f
            )
        )
    }

    fun addMarker(items: List<CarAddressItem>) {
        // Clears the map first, so the list replaces all earlier markers. Items missing lat or lng
        // are skipped. Since each addMark moves the camera, the last valid item ends up centered;
        // for example, with three items where the second lacks lng, two markers appear and the
        // third is centered.
        mAmap?.clear()
        items.forEach {
            if (it.lat != null && it.lng != null) {
                addMark(it.lat!!, it.lng!!)
            }
        }
    }

    fun changeLocation(lat: Double, lng: Double) {
        mAmap?.animateCamera(
            CameraUpdateFactory.newLatLngZoom(
                LatLng(lat, lng),
                12f
            )
        )
    }

    private fun onUiSettings(setting: UiSettings) {
        setting.isScaleControlsEnabled = true
        setting.isZoomControlsEnabled = false // 不显示缩放按钮
    }
}

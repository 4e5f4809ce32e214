/*
 * The fragment's whole view is the MapView, created in onCreateView and released in onDestroyView.
 * Until the view exists, and after it is destroyed, addMarker and changeLocation do nothing
 * because both references are null.
 */
package com.ralbetor.lbs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.amap.api.maps2d.MapView
import com.ralbetor.base.data.CarAddressItem

/**
 * Map of dealer locations: hosts an AMap MapView, drives it through MapHelper and forwards the
 * fragment lifecycle to the MapView.
 */
class LocationDistributionFragment : Fragment() {
    private var mapView: MapView? = null
    private var mapHelper: MapHelper? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = MapView(inflater.context)
        // The MapView gets the saved state here, before the resume, pause, save and low-memory
        // calls below are forwarded to it.
        view.onCreate(savedInstanceState)
        mapView = view
        mapHelper = MapHelper(view)
        return view
    }

    fun addMarker(list: List<CarAddressItem>) {
        mapHelper?.addMarker(list)
    }

    fun changeLocation(lat: Double, lng: Double) {
        mapHelper?.changeLocation(lat, lng)
    }

    override fun onResume() {
        super.onResume()
        mapView?.onResume()
    }

    override fun onPause() {
        super.onPause()
        mapView?.onPause()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        mapView?.onSaveInstanceState(outState)
    }

    override fun onLowMemory() {
        super.onLowMemory()
        mapView?.onLowMemory()
    }

    override fun onDestroyView() {
        // The map is destroyed with the view, not the fragment, and both references are cleared so
        // later calls do nothing.
        mapView?.onDestroy()
        mapView = null
        mapHelper = null
        super.onDestroyView()
    }
}

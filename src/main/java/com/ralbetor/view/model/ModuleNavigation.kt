package com.ralbetor.view.model

import android.os.Bundle

/**
 * Lists the navigation targets a host supplies; NavigationModel forwards its navigateProfile and
 * navigateMyCar calls here with packed Bundles.
 */
interface ModuleNavigation {
    fun navigateOrderRecord(tabPos: Int)
    fun navigateServiceRecord()
    fun navigateNotification()
    fun navigateProfile(bundle: Bundle)
    fun navigateJWIndex()
    fun navigateMyCar(bundle: Bundle)
    fun navigateCarBinding()
}

/*
 * Forwards feature navigation to whichever ModuleNavigation is assigned to moduleNavImpl. It packs
 * the action id, the toolbar flag and an optional extra Bundle under the keys navigate,
 * toolbarEnable and extra. While moduleNavImpl is null, the navigate calls do nothing.
 */
package com.ralbetor.view.model

import android.os.Bundle

import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModel
import androidx.navigation.NavController

class NavigationModel : ViewModel() {
    private lateinit var mainNavController: NavController

    var handleBack: (() -> Boolean)? = null
    var moduleNavImpl: ModuleNavigation? = null
    var toJWIndex: Boolean = false

    fun initMainController(controller: NavController) {
        mainNavController = controller
    }


    fun navigateMyCar(actionId: Int) {
        // A shorthand with the toolbar enabled and no extra Bundle.
        navigateMyCar(actionId, true, null)
    }

    fun navigateMyCar(actionId: Int, toolbarEnable: Boolean, extraBundle: Bundle? = null) {
        moduleNavImpl?.navigateMyCar(
            bundleOf("navigate" to actionId, "toolbarEnable" to toolbarEnable, "extra" to extraBundle)
        )
    }



    fun navigateProfile(actionId: Int, extraBundle: Bundle? = null) {
        // The toolbar is enabled and the extra Bundle is passed through.
        navigateProfile(actionId, true, extraBundle)
    }

    fun navigateProfile(actionId: Int, toolbarEnable: Boolean, extraBundle: Bundle? = null) {
        moduleNavImpl?.navigateProfile(
            bundleOf("navigate" to actionId, "toolbarEnable" to toolbarEnable, "extra" to extraBundle)
        )
    }
}

/*
 * Base for view-binding fragments that share one MyCarModel.
 */
package com.ralbetor.mycar.ui

import androidx.fragment.app.activityViewModels
import androidx.viewbinding.ViewBinding
import com.ralbetor.mycar.model.MyCarModel
import com.ralbetor.view.window.BaseFragment

abstract class MyCarFragment<T : ViewBinding> : BaseFragment<T>() {
    /**
     * Activity-scoped, so sibling fragments get the same instance lazily.
     */
    val carModel: MyCarModel by activityViewModels()
}

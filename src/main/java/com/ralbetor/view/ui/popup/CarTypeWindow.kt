/*
 * Bottom popup that lists the given car types and reports the one the user taps. getBinding
 * inflates the list layout into _binding, the init block installs its root as the content view,
 * and initView gives the list an adapter over cars.
 */
package com.ralbetor.view.ui.popup

import android.content.Context
import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import com.ralbetor.base.data.CarTypeItem
import com.ralbetor.view.databinding.PopupClassicListBinding
import com.ralbetor.view.ui.popup.adapter.CarTypeAdapter
import com.ralbetor.view.window.MyBottomPopupWindow

class CarTypeWindow(context: Context, private val cars: List<CarTypeItem>) : MyBottomPopupWindow(
    context
) {

    var onSelected:((CarTypeItem)->Unit)? = null

    private var _binding: PopupClassicListBinding? = null

    init {
        setContentView(binding.root)
    }

    private fun requireBinding(): PopupClassicListBinding {
        return _binding!!
    }

    override fun getBinding(): ViewBinding {
        _binding = PopupClassicListBinding.inflate(LayoutInflater.from(context))
        return requireBinding()
    }

    override fun initView() {
        requireBinding().rvDefault.adapter =
            CarTypeAdapter(cars) {
                // A null onSelected is skipped, but the popup still closes on every selection.
                onSelected?.invoke(it)
                dismiss()
            }
    }

}

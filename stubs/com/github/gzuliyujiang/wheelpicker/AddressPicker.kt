// Stand-in for AndroidPicker's (com.github.gzuliyujiang.wheelpicker) address picker: province and city wheels filled by the loader.
package com.github.gzuliyujiang.wheelpicker

import android.app.Activity
import android.view.View
import android.widget.LinearLayout
import android.widget.NumberPicker

import com.github.gzuliyujiang.wheelpicker.contract.AddressLoader
import com.github.gzuliyujiang.wheelpicker.contract.AddressParser
import com.github.gzuliyujiang.wheelpicker.contract.OnAddressPickedListener
import com.github.gzuliyujiang.wheelpicker.entity.ProvinceEntity

/**
 * show() asks the loader for the data; the wheels fill when it arrives. Confirming with no data
 * picks nothing.
 */
class AddressPicker(activity: Activity) : PickerDialog(activity) {
    val provinceWheel = NumberPicker(activity)
    val cityWheel = NumberPicker(activity)
    private var addressMode = 0
    private var loader: AddressLoader? = null
    private var parser: AddressParser? = null
    private var listener: OnAddressPickedListener? = null
    private var provinces: List<ProvinceEntity> = emptyList()

    init {
        provinceWheel.setOnValueChangedListener { _, _, index -> fillCities(index) }
    }

    /**
     * The mode is stored but never read, so two wheels always show; the library shows one, two or
     * three wheels by mode.
     */
    fun setAddressMode(mode: Int) {
        addressMode = mode
    }

    fun setAddressLoader(loader: AddressLoader, parser: AddressParser) {
        this.loader = loader
        this.parser = parser
    }

    fun setOnAddressPickedListener(listener: OnAddressPickedListener) {
        this.listener = listener
    }

    override fun contentView(): View = LinearLayout(activity).apply {
        addView(provinceWheel, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f))
        addView(cityWheel, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f))
    }

    override fun show() {
        super.show()
        // With no loader set, nothing loads and the wheels stay empty; the library then loads its
        // bundled address data.
        val parser = parser ?: return
        loader?.loadJson({ data ->
            provinces = data
            fill(provinceWheel, data.map { it.name })
            fillCities(0)
        }, parser)
    }

    private fun fillCities(provinceIndex: Int) {
        fill(cityWheel, provinces.getOrNull(provinceIndex)?.cityList.orEmpty().map { it.name })
    }

    private fun fill(wheel: NumberPicker, names: List<String>) {
        wheel.displayedValues = null
        wheel.minValue = 0
        wheel.maxValue = maxOf(names.size - 1, 0)
        wheel.displayedValues = if (names.isEmpty()) arrayOf("") else names.toTypedArray()
        wheel.value = 0
    }

    override fun onOk() {
        val province = provinces.getOrNull(provinceWheel.value) ?: return
        listener?.onAddressPicked(province, province.cityList.getOrNull(cityWheel.value), null)
    }
}

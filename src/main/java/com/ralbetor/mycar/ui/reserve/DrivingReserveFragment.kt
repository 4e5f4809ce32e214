/*
 * Books a test drive by collecting name, phone, city, address and car type, then posting them
 * through carModel. The car type comes from the fragment arguments or from a bottom popup whose
 * list is loaded on first use and then cached. Picking a different city clears any earlier
 * address. The address itself is read back from the shared carModel.carAddress on each resume, and
 * onDestroy clears it. Submit checks every field, disables the button while the request runs, and
 * on status 200 shows a tip whose action opens the order record.
 */
package com.ralbetor.mycar.ui.reserve

import android.text.InputFilter
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import com.ralbetor.base.data.CarTypeItem
import com.ralbetor.base.util.ToastUtil
import com.ralbetor.base.util.UserSp
import com.ralbetor.mycar.R
import com.ralbetor.mycar.databinding.FragmentDrivingReserveBinding
import com.ralbetor.mycar.ui.MyCarFragment
import com.ralbetor.mycar.ui.selling.TAB_SELLING_CENTRE
import com.ralbetor.view.model.NavigationModel
import com.ralbetor.view.ui.popup.CarTypeWindow
import com.ralbetor.view.ui.popup.TipsWindow
import com.ralbetor.view.util.PopupUtil
import com.ralbetor.view.util.string
import com.ralbetor.view.view.EmojiInputFilter
import com.ralbetor.view.window.FLAG_NAVIGATION_BAR_ENABLE
import com.ralbetor.view.window.clickWithDebounce

class DrivingReserveFragment : MyCarFragment<FragmentDrivingReserveBinding>() {

    private val navModel: NavigationModel by activityViewModels()

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentDrivingReserveBinding {
        // Inflates only when no binding exists, so a recreated view gets the same binding back
        // with its earlier field contents.
        if (_binding == null) {
            _binding = FragmentDrivingReserveBinding.inflate(inflater, container, false)
        }
        return binding
    }

    override fun updatePadding() = enableBarPadding(FLAG_NAVIGATION_BAR_ENABLE)

    override fun onResume() {
        super.onResume()
        // carAddress is shared through carModel, so an address set while this screen was in the
        // background fills both the address field and addressCode when the screen returns.
        carModel.carAddress?.let {
            binding.fieldAddress.editText?.setText(it.name)
            addressCode = it.code
        }
        displayModel.isWebView(false)
    }

    override fun initView() {
        binding.run {
            binding.fieldPhone.editText?.setText(UserSp.userPhone)
            // The length filter caps the name at 10 characters.
            binding.fieldName.editText?.filters = arrayOf(EmojiInputFilter(10), InputFilter.LengthFilter(10))
            // Arguments prefill the car type only when carName is non-empty, so a missing or blank
            // name leaves the field for the popup.
            arguments?.getString("carName")?.let {
                if (it.isNotEmpty()) {
                    val seriesCode = arguments?.getString("seriesCode")
                    val modelCode = arguments?.getString("modelCode")
                    val carName = arguments?.getString("carName")
                    carType = CarTypeItem(seriesCode = seriesCode, seriesName = carName, modelCode = modelCode)
                    binding.fieldCarType.editText?.setText("${carType?.seriesName}${carType?.modelName}")
                }
            }
        }
    }

    override fun updateToolbar() = displayModel.updateBarStatus { builder ->
        builder.title(getString(R.string.driving_reserve_title))
    }

    override fun initListener() = binding.run {
        fieldCarType.setEndIconOnClickListener {
            // The popup is built on the first tap and reused on later taps without reloading. If
            // the loaded list is null or empty, nothing is shown and carTypeWindow stays null, so
            // the next tap loads again.
            if (carTypeWindow != null) {
                PopupUtil.showBottom(carTypeWindow!!, bottom)
            } else {
                displayModel.startLoading()
                carModel.getCarTypeList {
                    displayModel.stopLoading()
                    if (!it.isNullOrEmpty()) {
                        carTypeWindow = CarTypeWindow(requireContext(), it).apply {
                            onSelected = { car ->
                                binding.fieldCarType.editText?.setText("${car.seriesName}${car.modelName}")
                                carType = car
                            }
                        }
                        PopupUtil.showBottom(carTypeWindow!!, bottom)
                    }
                }
            }
        }
        // This repeats the end-icon logic, so tapping the text field behaves the same as tapping
        // the icon.
        fieldCarType.editText?.clickWithDebounce {
            if (carTypeWindow != null) {
                PopupUtil.showBottom(carTypeWindow!!, bottom)
            } else {
                displayModel.startLoading()
                carModel.getCarTypeList {
                    displayModel.stopLoading()
                    if (!it.isNullOrEmpty()) {
                        carTypeWindow = CarTypeWindow(requireContext(), it).apply {
                            onSelected = { car ->
                                binding.fieldCarType.editText?.setText("${car.seriesName}${car.modelName}")
                                carType = car
                            }
                        }
                        PopupUtil.showBottom(carTypeWindow!!, bottom)
                    }
                }
            }
        }
        cityView.clickWithDebounce {
            PopupUtil.showCity(requireActivity(), "900001") { name, provinceId, cityId ->
                // A different city invalidates the chosen address
                if (binding.fieldCity.editText?.string() != name) {
                    // carModel.carAddress is cleared along with the field, or onResume would put
                    // the old address back.
                    binding.fieldAddress.editText?.setText("")
                    addressCode = ""
                    carModel.carAddress = null
                }
                binding.fieldCity.editText?.setText(name)
                // Both codes come from the picker; provinceCode is later sent with the
                // reservation.
                provinceCode = provinceId
                cityCode = cityId
            }
        }
        addressView.clickWithDebounce {
            // The address screen receives cityCode, so a city must be chosen first.
            if (cityCode.isNullOrEmpty()) {
                ToastUtil.showToast(context, "请先选择所在城市")
            } else {
                displayModel.toSellingCentre?.invoke(
                    bundleOf(
                        "tabs" to intArrayOf(TAB_SELLING_CENTRE),
                        "cityCode" to cityCode,
                        "type" to 900001
                    )
                )
            }
        }
        submitBtn.clickWithDebounce {
            val name = binding.fieldName.editText?.string() ?: ""
            val mobile = binding.fieldPhone.editText?.string() ?: ""
            val cityId = cityCode ?: ""
            val addressId = addressCode ?: ""
            val address = binding.fieldAddress.editText?.string() ?: ""
            // Every field except provinceCode must be non-empty, and the car type must have a
            // seriesName. For example, a form with all fields filled but no address picked shows
            // the incomplete-form toast.
            if (name.isEmpty() || mobile.isEmpty() || cityId.isEmpty() ||
                carType == null || carType?.seriesName.isNullOrEmpty() ||
                addressId.isEmpty() || address.isEmpty()
            ) {
                ToastUtil.showToast(context, "还有未填完的资料,请完善")
            } else {
                // carType was checked for null in the condition just above.
                val car = carType!!
                displayModel.startLoading()
                // The button stays disabled until the callback runs, which blocks repeat taps
                // during the request. It is enabled again whatever status comes back.
                binding.submitBtn.isEnabled = false
                carModel.postDrivingReserve(
                    provinceCode, cityId, name, addressId, car, mobile, address
                ) {
                    displayModel.stopLoading()
                    binding.submitBtn.isEnabled = true
                    // Only status 200 shows the success tip; any other code just leaves the form
                    // as it is.
                    if (it == 200) {
                        PopupUtil.showTips(
                            TipsWindow(requireContext(), "试驾预约成功", "您的试驾预约已提交成功，客服会电话联系试驾，请保持电话畅通。")
                        ) {
                            navModel.moduleNavImpl?.navigateOrderRecord(1)
                        }
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The shared address is reset so a later instance of this screen does not start with it.
        carModel.carAddress = null
    }

    /**
     * Empty until a city is picked in the city popup.
     */
    var provinceCode: String = ""

    /**
     * Null until a city is picked; the address button and the submit check both need it.
     */
    private var cityCode: String? = null

    /**
     * Set from carModel.carAddress on resume, and cleared when the city changes.
     */
    private var addressCode: String? = null

    private var carType: CarTypeItem? = null

    /**
     * The cached car-type popup; it is null until the first successful list load.
     */
    private var carTypeWindow: CarTypeWindow? = null

    override fun needDestroy() = false
}

/*
 * A roadside-rescue request form. initView pre-fills location, phone and VIN from stored user data
 * and the car model, caps two input lengths, and starts the location permission prompt.
 * initListener wires up the repair-centre picker, single-choice fault toggles and submission. On
 * submit, the fields are checked for completeness and VIN length, the chosen fault label and free
 * text are joined, and carModel.postRescue is called with loading shown until its callback. The
 * picked centre lives in carModel.carAddress, which this fragment reads when its view is created
 * and clears when it is destroyed.
 */
package com.ralbetor.mycar.ui.reserve

import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ToggleButton
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import com.ralbetor.base.util.ToastUtil
import com.ralbetor.base.util.UserSp
import com.ralbetor.lbs.LocationHelper
import com.ralbetor.mycar.R
import com.ralbetor.mycar.databinding.FragmentRescueReserveBinding
import com.ralbetor.mycar.ui.MyCarFragment
import com.ralbetor.mycar.ui.selling.TAB_REPAIR_CENTRE
import com.ralbetor.view.model.NavigationModel
import com.ralbetor.view.permissions.PermissionDispatcher
import com.ralbetor.view.ui.popup.TipsWindow
import com.ralbetor.view.util.PermissionPromptDialogUtil
import com.ralbetor.view.util.PopupUtil
import com.ralbetor.view.util.string
import com.ralbetor.view.view.EmojiInputFilter
import com.ralbetor.view.window.clickWithDebounce

class RescueReserveFragment : MyCarFragment<FragmentRescueReserveBinding>() {
    /**
     * Activity-scoped, so it is shared with other fragments of the same activity; it is used only
     * for the navigation after a successful submit.
     */
    private val navModel: NavigationModel by activityViewModels()

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ) = FragmentRescueReserveBinding.inflate(inflater, container, false)

    override fun updateToolbar() {
        displayModel.updateBarStatus { builder ->
            builder.title(getString(R.string.want_help_title))
        }
    }

    override fun onResume() {
        super.onResume()
        displayModel.isWebView(false)
    }

    override fun initView() {
        binding.input6.setText(UserSp.userLocation)
        binding.input2.apply {
            // The 17-character cap matches the longest VIN length accepted on submit.
            filters = arrayOf(EmojiInputFilter(17), InputFilter.LengthFilter(17))
        }
        binding.input3.apply {
            filters = arrayOf(EmojiInputFilter(10), InputFilter.LengthFilter(10))
        }
        binding.input4.setText(UserSp.userPhone)
        // When the car model's callback fires, it replaces whatever the user may already have
        // typed into the VIN field.
        carModel.getCarVin {
            binding.input2.setText(it)
        }
        onRequestNeedPermission()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This runs each time the view is created, so the field shows whatever centre is currently
        // stored in carModel.carAddress.
        binding.input5.setText(carModel.carAddress?.name)
    }

    override fun initListener() {
        binding.input5.clickWithDebounce {
            // toSellingCentre is nullable, so the click does nothing if no handler has been set.
            displayModel.toSellingCentre?.invoke(
                bundleOf(
                    "tabs" to intArrayOf(TAB_REPAIR_CENTRE),
                    "cityCode" to UserSp.cityCode,
                    "type" to 900002
                )
            )
        }

        binding.submitBtn.clickWithDebounce {
            if (binding.input2.string().isEmpty() || binding.input3.string().isEmpty() || binding.input4.string().isEmpty()
                || binding.input5.text.isEmpty() || binding.input6.text.isEmpty()
            ) {
                ToastUtil.showToast(context, "还有未填完的资料,请完善")
                return@clickWithDebounce
            }
            // the VIN has to be 15 or 17 characters long
            if (binding.input2.string().let { it.length != 15 && it.length != 17 }) {
                ToastUtil.showToast(context, "车架号输入格式不正确")
                return@clickWithDebounce
            }

            // A newline is added only when a fault is selected. "A" plus description "B" becomes
            // "A\nB"; with no fault selected, only the description is sent.
            var faultType = binding.faultTypeTv.text.toString()
            if (faultType.isNotEmpty()) {
                faultType = "$faultType\n"
            }
            val desc = binding.extraFaultEt.string()
            displayModel.startLoading()
            // The button stays disabled until the callback re-enables it, whatever the result,
            // which blocks duplicate submissions.
            binding.submitBtn.isEnabled = false
            carModel.postRescue(
                binding.input3.string(),
                binding.input4.string(),
                carModel.carAddress?.code ?: "",
                carModel.carAddress?.name ?: "",
                "$faultType$desc",
                binding.input6.string(),
                binding.input2.string()
            ) {
                displayModel.stopLoading()
                binding.submitBtn.isEnabled = true
                // Only a code of 200 shows the success popup, whose dismissal opens the service
                // record. Any other code just restores the button here.
                if (it == 200) {
                    PopupUtil.showTips(TipsWindow(requireContext(), "提交成功", "您的救援已提交成功，客服会立即联系，请耐心等待。")) {
                        navModel.moduleNavImpl?.navigateServiceRecord()
                    }
                }
            }
        }

        binding.tgFault1.setOnClickListener { updateFaultDesc(binding.tgFault1) }
        binding.tgFault2.setOnClickListener { updateFaultDesc(binding.tgFault2) }
        binding.tgFault3.setOnClickListener { updateFaultDesc(binding.tgFault3) }
        binding.tgFault4.setOnClickListener { updateFaultDesc(binding.tgFault4) }
        binding.tgFault5.setOnClickListener { updateFaultDesc(binding.tgFault5) }
        binding.tgFault6.setOnClickListener { updateFaultDesc(binding.tgFault6) }
        binding.tgFault7.setOnClickListener { updateFaultDesc(binding.tgFault7) }
        binding.tgFault8.setOnClickListener { updateFaultDesc(binding.tgFault8) }
    }

    private fun faultButton() = listOf(
        binding.tgFault1, binding.tgFault2, binding.tgFault3, binding.tgFault4,
        binding.tgFault5, binding.tgFault6, binding.tgFault7, binding.tgFault8
    )

    /**
     * This makes the toggles act as a single choice. The click has already flipped the tapped
     * button, so its current state decides the label. Tapping 3 while 1 is checked unchecks 1 and
     * shows 3's textOn; tapping 3 again clears the label.
     */
    private fun updateFaultDesc(button: ToggleButton) {
        faultButton().forEach {
            if (it.isChecked && button != it) {
                it.isChecked = false
            }
        }
        if (button.isChecked) {
            binding.faultTypeTv.text = button.textOn.toString()
        } else binding.faultTypeTv.text = ""
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clearing the shared address keeps the next visit to this form from showing a stale
        // centre.
        carModel.carAddress = null
    }

    private var locationDispatcher: PermissionDispatcher? = null
    override fun onRequestNeedPermission(
        requestCode: Int,
        grantResults: IntArray?
    ) {
        // The guard stops the prompt from appearing again once a dispatcher exists. A location
        // result overwrites the prefilled stored location in input6.
        if (locationDispatcher == null) {
            PermissionPromptDialogUtil.permissionLocationDialogShow(requireActivity()) {
                locationDispatcher = LocationHelper.requestLocation(
                    requireActivity(),
                    this@RescueReserveFragment
                ) { _, result ->
                    binding.input6.setText(result)
                }
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String?>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            // Only this request code is forwarded to the location dispatcher; results with any
            // other code are ignored here.
            12 -> {
                locationDispatcher?.onRequestPermissionsResult(requestCode, grantResults)
            }
        }
    }

    override fun needDestroy(): Boolean = false
}

/*
 * Runs a repair reservation form: a VIN field, the fields input3 and input4, an address picked
 * elsewhere, an arrival time, one optional fault type and extra fault text. Setup prefills the
 * phone from UserSp, the VIN from carModel and the address name from carModel.carAddress. Submit
 * checks that all required fields are filled and that the VIN has a valid length, then sends
 * everything through carModel.postRepair. A 200 result shows a tips window whose action opens the
 * service records. Destroying the fragment clears carModel.carAddress.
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
import com.ralbetor.mycar.R
import com.ralbetor.mycar.databinding.FragmentRepairReserveBinding
import com.ralbetor.mycar.ui.MyCarFragment
import com.ralbetor.mycar.ui.selling.TAB_REPAIR_CENTRE
import com.ralbetor.view.model.NavigationModel
import com.ralbetor.view.ui.popup.TipsWindow
import com.ralbetor.view.util.PopupUtil
import com.ralbetor.view.util.string
import com.ralbetor.view.view.EmojiInputFilter
import com.ralbetor.view.window.clickWithDebounce

class RepairReserveFragment : MyCarFragment<FragmentRepairReserveBinding>() {

    /**
     * Scoped by activityViewModels, so this is the host activity's shared instance rather than one
     * owned by this fragment.
     */
    private val navModel : NavigationModel by activityViewModels()

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentRepairReserveBinding {
        return FragmentRepairReserveBinding.inflate(inflater,container,false)
    }

    override fun updateToolbar() {
        displayModel.updateBarStatus{
            it.title(getString(R.string.repair_reserve_title))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A null carAddress gives a null name, which leaves the field empty.
        binding.input5.setText(carModel.carAddress?.name)
    }

    override fun initView() {
        // The cap of 17 matches the longest VIN length that submit accepts.
        binding.input2.filters = arrayOf(EmojiInputFilter(17), InputFilter.LengthFilter(17))
        binding.input3.filters = arrayOf(EmojiInputFilter(10), InputFilter.LengthFilter(10))
        binding.input4.setText(UserSp.userPhone)
        // The callback replaces whatever input2 holds at the moment it runs.
        carModel.getCarVin { binding.input2.setText(it) }
    }

    override fun onResume() {
        super.onResume()
        displayModel.isWebView(false)
    }

    override fun initListener() {
        binding.input5.clickWithDebounce {
            // input5 is not typed into; tapping it opens the selling centre on the repair tab with
            // the user's city code and type 900002.
            displayModel.toSellingCentre?.invoke(bundleOf("tabs" to intArrayOf(TAB_REPAIR_CENTRE),"cityCode" to UserSp.cityCode,"type" to 900002))
        }
        binding.input6.clickWithDebounce {
            PopupUtil.showYMDHMTime(requireActivity()){
                binding.input6.text = it
            }
        }
        binding.submitBtn.clickWithDebounce {
            // The fault type and extra description are not required, so they are not checked here.
            if (binding.input2.string().isNotEmpty() &&
                binding.input3.string().isNotEmpty() &&
                binding.input4.string().isNotEmpty() &&
                binding.input5.text.isNotEmpty() &&
                binding.input6.text.isNotEmpty())
            {
                // The VIN must be either 15 or 17 characters long
                if (binding.input2.string().length == 15 || binding.input2.string().length == 17)
                {
                    // For fault "A" and extra text "B" this gives "A\nB". With no fault selected
                    // the builder is still empty, so no newline is added and the result is just
                    // "B".
                    val faultDesc = buildString {
                        append(binding.faultTypeTv.text.toString())
                        if (isNotEmpty()) append("\n")
                        append(binding.extraFaultEt.string())
                    }
                    displayModel.startLoading()
                    // Disabling the button blocks duplicate submissions while the request is
                    // pending. The callback re-enables it whatever code comes back.
                    binding.submitBtn.isEnabled = false
                    carModel.postRepair(
                        binding.input6.text.toString(),
                        binding.input3.string(),
                        binding.input4.string(),
                        carModel.carAddress?.code.orEmpty(),
                        carModel.carAddress?.name.orEmpty(),
                        faultDesc,
                        binding.input2.string(),
                    ){ code->
                        displayModel.stopLoading()
                        binding.submitBtn.isEnabled = true
                        // Any code other than 200 only restores the button and shows no message.
                        if (code==200) {
                            PopupUtil.showTips(
                                TipsWindow(
                                    requireContext(),
                                    "维修预约成功",
                                    "到店时间${binding.input6.text}，为了更好服务体验，建议您按时到达。"
                                )
                            ) {
                                // Nothing happens if moduleNavImpl is null.
                                navModel.moduleNavImpl?.navigateServiceRecord()
                            }
                        }
                    }
                }
                else ToastUtil.showToast(context,"车架号输入格式不正确")
            }
            else ToastUtil.showToast(context,"还有未填完的资料,请完善")
        }
        binding.tgFault1.setOnClickListener {
            updateFaultDesc(binding.tgFault1)
        }
        binding.tgFault2.setOnClickListener {
            updateFaultDesc(binding.tgFault2)
        }
        binding.tgFault3.setOnClickListener {
            updateFaultDesc(binding.tgFault3)
        }
        binding.tgFault4.setOnClickListener {
            updateFaultDesc(binding.tgFault4)
        }
    }

    /**
     * The getter rebuilds the list on each access, so it always reads the current binding.
     */
    private val faultButton get() = listOf(binding.tgFault1,binding.tgFault2,binding.tgFault3,binding.tgFault4)

    // Only one fault type can be checked at a time
    private fun updateFaultDesc(button: ToggleButton){
        for (v in faultButton){
            // Makes the four toggles act like a radio group, but the tapped one can still be
            // unchecked.
            if (v.isChecked && button!=v) v.isChecked = false
        }
        // Unchecking clears the label, so faultDesc then carries only the extra text.
        if (button.isChecked) binding.faultTypeTv.text = button.textOn.toString() else binding.faultTypeTv.text = ""
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clearing the address means the next instance of this form starts with an empty address
        // field.
        carModel.carAddress = null
    }

    override fun needDestroy(): Boolean = false

}

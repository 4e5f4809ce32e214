/*
 * Lets the user bind a car by filling in two text fields and submitting them through the
 * ProfileModel, which is shared across the activity through activityViewModels. initView caps the
 * inputs, and initListener checks that both are filled. It then shows loading around the bindCar
 * request. On success the first field is saved locally and the screen closes; on failure the
 * bind-failure dialog is shown.
 */
package com.ralbetor.neomorauto.ui.profile

import android.text.InputFilter
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.ralbetor.base.util.ToastUtil
import com.ralbetor.base.util.UserSp
import com.ralbetor.neomorauto.R
import com.ralbetor.neomorauto.databinding.FragmentMyCarEditBinding
import com.ralbetor.neomorauto.ui.profile.data.ProfileModel
import com.ralbetor.view.ui.popup.DialogWindow
import com.ralbetor.view.util.PopupUtil
import com.ralbetor.view.util.string
import com.ralbetor.view.view.EmojiInputFilter
import com.ralbetor.view.window.BaseFragment
import com.ralbetor.view.window.clickWithDebounce

class MyCarEditFragment : BaseFragment<FragmentMyCarEditBinding>() {
    val profileModel by activityViewModels<ProfileModel>()

    /**
     * Built lazily because requireContext and getString need an attached fragment; the same dialog
     * is then reused for every failed submission.
     */
    val bindFailDialog by lazy {
        DialogWindow(
            requireContext(),
            getString(R.string.car_binding_fail_title),
            getString(R.string.car_binding_fail_content),
            getString(R.string.car_binding_fail_positive),
            getString(R.string.car_binding_fail_negative)
        )
    }

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentMyCarEditBinding {
        _binding = FragmentMyCarEditBinding.inflate(inflater, container, false)
        return binding
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning to this screen from another one sets displayModel
        // back to non-web-view mode.
        displayModel.isWebView(false)
    }

    override fun updateToolbar() {
        displayModel.updateBarStatus {
            it.title(getString(R.string.my_car_title2))
        }
    }

    override fun initView() {
        binding.run {
            // Each field gets the same cap in both filters: 17 characters for the nickname field
            // and 30 for the sign field.
            nickNameEt.filters= arrayOf(EmojiInputFilter(17), InputFilter.LengthFilter(17))
            signEt.filters= arrayOf(EmojiInputFilter(30), InputFilter.LengthFilter(30))
        }
    }

    override fun initListener() {
        binding.run {
            submitBtn.clickWithDebounce {
               // Only isEmpty is checked, so text made only of spaces still passes. An empty field
               // stops here with a toast and no request is sent.
               if (nickNameEt.string().isEmpty() || signEt.string().isEmpty()){
                   ToastUtil.showToast(context,"还有未填完的资料,请完善")
                   return@clickWithDebounce
               }
                // Loading is stopped as the first step of the callback, so it ends whatever result
                // comes back.
                displayModel.startLoading(false)
                profileModel.bindCar(nickNameEt.string(), signEt.string()) { code, msg, data ->
                    displayModel.stopLoading(false)
                    // Any code other than 200 counts as failure; msg and data are ignored. The
                    // first dialog callback does nothing and the second pops back.
                    if (code != 200) {
                        PopupUtil.showDialog(bindFailDialog,{
                        }){
                            findNavController().popBackStack()
                        }
                    } else {
                        // The first field (sent as vin) is stored as the car VIN, read again after
                        // the request returns.
                        UserSp.userCarVin = nickNameEt.string()
                        ToastUtil.showToast(requireContext(), "绑定成功")
                        findNavController().popBackStack()
                    }
                }

            }
        }
    }
}

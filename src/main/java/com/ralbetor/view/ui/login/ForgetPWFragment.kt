/*
 * Password-reset screen shared by a change-password entry and a forgot-password entry, told apart
 * by the "from" argument. The user requests a code for a phone number; a 200 reply starts a
 * 60-second resend countdown on the code button. Submit validates phone, code and password locally
 * before calling loginModel.changePW. A 200 reply pops the screen and, for the change-password
 * entry, also invokes loginModel.toLogin. The countdown is kept in a field so onDestroy can cancel
 * it.
 */
package com.ralbetor.view.ui.login

import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import com.ralbetor.base.util.PasswordUtil
import com.ralbetor.base.util.ToastUtil
import com.ralbetor.view.R
import com.ralbetor.view.databinding.FragmentForgetPwBinding
import com.ralbetor.view.util.RUtil
import com.ralbetor.view.util.string
import com.ralbetor.view.view.MyCountDownTimer
import com.ralbetor.view.window.BaseFragment
import com.ralbetor.view.window.clickWithDebounce

/**
 * Values for the "from" argument; a missing argument reads as 0, so it behaves as FROM_CHANGE_PW.
 */
const val FROM_CHANGE_PW = 0
const val FROM_FORGET_PW = 1

class ForgetPWFragment : BaseFragment<FragmentForgetPwBinding>() {

    /**
     * Holds the running countdown so it can be cancelled when the fragment is destroyed.
     */
    var timer: MyCountDownTimer? = null

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentForgetPwBinding {
        return FragmentForgetPwBinding.inflate(inflater, container, false)
    }

    override fun onResume() {
        super.onResume()
        displayModel.isWebView(false)
    }

    override fun onDestroy() {
        super.onDestroy()
        timer?.cancel()
        timer = null
    }

    override fun updateToolbar() {
        // Missing arguments or key give 0, so the change-password title is shown; any value other
        // than 0 or 1 leaves the title unset.
        val from = arguments?.getInt("from")?:0
        displayModel.updateBarStatus { builder ->
            when(from) {
                FROM_CHANGE_PW -> {
                    builder.title("修改密码")
                }
                FROM_FORGET_PW -> {
                    builder.title("忘记密码")
                }
            }
        }
    }

    override fun initListener() {
        with(binding) {
            getCodeTv.clickWithDebounce {
                // Only the length is checked: 11 or more characters passes, so a 10-character
                // entry is rejected and a 12-character one is accepted.
                if (inputPhoneEt.string().isEmpty()
                    || inputPhoneEt.string().length < 11) {
                    ToastUtil.showToast(requireContext(), "请输入正确的手机号")
                    return@clickWithDebounce
                }
                // The callback gets a status code; the countdown starts only on 200, otherwise the
                // button is left unchanged.
                loginModel.sendCode(inputPhoneEt.string()) {
                    if (it == 200) {
                        // 60000 ms in 1000 ms ticks gives 60 steps; the view, colours and resend
                        // format are set before start().
                        timer = MyCountDownTimer(60000, 1000).apply {
                            setView(getCodeTv)
                            startColor = RUtil.getColor(R.color.divide_color2)
                            endColor = RUtil.getColor(R.color.theme_color)
                            setFormat(getString(R.string.resend_after_tips))
                            start()
                        }
                    }
                }
            }

            // Checks run in order and stop at the first failure with its own toast: phone length
            // at least 11, code length at least 4, both password fields equal, then
            // PasswordUtil.checkPw on the new password.
            submitBtn.clickWithDebounce {
                if (inputPhoneEt.string().isEmpty()
                    || inputPhoneEt.string().length < 11) {
                    ToastUtil.showToast(requireContext(), "请输入正确的手机号")
                    return@clickWithDebounce
                }
                if (repeatCodeEt.string().isEmpty()
                    || repeatCodeEt.string().length < 4) {
                    ToastUtil.showToast(requireContext(), "请输入正确的验证码")
                    return@clickWithDebounce
                }
                // Runs before the strength check, so mismatched fields report the mismatch even
                // when the password is also weak.
                if (inputPwText.string() != repeatPwText.string()) {
                    ToastUtil.showToast(context, "输入新密码不一致")
                    return@clickWithDebounce
                }
                if (!PasswordUtil.checkPw(inputPwText.string())) {
                    ToastUtil.showToast(context, "密码长度为8–20位，包含大小写字母、字符和数字")
                    return@clickWithDebounce
                }

                // Arguments go in the order phone, new password, code.
                loginModel.changePW(
                    inputPhoneEt.string(),
                    inputPwText.string(),
                    repeatCodeEt.string()
                ) {
                    if (it == 200) {
                        findNavController().popBackStack()
                        // Read again after popping; the same default of 0 applies, so a missing
                        // argument also triggers toLogin.
                        val from = arguments?.getInt("from")?:0
                        if (from == FROM_CHANGE_PW) {
                            loginModel.toLogin?.invoke()
                        }
                    }
                }
            }

            // Checked shows the password as plain text, unchecked masks it; each toggle controls
            // only its own field.
            showPwBtn.setOnCheckedChangeListener { button, isChecked ->
                if (isChecked) {
                    inputPwText.transformationMethod = HideReturnsTransformationMethod.getInstance()
                } else {
                    inputPwText.transformationMethod = PasswordTransformationMethod.getInstance()
                }
            }

            repeatPwBtn.setOnCheckedChangeListener { button, isChecked ->
                if (isChecked) {
                    repeatPwText.transformationMethod = HideReturnsTransformationMethod.getInstance()
                } else {
                    repeatPwText.transformationMethod = PasswordTransformationMethod.getInstance()
                }
            }
        }
    }
}

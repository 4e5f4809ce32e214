/*
 * Password-setting screen. It checks that both entries match and pass PasswordUtil.checkPw, then
 * saves the password through loginModel.setPW. On code 200, and also on toolbar back navigation,
 * it pops the back stack up to and including loginFragment. It then runs and clears
 * loginModel.onNavigateIntent, so the pending action fires once. The two toggle buttons switch
 * each password field between visible and masked text.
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
import com.ralbetor.view.databinding.FragmentRegisterBinding
import com.ralbetor.view.util.string
import com.ralbetor.view.window.BaseFragment
import com.ralbetor.view.window.clickWithDebounce

class RegisterFragment : BaseFragment<FragmentRegisterBinding>() {
    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentRegisterBinding.inflate(inflater, container, false)

    override fun initListener() {
        binding.apply {
            submitBtn.clickWithDebounce {
                val pw = inputPwEt.string()
                val repeatPW = repeatPwEt.string()
                // The match check runs before the strength check, so a mismatched pair only ever
                // shows the mismatch toast.
                if (pw != repeatPW) {
                    ToastUtil.showToast(context, "两次输入密码不一致")
                    return@clickWithDebounce
                }
                if (!PasswordUtil.checkPw(pw)) {
                    ToastUtil.showToast(context, "密码长度为8–20位，包含大小写字母、字符和数字")
                    return@clickWithDebounce
                }
                // This re-reads inputPwEt rather than using pw. Only the result code is used, so
                // any non-200 result leaves the user on this screen with no message.
                loginModel.setPW(inputPwEt.string()) {
                    if (it == 200) {
                        findNavController().popBackStack(R.id.loginFragment, true)
                        loginModel.onNavigateIntent?.invoke()
                        // Clearing after invoking keeps a later back press or success from running
                        // the same action again.
                        loginModel.onNavigateIntent = null
                    }
                }
            }

            showPw1Btn.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) inputPwEt.transformationMethod = HideReturnsTransformationMethod.getInstance()
                else inputPwEt.transformationMethod = PasswordTransformationMethod.getInstance()
            }
            showPw2Btn.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) repeatPwEt.transformationMethod = HideReturnsTransformationMethod.getInstance()
                else repeatPwEt.transformationMethod = PasswordTransformationMethod.getInstance()
            }
        }
    }

    override fun initView() {
        displayModel.backNavigation = {
            findNavController().popBackStack(R.id.loginFragment, true)
            loginModel.onNavigateIntent?.invoke()
            loginModel.onNavigateIntent = null
        }
    }

    override fun updateToolbar() {
        displayModel.updateBarStatus { it.title("设置密码") }
    }

    override fun onDestroy() {
        super.onDestroy()
        // This drops the back handler, whose lambda captures this fragment, once the fragment is
        // destroyed.
        displayModel.backNavigation = null
    }
}

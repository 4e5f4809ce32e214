/*
 * Settings screen that shows account rows only while a stored user token is non-empty, and wires
 * each row to an action. Row taps open other screens, open web pages through a callback, or
 * confirm sign-out with a dialog. After sign-out it clears the session through ExtraUtil, re-runs
 * the visibility check and asks for the login flow.
 */
package com.ralbetor.neomorauto.ui.profile

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import com.ralbetor.base.util.ExtraUtil
import com.ralbetor.base.util.ToastUtil
import com.ralbetor.base.util.UserSp
import com.ralbetor.neomorauto.R
import com.ralbetor.neomorauto.databinding.FragmentSettingBinding
import com.ralbetor.view.ui.popup.DialogWindow
import com.ralbetor.view.util.PopupUtil
import com.ralbetor.view.window.BaseFragment
import com.ralbetor.view.window.clickWithDebounce

class SettingFragment : BaseFragment<FragmentSettingBinding>() {

    /**
     * Built lazily on first sign-out tap, when the fragment is attached so requireContext is
     * valid, then reused for later taps.
     */
    private val signOutDialog by lazy { DialogWindow(requireContext(), "", "确定要退出登录？", getString(com.ralbetor.community.R.string.submit_text), getString(R.string.car_binding_fail_positive)) }

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentSettingBinding {
        _binding = FragmentSettingBinding.inflate(inflater, container, false)
        return binding
    }

    override fun updateToolbar() {
        displayModel.updateBarStatus { it.title("设置") }
    }

    override fun initView() = with(binding) {
        updateView()
    }

    /**
     * Runs from initView and again after sign-out, so the rows follow the token's current value.
     */
    fun updateView() = with(binding) {
        // An empty token sets GONE on the change-password, viewLoginOut and sign-out rows; the
        // privacy and agreement rows are never changed here.
        val visibility = if (UserSp.userToken.isNotEmpty()) View.VISIBLE else View.GONE
        viewChangePw.visibility = visibility
        changePwTv.visibility = visibility
        changePwIv.visibility = visibility

        viewLoginOut.visibility = visibility
        logOutTv.visibility = visibility
        logOutIv.visibility = visibility

        viewSignOut.visibility = visibility
        signOutTv.visibility = visibility
        signOutIv.visibility = visibility
    }

    override fun initListener() = with(binding) {
        viewLoginOut.clickWithDebounce {
            findNavController().navigate(R.id.action_settingFragment_to_logOutFragment)
        }
        viewPrivacyPolicy.clickWithDebounce {
            // toWebView is nullable, so if nothing has set it the tap does nothing.
            displayModel.toWebView?.invoke(bundleOf(
                "url" to "https://www.vendor.example/pc/privacy.html",
                "immersive" to false,
                "toolbar" to true
            ))
        }
        viewUserAgreement.clickWithDebounce {
            displayModel.toWebView?.invoke(bundleOf(
                "url" to "https://www.vendor.example/pc/protocol.html",
                "immersive" to false,
                "toolbar" to true
            ))
        }

        viewChangePw.clickWithDebounce {
            checkLogin {
                // Navigation runs only inside the block given to checkLogin, and passes "from" as
                // 0.
                findNavController().navigate(R.id.action_settingFragment_to_forgetPWFragment2, bundleOf("from" to 0))
            }
        }

        viewSignOut.clickWithDebounce {
            // The block runs the steps in order, and updateView comes after signOut so it reads
            // the token state that signOut leaves.
            PopupUtil.showDialog(signOutDialog) {
                ToastUtil.showToast(context, "退出登录成功")
                ExtraUtil.signOut()
                updateView()
                loginModel.toLogin?.invoke()
            }
        }
    }
}

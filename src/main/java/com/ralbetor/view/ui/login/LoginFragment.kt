/*
 * Drives a login screen that signs a user in with a phone number plus either a verification code
 * or a password, switching between the two modes in place. Click listeners read the edit fields
 * and call loginModel. On a 200 result they either open registration or pop back and run a pending
 * callback. loginType is the shared state: the toggle button flips it and rebuilds the visible
 * fields and agreement text, and the login button reads it to pick which request to make. The
 * agreement line is built from spans whose two links open pages through displayModel.toWebView,
 * and a touch listener keeps link taps from also toggling the checkbox.
 */
package com.ralbetor.view.ui.login

import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.HideReturnsTransformationMethod
import android.text.method.LinkMovementMethod
import android.text.method.PasswordTransformationMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import com.ralbetor.base.util.ToastUtil
import com.ralbetor.view.R
import com.ralbetor.view.databinding.FragmentLoginBinding
import com.ralbetor.view.util.RUtil
import com.ralbetor.view.util.string
import com.ralbetor.view.view.MyCountDownTimer
import com.ralbetor.view.window.BaseFragment
import com.ralbetor.view.window.clickWithDebounce

/**
 * The mode values must stay 0 and 1, because the toggle alternates them by incrementing modulo 2.
 */
const val LOGIN_TYPE_CODE: Int = 0

const val LOGIN_TYPE_PW : Int = 1

class LoginFragment : BaseFragment<FragmentLoginBinding>() {

    /**
     * Starts in code mode, which matches the default text of initPolicyContent. Only the toggle
     * button changes it; the login button reads it.
     */
    private var loginType = LOGIN_TYPE_CODE
    /**
     * Kept so onDestroy can cancel a running countdown. It is replaced each time a code send
     * succeeds.
     */
    private var timer: MyCountDownTimer? = null

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentLoginBinding {
        return FragmentLoginBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * Builds the agreement text for the starting code mode.
     */
    override fun initView() {
        initPolicyContent()
    }

    override fun initListener() {
        binding.forgetPwTv.clickWithDebounce {
            findNavController().navigate(R.id.action_forget_pw, bundleOf("from" to FROM_FORGET_PW))
        }
        // Checks the agreement box first and then that the phone is non-empty, showing a toast and
        // stopping at the first failure. The code or password field is not checked here and is
        // sent as typed.
        binding.mainLoginBtn.clickWithDebounce {
            if (!binding.loginAgreement.isChecked) {
                ToastUtil.showToast(context, "请先阅读并同意用户协议和隐私条款")
                return@clickWithDebounce
            }
            if (binding.editPhone.string().isEmpty()) {
                ToastUtil.showToast(context, "手机号不能为空")
                return@clickWithDebounce
            }
            // The phone is stored on loginModel before either request is made.
            loginModel.phone = binding.editPhone.string()
            if (loginType == LOGIN_TYPE_CODE) {
                displayModel.startLoading()
                loginModel.codeLogin(binding.editPhone.string(), binding.editCode.string()) { code, msg, member ->
                    displayModel.stopLoading()
                    // Acts only on 200 while the fragment is resumed. A null member also takes the
                    // registration branch, because member?.password is then null.
                    if (code == 200 && isResumed) {
                        if (member?.password.isNullOrEmpty()) {
                            //跳转到注册页
                            findNavController().navigate(R.id.action_register)
                        } else {
                            //返回原页面
                            findNavController().popBackStack()
                            // Runs after popping this screen and is then cleared, so the pending
                            // action fires only once.
                            loginModel.onNavigateIntent?.invoke()
                            loginModel.onNavigateIntent = null
                        }
                    }
                }
            } else {
                displayModel.startLoading()
                loginModel.pwLogin(binding.editPhone.string(), binding.editPw.string()) { code, msg, member ->
                    displayModel.stopLoading()
                    // Branches the same way as the code login above.
                    if (code == 200) {
                        if (member?.password.isNullOrEmpty()) {
                            //跳转到注册页
                            findNavController().navigate(R.id.action_register)
                        } else {
                            //返回原页面
                            findNavController().popBackStack()
                            loginModel.onNavigateIntent?.invoke()
                            loginModel.onNavigateIntent = null
                        }
                    }
                }
            }
        }

        binding.getCodeTv.clickWithDebounce {
            loginModel.sendCode(binding.editPhone.string()) {
                if (it == 200) {
                    // A timer is created only when sendCode reports 200. It is built with 60000
                    // and 1000 and bound to getCodeTv with the resend text as its format.
                    timer = MyCountDownTimer(60000, 1000)
                        .apply {
                            setView(binding.getCodeTv)
                            startColor = RUtil.getColor(R.color.divide_color2)
                            endColor = RUtil.getColor(R.color.theme_color)
                            setFormat(getString(R.string.resend_after_tips))
                        }.apply { start() }
                }
            }
        }

        binding.otherLoginBtn.clickWithDebounce {
            // 0 becomes 1, and 1 becomes 2 % 2 = 0, so each tap alternates the mode.
            loginType = (++loginType) % 2
            if (loginType == LOGIN_TYPE_CODE) {
                binding.editCode.visibility = View.VISIBLE
                binding.editPw.visibility = View.GONE
                binding.getCodeTv.visibility = View.VISIBLE
                binding.forgetPwTv.visibility = View.GONE
                binding.showPwBtn.visibility = View.GONE
                binding.otherLoginBtn.setText(R.string.pw_login_text)
                // Code mode shows the code field and hides the password controls. The button text
                // names the other mode, and the agreement uses the default template.
                initPolicyContent()
            } else {
                binding.editCode.visibility = View.GONE
                binding.editPw.visibility = View.VISIBLE
                binding.getCodeTv.visibility = View.GONE
                binding.forgetPwTv.visibility = View.VISIBLE
                binding.showPwBtn.visibility = View.VISIBLE
                binding.otherLoginBtn.setText(R.string.code_login_text)
                initPolicyContent(R.string.login_agreement2)
            }
        }

        // Swaps the transformation method so the password shows either as plain text or masked.
        binding.showPwBtn.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                //明文
                binding.editPw.transformationMethod = HideReturnsTransformationMethod.getInstance()
            } else {
                //密文
                binding.editPw.transformationMethod = PasswordTransformationMethod.getInstance()
            }
        }
        //抬起时交给movementMethod处理链接点击，已处理则取消该事件
        binding.loginAgreement.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View?, event: MotionEvent): Boolean {
                if (v is TextView) {
                    val method = v.movementMethod
                    // A cancelled event does not count as a click, so a tap on a link leaves the
                    // checkbox state unchanged. Returning false still lets the view run its own
                    // handling of the event.
                    if (method != null && v.text is Spannable && event.action == MotionEvent.ACTION_UP) {
                        if (method.onTouchEvent(v, v.text as Spannable, event)) {
                            event.action = MotionEvent.ACTION_CANCEL
                        }
                    }
                }
                return false
            }
        })
    }

    /**
     * Formats the template with both link texts as arguments, then finds each one by its first
     * occurrence. The template must contain both texts, since indexOf returns -1 otherwise and
     * setSpan rejects a negative start.
     */
    private fun initPolicyContent(@StringRes contentId: Int = R.string.login_agreement1) {
        val userAgreement = getString(R.string.user_agreement_text)
        val privacyPol = getString(R.string.privacy_policy_text)
        val content = getString(contentId, userAgreement, privacyPol)
        val spanBuilder = SpannableStringBuilder(content)
        val userIndex = content.indexOf(userAgreement)
        val privacyIndex = content.indexOf(privacyPol)

        // Each link span opens its page through displayModel.toWebView, if that is set, with
        // immersive false and toolbar true.
        val userAgreementSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                displayModel.toWebView?.invoke(
                    bundleOf(
                        "url" to "https://www.company.example/pc/protocol.html",
                        "immersive" to false, "toolbar" to true
                    )
                )
            }

            // Draws the link in the theme color with no underline.
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = RUtil.getColor(R.color.theme_color)
                ds.isUnderlineText = false
            }
        }
        val privacySpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                displayModel.toWebView?.invoke(
                    bundleOf(
                        "url" to "https://www.company.example/pc/privacy.html",
                        "immersive" to false, "toolbar" to true
                    )
                )
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = RUtil.getColor(R.color.theme_color)
                ds.isUnderlineText = false
            }
        }
        // The span covers exactly the link text. For example, a text of length 6 found at index 7
        // spans 7 up to 13, exclusive.
        spanBuilder.setSpan(userAgreementSpan, userIndex, userIndex + userAgreement.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        spanBuilder.setSpan(privacySpan, privacyIndex, privacyIndex + privacyPol.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        // Without LinkMovementMethod the ClickableSpans receive no clicks, and the touch listener
        // relies on it too. The transparent highlight removes the colored background shown on a
        // tap.
        binding.loginAgreement.movementMethod = LinkMovementMethod.getInstance()
        binding.loginAgreement.text = spanBuilder
        binding.loginAgreement.highlightColor = Color.TRANSPARENT
    }

    /**
     * Cancels the countdown so it stops updating getCodeTv once the fragment is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        timer?.cancel()
        timer = null
    }

    /**
     * Hides the shared toolbar while this screen shows.
     */
    override fun updateToolbar() {
        displayModel.setToolBarDisplayed(false)
    }

    /**
     * Answers BaseFragment's needDestroy hook with false.
     */
    override fun needDestroy(): Boolean {
        return false
    }
}

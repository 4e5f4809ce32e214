/*
 * Shows the splash screen and, on first use, a user agreement overlay that must be accepted before
 * the app continues. initView checks the agreement flag in UserSp. If it is set,
 * checkPermissionSucceed runs at once. Otherwise the overlay is shown with tappable agreement and
 * privacy links, and its submit button reaches checkPermissionSucceed through
 * onRequestNeedPermission. checkPermissionSucceed stores acceptance, initialises the application
 * and tracking, then plays a fade-in, a one-second hold and a fade-out before navigating to the
 * main screen.
 */
package com.ralbetor.neomorauto.ui.splash

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.ralbetor.base.util.UserSp
import com.ralbetor.neomorauto.MyApplication
import com.ralbetor.neomorauto.databinding.FragmentSplashBinding
import com.ralbetor.view.R
import com.ralbetor.view.model.LoginRequest
import com.ralbetor.view.model.NavigationModel
import com.ralbetor.view.permissions.PermissionDispatcher
import com.ralbetor.view.window.FLAG_NAVIGATION_BAR_ENABLE
import com.ralbetor.view.window.BaseFragment
import com.ralbetor.view.window.clickWithDebounce

/**
 * Splash screen that gates app start-up on the stored user agreement flag and plays the icon
 * animation before handing over to the main screen.
 */
class SplashFragment:BaseFragment<FragmentSplashBinding>() {

    private val navModel:NavigationModel by activityViewModels()
    private var storageDispatcher: PermissionDispatcher?=null
    private var locationDispatcher: PermissionDispatcher?=null
    private var storageAllowed:Boolean=false
    private var locationAllowed:Boolean=false

    override fun getViewBinding(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup?
    ): FragmentSplashBinding {
        _binding = FragmentSplashBinding.inflate(layoutInflater,viewGroup,false)
        return binding
    }

    /**
     * initModel runs first, so padding tracking is in place whichever branch showUserAgreement
     * takes.
     */
    override fun initView() {
        println(System.currentTimeMillis())
        initModel()
        showUserAgreement()
    }

    override fun updatePadding() {
        enableBarPadding(FLAG_NAVIGATION_BAR_ENABLE)
    }
    private fun showUserAgreement(){
        // Once accepted, later launches skip the overlay and go straight to the animation.
        if(UserSp.agreeUserAgreement){
            checkPermissionSucceed()
        }else{
            initPolicyContent()
            // The background view is shown and hidden together with the overlay in both branches.
            binding.viewBg.visibility=View.VISIBLE
            binding.viewUserAgreement.root.visibility=View.VISIBLE
        }
    }
    override fun initListener() {
        // This override ignores its arguments and calls checkPermissionSucceed, so accepting hides
        // the overlay and starts the animation.
        binding.viewUserAgreement.submitBtn.clickWithDebounce {
            onRequestNeedPermission()
        }
        // Declining closes the activity without setting the flag, so the overlay appears again on
        // the next launch.
        binding.viewUserAgreement.cancelBtn.clickWithDebounce {
            requireActivity().finish()
        }
    }
    private fun initModel() {
        // Observed with the activity as lifecycle owner, so padding is reapplied on every change
        // to the navigation bar height.
        displayModel.navigationBarHeight.observe(requireActivity()) {
            enableBarPadding(FLAG_NAVIGATION_BAR_ENABLE)
        }
    }

    override fun updateToolbar() {
        // The splash is shown without the shared toolbar.
        displayModel.setToolBarDisplayed(false)
    }

    /**
     * Runs on every launch once accepted, so the application init and tracking run each time, not
     * only on first acceptance.
     */
    private fun checkPermissionSucceed(){
        // Root is captured here so the delayed hold can be posted on it from the animation
        // callback.
        val root = binding.root
        // Set before init so a launch that is interrupted after this point does not show the
        // overlay again.
        UserSp.agreeUserAgreement=true
        (requireActivity().application as MyApplication).init()
        LoginRequest.addTracking()
        binding.viewBg.visibility=View.GONE
        binding.viewUserAgreement.root.visibility=View.GONE
        println(System.currentTimeMillis())
        val animation = AnimationUtils.loadAnimation(
            requireContext(),
            R.anim.fade_in
        )
        // The listener is attached right after starting, before the animation ends on a later
        // frame, so onAnimationEnd is still delivered.
        binding.iconIv.startAnimation(animation)
        // Fade the icon in, hold it for a second, fade it out, then open the main screen
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(p0: Animation?) {
            }

            override fun onAnimationEnd(p0: Animation?) {
                // Posted on the root view, so the one-second hold runs on the UI thread. A splash
                // left during the hold has no view by then and opens nothing.
                root.postDelayed({
                    if (view == null) return@postDelayed
                    // A second local animation that shadows the outer one; the same
                    // start-then-listen order applies.
                    val animation = AnimationUtils.loadAnimation(
                        requireContext(),
                        R.anim.fade_out
                    )
                    binding.iconIv.startAnimation(animation)
                    animation.setAnimationListener(object : Animation.AnimationListener {
                        override fun onAnimationStart(p0: Animation?) {
                        }

                        override fun onAnimationEnd(p0: Animation?) {
                            // Navigation uses the app module's R, since the action id lives there
                            // and not in the view library's R.
                            findNavController().navigate(com.ralbetor.neomorauto.R.id.action_resume_main)
                        }

                        override fun onAnimationRepeat(p0: Animation?) {
                        }
                    })
                },1000)
            }

            override fun onAnimationRepeat(p0: Animation?) {
            }
        })
    }
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String?>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // 11: storage permission request
        if (requestCode == 11&&storageDispatcher!=null) {
            storageDispatcher?.onRequestPermissionsResult(requestCode, grantResults)
        }
        // 12: location permission request
        if (requestCode == 12&&locationDispatcher!=null) {
            locationDispatcher?.onRequestPermissionsResult(requestCode, grantResults)
        }
    }
    /**
     * Both parameters are ignored, and any call counts as success.
     */
    override fun onRequestNeedPermission(
        requestCode: Int,
        grantResults: IntArray?
    ) {
        checkPermissionSucceed()
    }
    /**
     * The format string resStrId takes the agreement and privacy phrases as its two arguments, so
     * both appear inside the built content.
     */
    private fun initPolicyContent(
        resStrId: Int = R.string.user_agreement_dialog
    ) {
        val agreement =context?.getString(R.string.user_agreement_text)
        val privacy = context?.getString(R.string.privacy_policy_text)
        val content= context?.getString(resStrId,agreement,privacy)
        // On a missing string the method returns early, leaving the text view without links while
        // the overlay is still shown.
        if(agreement.isNullOrEmpty()||privacy.isNullOrEmpty()||content.isNullOrEmpty()){
            return
        }
        val strBuilder = SpannableStringBuilder(content)
        // indexOf takes the first match, so a phrase that also occurs earlier in the template text
        // gets its span there instead.
        val agreementStart = content.indexOf(agreement)
        val privacyStart = content.indexOf(privacy)
        val userAgreementSpan = object: ClickableSpan(){
            override fun onClick(widget: View) {
                // The page opens through displayModel's callback with a toolbar and without
                // immersive mode; if the callback is null, a tap does nothing.
                displayModel.toWebView?.invoke(bundleOf(
                    "url" to "https://www.vendor.example/app/protocol.html",
                    "immersive" to false,
                    "toolbar" to true
                ))
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                // Link text takes the theme colour and drops the default underline.
                ds.color = resources.getColor(R.color.theme_color)
                ds.isUnderlineText = false
            }
        }
        val privacyPolicySpan = object: ClickableSpan(){
            override fun onClick(widget: View) {
                displayModel.toWebView?.invoke(bundleOf(
                    "url" to "https://www.vendor.example/app/privacy.html",
                    "immersive" to false,
                    "toolbar" to true
                ))
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = resources.getColor(R.color.theme_color)
                ds.isUnderlineText = false
            }
        }

        // INCLUSIVE_EXCLUSIVE covers indices start up to start plus length minus one. For example,
        // start 10 and length 6 give characters 10 to 15.
        strBuilder.setSpan(
            userAgreementSpan,
            agreementStart,
            agreementStart+agreement.length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        strBuilder.setSpan(
            privacyPolicySpan,
            privacyStart,
            privacyStart+privacy.length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        // Without LinkMovementMethod the text view would not send taps to the ClickableSpans.
        binding.viewUserAgreement.agreementContentTv.movementMethod = LinkMovementMethod.getInstance()
        binding.viewUserAgreement.agreementContentTv.text=strBuilder

        // A transparent highlight hides the tint that LinkMovementMethod draws on a pressed link.
        binding.viewUserAgreement.agreementContentTv.highlightColor = Color.TRANSPARENT

    }
}

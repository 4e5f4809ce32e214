/*
 * Shows a bottom popup asking the user to accept the user agreement and privacy policy, with both
 * document titles in the body text turned into tappable links. The constructor sets the content
 * view from a freshly inflated binding. The initView override wires the buttons and builds the
 * styled text. Tapping a link dismisses the popup and passes a bundle to displayModel.toWebView,
 * so the owner of that callback does the navigation. Tapping agree only sets hasAgree and fires
 * onPositiveClicked, so the caller decides whether to close the popup.
 */
package com.ralbetor.view.ui.popup

import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.StringRes
import androidx.core.os.bundleOf
import androidx.viewbinding.ViewBinding
import com.ralbetor.view.R
import com.ralbetor.view.databinding.DialogUserAgreementBinding
import com.ralbetor.view.model.DisplayModel
import com.ralbetor.view.util.RUtil
import com.ralbetor.view.window.MyBottomPopupWindow
import com.ralbetor.view.window.clickWithDebounce
import razerdp.basepopup.BasePopupWindow

class UserAgreementWindow(
    private val displayModel: DisplayModel,context: Context
) : MyBottomPopupWindow(context) {

    /**
     * Filled by getBinding; reading dialogBinding before that throws a NullPointerException.
     */
    private var _binding : DialogUserAgreementBinding?=null
    private val dialogBinding get() = _binding!!


    private var hasAgree = false

    var onDismissCallback: (() -> Unit)? = null
    var onPositiveClicked: (() -> Unit)?= null


    init {
        // getBinding inflates a new layout on every call and stores it in _binding; this single
        // call supplies the root shown as the popup's content.
        setContentView(getBinding().root)
    }

    override fun getBinding(): ViewBinding {
        _binding = DialogUserAgreementBinding.inflate(LayoutInflater.from(context))
        return dialogBinding
    }

    /**
     * Gives the base popup a dismiss duration of 100 ms.
     */
    override fun dismissDuration(): Long {
        return 100L
    }


    override fun initView() {
        initPolicyContent(R.string.user_agreement_dialog)
        // Agree records consent and notifies the caller but does not dismiss the popup itself.
        dialogBinding.submitBtn.clickWithDebounce {
            hasAgree = true
            onPositiveClicked?.invoke()
        }
        dialogBinding.cancelBtn.clickWithDebounce {
            dismiss()
        }
        setOnDismissListener(object : BasePopupWindow.OnDismissListener() {
            override fun onDismiss() {
            }
        })
    }

    /**
     * Formats contentId with the two titles as arguments, then finds each title with indexOf and
     * spans it. For example, with "Read %1$s and %2$s" and titles "A" and "B", the content is
     * "Read A and B", the terms span covers 5..6 and the policy span covers 11..12. The format
     * string must include both titles, otherwise indexOf returns -1 and setSpan rejects the range.
     * If a title appears more than once, only its first occurrence is linked.
     */
    private fun initPolicyContent(@StringRes contentId: Int) {
        val userTerms = context.getString(R.string.user_agreement_text)
        val userPolicy = context.getString(R.string.privacy_policy_text)
        val content = context.getString(contentId, userTerms, userPolicy)
        val spannableStringBuilder = SpannableStringBuilder(content)
        val indexTerms: Int = content.indexOf(userTerms)
        val indexPolicy: Int = content.indexOf(userPolicy)
        // Dismisses the popup first and then asks the toWebView handler to open the agreement page
        // with the url, immersive and toolbar keys; if toWebView is null, the tap only dismisses.
        val clickableSpanTerms: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                dismiss()
                displayModel.toWebView?.invoke(
                    bundleOf(
                        "url" to "https://www.vendor.example/pc/protocol.html",
                        "immersive" to false,
                        "toolbar" to true
                    )
                )
            }

            // Keeps the default link paint, then switches to the theme colour and removes the
            // underline.
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = RUtil.getColor(R.color.theme_color)
                ds.isUnderlineText = false
            }
        }
        // Same as the terms link, but opens the privacy page.
        val clickableSpanPolicy: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                dismiss()
                displayModel.toWebView?.invoke(
                    bundleOf(
                        "url" to "https://www.vendor.example/pc/privacy.html",
                        "immersive" to false,
                        "toolbar" to true
                    )
                )
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = RUtil.getColor(R.color.theme_color)
                ds.isUnderlineText = false
            }
        }
        // The end offset is exclusive, so index + length covers the whole title; with
        // INCLUSIVE_EXCLUSIVE, text inserted at the span's start joins it and text inserted at its
        // end does not.
        spannableStringBuilder.setSpan(
            clickableSpanTerms,
            indexTerms,
            indexTerms + userTerms.length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        spannableStringBuilder.setSpan(
            clickableSpanPolicy,
            indexPolicy,
            indexPolicy + userPolicy.length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        // Without LinkMovementMethod the TextView would not send taps to ClickableSpan.onClick;
        // the transparent highlight hides the pressed-link background.
        dialogBinding.agreementContentTv.movementMethod = LinkMovementMethod.getInstance()
        dialogBinding.agreementContentTv.text = spannableStringBuilder
        dialogBinding.agreementContentTv.highlightColor = Color.TRANSPARENT
    }

}

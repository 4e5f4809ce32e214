/*
 * Single-button popup that shows a like count and notifies the caller on submit. getBinding
 * inflates the layout into _binding, the init block installs its root as the content view, and
 * initView formats the message and wires the button, which runs onSubmitClicked and then
 * dismisses.
 */
package com.ralbetor.view.ui.popup

import android.content.Context
import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import com.ralbetor.view.R
import com.ralbetor.view.databinding.LikeCountDialogBinding
import com.ralbetor.view.window.MyPopupWindow
import com.ralbetor.view.window.clickWithDebounce

class LikeWindow(context: Context, var likeCount: String) : MyPopupWindow(context) {

    var onSubmitClicked: (() -> Unit)? = null

    private var _binding: LikeCountDialogBinding? = null

    private fun requireBinding(): LikeCountDialogBinding {
        return _binding!!
    }

    override fun getBinding(): ViewBinding {
        _binding = LikeCountDialogBinding.inflate(LayoutInflater.from(context))
        return requireBinding()
    }

    init {
        setContentView(binding.root)
    }

    override fun initView() {
        requireBinding().apply {
            // likeCount fills the format argument of the like_count_tips string. It is read only
            // when initView runs, so changing it later does not update the shown text.
            windowContent.text = context.getString(R.string.like_count_tips, likeCount)
            submitBtn.clickWithDebounce {
                onSubmitClicked?.invoke()
                dismiss()
            }
        }
    }

    override fun showPopupWindow() {
        super.showPopupWindow()
    }
}

/*
 * Single-button notice popup with a title, a message and an optional button label. getBinding
 * inflates the layout into _binding, the init block installs its root as the content view, and
 * initView copies the texts into the views. It also wires the button to run onSubmitClicked and
 * then dismiss.
 */
package com.ralbetor.view.ui.popup

import android.content.Context
import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import com.ralbetor.view.databinding.TipsDialogBinding
import com.ralbetor.view.window.MyPopupWindow
import com.ralbetor.view.window.clickWithDebounce

class TipsWindow(
    context: Context,
    var title: String,
    var content: String,
    var submitText:String = ""
) : MyPopupWindow(context) {

    var onSubmitClicked: (() -> Unit)? = null

    private var _binding: TipsDialogBinding? = null
    private fun requireBinding(): TipsDialogBinding {
        return _binding!!
    }

    override fun getBinding(): ViewBinding {
        _binding = TipsDialogBinding.inflate(LayoutInflater.from(context))
        return requireBinding()
    }

    init {
        setContentView(binding.root)
    }

    override fun initView() {
        requireBinding().apply {
            windowTitle.text = title
            windowContent.text = content
            // With the default empty submitText, the button keeps the label from its layout.
            // Passing "OK" replaces that label.
            if (submitText.isNotEmpty()){
                submitBtn.text = submitText
            }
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

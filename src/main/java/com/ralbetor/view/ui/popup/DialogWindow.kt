/*
 * Two-button dialog with a title and a message, built on MyPopupWindow rather than the bottom
 * variant. getBinding inflates the layout into _binding, the init block installs its root as the
 * content view, and initView fills in the texts and wires the buttons. Each button runs its own
 * optional callback and then dismisses, so the dialog closes whichever button is pressed.
 */
package com.ralbetor.view.ui.popup

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.viewbinding.ViewBinding
import com.ralbetor.view.databinding.SimpleDialogWindowBinding
import com.ralbetor.view.window.MyPopupWindow
import com.ralbetor.view.window.clickWithDebounce

class DialogWindow(
    context: Context,
    private val title: String,
    private val content: String,
    private val positiveText: String,
    private val negativeText: String
) :
    MyPopupWindow(context) {

    var onPositiveClicked: (() -> Unit)? = null
    var onNegativeClicked: (() -> Unit)? = null

    private var _binding: SimpleDialogWindowBinding? = null

    init {
        setContentView(binding.root)
    }

    private fun requireBinding(): SimpleDialogWindowBinding {
        return _binding!!
    }

    override fun getBinding(): ViewBinding {
        _binding = SimpleDialogWindowBinding.inflate(LayoutInflater.from(context))
        return requireBinding()
    }

    override fun initView() {
        requireBinding().apply {
            windowTitle.text = title
            windowContent.text = content
            // An empty title or content hides that view with GONE, so it takes no space; passing
            // "" for the title and "Delete?" for the content shows only the message.
            if (title.isEmpty()) windowTitle.visibility = View.GONE
            if (content.isEmpty()) windowContent.visibility = View.GONE
            positiveBtn.text = positiveText
            positiveBtn.clickWithDebounce {
                onPositiveClicked?.invoke()
                dismiss()
            }
            negativeBtn.text = negativeText
            negativeBtn.clickWithDebounce {
                onNegativeClicked?.invoke()
                dismiss()
            }
        }
    }

    override fun showPopupWindow() {
        super.showPopupWindow()
    }
}

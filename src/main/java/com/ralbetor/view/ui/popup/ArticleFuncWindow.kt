/*
 * Bottom popup offering a report action and a cancel button. getBinding inflates the layout into
 * _binding, the init block sets its root as the content view, and initView wires both buttons:
 * report runs the caller's callback and then closes, while cancel just closes.
 */
package com.ralbetor.view.ui.popup

import android.content.Context
import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import com.ralbetor.view.databinding.WindowArticleFuncBinding
import com.ralbetor.view.window.MyBottomPopupWindow
import com.ralbetor.view.window.clickWithDebounce

class ArticleFuncWindow(
    context: Context
) :
    MyBottomPopupWindow(context) {

    var onReportClicked:(()->Unit)? = null

    private var _binding:WindowArticleFuncBinding? = null

    /**
     * Throws if getBinding has not yet stored the inflated layout, so initView must only run after
     * inflation.
     */
    private fun requireBinding():WindowArticleFuncBinding{
        return _binding!!
    }

    override fun getBinding(): ViewBinding {
        _binding = WindowArticleFuncBinding.inflate(LayoutInflater.from(context))
        return requireBinding()
    }

    init {
        setContentView(binding.root)
    }

    override fun initView() {
        requireBinding().apply {
            funReport.clickWithDebounce {
                onReportClicked?.invoke()
                dismiss()
            }
            cancelBtn.clickWithDebounce {
                dismiss()
            }
        }
    }

}

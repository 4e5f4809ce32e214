package com.ralbetor.view.window

import android.content.Context
import android.view.View

import androidx.viewbinding.ViewBinding

import com.ralbetor.view.databinding.ClassicListBinding

import razerdp.basepopup.BasePopupWindow

abstract class MyPopupWindow(context: Context) : BasePopupWindow(context) {
    abstract fun getBinding(): ViewBinding
    private var _binding: ClassicListBinding? = null
    private val binding: ClassicListBinding
        get() = _binding!!

    protected open fun initView() {

    }

    /**
     * Subclasses do their view setup in initView, which runs here once the content view exists.
     */
    override fun onViewCreated(contentView: View) {
        initView()
    }
}

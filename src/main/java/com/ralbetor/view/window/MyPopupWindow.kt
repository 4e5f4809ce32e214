package com.ralbetor.view.window

import android.content.Context
import android.view.View

import androidx.viewbinding.ViewBinding

import razerdp.basepopup.BasePopupWindow

abstract class MyPopupWindow(context: Context) : BasePopupWindow(context) {
    abstract fun getBinding(): ViewBinding
    // Its getter would clash with getBinding() on the JVM, so it is named apart.
    @get:JvmName("contentBinding")
    protected val binding: ViewBinding by lazy { getBinding() }

    protected open fun initView() {

    }

    /**
     * Subclasses do their view setup in initView, which runs here once the content view exists.
     */
    override fun onViewCreated(contentView: View) {
        initView()
    }
}

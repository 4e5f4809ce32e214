/*
 * Creates a view binding and lets subclasses set up listeners and then views. This setup runs only
 * when a new binding is created. After the view exists, it pads the root for the status and
 * navigation bars. onDestroyView drops the binding unless needDestroy returns false. In that case,
 * the next onCreateView returns the same root and skips both setup hooks.
 */
package com.ralbetor.view.window

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.viewbinding.ViewBinding

abstract class BaseFragment<T : ViewBinding> : IBaseFragment() {
    protected var _binding: T? = null
    /**
     * Throws if read before onCreateView or after onDestroyView has cleared the binding.
     */
    val binding get() = _binding!!

    protected abstract fun getViewBinding(inflater: LayoutInflater, parent: ViewGroup?): T

    protected open fun initView() {

    }

    protected open fun initListener() {

    }

    protected open fun updatePadding() {
        enableBarPadding(FLAG_STATUS_BAR_ENABLE or FLAG_NAVIGATION_BAR_ENABLE)
    }

    open fun needDestroy(): Boolean {
        return true
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // A binding kept by needDestroy returning false is reused here, so listeners and views are
        // not set up twice.
        if (_binding == null) {
            _binding = getViewBinding(inflater, container)
            initListener()
            initView()
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        updatePadding()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        if (needDestroy() && _binding != null) {
            _binding = null
        }
    }
}

/*
 * Only inflates and returns a view binding, and overrides no toolbar, view or listener hooks, so
 * the screen keeps whatever the base fragment does by default.
 */
package com.ralbetor.neomorauto.ui.profile

import android.view.LayoutInflater
import android.view.ViewGroup
import com.ralbetor.neomorauto.databinding.FragmentMyCarDetailBinding
import com.ralbetor.view.window.BaseFragment

class MyArticleFragment : BaseFragment<FragmentMyCarDetailBinding>() {
    override fun getViewBinding(
        inflater: LayoutInflater, container: ViewGroup?
    ): FragmentMyCarDetailBinding {
        _binding = FragmentMyCarDetailBinding.inflate(inflater, container, false)
        return binding
    }
}

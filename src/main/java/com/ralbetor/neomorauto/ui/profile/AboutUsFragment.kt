/*
 * Shows a fixed about screen: it inflates its binding, sets the toolbar title from a string
 * resource and fills the version label.
 */
package com.ralbetor.neomorauto.ui.profile

import android.view.LayoutInflater
import android.view.ViewGroup
import com.ralbetor.neomorauto.R
import com.ralbetor.neomorauto.databinding.FragmentAboutUsBinding
import com.ralbetor.view.window.BaseFragment

class AboutUsFragment : BaseFragment<FragmentAboutUsBinding>() {
    override fun getViewBinding(
        inflater: LayoutInflater, container: ViewGroup?

    ): FragmentAboutUsBinding {
        _binding = FragmentAboutUsBinding.inflate(inflater, container, false)
        return binding
    }

    override fun updateToolbar() {
        displayModel.updateBarStatus {
            it.title(getString(R.string.profile_about_us))
        }
    }

    override fun initView() {
        // The version is a literal here, so it must be edited by hand to match each release.
        binding.versionTv.text = "v1.1.5"
    }
}

package com.ralbetor.community.ui.fragment

import android.view.LayoutInflater
import android.view.ViewGroup
import com.ralbetor.community.databinding.FragmentCRentBinding

class CRentFragment : ICommunityFragment<FragmentCRentBinding>() {
    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentCRentBinding {
        // Inflated without attaching to the container; _binding holds it before binding is
        // read back.
        _binding = FragmentCRentBinding.inflate(inflater, container, false)
        return binding
    }

    override fun updatePadding() {
        super.updatePadding()
    }

    override fun onResume() {
        super.onResume()

    }
}

/*
 * Fragment that acts as a one-shot redirect. On its first resume it sets toolbar state from its
 * arguments and navigates onward. On later resumes it shows the toolbar and pops itself.
 */
package com.ralbetor.view.ui

import androidx.navigation.fragment.findNavController

import com.ralbetor.view.window.IBaseFragment

class TransitBlankFragment : IBaseFragment() {
    private var isFirst = true

    override fun onResume() {
        super.onResume()
        try {
            if (isFirst) {
                val arguments = arguments
                if (arguments != null) {
                    val toolbarEnable = arguments.getBoolean("toolbarEnable")
                    displayModel.setToolBarDisplayed(
                        toolbarEnable,
                        arguments.getBundle("extra")?.getString("toolbarTitle") ?: ""
                    )
                    // The destination id comes from the "navigate" argument, and the "extra"
                    // bundle is forwarded. If the key is missing, Bundle.getInt returns 0.
                    findNavController().navigate(arguments.getInt("navigate"), arguments.getBundle("extra"))
                } else {
                    findNavController().popBackStack()
                }
                isFirst = false
            } else {
                // Reaching this branch means the user came back from the destination, so the
                // toolbar is restored and this fragment leaves.
                displayModel.setToolBarDisplayed(true)
                findNavController().popBackStack()
            }
        } catch (e: Exception) {
            // Any failure above falls back to popping this fragment.
            findNavController().popBackStack()
        }
    }
}

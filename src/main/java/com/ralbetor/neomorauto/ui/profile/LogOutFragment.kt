/*
 * Confirms sign-out: a debounced button asks the activity-scoped ProfileModel to log out, and only
 * when its callback reports code 200 does it sign out through ExtraUtil and pop this screen.
 */
package com.ralbetor.neomorauto.ui.profile

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.ralbetor.base.util.ExtraUtil
import com.ralbetor.neomorauto.R
import com.ralbetor.neomorauto.databinding.FragmentLogOutBinding
import com.ralbetor.neomorauto.ui.profile.data.ProfileModel
import com.ralbetor.view.window.BaseFragment
import com.ralbetor.view.window.clickWithDebounce

class LogOutFragment : BaseFragment<FragmentLogOutBinding>() {


    /**
     * Scoped to the activity, so this instance is shared with the other profile screens in that
     * activity instead of being created per fragment.
     */
    private val profileModel: ProfileModel by activityViewModels()
    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentLogOutBinding {
        _binding = FragmentLogOutBinding.inflate(inflater, container, false)
        return binding
    }

    override fun updateToolbar() {
        displayModel.updateBarStatus {
            it.title(getString(R.string.login_out_title))
        }
    }

    override fun initListener() {
        binding.submitBtn.clickWithDebounce {
            profileModel.requestLogOut {
                // Any other code skips ExtraUtil.signOut and leaves the user on this screen.
                if (it == 200) {
                    ExtraUtil.signOut()
                    findNavController().popBackStack()
                }
            }
        }
    }
}

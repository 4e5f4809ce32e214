/*
 * Shows a two-tab notifications screen, system and community, in one RecyclerView whose adapter is
 * swapped for each tab. The start tab comes from the "tabPos" argument. Each tab selection stores
 * its position and calls updateAdapter, which shows loading and asks the activity-scoped
 * ProfileModel for that tab's messages. In the callback it stops loading, fills the adapter and
 * toggles the empty-data state.
 */
package com.ralbetor.neomorauto.ui.notifications

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.ralbetor.neomorauto.databinding.FragmentNotificationsBinding
import com.ralbetor.neomorauto.ui.notifications.adapter.CommunityNotificationAdapter
import com.ralbetor.neomorauto.ui.notifications.adapter.SystemNotificationAdapter
import com.ralbetor.neomorauto.ui.profile.data.ProfileModel
import com.ralbetor.view.window.BaseFragment
import com.ralbetor.view.window.FLAG_NAVIGATION_BAR_ENABLE
import com.ralbetor.view.window.FLAG_STATUS_BAR_ENABLE
import com.ralbetor.view.window.clickWithDebounce
import com.google.android.material.tabs.TabLayout

/**
 * Values match tab positions: updateAdapter sends 0 to the system list and any other position to
 * the community list.
 */
const val NOTIFICATION_TYPE_COMMUNITY = 1
const val NOTIFICATION_TYPE_SYSTEM = 0

class NotificationsFragment : BaseFragment<FragmentNotificationsBinding>() {

    private var tabPos = 0
    /**
     * Scoped to the activity, so other fragments of that activity share this ProfileModel
     * instance.
     */
    private val profileModel: ProfileModel by activityViewModels()
    /**
     * Created on first use and then reused, so after a tab switch it still holds its earlier items
     * until the new callback calls update.
     */
    private val systemNotificationAdapter by lazy {
        SystemNotificationAdapter()
    }
    private val communityNotificationAdapter: CommunityNotificationAdapter by lazy {
        CommunityNotificationAdapter()
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentNotificationsBinding {
        _binding = FragmentNotificationsBinding.inflate(inflater, container, false)
        return binding
    }

    override fun initView() {
        binding.apply {

        }
    }

    override fun updatePadding() {
        enableBarPadding(FLAG_STATUS_BAR_ENABLE or FLAG_NAVIGATION_BAR_ENABLE)
    }

    override fun updateToolbar() {
        // Hides the shared toolbar, because going back is handled by backBtn in initListener.
        displayModel.setToolBarDisplayed(false)
    }

    override fun initListener() {
        binding.apply {
            backBtn.clickWithDebounce {
                findNavController().popBackStack()
            }
            // Registered before the initial select below, so selecting a non-first tab fires
            // onTabSelected and loads its data.
            tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    // A null tab falls back to position 0, the system list.
                    tabPos = tab?.position ?: 0
                    updateAdapter()
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {
                }

                override fun onTabReselected(tab: TabLayout.Tab?) {
                }
            })
            // If the arguments or the key are missing, this gives 0 and opens the system tab.
            tabPos = arguments?.getInt("tabPos") ?: 0
            tabLayout.getTabAt(tabPos)?.select()
            // The first tab is already selected, so selecting it fires no callback; load it directly
            if (tabPos == NOTIFICATION_TYPE_SYSTEM) updateAdapter(tabPos)
        }
    }

    private fun updateAdapter(pos: Int = tabPos) {
        binding.apply {
            // The empty view is hidden and the loader shown before the request; the callback
            // reverses both once data arrives.
            displayModel.displayEmptyData(false)
            displayModel.startLoading()
            when (pos) {
                NOTIFICATION_TYPE_SYSTEM -> {
                    notificationRv.adapter = systemNotificationAdapter
                    profileModel.getSystemMsg {
                        displayModel.stopLoading()
                        systemNotificationAdapter.update(it)
                        displayModel.displayEmptyData(it.isNullOrEmpty())
                    }
                }

                else -> {
                    notificationRv.adapter = communityNotificationAdapter
                    profileModel.getFollowMsg {
                        displayModel.stopLoading()
                        communityNotificationAdapter.update(it)
                        displayModel.displayEmptyData(it.isNullOrEmpty())
                    }

                }
            }
        }
    }
}

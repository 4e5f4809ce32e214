/*
 * Base for the community fragments, each sharing the activity-scoped CommunityModel. Top padding
 * is the model's actionBarHeight plus the status bar height.
 */
package com.ralbetor.community.ui.fragment

import androidx.fragment.app.activityViewModels
import androidx.viewbinding.ViewBinding
import com.ralbetor.view.window.BaseFragment

abstract class ICommunityFragment<T:ViewBinding> : BaseFragment<T>() {
    protected val communityModel:CommunityModel by activityViewModels()
    override fun updatePadding() {
        getView()?.apply {
            val actionBarHeight = communityModel.actionBarHeight
            val status = displayModel.statusBarHeight.value ?: 0
            // For example, actionBarHeight 56 and status bar 24 give top padding 80. An unset
            // status bar height counts as 0.
            setPadding(0, actionBarHeight + status, 0, 0)
        }
    }

    override fun onResume() {
        // Set before super.onResume, so it is already false when BaseFragment.onResume runs.
        if (communityModel.isPause) {
            // 页面暂停后恢复时，先不更新标题
            enableUpdateToolbar = false
        }
        super.onResume()
    }
}

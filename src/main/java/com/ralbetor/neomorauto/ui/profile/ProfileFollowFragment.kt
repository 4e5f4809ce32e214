/*
 * Shows one of two member lists, the users followed or the followers, chosen by the "from"
 * argument (FROM_FOCUS or FROM_FOLLOW). initView reads that argument, builds FollowUserAdapter,
 * and triggers the first load. The row button calls getDoFollow, and each completion calls
 * updateData to reload the whole list. A tap on an avatar is gated by checkLogin, then navigates
 * to that member's articles. `from` also picks the toolbar title.
 */
package com.ralbetor.neomorauto.ui.profile

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.ralbetor.community.ui.fragment.ARTICLE_FROM_PROFILE
import com.ralbetor.community.ui.fragment.CommunityModel
import com.ralbetor.neomorauto.R
import com.ralbetor.neomorauto.databinding.FragmentProfileFollowBinding
import com.ralbetor.neomorauto.ui.profile.adapter.FollowUserAdapter
import com.ralbetor.neomorauto.ui.profile.data.ProfileModel
import com.ralbetor.view.model.NavigationModel
import com.ralbetor.view.window.BaseFragment

/**
 * Values of the "from" argument that select the list, title and follow behaviour.
 */
const val FROM_FOCUS = 0
const val FROM_FOLLOW = 1

class ProfileFollowFragment :
    BaseFragment<FragmentProfileFollowBinding>() {
    private val navModel: NavigationModel by activityViewModels()
    /**
     * Fragment-scoped, unlike the profile and navigation models, which are shared with the
     * activity.
     */
    private val communityModel by viewModels<CommunityModel>()
    private val profileModel: ProfileModel by activityViewModels()
    /**
     * Defaults to FROM_FOCUS until initView reads the argument.
     */
    private var from = 0
    private lateinit var followUserAdapter: FollowUserAdapter

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentProfileFollowBinding {
        _binding = FragmentProfileFollowBinding.inflate(inflater, container, false)
        return binding
    }

    override fun updateToolbar() {
        displayModel.updateBarStatus {
            // Any other value leaves the title unchanged.
            when (from) {
                FROM_FOCUS -> {
                    it.title(getString(R.string.profile_focus_title))
                }
                FROM_FOLLOW -> {
                    it.title(getString(R.string.profile_follow_title))
                }
            }
        }
    }

    override fun initListener() {

    }

    override fun initView() {
        super.initView()
        // A missing argument or missing bundle gives 0, so the screen falls back to FROM_FOCUS.
        from = arguments?.getInt("from") ?: 0

        binding.followRv.let { rv ->
            followUserAdapter = FollowUserAdapter(from) { user ->
                displayModel.startLoading(false)
                // The small loader is stopped right away in both branches, so nothing stays on
                // screen while getDoFollow runs.
                when (from) {
                    FROM_FOCUS -> { //关注
                        displayModel.stopLoading(false)
                        // The followed-users list passes followId with a fixed 1, while the
                        // followers branch passes memberId with ifInterrelation, or 0 when that is
                        // null.
                        communityModel.getDoFollow(user.followId, 1) {
                            updateData()
                        }

                    }
                    else -> { //粉丝
                        displayModel.stopLoading(false)
                        communityModel.getDoFollow(user.memberId, user.ifInterrelation ?: 0) {
                            updateData()
                        }
                    }
                }
            }
            // Passes the tapped member's id and the articles title, and runs only after the login
            // check.
            followUserAdapter.onAvatarClicked = { memberId ->
                checkLogin {
                    findNavController().navigate(
                        R.id.action_profileFollowFragment_to_CNewsFragment,
                        bundleOf(
                            "from" to ARTICLE_FROM_PROFILE,/*member*/
                            "memberId" to memberId,
                            "toolbarTitle" to getString(R.string.profile_article_title)
                        )
                    )
                }
            }
            rv.adapter = followUserAdapter

            // Initial load; the adapter must be assigned first because updateData writes into it.
            updateData()


        }
    }

    /**
     * Fetches the list matching `from`, replaces the adapter's contents, and shows the empty state
     * when the result is null or empty; any other `from` loads nothing.
     */
    fun updateData() {
        when (from) {
            FROM_FOCUS -> { //关注
                displayModel.startLoading()
                profileModel.getFocusList {
                    displayModel.stopLoading()
                    followUserAdapter.update(it)
                    displayModel.displayEmptyData(it.isNullOrEmpty())
                }
            }
            FROM_FOLLOW -> {//粉丝
                displayModel.startLoading()
                profileModel.getFollowList {
                    displayModel.stopLoading()
                    followUserAdapter.update(it)
                    displayModel.displayEmptyData(it.isNullOrEmpty())
                }
            }
        }
    }

    override fun needDestroy(): Boolean = false
}

/*
 * Hosts the bottom-navigation main screen. Its click handlers and the ModuleNavigation handlers
 * navigate on this fragment's own NavController, while the bottom tabs drive the controller of the
 * child host nav_host_main. onViewCreated runs initView, then initModel, then binds the push
 * alias. navModel carries state across screens: navigateJWIndex sets toJWIndex and pops back to
 * mainFragment, and onResume reads the flag and clears it.
 */
package com.ralbetor.neomorauto.ui.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.setupWithNavController
import com.ralbetor.base.constant.GConstant
import com.ralbetor.community.ui.fragment.ARTICLE_FROM_COMMUNITY_NEW
import com.ralbetor.community.ui.fragment.ARTICLE_FROM_COMMUNITY_POPULAR
import com.ralbetor.community.ui.fragment.ARTICLE_FROM_PROFILE
import com.ralbetor.community.ui.fragment.CommunityModel
import com.ralbetor.community.ui.fragment.SimpleWebViewFragment
import com.ralbetor.neomorauto.R
import com.ralbetor.neomorauto.databinding.FragmentMainBinding
import com.ralbetor.push.util.PushUtil
import com.ralbetor.view.model.NavigationModel
import com.ralbetor.view.model.ModuleNavigation
import com.ralbetor.view.permissions.PermissionDispatcher
import com.ralbetor.view.window.BaseFragment

class MainFragment : BaseFragment<FragmentMainBinding>() {
    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentMainBinding {
        _binding = FragmentMainBinding.inflate(inflater, container, false)
        return binding
    }

    /**
     * activityViewModels scopes both models to the activity, so other fragments of that activity
     * share these same instances.
     */
    private val communityModel: CommunityModel by activityViewModels()
    private val navModel: NavigationModel by activityViewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initModel()
        //绑定推送Alias
        PushUtil.setAlias(context)
    }

    override fun onResume() {
        super.onResume()
        onRequestNeedPermission()
        displayModel.isWebView(false)
        //判断是否要跳转至积王商城页
        if (navModel.toJWIndex) {
            // Switches the bottom bar to the mall tab. Clearing the flag straight after keeps
            // later resumes from selecting it again.
            binding.navView.selectedItemId = R.id.navigation_mall
            navModel.toJWIndex = false
        }
    }

    private var locationDispatcher: PermissionDispatcher? = null

    override fun initView() {
        // A null tint list makes the bottom bar draw each icon in its own colours instead of a
        // shared tint.
        binding.navView.itemIconTintList = null
        //点击推荐资讯
        communityModel.setArticleItemClicked { navigateGroup ->
            val targetFragmentId = when (navigateGroup) {
                ARTICLE_FROM_PROFILE -> R.id.action_CNewsFragment_to_articleDetailFragment2
                ARTICLE_FROM_COMMUNITY_POPULAR -> R.id.action_communityDetailFragment_to_articleDetailFragment
                ARTICLE_FROM_COMMUNITY_NEW -> R.id.action_communityDetailFragment_to_articleDetailFragment
                else -> R.id.action_mainFragment_to_articleDetailFragment
            }
            // navigate throws if the action is not valid from the current destination. That
            // exception is swallowed here, so such a click does nothing.
            try {
                findNavController().navigate(targetFragmentId)
            } catch (_: Exception) {
            }
        }
        //点击品牌
        communityModel.setBrandItemClicked {
            // The callback's value is passed as the arguments of the global community detail
            // action.
            findNavController().navigate(
                R.id.action_global_communityDetailFragment,
                it
            )
        }
        //点击添加文章按钮
        communityModel.setAddArticleClicked {
            findNavController().navigate(R.id.action_mainFragment_to_articleAddFragment)
        }
        //点击搜索按钮
        communityModel.setSearchClicked {
            findNavController().navigate(R.id.action_mainFragment_to_searchFragment)
        }
        //点击举报
        communityModel.setReportClicked {
            // Only the id is forwarded, under the key "id".
            findNavController().navigate(R.id.action_global_articleReportFragment, bundleOf("id" to it))
        }
        communityModel.toAllTopic = {
            findNavController().navigate(R.id.action_mainFragment_to_topicListFragment)
        }
        //全部话题列表 item 点击
        communityModel.allTopicItemClicked = {
            findNavController().navigate(R.id.action_global_communityDetailFragment, it)
        }
        //配置bottomNav
        val mainFragment =
            childFragmentManager.findFragmentById(R.id.nav_host_main)
        // Tab switching uses the child host's controller, not the outer one used above. If
        // nav_host_main is not found, the bottom bar stays unbound.
        if (mainFragment != null) {
            val mainNavController = mainFragment.findNavController()
            if (mainNavController != null) {
                binding.navView.setupWithNavController(mainNavController)
                // Runs on every tab change. It resets the web view flag and sets the shared
                // SimpleWebViewFragment default URL for the mall tab (a possibly null value from
                // GConstant) or the buy-car tab. The toolbar shows just the label on
                // navigation_my_car and is hidden on every other tab.
                mainNavController.addOnDestinationChangedListener { controller, dest, args ->
                    displayModel.isWebView(false)
                    if (dest.id == R.id.navigation_mall) {
                        SimpleWebViewFragment.updateDefaultUrl(GConstant.urlExtension?.pointMallUrl)
                    } else if (dest.id == R.id.navigation_buy_car) {
                        SimpleWebViewFragment.updateDefaultUrl("http://www.autoshop.example:8080/#/pages/buyCar/index")
                    }
                    if (dest.id == R.id.navigation_my_car) {
                        displayModel.setJustTitle(dest.label.toString())
                    } else {
                        displayModel.setToolBarDisplayed(false)
                    }
                }

            }
        }
        loginModel.requestUrl()
    }

    private fun initModel() {
        // navModel receives this controller before the handlers below call
        // navModel.navigateProfile and navigateMyCar.
        navModel.initMainController(findNavController())
        val navImpl = object : ModuleNavigation {
            //跳转到个人中心
            override fun navigateProfile(bundle: Bundle) {
                findNavController().navigate(
                    R.id.action_mainFragment_to_profile_navigation,
                    bundle
                )
            }

            //跳转到爱车中心
            override fun navigateMyCar(bundle: Bundle) {
                findNavController().navigate(
                    R.id.action_mainFragment_to_mycar_navigation,
                    bundle
                )
            }

            //跳转到通知中心
            override fun navigateNotification() {
                findNavController().navigate(R.id.action_mainFragment_to_notificationsFragment)
            }

            //跳转到订单记录
            override fun navigateOrderRecord(tabPos: Int) {
                //回到首页 且销毁其他页面
                findNavController().popBackStack(R.id.mainFragment, false)
                // The pop with inclusive false keeps mainFragment and drops everything above it.
                // The order screen then opens with the given tab, for example tabPos 2 arrives as
                // bundle entry tabPos=2.
                navModel.navigateProfile(
                    R.id.action_transitBlankFragment2_to_profileOrderFragment,
                    false,
                    bundleOf("tabPos" to tabPos)
                )
            }

            //跳转到服务记录
            override fun navigateServiceRecord() {
                //回到首页 且销毁其他页面
                findNavController().popBackStack(com.ralbetor.mycar.R.id.transitBlankFragment, true)
                // Unlike the order record path, inclusive true also removes transitBlankFragment
                // itself before the service record action is requested.
                navModel.navigateMyCar(com.ralbetor.mycar.R.id.action_transitBlankFragment_to_serviceRecordFragment)
            }

            //跳转到车辆绑定
            override fun navigateCarBinding() {
                navModel.navigateProfile(R.id.action_transitBlankFragment2_to_myCarEditFragment)
            }

            override fun navigateJWIndex() {
                // Read in onResume once the pop below brings this fragment back to the front.
                navModel.toJWIndex = true
                //回到首页
                findNavController().popBackStack(R.id.mainFragment, false)
            }
        }
        // Stored in the activity-scoped model so other fragments can reach these handlers.
        navModel.moduleNavImpl = navImpl
    }

    /**
     * The empty body means this fragment makes no padding change of its own.
     */
    override fun updatePadding() {
    }


    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String?>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only results for request code 12 are forwarded, and only when locationDispatcher has
        // been set.
        if (requestCode == 12) {
            if (locationDispatcher != null){
                locationDispatcher?.onRequestPermissionsResult(requestCode, grantResults)
            }
        }
    }
}

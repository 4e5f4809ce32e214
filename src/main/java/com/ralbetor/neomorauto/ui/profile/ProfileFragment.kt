/*
 * Renders a user profile screen and sends its taps to other screens or to a web view. onResume
 * calls requestProfile, which asks the activity-scoped ProfileModel to initData. The LiveData
 * observers registered in initModel then write userInfo and carInfo into the binding. The carInfo
 * observer also stores carInfoDstId, which the two car click handlers read later, so those taps
 * open the edit or the detail screen depending on the last car value seen. Every shop entry goes
 * through toShopPage, which needs a non-empty URL from GConstant.urlExtension.
 */
package com.ralbetor.neomorauto.ui.profile

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import com.bumptech.glide.Glide
import com.ralbetor.base.constant.GConstant
import com.ralbetor.base.util.ToastUtil
import com.ralbetor.base.util.UserSp
import com.ralbetor.community.ui.fragment.ARTICLE_FROM_PROFILE
import com.ralbetor.neomorauto.R
import com.ralbetor.neomorauto.databinding.FragmentProfileBinding
import com.ralbetor.neomorauto.ui.profile.data.ProfileModel
import com.ralbetor.view.model.NavigationModel
import com.ralbetor.view.ui.popup.LikeWindow
import com.ralbetor.view.util.PopupUtil
import com.ralbetor.view.util.WindowUtil
import com.ralbetor.view.window.BaseFragment
import com.ralbetor.view.window.clickWithDebounce

class ProfileFragment : BaseFragment<FragmentProfileBinding>() {
    /**
     * Both models are scoped to the hosting activity, so their state is shared with any other
     * fragment of that activity that asks for the same types.
     */
    val navModel by activityViewModels<NavigationModel>()
    private val profileModel by activityViewModels<ProfileModel>()

    /** 我的车辆的目标 fragment */
    var carInfoDstId = R.id.action_transitBlankFragment2_to_myCarEditFragment

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentProfileBinding =
        FragmentProfileBinding.inflate(inflater, container, false)

    override fun initView() {
        initModel()
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, not only on first display. Data changed on another screen is
        // re-requested when the user comes back, and the observers below redraw it.
        requestProfile()
    }

    private fun initModel() {
        //用户数据
        profileModel.userInfo().observe(requireActivity()) {
            // A null user, or a null count, shows "--" instead of a number.
            binding.focusCountTv.text = it?.concerns?.toString() ?: "--"
            binding.followCountTv.text = it?.fensNum?.toString() ?: "--"
            binding.likeCountTv.text = it?.likeNum?.toString() ?: "--"
            binding.articleCountTv.text = it?.releaseNum?.toString() ?: "--"
            binding.layoutShopping.apply {
                // Each badge is shown only for a count above zero. For example, a null
                // unPayPointOrders becomes 0, so the badge is hidden while its text is still set
                // to "0".
                fun1Count.isVisible = (it?.unPayPointOrders ?: 0) > 0
                fun2Count.isVisible = (it?.payPointOrders ?: 0) > 0
                fun3Count.isVisible = (it?.deliverOrders ?: 0) > 0
                fun4Count.isVisible = (it?.unCommentOrders ?: 0) > 0
                fun1Count.text = (it?.unPayPointOrders ?: 0).toString()
                fun2Count.text = (it?.payPointOrders ?: 0).toString()
                fun3Count.text = (it?.deliverOrders ?: 0).toString()
                fun4Count.text = (it?.unCommentOrders ?: 0).toString()
            }
            binding.userScoreTv.text = "积分 ${it?.totalCustomerPoint ?: 0}"//积分
            // When nickName is null, the login prompt is shown only if the stored token is empty.
            // With a token but no nickname, the name is blank.
            binding.userNameTv.text = it?.nickName ?: if (UserSp.userToken.isEmpty()) "登录/注册" else ""
            // The same default avatar is used while loading and when loading fails, including when
            // image is null.
            Glide.with(binding.userAvatar).load(it?.image)
                .placeholder(com.ralbetor.view.R.drawable.ic_user_avatar_default)
                .error(com.ralbetor.view.R.drawable.ic_user_avatar_default)
                .into(binding.userAvatar)
        }
        profileModel.carInfo.observe(requireActivity()) {
            // This skips rendering while the fragment has no host, since getString below needs an
            // attached context.
            if (host == null) return@observe
            //车辆数据
            binding.myCarTv.text = if (it != null) {
                "${it.seriesName ?: ""}${it.groupName ?: ""}"
            } else {
                getString(R.string.my_car_title)
            }
            binding.bindCarTv.text =
                if (it != null) it.carNo.toString() else getString(R.string.to_bind_car_title)
            //设置车辆目标路由
            carInfoDstId = if (it == null) {
                R.id.action_transitBlankFragment2_to_myCarEditFragment
            } else {
                R.id.action_transitBlankFragment2_to_myCarDetailFragment
            }
        }

        //状态栏高度
        binding.notificationBtn.apply {
            // This pushes the notification button below the status bar. The top margin is
            // statusBarHeight plus 6 dp from WindowUtil.dp2px. If statusBarHeight has no value
            // yet, only the 6 dp is applied.
            val layoutParams = layoutParams as ConstraintLayout.LayoutParams
            layoutParams.topMargin =
                (displayModel.statusBarHeight.value ?: 0) + WindowUtil.dp2px(6f)
            setLayoutParams(layoutParams)
        }

        // UserSp.hasNewMsg is read only here, inside initModel, so the icon level is not
        // re-checked in onResume.
        if (UserSp.hasNewMsg) {
            binding.notificationBtn.drawable.level = 1
        } else {
            binding.notificationBtn.drawable.level = 0
        }
    }

    /** 跳转至商城页面 */
    private fun toShopPage(url: String?) = checkLogin {
        // A null or empty URL, such as when urlExtension itself is null, shows a maintenance toast
        // and navigates nowhere.
        if (url.isNullOrEmpty()) {
            ToastUtil.showToast(requireContext(), "商城正在维护，请稍后再试")
            return@checkLogin
        }
        // The URL is passed under the key "url". If toWebView is null, the safe call does nothing.
        displayModel.toWebView?.invoke(bundleOf("url" to url))
    }

    override fun initListener() {
        binding.viewArticleCount.clickWithDebounce {
            checkLogin {
                navModel.navigateProfile(
                    R.id.action_transitBlankFragment2_to_CNewsFragment,
                    true,
                    bundleOf(
                        "from" to ARTICLE_FROM_PROFILE,
                        "toolbarTitle" to getString(R.string.profile_article_title)
                    )
                )
            }
        }
        binding.viewFocusCount.clickWithDebounce {
            checkLogin {
                navModel.navigateProfile(
                    R.id.action_transitBlankFragment2_to_profileFollowFragment,
                    bundleOf("from" to FROM_FOCUS)
                )
            }
        }
        binding.viewFollowCount.clickWithDebounce {
            checkLogin {
                navModel.navigateProfile(
                    R.id.action_transitBlankFragment2_to_profileFollowFragment,
                    bundleOf("from" to FROM_FOLLOW)
                )
            }
        }
        binding.viewLikeCount.clickWithDebounce {
            // With no token the tap is ignored silently rather than going through checkLogin.
            // Otherwise the popup gets the text currently shown, which may be "--".
            if (UserSp.userToken.isEmpty()) return@clickWithDebounce
            PopupUtil.showLikeTips(LikeWindow(requireContext(), binding.likeCountTv.text.toString())) {}
        }
        //商城
        binding.layoutShopping.apply {
            viewAllShop.clickWithDebounce {
                // Each shop entry differs only in which urlExtension field it passes, so an unset
                // field leads to the maintenance toast.
                toShopPage(GConstant.urlExtension?.allOrderUrl)
            }
            viewShopFun1.clickWithDebounce {
                toShopPage(GConstant.urlExtension?.unPayPointOrderUrl)
            }
            viewShopFun2.clickWithDebounce {
                toShopPage(GConstant.urlExtension?.payPointOrderUrl)
            }
            viewShopFun3.clickWithDebounce {
                toShopPage(GConstant.urlExtension?.deliverOrderUrl)
            }
            viewShopFun4.clickWithDebounce {
                toShopPage(GConstant.urlExtension?.completeOrderUrl)
            }
        }
        binding.bgMyCar.clickWithDebounce {
            checkLogin {
                // carInfoDstId is read when the tap happens, so it follows the latest carInfo
                // value.
                navModel.navigateProfile(carInfoDstId)
            }
        }
        binding.userAvatar.clickWithDebounce {
            checkLogin {
                navModel.navigateProfile(R.id.action_transitBlankFragment2_to_profileDetailFragment)
            }
        }
        binding.userScoreTv.clickWithDebounce {
            // The points label is the only text view here that opens a shop URL.
            toShopPage(GConstant.urlExtension?.pointUrl)
        }
        binding.notificationBtn.clickWithDebounce {
            checkLogin {
                navModel.moduleNavImpl?.navigateNotification()
            }
        }
        binding.settingBtn.clickWithDebounce {
            navModel.navigateProfile(R.id.action_transitBlankFragment2_to_settingFragment)
        }
        binding.viewToBindCar.clickWithDebounce {
            checkLogin {
                navModel.navigateProfile(carInfoDstId)
            }
        }
        binding.viewToService.clickWithDebounce {
            checkLogin {
                // Service records and feedback use navigateMyCar with action ids from the mycar
                // module's R, not this module's.
                navModel.navigateMyCar(com.ralbetor.mycar.R.id.action_transitBlankFragment_to_serviceRecordFragment)
            }
        }
        //跳转至订单页面
        binding.viewToOrder.clickWithDebounce {
            checkLogin {
                // Unlike the article list, this call passes false and no bundle.
                navModel.navigateProfile(R.id.action_transitBlankFragment2_to_profileOrderFragment,false)
            }
        }
        //地址
        binding.viewToShopAddress.clickWithDebounce {
            toShopPage(GConstant.urlExtension?.addressManagerUrl)
        }
        //反馈
        binding.viewToFeedback.clickWithDebounce {
            checkLogin {
                navModel.navigateMyCar(com.ralbetor.mycar.R.id.action_transitBlankFragment_to_feedbackFragment)
            }
        }
        //关于我们
        binding.viewAboutUs.clickWithDebounce {
            navModel.navigateProfile(R.id.action_transitBlankFragment2_to_aboutUsFragment)
        }
        binding.userNameTv.clickWithDebounce {
            checkLogin {

            }
        }
    }

    private fun requestProfile() {
        // Results reach the screen only through the userInfo and carInfo observers set up in
        // initModel.
        profileModel.initData()
    }

    override fun updatePadding() {

    }

    override fun needDestroy(): Boolean = false
}

/*
 * Shows the user's car status on the main my-car screen and routes taps to selling, driving,
 * repair, service, feedback, rescue, web and car-binding screens. On each resume it first draws
 * the CarControl cached in carModel, then fetches fresh data, caches it and redraws only if the
 * view still exists. One-key rescue chains a login check, a permission prompt, a location request
 * and a rescue lookup, then shows a rescue popup or a binding prompt. The location dispatcher is
 * kept in a field so permission results can be passed to it, and it is cleared when the view is
 * destroyed. Throughout, displayModel's loading indicator is started and stopped across the
 * asynchronous steps.
 */
package com.ralbetor.mycar.ui

import android.content.Intent
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.net.toUri
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.activityViewModels
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.ViewTarget
import com.ralbetor.base.util.UserSp
import com.ralbetor.lbs.LocationHelper
import com.ralbetor.mycar.R
import com.ralbetor.mycar.data.CarControl
import com.ralbetor.mycar.databinding.FragmentMyCarMainBinding
import com.ralbetor.view.model.NavigationModel
import com.ralbetor.view.permissions.PermissionDispatcher
import com.ralbetor.view.ui.popup.DialogWindow
import com.ralbetor.view.ui.popup.RescueWindow
import com.ralbetor.view.util.PermissionPromptDialogUtil
import com.ralbetor.view.util.PopupUtil
import com.ralbetor.view.window.FLAG_STATUS_BAR_ENABLE
import com.ralbetor.view.window.clickWithDebounce
import kotlin.math.roundToInt

class MyCarMainFragment : MyCarFragment<FragmentMyCarMainBinding>() {

    /**
     * Scoped to the activity, so this model is shared with other fragments of the same activity.
     */
    private val navModel by activityViewModels<NavigationModel>()
    /**
     * Holds the dispatcher returned by LocationHelper.requestLocation so
     * onRequestPermissionsResult can forward grant results to it.
     */
    var locationDispatcher: PermissionDispatcher? = null

    /**
     * Inflates without attaching; the fragment machinery adds the root view to the container.
     */
    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentMyCarMainBinding {
        return FragmentMyCarMainBinding.inflate(inflater, container, false)
    }

    /**
     * Pads for the status bar and lifts the bottom bar by the navigation bar height, using 0 until
     * that height has been published.
     */
    override fun updatePadding() {
        enableBarPadding(FLAG_STATUS_BAR_ENABLE)
        binding.bottom.updateLayoutParams<ConstraintLayout.LayoutParams> {
            bottomMargin = displayModel.navigationBarHeight.value ?: 0
        }
    }

    override fun initView() {
        with(binding) {
        }
    }

    override fun onResume() {
        super.onResume()
        // Draws the cached data at once, so the screen is not blank while the fresh request runs.
        updateCarView(carModel.carControl)
        carModel.getCarInfo {
            carModel.carControl = it
            // The callback can arrive after onDestroyView, when binding is gone; the fresh data is
            // still cached for the next resume.
            if (_binding != null) {
                updateCarView(it)
            }
        }
    }

    /**
     * With null data only the bind button is visible and the text fields are hidden. With data,
     * the battery icon's drawable level is the state of charge divided by 10 and rounded: a soc of
     * 67 gives 6.7 and level 7, and a missing soc gives level 2. The car image is loaded with
     * Glide, and the logo is shown while it loads or if loading fails.
     */
    private fun updateCarView(carData: CarControl?): ViewTarget<ImageView, Drawable> {
        binding.powerTv.isVisible = carData != null
        binding.powerValueTv.isVisible = carData != null
        binding.powerUnitTv.isVisible = carData != null
        binding.carAddressTv.isVisible = carData != null
        binding.updateTimeTv.isVisible = carData != null
        binding.toBindBtn.isVisible = carData == null
        carData?.apply {
            binding.updateTimeTv.text = "更新时间：$gathertime"
            binding.powerValueTv.text = soc?.toString() ?: "-"
            binding.powerTv.apply {
                compoundDrawables[0]?.apply {
                    level = soc?.let { batpower -> (batpower / 10f).roundToInt() } ?: 2
                }
            }
            binding.carAddressTv.text = address
        }
        return Glide.with(binding.carView)
            .load(carData?.img)
            .placeholder(com.ralbetor.view.R.drawable.ic_my_car_logo)
            .error(com.ralbetor.view.R.drawable.ic_my_car_logo)
            .into(binding.carView)
    }

    override fun initListener() {
        with(binding) {
            // The first two entries open the selling centre without a login check, on tab 0 or tab
            // 1 with their own type codes.
            func1.clickWithDebounce {
                displayModel.toSellingCentre?.invoke(bundleOf("tabPos" to 0, "type" to 900001))
            }
            func2.clickWithDebounce {
                displayModel.toSellingCentre?.invoke(bundleOf("tabPos" to 1, "type" to 900002))
            }
            // This entry and the later ones wrapped in checkLogin run their action only through
            // checkLogin.
            func3.clickWithDebounce {
                checkLogin {
                    displayModel.toDriving?.invoke(bundleOf())
                }
            }
            // 维修预约
            func4.clickWithDebounce {
                checkLogin {
                    navModel.navigateMyCar(R.id.action_transitBlankFragment_to_repairReserveFragment)
                }
            }
            // 服务记录
            func5.clickWithDebounce {
                checkLogin {
                    navModel.navigateMyCar(R.id.action_transitBlankFragment_to_serviceRecordFragment)
                }
            }
            // 客服反馈
            func6.clickWithDebounce {
                checkLogin {
                    navModel.navigateMyCar(R.id.action_transitBlankFragment_to_feedbackFragment)
                }
            }
            // 道路救援，提示打电话给客服
            func7.clickWithDebounce {
                // Needs no login. ACTION_DIAL only opens the dialer with the number filled in, so
                // no call permission is needed.
                RescueWindow(requireContext()).apply {
                    onSubmitClicked = {
                        val intent =
                            Intent(Intent.ACTION_DIAL, "tel:4000000000".toUri())
                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        startActivity(intent)
                        dismiss()
                    }
                }.let { PopupUtil.showBottom(it, binding.bottom) }
            }
            // 一键救援
            func8.clickWithDebounce {
                // The steps run in order: login check, loading indicator, location-permission
                // prompt, location request, rescue lookup at the stored coordinates, and finally a
                // popup.
                checkLogin {
                    displayModel.startLoading()
                    PermissionPromptDialogUtil.permissionLocationDialogShow(requireActivity()) {
                        locationDispatcher = LocationHelper.requestLocation(
                            requireActivity(),
                            this@MyCarMainFragment,
                            {
                                // Reports whether either stored coordinate is still exactly zero.
                                UserSp.userLat == 0f || UserSp.userLng == 0f
                            },
                            { _, address ->
                                displayModel.stopAllLoading()
                                displayModel.startLoading()
                                carModel.getRescueInfo(UserSp.userLat, UserSp.userLng) { info ->
                                    displayModel.stopLoading()
                                    // Drops the result if the fragment is no longer in the
                                    // foreground, so no popup is shown over another screen.
                                    if (!isResumed) return@getRescueInfo
                                    // A non-empty carBindInfo is required because the submit step
                                    // reads the VIN of its first entry.
                                    if (info != null && info.carBindInfo.isNotEmpty()) {
                                        RescueWindow(
                                            requireContext(),
                                            info.nearestDealer?.phone ?: ""
                                        ).apply {
                                            // On submit, the rescue request is posted with the
                                            // cert contact, the nearest dealer and the located
                                            // address. When it completes, the dealer number is
                                            // opened in the dialer. Loading changes are posted to
                                            // the UI thread whatever thread the callbacks run on.
                                            onSubmitClicked = {
                                                requireActivity().runOnUiThread {
                                                    displayModel.startLoading()
                                                }
                                                carModel.postRescue(
                                                    info.certInfo?.linkman,
                                                    info.certInfo?.phone,
                                                    info.nearestDealer?.code,
                                                    info.nearestDealer?.name,
                                                    "",
                                                    address,
                                                    info.carBindInfo[0].vin
                                                ) {
                                                    requireActivity().runOnUiThread {
                                                        displayModel.stopLoading()
                                                    }
                                                    val intent =
                                                        Intent(
                                                            Intent.ACTION_DIAL,
                                                            "tel:${info.nearestDealer?.phone ?: ""}".toUri()
                                                        )
                                                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                                                    startActivity(intent)
                                                    dismiss()
                                                }
                                            }
                                        }.let { PopupUtil.showBottom(it, binding.bottom) }
                                    } else {
                                        // Reached when the lookup returned nothing or the user has
                                        // no bound car; the confirm action opens car binding.
                                        DialogWindow(
                                            requireContext(),
                                            "您暂未绑定车辆",
                                            "是否去绑定您的爱车",
                                            "暂不绑定",
                                            "立即绑定"
                                        ).let {
                                            PopupUtil.showDialog(it, null) {
                                                navModel.moduleNavImpl?.navigateCarBinding()
                                            }
                                        }
                                    }
                                }
                            }
                        )
                    }
                }
            }
            // 购车
            fastFunc1.clickWithDebounce {
                // Buying opens the web page without a login check, while renting below requires
                // login.
                displayModel.toWebView?.invoke(bundleOf(
                    "url"                  to "http://www.carshop.example:8080/#/pages/buyCar/index",
                    "immersive"            to true,
                    "canBack"              to true,
                ))
            }
            // 租车
            fastFunc2.clickWithDebounce {
                checkLogin {
                    displayModel.toWebView?.invoke(bundleOf(
                        "url"                  to "http://www.carshop.example:8080/#/pages/rentCar/index",
                        "immersive"            to true,
                        "canBack"              to true,
                    ))
                }
            }
            // 去绑定车辆
            toBindBtn.clickWithDebounce {
                // Shown only when no car data is available, and sends the user to car binding.
                checkLogin {
                    navModel.moduleNavImpl?.navigateCarBinding()
                }
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String?>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only results for request code 12 are forwarded, and only while a dispatcher from the
        // rescue flow exists; the loading indicator is stopped before the dispatcher handles the
        // grant results.
        if (requestCode == 12) {
            locationDispatcher?.also {
                displayModel.stopLoading()
                it.onRequestPermissionsResult(requestCode, grantResults)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the dispatcher means permission results that arrive after the view is gone are
        // not passed on.
        locationDispatcher = null
    }
}

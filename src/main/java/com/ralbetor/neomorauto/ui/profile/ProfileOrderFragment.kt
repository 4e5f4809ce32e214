/*
 * Shows the user's orders in three tabs, each with its own adapter sharing one RecyclerView: tab 0
 * lists buy-car orders and tab 1 driving orders, both from the activity-scoped MyCarModel, and tab
 * 2 lists rent orders from ProfileModel. Picking a tab swaps the adapter, then updateContent
 * fetches that tab's list, feeds it to the adapter and shows the empty-data image when the list is
 * null or empty. The starting tab can be set with the "tabPos" argument. The refund action on a
 * buy-car order reloads the buy-car list once the refund request completes.
 */
package com.ralbetor.neomorauto.ui.profile

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.ralbetor.mycar.model.MyCarModel
import com.ralbetor.neomorauto.R
import com.ralbetor.neomorauto.databinding.FragmentProfileOrderBinding
import com.ralbetor.neomorauto.ui.profile.adapter.BuyCarOrderAdapter
import com.ralbetor.neomorauto.ui.profile.adapter.DrivingOrderAdapter
import com.ralbetor.neomorauto.ui.profile.adapter.RentOrderAdapter
import com.ralbetor.neomorauto.ui.profile.data.ProfileModel
import com.ralbetor.view.ui.popup.DialogWindow
import com.ralbetor.view.util.PopupUtil
import com.ralbetor.view.window.BaseFragment
import com.ralbetor.view.window.clickWithDebounce
import com.google.android.material.tabs.TabLayout

class ProfileOrderFragment :
    BaseFragment<FragmentProfileOrderBinding>() {

    private val profileModel by activityViewModels<ProfileModel>()
    private val myCarModel by activityViewModels<MyCarModel>()

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentProfileOrderBinding {
        _binding = FragmentProfileOrderBinding.inflate(inflater, container, false)
        return binding
    }

    override fun initView() {
        // For a nonzero "tabPos", selecting the tab fires onTabSelected, which swaps the adapter
        // and loads the list. Tab 0 is selected already and would not fire it, so its list is
        // loaded directly.
        val pos = arguments?.getInt("tabPos") ?: 0
        if (pos != 0) {
            binding.tabLayout.getTabAt(pos)?.select()
        } else {
            updateContent()
        }
    }

    /**
     * The isResumed guard keeps this from touching the binding when the fragment is not resumed.
     */
    private fun displayEmptyData(isEmpty: Boolean) {
        if (isResumed)
            binding.emptyDataIv.isVisible = isEmpty
    }

    private val cancelOrderDialog by lazy {
        DialogWindow(
            requireContext(),
            "确定要退款？",
            "确定退款后，工作人员会在1-3个工作日完成审核，审核通过后订金将原路退回。",
            "确认退款",
            "我再想想"
        )
    }

    /**
     * The order number is sent to requestRefund as a string. The reload afterwards uses the
     * default position 0, which is the buy-car tab this adapter belongs to.
     */
    private val buyCarAdapter: BuyCarOrderAdapter by lazy {
        BuyCarOrderAdapter { order ->
            PopupUtil.showDialog(cancelOrderDialog) {
                displayModel.startLoading(false)
                myCarModel.requestRefund(order.orderNo.toString()) {
                    displayModel.stopLoading(false)
                    updateContent()
                }
            }
        }
    }

    private val rentCarAdapter: RentOrderAdapter by lazy {
        RentOrderAdapter { order ->
            profileModel.rentOrder = order
            findNavController().navigate(
                R.id.action_profileOrderFragment_to_rentOrderDetailFragment,
                bundleOf("orderId" to order?.id)
            )
        }
    }

    private val drivingCarAdapter: DrivingOrderAdapter by lazy {
        DrivingOrderAdapter()
    }

    /**
     * Each branch calls stopLoading once its own callback runs. The adapter is always updated, but
     * the empty image is set only if that tab is still selected. For example, if the user moves
     * from tab 0 to tab 2 before the buy-car result arrives, 0 != 2, so the late result cannot
     * hide or show the image for the rent list.
     */
    private fun updateContent(pos: Int = 0) {
        displayEmptyData(false)
        displayModel.startLoading()
        when (pos) {
            0 -> {
                myCarModel.let { model ->
                    model.getBuyCarOrder {
                        displayModel.stopLoading()
                        buyCarAdapter.update(it)
                        if (isResumed && binding.tabLayout.selectedTabPosition == pos)
                            displayEmptyData(it.isNullOrEmpty())
                    }
                }
            }

            1 -> {
                myCarModel.let { model ->
                    model.getDrivingOrder {
                        displayModel.stopLoading()
                        drivingCarAdapter.update(it)
                        if (isResumed && binding.tabLayout.selectedTabPosition == pos)
                            displayEmptyData(it.isNullOrEmpty())
                    }
                }
            }

            2 -> {
                profileModel.getRentOrderList {
                    displayModel.stopLoading()
                    rentCarAdapter.update(it)
                    if (isResumed && binding.tabLayout.selectedTabPosition == pos)
                        displayEmptyData(it.isNullOrEmpty())
                }
            }
        }
    }

    override fun updateToolbar() {
        // The shared toolbar is hidden because this layout has its own back button.
        displayModel.setToolBarDisplayed(false)
    }

    override fun initListener() {
        binding.let {
            it.orderRv.let { rv ->
                rv.adapter = buyCarAdapter
                rv.layoutManager = LinearLayoutManager(requireContext())
            }

            it.backBtn.clickWithDebounce {
                findNavController().popBackStack()
            }

            it.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    when (tab?.position) {
                        0 -> it.orderRv.adapter = buyCarAdapter
                        1 -> it.orderRv.adapter = drivingCarAdapter
                        2 -> it.orderRv.adapter = rentCarAdapter
                    }
                    // A null tab falls back to loading position 0 without changing the adapter.
                    updateContent(tab?.position ?: 0)
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {}
                override fun onTabReselected(tab: TabLayout.Tab?) {}
            })
        }
    }

    override fun needDestroy(): Boolean {
        return false
    }
}

/*
 * Shows one rental order in detail. initView reads an order id from the fragment arguments and
 * asks the activity-scoped ProfileModel for that order's timeline. It also fills a summary card
 * from the RentCarOrder the model already holds. Timeline entries become TimeLineModel rows with a
 * status flag, which OrderTimeLineAdapter shows in the RecyclerView.
 */
package com.ralbetor.neomorauto.ui.profile

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.bumptech.glide.Glide
import com.ralbetor.base.data.OrderTimeLine
import com.ralbetor.base.data.RentCarOrder
import com.ralbetor.neomorauto.R
import com.ralbetor.neomorauto.databinding.FragmentRentOrderDetailBinding
import com.ralbetor.neomorauto.ui.profile.adapter.OrderTimeLineAdapter
import com.ralbetor.neomorauto.ui.profile.adapter.RentOrderState
import com.ralbetor.neomorauto.ui.profile.data.OrderStatus
import com.ralbetor.neomorauto.ui.profile.data.ProfileModel
import com.ralbetor.neomorauto.ui.profile.data.TimeLineModel
import com.ralbetor.view.util.RUtil
import com.ralbetor.view.window.BaseFragment

class RentOrderDetailFragment : BaseFragment<FragmentRentOrderDetailBinding>() {
    /**
     * Scoped to the activity, so this ProfileModel instance and its rentOrder are shared with any
     * other fragment hosted by the same activity.
     */
    private val profileModel by activityViewModels<ProfileModel>()
    private var mAdapter: OrderTimeLineAdapter? = null
    private val mDataList = arrayListOf<TimeLineModel>()

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentRentOrderDetailBinding {
        return FragmentRentOrderDetailBinding.inflate(inflater, container, false)
    }

    override fun initView() {
        // A null bundle and a missing key both end up as an empty string.
        val orderId =
            arguments?.getString("orderId", "") ?: ""
        if (orderId.isEmpty()) {
            findNavController().popBackStack()
        }
        // The timeline arrives through this callback, and the adapter is built only when the
        // callback runs.
        profileModel.getRentOrderDetail(
            orderId
        ) { orderTimeLines ->
            initRecyclerView(orderTimeLines)
        }
        // The summary card uses the order already stored on the shared model, not the timeline
        // response; when that order is null, the card keeps its layout defaults.
        profileModel.rentOrder?.let {
            initOrderView(it)
        }
    }

    private fun initOrderView(item: RentCarOrder) {
        binding.rentOrderView.apply {
            // Every label is formatted through RUtil.context, so a null context leaves these texts
            // null.
            orderNumTv.text = RUtil.context?.getString(R.string.order_num_title, item.serialNum)
            carCityTv.text = RUtil.context?.getString(R.string.rent_order_text1, item.city)
            carTypeTv.text = RUtil.context?.getString(R.string.rent_order_text2, item.carType)
            carAddressTv.text = RUtil.context?.getString(R.string.rent_order_text3, item.storeName)
            useTimeTv.text = RUtil.context?.getString(R.string.rent_order_text4, item.startTime)
            endTimeTv.text = RUtil.context?.getString(R.string.rent_order_text41, item.endTime)
            rentCostTv.text =
                RUtil.context?.getString(R.string.rent_order_text5, item.money.toString())
            orderTimeTv.text = RUtil.context?.getString(R.string.rent_order_text6, item.createTime)
            // A missing or failing car picture falls back to the car logo drawable.
            Glide.with(imgCar).load(item.carPicture)
                .placeholder(com.ralbetor.view.R.drawable.ic_my_car_logo)
                .error(com.ralbetor.view.R.drawable.ic_my_car_logo)
                .into(imgCar)
        }
    }

    private fun setDataListItems(status: List<OrderTimeLine>?) {
        // The first entry is the current state; the final rent state is shown as completed
        status?.forEachIndexed { index, item ->
            var orderStatus = if (index == 0) OrderStatus.ACTIVE else OrderStatus.INACTIVE
            // This runs after the index check, so an entry whose type maps to RentState8 is
            // COMPLETED even at index 0. For example, the types RentState8, then two others, give
            // COMPLETED, INACTIVE, INACTIVE.
            if (RentOrderState.fromIndex(item.type) == RentOrderState.RentState8) {
                orderStatus = OrderStatus.COMPLETED
            }
            val timeLineModel = TimeLineModel(
                RentOrderState.fromIndex(item.type).desc,
                item.createTime.toString(), orderStatus
            )
            mDataList.add(timeLineModel)
        }
    }

    private fun initRecyclerView(status: List<OrderTimeLine>? = null) {
        setDataListItems(status)
        // Each call creates a new adapter over the same mDataList, which is never cleared, so
        // earlier rows stay.
        mAdapter = OrderTimeLineAdapter(mDataList)
        binding.timeLineView.adapter = mAdapter
    }

    override fun updateToolbar() {
        displayModel.updateBarStatus {
            it.title("订单详情")
        }
    }
}

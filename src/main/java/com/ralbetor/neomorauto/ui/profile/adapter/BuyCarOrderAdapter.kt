/*
 * Shows car purchase orders in a RecyclerView, one row per order with its name, order number,
 * deposit, dealer, image, creation time and a status label. update replaces the backing list on
 * the main thread and redraws every row. Each row is filled by Holder.bind, which also wires the
 * cancel button to the constructor callback. Only status 1 shows the cancel button and its
 * divider, and status 4 is drawn in a different text colour from every other status.
 */
package com.ralbetor.neomorauto.ui.profile.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.ralbetor.base.data.BuyCarOrder
import com.ralbetor.neomorauto.R
import com.ralbetor.neomorauto.databinding.ItemOrderBuyCarBinding
import com.ralbetor.view.util.RUtil
import com.ralbetor.view.window.clickWithDebounce
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The callback is optional; when it is null, tapping cancel does nothing.
 */
class BuyCarOrderAdapter(private val onClicked: ((BuyCarOrder) -> Unit)? = null) :
    RecyclerView.Adapter<BuyCarOrderAdapter.Holder>() {
    /**
     * The adapter owns this list and only update changes it. RecyclerView positions index it
     * directly, so its size must match what getItemCount last reported.
     */
    private val items: MutableList<BuyCarOrder> = arrayListOf()

    /**
     * A null list leaves the current items unchanged, while an empty list clears them. The change
     * is posted to Main because RecyclerView reads the list and takes its notifications there.
     */
    fun update(data: List<BuyCarOrder>?) {
        CoroutineScope(Dispatchers.Main).launch {
            data?.let {
                // The contents are replaced in place, so the caller's list is copied rather than
                // kept.
                items.clear()
                items.addAll(it)
                withContext(Dispatchers.Main) {
                    notifyDataSetChanged()
                }
            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        return Holder(
            ItemOrderBuyCarBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.bind(items[position])
    }

    override fun getItemCount(): Int {
        return items.size
    }


    /**
     * Starts from a default label and overrides it only for codes 0, 3, 4 and 5. Null, 1, 2 and
     * any other code keep the default, so status 1 shows the default label on the same row that
     * shows the cancel button.
     */
    private fun getStatusText(status: Int?): String {
            var txt = "待提车"
            when (status) {
                0 -> {
                    txt = "未支付"
                }
                5 -> {
                    txt = "已提车"
                }
                4 -> {
                    txt = "已退款"
                }
                3 -> {
                    txt = "待退款"
                }
            }
        return txt
    }


    inner class Holder(private val binding: ItemOrderBuyCarBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: BuyCarOrder) {
            // Series and model names are joined with no separator.
            binding.orderNameTv.text = "${item.seriesName}${item.modelName}"
            binding.orderNumTv.text =
                RUtil.context?.getString(R.string.order_num_title, item.orderNo)
            binding.carPriceTv.text =
                RUtil.context?.getString(R.string.order_money_title, item.deposit.toString())

            binding.carManufacturerTv.text =
                RUtil.context?.getString(R.string.rent_order_text7, item.dealerName)
            // The logo is shown while the image loads and again if the load fails.
            Glide.with(binding.imgCar)
                .load(item.carModelImg)
                .placeholder(com.ralbetor.view.R.drawable.ic_my_car_logo)
                .error(com.ralbetor.view.R.drawable.ic_my_car_logo)
                .into(binding.imgCar)

            binding.orderTimeTv.text =
                RUtil.context?.getString(R.string.rent_order_text6, item.createTime)

            binding.orderStatusTv.text = getStatusText(item.status)

            // Both visibility states are set on every bind because holders are recycled; a row
            // reused from a status 1 order would otherwise keep the button.
            binding.centerLine.visibility = if (item.status == 1) View.VISIBLE else View.GONE
            binding.cancelOrderBtn.visibility = if (item.status == 1) View.VISIBLE else View.GONE
            // The else branch resets the colour so a recycled row from a status 4 order does not
            // keep its colour.
            when(item.status){
                4->{
                    binding.orderStatusTv.setTextColor(RUtil.getColor(com.ralbetor.view.R.color.input_edittext_layout)) //已退款
                }
                else ->{
                    binding.orderStatusTv.setTextColor(RUtil.getColor(com.ralbetor.view.R.color.theme_color))
                }
            }

            // The listener is set again on each bind so it captures this row's current item, not
            // the order bound to the holder earlier.
            binding.cancelOrderBtn.clickWithDebounce {
                //取消预约订单
                onClicked?.invoke(item)
            }

        }
    }
}

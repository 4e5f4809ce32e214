/*
 * Shows DrivingOrder items in a RecyclerView, one row per order with its order number, intended
 * model, dealer, creation time and car image. update swaps the backing list and redraws every row.
 * Holder.bind fills each row and sets no click handling. update calls notifyDataSetChanged on the
 * calling thread, so callers must invoke it on the main thread.
 */
package com.ralbetor.neomorauto.ui.profile.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.ralbetor.base.data.DrivingOrder
import com.ralbetor.neomorauto.R
import com.ralbetor.neomorauto.databinding.ItemOrderDrivingCarBinding
import com.ralbetor.view.util.RUtil

class DrivingOrderAdapter :
    RecyclerView.Adapter<DrivingOrderAdapter.Holder>() {
    private val items: MutableList<DrivingOrder> = arrayListOf()

    /**
     * A null list keeps the current rows, and an empty list clears them.
     */
    fun update(data: List<DrivingOrder>?) {
        data?.let {
            items.clear()
            items.addAll(it)
            notifyDataSetChanged()
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        return Holder(
            ItemOrderDrivingCarBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.bind(items[position])
    }

    override fun getItemCount(): Int {
        return items.size
    }


    inner class Holder(private val binding: ItemOrderDrivingCarBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: DrivingOrder) {
            binding.orderNumTv.text =
                RUtil.context?.getString(R.string.order_num_title, item.orderNo)
            binding.carTypeTv.text =
                RUtil.context?.getString(com.ralbetor.mycar.R.string.driving_type_title) + ":" + item.intentionModel

            binding.carManufacturerTv.text = "经销商:"+item.dealerName

            binding.orderTimeTv.text =
                RUtil.context?.getString(R.string.rent_order_text6, item.createTime)

            // The logo covers both the loading time and a failed load.
            Glide.with(binding.imgCar)
                .load(item.carModelImg)
                .placeholder(com.ralbetor.view.R.drawable.ic_my_car_logo)
                .error(com.ralbetor.view.R.drawable.ic_my_car_logo)
                .into(binding.imgCar)
        }
    }
}

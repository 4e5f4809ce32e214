/*
 * Shows the user's bound cars as RecyclerView rows, each with a name, plate number, shortened VIN
 * and photo. The owner passes data through update, which copies it into the adapter's own list.
 * RecyclerView then calls onCreateViewHolder to inflate rows and onBindViewHolder to fill each one
 * through Holder.bind.
 */
package com.ralbetor.neomorauto.ui.profile.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.ralbetor.neomorauto.R
import com.ralbetor.neomorauto.databinding.ItemMyCarDetailBinding
import com.ralbetor.neomorauto.ui.profile.data.CarBindInfo

class MyCarDetailAdapter : RecyclerView.Adapter<MyCarDetailAdapter.Holder>() {
    private val items = mutableListOf<CarBindInfo>()

    /**
     * A null list is ignored and the current rows stay. Any other list, even an empty one,
     * replaces all rows and redraws every one.
     */
    fun update(data: List<CarBindInfo>?) {
        if (data != null) {
            items.clear()
            items.addAll(data)
            notifyDataSetChanged()
        }
    }

    inner class Holder(private val binding: ItemMyCarDetailBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: CarBindInfo) {
            binding.apply {
                val carName = (item.seriesName ?: "") + (item.groupName ?: "")
                carNameTv.text = carName
                carNumTv.text = item.carNo
                // Only the last six VIN characters follow the label. For example, an 8-character
                // vin ABCDEFGH gives CDEFGH. A vin of six or fewer characters is shown whole, and
                // a null or empty vin leaves just the label.
                carIdTv.text = "车架号后6位" + if (item.vin.isNullOrEmpty()) {
                    ""
                } else if (item.vin!!.length > 6) {
                    item.vin!!.substring(item.vin!!.length - 6)
                } else {
                    item.vin
                }
                Glide.with(imgCar)
                    .load(item.img) // 可以是 URL、本地资源或文件
                    .placeholder(com.ralbetor.view.R.drawable.ic_my_car_logo) // 加载中占位图
                    .error(com.ralbetor.view.R.drawable.ic_my_car_logo)
                    .into(imgCar)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val binding =
            ItemMyCarDetailBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return Holder(binding)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.bind(items[position])
    }

    override fun getItemCount() = items.size
}

/*
 * Lists rental orders as RecyclerView rows that show the order number, city, car type, store,
 * rental period, cost, creation time, car photo and a status label. Row taps are reported to the
 * onItemClicked callback. Data arrives through update, which copies it into the adapter's own
 * list. Holder.bind fills each row, and the top-level getRentOrderStatusText turns the status code
 * into its label.
 */
package com.ralbetor.neomorauto.ui.profile.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.ralbetor.base.data.RentCarOrder
import com.ralbetor.neomorauto.R
import com.ralbetor.neomorauto.databinding.ItemOrderRentCarBinding
import com.ralbetor.view.util.RUtil
import com.ralbetor.view.window.clickWithDebounce

class RentOrderAdapter(private val onItemClicked: (RentCarOrder) -> Unit) :
    RecyclerView.Adapter<RentOrderAdapter.Holder>() {
    private val items = mutableListOf<RentCarOrder>()

    /**
     * A null list keeps the current rows. Any other list, even an empty one, replaces all rows and
     * redraws every one.
     */
    fun update(data: List<RentCarOrder>?) {
        if (data != null) {
            items.clear()
            items.addAll(data)
            notifyDataSetChanged()
        }
    }

    inner class Holder(private val binding: ItemOrderRentCarBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: RentCarOrder) {
            binding.apply {
                // Each line is a formatted string resource with the order field as its argument.
                // If RUtil.context is null, the view gets no text.
                orderNumTv.text = RUtil.context?.getString(R.string.order_num_title, item.serialNum)
                carCityTv.text = RUtil.context?.getString(R.string.rent_order_text1, item.city)
                carTypeTv.text = RUtil.context?.getString(R.string.rent_order_text2, item.carType)
                carAddressTv.text = RUtil.context?.getString(R.string.rent_order_text3, item.storeName)
                useTimeTv.text = RUtil.context?.getString(R.string.rent_order_text4, item.startTime)
                endTimeTv.text = RUtil.context?.getString(R.string.rent_order_text41, item.endTime)
                rentCostTv.text =
                    RUtil.context?.getString(R.string.rent_order_text5, item.money.toString())
                orderTimeTv.text =
                    RUtil.context?.getString(R.string.rent_order_text6, item.createTime)
                Glide.with(imgCar)
                    .load(item.carPicture) // 可以是 URL、本地资源或文件
                    .placeholder(com.ralbetor.view.R.drawable.ic_my_car_logo) // 加载中占位图
                    .error(com.ralbetor.view.R.drawable.ic_my_car_logo)
                    .into(imgCar)

                // A null status is passed as an empty string, so it shows the default label.
                orderStatusTv.text = getRentOrderStatusText(item.status ?: "")
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val binding =
            ItemOrderRentCarBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return Holder(binding)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.bind(items[position])
        // The listener is attached on every bind and hands the order at this position to
        // onItemClicked.
        holder.itemView.clickWithDebounce {
            onItemClicked.invoke(items[position])
        }
    }

    override fun getItemCount() = items.size
}

/*
2 信息核实
3 预约到店
4 已租车
5 使用中
6 预约还车
7 到店验车
8 还车成功
 */

fun getRentOrderStatusText(status: String): String {
    // Codes 2 to 8 each pick their own label, and any other value keeps this default. The default
    // and these labels are the same strings as RentOrderState.desc for states 1 to 8, but this
    // function does not use the enum.
    var title = "下单租车"
    when (status) {
        "2" -> {
            title = "信息核实"
        }

        "3" -> {
            title = "预约到店"
        }

        "4" -> {
            title = "已租车"
        }

        "5" -> {
            title = "使用中"
        }

        "6" -> {
            title = "预约还车"
        }

        "7" -> {
            title = "到店验车"
        }

        "8" -> {
            title = "还车成功"
        }
    }
    return title
}

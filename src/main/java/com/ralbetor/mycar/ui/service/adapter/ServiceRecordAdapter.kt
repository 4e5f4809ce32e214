/*
 * Renders service bookings as cards, each with a booking number and six label and value rows. The
 * type field picks the layout: type 1 shows the repair badge, with fault and arrival time in the
 * last two rows, and any other type shows the rescue badge, with rescue address and fault. update
 * replaces all rows, and a null list clears them.
 */
package com.ralbetor.mycar.ui.service.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ralbetor.mycar.R
import com.ralbetor.mycar.databinding.ItemServiceRecordBinding
import com.ralbetor.mycar.ui.service.data.ServiceItem

class ServiceRecordAdapter : RecyclerView.Adapter<ServiceRecordAdapter.Holder>() {

    private val items = mutableListOf<ServiceItem>()

    @SuppressLint("NotifyDataSetChanged")
    fun update(data: List<ServiceItem>?) {
        // Cleared before the null check, so update(null) empties the list and redraws it.
        this.items.clear()
        if (data != null)
            this.items.addAll(data)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    inner class Holder(private val binding: ItemServiceRecordBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: ServiceItem) {
            binding.run {
                // Type 1 shows the repair badge and hides the rescue badge; any other value, such
                // as 0 or 2, does the reverse.
                serviceRescueTv.visibility = if (item.type == 1) View.GONE else View.VISIBLE
                serviceRepairTv.visibility = if (item.type == 1) View.VISIBLE else View.GONE
                serviceNoTv.text = item.bookingNo
                info0Title.text = "创建时间"
                info0Content.text = item.createTime
                info1Title.setText(R.string.car_id_title)
                info1Content.text = item.vin
                info2Title.setText(R.string.user_name_title3)
                // A null contact becomes empty text, so a null contact with phone 555 shows
                // "(555)".
                info2Content.text = "${item.contact.orEmpty()}(${item.contactPhone})"
                info3Title.setText(R.string.repair_centre_title)
                info3Content.text = item.dealerName
                // Rows 4 and 5 change meaning by type, so the fault text sits in row 4 for repairs
                // and in row 5 for rescues.
                if (item.type == 1) {
                    info4Title.setText(R.string.fault_info_title)
                    info4Content.text = item.faultDescription
                    info5Title.setText(R.string.arrive_time_title2)
                    info5Content.text = item.bookingTime
                } else {
                    info4Title.setText(R.string.rescue_address_title2)
                    info4Content.text = item.outPlace
                    info5Title.setText(R.string.fault_info_title)
                    info5Content.text = item.faultDescription
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val binding = ItemServiceRecordBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return Holder(binding)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.bind(items[position])
    }
}

/*
 * Shows a fixed list of car types as rows with a name and an image, and reports the tapped row's
 * item through onSelected. Items are looked up by adapter position in cars, so the row count and
 * contents follow that list directly.
 */
package com.ralbetor.view.ui.popup.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.ralbetor.base.data.CarTypeItem
import com.ralbetor.view.R
import com.ralbetor.view.databinding.PopupItemCarTypeBinding
import com.ralbetor.view.window.clickWithDebounce

/**
 * des: 底部弹出选车型的车类型列表
 */
class CarTypeAdapter(
    private val cars: List<CarTypeItem>,
    private val onSelected: ((CarTypeItem) -> Unit)?
) : RecyclerView.Adapter<CarTypeAdapter.Holder>() {

    inner class Holder(private val binding: PopupItemCarTypeBinding) :
        RecyclerView.ViewHolder(binding.root) {

        @SuppressLint("SetTextI18n")
        fun bind(car: CarTypeItem) {
            with(binding) {
                // Joins series and model names with no separator, so "S" and "Pro" display as
                // "SPro".
                carNameTv.text = "${car.seriesName}${car.modelName}"
                imgCar.run {
                    // Glide is scoped to the ImageView; the logo shows while the image loads and
                    // stays if loading fails.
                    Glide.with(this)
                        .load(car.modelImg)
                        .error(R.drawable.ic_my_car_logo)
                        .placeholder(R.drawable.ic_my_car_logo)
                        .into(this)
                }
            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val binding = PopupItemCarTypeBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return Holder(binding)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.bind(cars[position])
        // The click handler is attached on each bind and captures the position at that moment; a
        // null onSelected makes taps do nothing.
        holder.itemView.clickWithDebounce {
            onSelected?.invoke(cars[position])
        }
    }

    /**
     * An empty list produces no rows.
     */
    override fun getItemCount(): Int {
        return cars.size
    }
}

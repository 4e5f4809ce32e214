/*
 * Fills a list with identical static rows inflated from one layout, so no data source or binding
 * state is kept.
 */
package com.ralbetor.community.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ralbetor.community.R

class CommunityAdAdapter : RecyclerView.Adapter<CommunityAdAdapter.Holder>() {

    inner class Holder(view: View) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val adView =
            LayoutInflater.from(parent.context).inflate(R.layout.community_item_default, parent, false)
        return Holder(adView)
    }

    /**
     * Rows carry no per-position data, so binding leaves the inflated view as it is.
     */
    override fun onBindViewHolder(holder: Holder, position: Int) {
    }

    // Always shows a fixed number of static placeholder items
    override fun getItemCount(): Int = 5
}

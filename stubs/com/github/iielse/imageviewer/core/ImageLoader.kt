// Stand-in for the imageviewer library's (com.github.iielse.imageviewer) image loading contract.
package com.github.iielse.imageviewer.core

import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

interface ImageLoader {
    fun load(view: ImageView, data: Photo, viewHolder: RecyclerView.ViewHolder)
}

/*
 * Loads a Photo's URL with Glide into the given ImageView, but only when the Photo is an
 * ImageData; any other Photo type leaves the view untouched.
 */
package com.ralbetor.view.legacy.nineimgview.adapter

import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.github.iielse.imageviewer.core.ImageLoader
import com.github.iielse.imageviewer.core.Photo

class SimpleImageLoader : ImageLoader {

    override fun load(view: ImageView, data: Photo, viewHolder: RecyclerView.ViewHolder) {
        (data as? ImageData)?.url?.apply {
            // The view's current drawable is the placeholder, so what it already shows stays
            // visible until the URL loads.
            Glide.with(view).load(this).placeholder(view.drawable).into(view)
        }
    }
}

/*
 * Opens the image viewer over a list of URLs. Each URL becomes an ImageData indexed by its
 * position, the one at pos is the starting photo, and the builder gets the Glide loader, the
 * id-to-view transformer and an overlay whose done button calls onCloseClicked. A null or empty
 * list opens nothing.
 */
package com.ralbetor.view.legacy.nineimgview.util

import android.content.Context

import com.ralbetor.view.legacy.nineimgview.adapter.ImageData
import com.ralbetor.view.legacy.nineimgview.adapter.MyCustomizer
import com.ralbetor.view.legacy.nineimgview.adapter.SimpleImageLoader
import com.ralbetor.view.legacy.nineimgview.adapter.SimpleTransformer
import com.github.iielse.imageviewer.ImageViewerBuilder
import com.github.iielse.imageviewer.core.DataProvider
import com.github.iielse.imageviewer.core.ImageLoader
import com.github.iielse.imageviewer.core.Photo
import com.github.iielse.imageviewer.core.SimpleDataProvider
import com.github.iielse.imageviewer.core.Transformer

object ImagePreView {
    fun preview(context: Context, list: List<String>?, pos: Int, onCloseClicked: () -> Unit) {
        if (!list.isNullOrEmpty()) {
            val photos = list.mapIndexed{ i, v ->
                ImageData(v, i)
            }
            // pos must be a valid index, or list[pos] throws; the ImageData built here equals
            // photos[pos] under data class equality.
            val snapShot: Photo = ImageData(list[pos], pos)
            val dataProvider: DataProvider = SimpleDataProvider(snapShot, photos)
            val imageLoader: ImageLoader = SimpleImageLoader()
            val transformer: Transformer = SimpleTransformer()

            val builder = ImageViewerBuilder(context, imageLoader, dataProvider, transformer)
            builder.setOverlayCustomizer(MyCustomizer(onCloseClicked))
            builder.show()

        }

    }
}

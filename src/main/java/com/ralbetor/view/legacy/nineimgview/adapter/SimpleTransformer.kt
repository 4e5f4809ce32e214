/*
 * Maps photo ids back to on-screen ImageViews for the viewer. put registers an attached view under
 * an id in a map held in the companion object and shared by all instances, a detach listener later
 * removes that entry, and getView searches the map by id.
 */
package com.ralbetor.view.legacy.nineimgview.adapter

import android.view.View
import android.widget.ImageView

import com.github.iielse.imageviewer.core.Transformer

class SimpleTransformer : Transformer {
    override fun getView(key: Long): ImageView? {
        return provide(key)
    }

    companion object {
        fun put(photoId: Long, imageView: ImageView) {
            // A view that is not attached is skipped, since only a later detach would remove its
            // entry.
            if (!imageView.isAttachedToWindow){
                return
            }
            imageView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener{
                override fun onViewAttachedToWindow(v: View) {}
                override fun onViewDetachedFromWindow(v: View) {
                    transition.remove(imageView)
                    imageView.removeOnAttachStateChangeListener(this)
                }
            })

            transition[imageView] = photoId

        }

        private fun provide(photoId: Long): ImageView? {
            // This is a linear search over the values; if several views share the id, the first
            // one reached in HashMap order is returned, and null if none match.
            for (key in transition.keys) {
                transition[key]?.apply {
                    if(this == photoId) {
                        return key
                    }
                }
            }
            return null
        }

        val transition = hashMapOf<ImageView, Long>()
    }
}

// Stand-in for the imageviewer library's (com.github.iielse.imageviewer) full-screen pager over the given photos.
package com.github.iielse.imageviewer

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import com.github.iielse.imageviewer.core.DataProvider
import com.github.iielse.imageviewer.core.ImageLoader
import com.github.iielse.imageviewer.core.OverlayCustomizer
import com.github.iielse.imageviewer.core.Transformer

/**
 * show() opens a full-screen dialog paging through the provider's photos, starting at its
 * snapshot, each loaded by the imageLoader, with the overlay on top. The activity's
 * ImageViewerActionViewModel.dismiss() closes it.
 */
class ImageViewerBuilder(
    private val context: Context,
    private val imageLoader: ImageLoader,
    private val dataProvider: DataProvider,
    private val transformer: Transformer
) {
    private var overlayCustomizer: OverlayCustomizer? = null

    fun setOverlayCustomizer(customizer: OverlayCustomizer): ImageViewerBuilder {
        overlayCustomizer = customizer
        return this
    }

    /**
     * The transformer is never called here, so the viewer opens and closes without the library's
     * transition from the thumbnail view.
     */
    fun show() {
        val photos = dataProvider.loadInitial()
        val pager = ViewPager2(context).apply {
            setBackgroundColor(Color.BLACK)
            adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
                override fun getItemCount() = photos.size

                // Every page is a plain ImageView whatever its item type; the library picks the
                // page view by type, such as a video page.
                override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
                    object : RecyclerView.ViewHolder(ImageView(parent.context).apply {
                        layoutParams = ViewGroup.LayoutParams(-1, -1)
                        scaleType = ImageView.ScaleType.FIT_CENTER
                    }) {}

                override fun getItemViewType(position: Int) = photos[position].itemType()

                override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                    imageLoader.load(holder.itemView as ImageView, photos[position], holder)
                }
            }
        }
        val start = photos.indexOfFirst { it.id() == dataProvider.snapshot().id() }
        pager.setCurrentItem(maxOf(start, 0), false)
        val root = FrameLayout(context)
        root.addView(pager, FrameLayout.LayoutParams(-1, -1))
        overlayCustomizer?.provideView(root)?.let { root.addView(it) }
        val dialog = Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
        dialog.setContentView(root)
        val actions = (context as? ViewModelStoreOwner)?.let {
            ViewModelProvider(it).get(ImageViewerActionViewModel::class.java)
        }
        actions?.onDismiss = { dialog.dismiss() }
        dialog.setOnDismissListener { actions?.onDismiss = null }
        dialog.show()
    }
}

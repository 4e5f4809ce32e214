/*
 * Gives every item the same pixel inset on all four sides, read once from a dimension resource
 * when constructed.
 */
package com.ralbetor.view.view

import android.content.Context
import android.graphics.Rect
import android.view.View

import androidx.annotation.DimenRes
import androidx.recyclerview.widget.RecyclerView

/**
 * The same offset, read from a dimension, on every side of each item.
 */
class ItemOffsetDecoration(context: Context, @DimenRes offsetId: Int) : RecyclerView.ItemDecoration() {
    private val offset = context.resources.getDimensionPixelSize(offsetId)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Neighbouring items each add their own inset, so the gap between two items is twice
        // offset while the list edges get one.
        outRect.set(offset, offset, offset, offset)
    }
}

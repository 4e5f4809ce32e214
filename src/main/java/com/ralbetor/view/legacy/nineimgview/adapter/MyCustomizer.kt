/*
 * Supplies the viewer's overlay view by inflating layout_preview2 and running the given callback
 * when its done view is clicked through clickWithDebounce.
 */
package com.ralbetor.view.legacy.nineimgview.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.ralbetor.view.R
import com.ralbetor.view.window.clickWithDebounce
import com.github.iielse.imageviewer.core.OverlayCustomizer

class MyCustomizer(val onClicked: () -> Unit): OverlayCustomizer {
    override fun provideView(parent: ViewGroup): View {
        val layoutInflater = LayoutInflater.from(parent.context)
        // attachToRoot is false, so the view is only returned here and the caller adds it to
        // parent.
        val view = layoutInflater.inflate(R.layout.layout_preview2, parent, false)
        // Throws NullPointerException if the inflated layout has no view with id done.
        val done = view.findViewById<View>(R.id.done)!!
        done.clickWithDebounce {
            onClicked()
        }

        return view;
    }

}

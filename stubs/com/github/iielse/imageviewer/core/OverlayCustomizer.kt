// Stand-in for the imageviewer library's (com.github.iielse.imageviewer) overlay drawn above the pages.
package com.github.iielse.imageviewer.core

import android.view.View
import android.view.ViewGroup

interface OverlayCustomizer {
    fun provideView(parent: ViewGroup): View?
}

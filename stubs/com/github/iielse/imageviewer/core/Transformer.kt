// Stand-in for the imageviewer library's (com.github.iielse.imageviewer) thumbnail lookup for open/close transitions.
package com.github.iielse.imageviewer.core

import android.widget.ImageView

interface Transformer {
    fun getView(key: Long): ImageView?
}

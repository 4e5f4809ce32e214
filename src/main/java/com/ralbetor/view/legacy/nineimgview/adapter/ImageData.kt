/*
 * Makes an image URL a viewer Photo whose id is its list position, so pos 3 gives id 3L.
 */
package com.ralbetor.view.legacy.nineimgview.adapter

import com.github.iielse.imageviewer.core.Photo

data class ImageData(val url: String, val pos: Int) : Photo {
    override fun id(): Long {
        return pos.toLong()
    }

    override fun itemType(): Int {
        return 1
    }
}

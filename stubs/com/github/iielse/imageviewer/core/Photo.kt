// Stand-in for the imageviewer library's (com.github.iielse.imageviewer) photo item.
package com.github.iielse.imageviewer.core

interface Photo {
    fun id(): Long

    fun itemType(): Int
}

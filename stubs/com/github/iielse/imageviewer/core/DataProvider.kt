// Stand-in for the imageviewer library's (com.github.iielse.imageviewer) source of the photos to page through.
package com.github.iielse.imageviewer.core

interface DataProvider {
    /** The photo shown first. */
    fun snapshot(): Photo

    fun loadInitial(): List<Photo>
}

// Stand-in for the imageviewer library's (com.github.iielse.imageviewer) fixed-list data provider.
package com.github.iielse.imageviewer.core

class SimpleDataProvider(private val snapshot: Photo, private val list: List<Photo>) : DataProvider {
    override fun snapshot() = snapshot

    override fun loadInitial() = list
}

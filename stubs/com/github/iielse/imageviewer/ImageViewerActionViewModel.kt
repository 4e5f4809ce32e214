// Stand-in for the imageviewer library's (com.github.iielse.imageviewer) activity-wide viewer actions.
package com.github.iielse.imageviewer

import androidx.lifecycle.ViewModel

class ImageViewerActionViewModel : ViewModel() {
    internal var onDismiss: (() -> Unit)? = null

    /** Closes the viewer that is showing, if any. */
    fun dismiss() {
        onDismiss?.invoke()
    }
}

/*
 * Holds the display settings for a toolbar as mutable data. The nested Builder fills in one
 * instance through chained setters, and build hands that instance back.
 */
package com.ralbetor.view.model

import com.ralbetor.view.R

data class ToolBar(
    var enableBar: Boolean = false,
    var barTitle: String = "",
    var enableBack: Boolean = true,

    var rightBtnDrawable: Int = 0,
    var onRightBtnClicked: (() -> Unit)? = null,

    var rightTvText: String = "",
    var rightTvTint: Int = R.color.white,
    var onRightTvClicked: (() -> Unit)? = null,
) {

    class Builder {
        private val toolbar = ToolBar()

        fun visible(enable: Boolean): Builder {
            toolbar.enableBar = enable
            return this
        }

        fun title(title: String): Builder {
            // Setting a title also turns enableBar on. Calling visible(false) after title hides
            // the bar again, but calling it before title does not.
            toolbar.enableBar = true
            toolbar.barTitle = title
            return this
        }

        fun canBack(enable: Boolean): Builder {
            toolbar.enableBack = enable
            return this
        }

        fun rightBtn(drawable: Int, callback: (() -> Unit)? = null): Builder {
            toolbar.rightBtnDrawable = drawable
            toolbar.onRightBtnClicked = callback
            return this
        }

        fun rightText(title: String, tintColor: Int = R.color.white, callback: (() -> Unit)? = null): Builder {
            toolbar.rightTvText = title
            toolbar.rightTvTint = tintColor
            toolbar.onRightTvClicked = callback
            return this
        }

        /**
         * Each call returns the same instance the Builder has been changing. Builder calls made
         * after build also change a toolbar that was already returned.
         */
        fun build() = toolbar
    }
}

package com.ralbetor.view.util

import android.content.Context

fun Context.dimensionFromAttribute(attribute: Int): Int {
    val typedArray = obtainStyledAttributes(intArrayOf(attribute))
    // Falls back to 0 when the attribute is not set in the theme.
    val value = typedArray.getDimensionPixelSize(0, 0)
    typedArray.recycle()
    return value
}

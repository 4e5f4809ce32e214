/*
 * Declares a single callback that reports a range as start and end strings.
 */
package com.ralbetor.base.util

/**
 * Receives a formatted time range; the week, month and year callbacks all report through it.
 */
interface DateChangeListener {
    fun onRangeChanged(start: String, end: String)
}

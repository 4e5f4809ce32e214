package com.ralbetor.base.util

/**
 * Type codes for getTimeRange and getYMDFmt. Any other value gives a single-day range.
 */
const val CALENDAR_TYPE_WEEK = 1
const val CALENDAR_TYPE_MONTH = 2
const val CALENDAR_TYPE_YEAR = 3

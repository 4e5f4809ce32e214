package com.ralbetor.mycar.ui.selling

/**
 * Tab positions counted from zero; each constant is an index, so their order matters.
 */
internal const val TAB_SELLING_CENTRE = 0
internal const val TAB_AFTER_SALES_CENTRE = 1
internal const val TAB_REPAIR_CENTRE = 2

package com.ralbetor.view.adapter

/**
 * Load kinds 0, 1 and 2 must stay distinct so callers can tell them apart.
 */
const val LOAD_TYPE_INIT = 0

const val LOAD_TYPE_REFRESH = 1

const val LOAD_TYPE_LOAD_MORE = 2

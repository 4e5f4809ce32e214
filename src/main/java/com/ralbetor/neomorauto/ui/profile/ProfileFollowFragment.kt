package com.ralbetor.neomorauto.ui.profile

/**
 * Origin markers, 0 and 1; they must stay distinct.
 */
const val FROM_FOCUS = 0
const val FROM_FOLLOW = 1

@file:JvmName("LoginFragmentKt")

package com.ralbetor.view.ui.login

/**
 * Must stay 0 so the modulo-2 toggle reaches it.
 */
const val LOGIN_TYPE_CODE: Int = 0

/**
 * Must stay 1, the other value of the toggle.
 */
const val LOGIN_TYPE_PW : Int = 1

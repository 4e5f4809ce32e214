@file:JvmName("ForgetPWFragmentKt")

package com.ralbetor.view.ui.login

/**
 * Also the value used when the "from" argument is absent.
 */
const val FROM_CHANGE_PW = 0
const val FROM_FORGET_PW = 1

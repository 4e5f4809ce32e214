@file:JvmName("RUtilKt")

package com.ralbetor.view.util

import android.widget.EditText

/**
 * Leading and trailing whitespace are removed, so "  ab " gives "ab".
 */
fun EditText.string() = text.toString().trim()

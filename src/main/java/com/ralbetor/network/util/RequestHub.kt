/*
 * Declares an empty singleton object with no members or state.
 */
package com.ralbetor.network.util

object RequestHub

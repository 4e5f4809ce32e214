/*
 * Fixes THead's type parameter to String as a concrete class.
 */
package com.ralbetor.base.data

class StringHead : THead<String>()

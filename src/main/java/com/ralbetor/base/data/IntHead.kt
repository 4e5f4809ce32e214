/*
 * Gives THead a fixed Int type argument through a named, non-generic subclass.
 */
package com.ralbetor.base.data

class IntHead: THead<Int>()

/*
 * Adds one nullable data field of type T to the reply envelope in Head.
 */
package com.ralbetor.base.data

/**
 * The reply envelope with a typed data; bind T in a subclass so the type survives erasure.
 */
open class THead<T> : Head() {
    var data: T? = null
}

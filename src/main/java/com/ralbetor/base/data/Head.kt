/*
 * Holds the reply code and message that every reply envelope carries.
 */
package com.ralbetor.base.data

/**
 * The reply envelope without data; subclasses declare their own data. The fields are var so
 * the reflective adapter can fill them.
 */
open class Head {
    var code: Int? = null
    var msg: String? = null
}

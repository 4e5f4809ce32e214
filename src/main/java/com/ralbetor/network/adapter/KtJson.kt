/*
 * Contract for JSON conversion by class: serialize a value to a string, or parse a string to a
 * nullable value.
 */
package com.ralbetor.network.adapter

import java.io.IOException

interface KtJson {
    fun <T> toJson(objects: T, clazz: Class<T>): String

    @Throws(IOException::class)
    fun <T> fromJson(json: String, clazz: Class<T>): T?
}

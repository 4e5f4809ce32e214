/*
 * Describes one request parameter as a name/value pair, which extra can turn into a file upload by
 * setting the mutable file fields.
 */
package com.ralbetor.network.bean

import java.io.File

data class RequestParams(
    val name: String = "",
    val value: String = ""
) {
    lateinit var file: File
    var isFile: Boolean = false
    var mediaType: String = "application/json; charset=utf-8"


    /**
     * If the file does not exist, nothing changes: isFile stays false and file stays
     * uninitialized, so check isFile before reading file. Returns this for chaining.
     */
    fun extra(mediaType: String, file: File): RequestParams {
        if (file.exists()) {
            this.isFile = true
            this.mediaType = mediaType
            this.file = file
        }
        return this
    }
}

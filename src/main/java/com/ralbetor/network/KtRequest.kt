/*
 * Collects what KtNetwork needs for one call: path, method, plain and file parameters, an optional
 * JSON map and a progress callback. Calls can be chained in any order; nothing is checked until
 * KtNetwork reads the fields.
 */
package com.ralbetor.network

import com.ralbetor.network.bean.Method
import com.ralbetor.network.bean.RequestParams
import java.io.File

/**
 * Describes one call for KtNetwork; every builder method changes this request and returns it.
 */
class KtRequest {
    internal var url: String = ""
    /**
     * Keeps insertion order and duplicates; KtNetwork splits the list into fields and files by
     * isFile.
     */
    internal val params = arrayListOf<RequestParams>()
    /**
     * Non-null once addJsonParameter is called: the POST body is then this JSON object.
     */
    internal var jsonParams: LinkedHashMap<String, Any?>? = null
    /**
     * Stays GET unless method is called; with GET, KtNetwork sends the plain fields as a query and
     * no body.
     */
    internal var httpMethod: Method = Method.GET
    internal var progressListener: ((Float) -> Unit)? = null

    /**
     * Relative to the base URL; it may already carry a query.
     */
    fun path(path: String): KtRequest {
        url = path
        return this
    }

    /**
     * A query parameter for GET, a form field for POST.
     */
    fun addParameter(name: String, value: String): KtRequest {
        params.add(RequestParams(name, value))
        return this
    }

    fun addJsonParameter(vararg pairs: Pair<String, Any?>): KtRequest {
        // The map is made on first use and later calls merge into it: a repeated key takes the new
        // value but keeps its first position.
        val map = jsonParams ?: linkedMapOf<String, Any?>().also { jsonParams = it }
        map.putAll(pairs)
        return this
    }

    /**
     * Sends the request as multipart/form-data with the file as part name. A missing file stays a
     * plain field holding fileName (RequestParams.extra leaves isFile false).
     */
    fun addFileParameter(mediaType: String, file: File, name: String, fileName: String): KtRequest {
        params.add(RequestParams(name, fileName).extra(mediaType, file))
        return this
    }

    fun method(method: Method): KtRequest {
        httpMethod = method
        return this
    }

    /**
     * Called with the share of the body sent so far, from 0 to 1, on the calling thread.
     */
    fun setOnProgressChangeListener(listener: (Float) -> Unit): KtRequest {
        progressListener = listener
        return this
    }
}

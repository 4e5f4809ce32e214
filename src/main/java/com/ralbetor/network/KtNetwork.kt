/*
 * Sends one KtRequest over HttpURLConnection and returns the reply text as is or parsed by
 * MoshiAdapter. request wraps execute, which builds the URL from the base and the escaped path,
 * adds GET fields as a query, attaches a bearer token from UserSp, writes a POST body with
 * progress callbacks and reads the reply; formEncode, escape and multipart build the pieces.
 * Nothing is kept between calls.
 */
package com.ralbetor.network

import com.ralbetor.base.constant.HttpConstant
import com.ralbetor.base.util.UserSp
import com.ralbetor.network.adapter.MoshiAdapter
import com.ralbetor.network.bean.Method
import com.ralbetor.network.bean.RequestParams
import com.squareup.moshi.JsonDataException
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder

/**
 * Blocking HTTP client: call it from a background thread. Every failure (IO or parse) gives null.
 */
object KtNetwork {
    /**
     * System property holding the base URL; HttpConstant.REQUEST_URL when unset.
     */
    const val BASE_URL_PROPERTY = "network.baseUrl"
    private const val TIMEOUT_MS = 15_000
    private const val BOUNDARY = "----KtNetworkBoundary"

    /**
     * Parses the reply envelope into dataHead.
     */
    fun <T> requestWithHead(request: KtRequest, dataHead: Class<T>): T? = request(request, dataHead)

    /**
     * String::class.java gives the raw body, any other class the parsed body.
     */
    fun <T> request(request: KtRequest, clazz: Class<T>): T? {
        return try {
            val body = execute(request)
            // execute also returns the body of a reply with status 400 or above, so an error body
            // is passed through or parsed like a success.
            if (clazz == String::class.java) clazz.cast(body) else MoshiAdapter().fromJson(body, clazz)
        } catch (e: IOException) {
            null
        } catch (e: JsonDataException) {
            null
        }
    }

    private fun execute(request: KtRequest): String {
        val fields = request.params.filter { !it.isFile }
        val files = request.params.filter { it.isFile }
        // Trailing slashes of the base are trimmed before the path is appended: base "api/" with
        // path "/user" gives "api/user".
        var url = System.getProperty(BASE_URL_PROPERTY, HttpConstant.REQUEST_URL).trimEnd('/') + escape(request.url)
        if (request.httpMethod == Method.GET && fields.isNotEmpty()) {
            // A path that already has a query is extended with &: "list?page=1" plus field size=20
            // gives "list?page=1&size=20".
            url += (if ('?' in url) "&" else "?") + formEncode(fields)
        }
        val conn = URL(url).openConnection() as HttpURLConnection
        try {
            conn.requestMethod = request.httpMethod.name
            conn.connectTimeout = TIMEOUT_MS
            conn.readTimeout = TIMEOUT_MS
            val token = UserSp.userToken
            if (token.isNotEmpty()) {
                conn.setRequestProperty("Authorization", "Bearer $token")
            }
            if (request.httpMethod == Method.POST) {
                val json = request.jsonParams
                // Files take precedence over JSON and JSON over plain fields; the JSON body is the
                // map alone.
                val (type, body) = when {
                    files.isNotEmpty() -> "multipart/form-data; boundary=$BOUNDARY" to multipart(fields, files)
                    json != null -> "application/json; charset=utf-8" to
                            MoshiAdapter().toJson(json, Map::class.java).toByteArray()
                    else -> "application/x-www-form-urlencoded" to formEncode(fields).toByteArray()
                }
                conn.doOutput = true
                conn.setRequestProperty("Content-Type", type)
                // Fixed-length mode needs the exact byte count first, which is why every body is
                // built whole in memory.
                conn.setFixedLengthStreamingMode(body.size)
                conn.outputStream.use { out ->
                    var sent = 0
                    while (sent < body.size) {
                        // Progress follows each 8192-byte slice: a 20000-byte body reports about
                        // 0.41, 0.82 and 1.0, an empty one nothing.
                        val n = minOf(8192, body.size - sent)
                        out.write(body, sent, n)
                        sent += n
                        request.progressListener?.invoke(sent.toFloat() / body.size)
                    }
                }
            }
            // responseCode runs the exchange; a status of 400 or more with no error body becomes
            // an IOException, and so null.
            val stream = (if (conn.responseCode >= 400) conn.errorStream else conn.inputStream)
                ?: throw IOException("HTTP ${conn.responseCode} without body")
            return stream.bufferedReader().use { it.readText() }
        } finally {
            conn.disconnect()
        }
    }

    private fun formEncode(fields: List<RequestParams>): String =
        fields.joinToString("&") { URLEncoder.encode(it.name, "UTF-8") + "=" + URLEncoder.encode(it.value, "UTF-8") }

    /**
     * Percent-encodes the bytes a URL cannot carry as they are (spaces, controls, non-ASCII, a % that
     * starts no escape, and the characters "<>{}|\^`).
     */
    private fun escape(path: String): String = buildString {
        val bytes = path.toByteArray()
        bytes.forEachIndexed { i, b ->
            val c = b.toInt() and 0xff
            // A % stays only before two hex digits: "%41" is kept, "%zz" becomes "%25zz"; "é"
            // becomes its UTF-8 bytes "%C3%A9".
            val escaped = c == '%'.code && !(i + 2 < bytes.size && isHex(bytes[i + 1]) && isHex(bytes[i + 2]))
            if (escaped || c <= 0x20 || c >= 0x7f || c.toChar() in "\"<>{}|\\^`") append("%%%02X".format(c))
            else append(c.toChar())
        }
    }

    private fun isHex(b: Byte) = b.toInt().toChar().let { it in '0'..'9' || it in 'a'..'f' || it in 'A'..'F' }

    /**
     * Fields come first as text parts, then files with their value as filename and the whole file
     * read into memory.
     */
    private fun multipart(fields: List<RequestParams>, files: List<RequestParams>): ByteArray {
        val out = ByteArrayOutputStream()
        fields.forEach {
            out.write("--$BOUNDARY\r\nContent-Disposition: form-data; name=\"${it.name}\"\r\n\r\n${it.value}\r\n".toByteArray())
        }
        files.forEach {
            out.write(("--$BOUNDARY\r\nContent-Disposition: form-data; name=\"${it.name}\"; filename=\"${it.value}\"\r\n" +
                    "Content-Type: ${it.mediaType}\r\n\r\n").toByteArray())
            out.write(it.file.readBytes())
            out.write("\r\n".toByteArray())
        }
        out.write("--$BOUNDARY--\r\n".toByteArray())
        return out.toByteArray()
    }
}

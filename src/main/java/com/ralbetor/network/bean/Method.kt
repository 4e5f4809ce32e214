/*
 * Lists the two supported request methods, GET and POST.
 */
package com.ralbetor.network.bean

enum class Method {
    GET, POST
}

/*
 * Implements KtJson on top of one shared Moshi instance. Each call asks Moshi for an adapter of
 * the given class, then serializes or parses with it.
 */
package com.ralbetor.network.adapter

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import java.io.IOException

class MoshiAdapter : KtJson {

    companion object {
        /**
         * Added last so other factories are tried first; the reflective Kotlin factory handles the
         * remaining Kotlin classes.
         */
        val moshi: Moshi = Moshi.Builder().addLast(KotlinJsonAdapterFactory()).build()
    }

    override fun <T> toJson(objects: T, clazz: Class<T>): String {
        return moshi.adapter(clazz).toJson(objects)
    }

    @Throws(IOException::class)
    override fun <T> fromJson(json: String, clazz: Class<T>): T? {
        return moshi.adapter(clazz).fromJson(json)
    }
}

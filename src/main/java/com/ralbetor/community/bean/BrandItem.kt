/*
 * One brand entry with a non-null id; every text property may be null.
 */
package com.ralbetor.community.bean

data class BrandItem(val id: Int, val picture: String?, val url: String?, val content: String?, val title: String?)

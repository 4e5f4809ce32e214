/*
 * Holds a parsed push payload: type is required, while title and content default to empty strings.
 */
package com.ralbetor.push.entity

data class PushInfo(
    val type:String,
    val title:String ="",
    val content:String =""
)

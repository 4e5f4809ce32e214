/*
 * Holds page address strings. Every field is nullable and defaults to null, so any subset can be
 * filled while the rest stay unset.
 */
package com.ralbetor.base.data

data class UrlData(
    //地址管理页面的地址
    var addressManagerUrl : String ?= null,
    var payPointOrderUrl : String ?= null,
    //待收货页面
    var deliverOrderUrl : String ?= null,
    //我的抵用券页面
    var pointUrl : String ?= null,
    //待付款页面
    var unPayPointOrderUrl : String ?= null,
    var unCommentOrderUrl : String ?= null,
    var allOrderUrl : String ?= null,
    var completeOrderUrl : String ?= null,
    var pointMallUrl : String ?= null
)

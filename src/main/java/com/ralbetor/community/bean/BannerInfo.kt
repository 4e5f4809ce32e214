/*
 * Immutable banner record; its start, end, create and update times are held as strings, not parsed
 * dates.
 */
package com.ralbetor.community.bean

/**
 * Only id, status, clickCount, orderCount, sort and storeId are non-null; every other property
 * accepts null.
 */
data class BannerInfo(val searchValue: String?, val createBy: String?, val createTime: String?, val updateBy: String?, val updateTime: String?, val storeName: String?, val remark: String?, val id: Int, val name: String?, val type: Int?, val pic: String?, val startTime: String?, val endTime: String?, val status: Int, val clickCount: Int, val orderCount: Int, val url: String?, val note: String?, val sort: Int, val storeId: Int)

/*
 * Wraps a nullable list of BrandItem with total, filtered and page counts.
 */
package com.ralbetor.community.bean

data class BrandInfo(val data: List<BrandItem>?, val recordsTotal: Int, val recordsFiltered: Int, val totalPage: Int)

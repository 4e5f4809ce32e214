@file:JvmName("ArticleItemKt")

package com.ralbetor.community.bean

/**
 * Post type codes: 1 text, 2 images, 3 video; values must stay distinct.
 */
const val COMMUNITY_ITEM_TEXT = 1 //文本帖子
const val COMMUNITY_ITEM_BANNER = 2 //图片帖子
const val COMMUNITY_ITEM_VIDEO = 3 //视频帖子

/*
 * Integer codes for text, image and video posts, plus ArticleItem, the model of one community post
 * with author, media, like and comment fields; likes, likeState and whetherLikes are var, so they
 * can change in place.
 */
package com.ralbetor.community.bean

import androidx.annotation.Keep

const val COMMUNITY_ITEM_TEXT = 1 //文本帖子
const val COMMUNITY_ITEM_BANNER = 2 //图片帖子
const val COMMUNITY_ITEM_VIDEO = 3 //视频帖子

@Keep
data class ArticleItem(
    val id: Long,
    val memberId: Long,
    val nickName:String?,
    val image:String?,
    val content: String?,
    val picture: String?,
    val pictureList: List<String>?,
    var likes: Int,
    var likeState: Int,
    val views: Int?,
    val commentFlag: Long,
    val commentNum: Int,
    val createTime: String?,
    val dynamicsTypeIds: String?,
    val dynamicsTypeNames: List<String?>?,
    val time:String?,
    var whetherLikes: Int?
)

package com.ralbetor.community.ui.fragment

/**
 * Where an article was opened from; 0 means no particular source.
 */
const val ARTICLE_FROM_NONE = 0
const val ARTICLE_FROM_MAIN = 1
const val ARTICLE_FROM_PROFILE = 2
const val ARTICLE_FROM_COMMUNITY_POPULAR = 3
const val ARTICLE_FROM_COMMUNITY_NEW = 4

/*
 * Fixes THead's type argument to ArticleList; @Keep preserves it through code shrinking.
 */
package com.ralbetor.community.bean

import androidx.annotation.Keep
import com.ralbetor.base.data.THead

@Keep
class ArticleListHead : THead<ArticleList>()

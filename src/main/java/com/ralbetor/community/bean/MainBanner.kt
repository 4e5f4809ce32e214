/*
 * Extends Head with a nullable list of BannerInfo records held in data.
 */
package com.ralbetor.community.bean

import com.ralbetor.base.data.Head

data class MainBanner(val data: List<BannerInfo>?) : Head()

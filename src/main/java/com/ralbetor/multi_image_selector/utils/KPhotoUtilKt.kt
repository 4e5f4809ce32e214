package com.ralbetor.multi_image_selector.utils

/**
 * These request codes must stay distinct so picker and crop results can be told apart.
 */
const val REQUEST_CODE_GET_IMG = 0x01 //获取图片
const val REQUEST_CODE_CROP = 0x02   //裁切图片

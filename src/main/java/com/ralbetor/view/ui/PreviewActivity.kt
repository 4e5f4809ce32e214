/*
 * startAct builds the Intent carrying the image address under KEY_URL, and onCreate reads that
 * extra back and hands it to Glide for the iv_photo view.
 */
package com.ralbetor.view.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.ImageView

import androidx.appcompat.app.AppCompatActivity

import com.bumptech.glide.Glide
import com.ralbetor.view.R

/**
 * 预览一张图片，全屏显示，点击关闭
 */
class PreviewActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.layout_preview)
        val photo = findViewById<ImageView>(R.id.iv_photo)!!
        // A failed load shows ic_broken_image in place of the photo.
        Glide.with(photo).load(intent.getStringExtra(KEY_URL)).error(R.drawable.ic_broken_image).into(photo)
        photo.setOnClickListener { finish() }
    }

    companion object {
        private const val KEY_URL = "url"

        @JvmStatic
        fun startAct(activity: Activity?, url: String): Intent =
            Intent(activity, PreviewActivity::class.java).putExtra(KEY_URL, url)
    }
}

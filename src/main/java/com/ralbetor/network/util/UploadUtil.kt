/*
 * Uploads images to a storage endpoint and posts feedback text, each call doing its network work
 * on a new IO-dispatched coroutine scope. uploadImg compresses and posts each file in turn,
 * collects the accepted ones and hands both lists to the caller on the main thread. sendFeedback
 * joins the given image strings with commas and posts them with the text, calling back on the main
 * thread only when the server accepts it.
 */
package com.ralbetor.network.util

import com.ralbetor.base.data.StringHead
import com.ralbetor.network.KtNetwork
import com.ralbetor.network.KtRequest
import com.ralbetor.network.bean.Method
import com.ralbetor.view.util.ExtraPushUtil
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object UploadUtil {
    /**
     *filePaths: 图片的完整路径
     */
    fun uploadImg(filePaths:List<String>,callback: (succeededPaths: List<String>,uploadedUrls: List<String>)-> Unit) {
        CoroutineScope(Dispatchers.IO).launch {
            val uploadedUrls = arrayListOf<String>()
            val succeededPaths = arrayListOf<String>()
            // Files upload one at a time, so results keep the order of filePaths.
            filePaths.forEach {
                // The compressed copy, not the original file, is what gets sent.
                val compressImage = ExtraPushUtil.compressImage(it, 1024)
                val file = File(compressImage)
                val stringHead = KtNetwork.requestWithHead(
                    KtRequest().path("/member/app/minio/oss/uploadToMinio")
                        .addFileParameter("image/png", file, "file", file.name)
                        .method(Method.POST)
                        .setOnProgressChangeListener { }, StringHead::class.java
                )
                // Only a 200 response counts; other files are left out, so both lists stay the
                // same length and paired by index, holding original paths next to returned URLs.
                if (stringHead?.code == 200) {
                    uploadedUrls.add(stringHead.data!!)
                    succeededPaths.add(it)
                }
            }
            // The callback always runs, even if every upload fails; then both lists are empty, as
            // they are for an empty filePaths.
            withContext(Dispatchers.Main){
                callback(succeededPaths,uploadedUrls)
            }
        }
    }

    /**
     * 意见反馈
     */
    fun sendFeedback(content: String,img: List<String>?,succeedCallback:()->Unit) {
        CoroutineScope(Dispatchers.IO).launch {
            val sb = StringBuilder()
            img?.let {
                it.forEach {
                    sb.append(it).append(",")
                }
            }
            // Drops the trailing comma: ["a","b"] builds "a,b," and becomes "a,b". A null or empty
            // list leaves the builder empty, so "img" is sent as "".
            if (sb.isNotEmpty()) {
                sb.deleteCharAt(sb.length - 1)
            }
            val head = KtNetwork.requestWithHead(KtRequest().path("/car/app/service/consultation")
                .addJsonParameter("content" to content, "img" to sb.toString())
                .method(Method.POST)
                .setOnProgressChangeListener {  },StringHead::class.java)
            // Runs only when the server accepts the feedback (code 200).
            if (head?.code == 200) withContext(Dispatchers.Main){
                succeedCallback()
            }
        }
    }
}

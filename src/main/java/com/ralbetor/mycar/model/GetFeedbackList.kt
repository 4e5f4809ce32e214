/*
 * Builds a coroutine block that GETs the consultation feedback list as a FeedbackRecord on the IO
 * dispatcher, then checks it and calls back on Main.
 */
package com.ralbetor.mycar.model

import com.ralbetor.mycar.ui.feedback.data.FeedbackItem
import com.ralbetor.mycar.ui.feedback.data.FeedbackRecord
import com.ralbetor.network.KtNetwork
import com.ralbetor.network.KtRequest
import com.ralbetor.network.bean.Method
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

fun getFeedbackListBlock(callback: (Int?, String?, List<FeedbackItem>?) -> Unit): suspend CoroutineScope.() -> Unit = { withContext(Dispatchers.IO) {
    // A null record leaves code, message and items all null for both calls.
    val feedbackRecord =
        KtNetwork.requestWithHead(
            KtRequest()
                .path("/car/app/service/consultation/list")
                .method(Method.GET)
                .setOnProgressChangeListener { }, FeedbackRecord::class.java
        )
    // Results are delivered on Main after the blocking request ends.
    withContext(Dispatchers.Main) {
        MyCarRequest.checkResult(feedbackRecord?.code, feedbackRecord?.msg, feedbackRecord?.data)
        callback(feedbackRecord?.code, feedbackRecord?.msg, feedbackRecord?.data)
    }
} }

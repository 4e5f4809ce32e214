/*
 * ViewModel holding one feedback entry, which stays null until a caller assigns it.
 */
package com.ralbetor.mycar.ui.feedback.data

import androidx.lifecycle.ViewModel

class FeedbackModel: ViewModel() {
    var feedbackItem: FeedbackItem? = null
}
